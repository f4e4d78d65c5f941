package com.ibm.tivoli.itcam.toolkit.gve.common;

/**
 * Splits a list of records into pages and keeps where the current page starts.
 */
public class PaginationHelper
{
  private int totalRecords;
  private int numPerPage;
  private int currentPage;
  private int totalPages;

  /**
   * A page size of 0 or less puts every record on one page. The current page is kept within the
   * first and the last page.
   */
  public void preparePagination(int totalRecords, int numPerPage, int currentPage)
  {
    this.totalRecords = totalRecords;
    this.numPerPage = numPerPage;
    totalPages = numPerPage <= 0 ? 1 : Math.max(1, (totalRecords + numPerPage - 1) / numPerPage);
    this.currentPage = Math.min(Math.max(currentPage, 1), totalPages);
  }

  public int getTotalRecords()
  {
    return totalRecords;
  }

  public int getNumPerPage()
  {
    return numPerPage;
  }

  public int getCurrentPage()
  {
    return currentPage;
  }

  public int getTotalPages()
  {
    return totalPages;
  }

  /**
   * The index of the current page's first record.
   */
  public int getCurrentRecord()
  {
    return numPerPage <= 0 ? 0 : (currentPage - 1) * numPerPage;
  }
}
