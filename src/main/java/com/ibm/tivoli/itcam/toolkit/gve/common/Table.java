/*
 * Holds a table's rows, fixed at construction, with a sort column, a sort order and a pagination
 * helper that are set afterwards through setters and stay null until then.
 */
package com.ibm.tivoli.itcam.toolkit.gve.common;

/**
 * A table of rows with its sort column, sort order and pagination.
 */
public class Table
{
  private final RowList rowList;
  private String sortBy;
  private String orderBy;
  private PaginationHelper paginationHelper;

  public Table(RowList rowList)
  {
    this.rowList = rowList;
  }

  public RowList getRowList()
  {
    return rowList;
  }

  public void setSortBy(String sortBy)
  {
    this.sortBy = sortBy;
  }

  public void setOrderBy(String orderBy)
  {
    this.orderBy = orderBy;
  }

  public void setPaginationHelper(PaginationHelper paginationHelper)
  {
    this.paginationHelper = paginationHelper;
  }
}
