package com.ibm.tivoli.ve.method.profile;

import com.welnomex.common.util.UIConstants;
import com.welnomex.ve.common.PaginationHelper;
import com.welnomex.ve.common.SessionInfo;
import com.welnomex.ve.framework.AuthorizedAction;
import com.welnomex.ve.framework.Page;
import com.welnomex.ve.trap.ActionException;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Shows one method profile report: it loads the report by the "mp_id" parameter, sorts it with a
 * comparator kept in the session, and replaces its list with the rows of the requested page.
 */
public class ViewReportAction implements AuthorizedAction
{

  public static final String COPYRIGHT = "Licensed Materials - Property of Acme Softworks\n5724-L62\n\n\n(C) Copyright Acme Softworks 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Softworks.\n\n @(#)42   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/ViewReportAction.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 7/12/06 08:22:15\n";

  public static final String CLASSNAME = ViewReportAction.class.getName();


  /**
   * Default Constructor.
   *
   */
  public ViewReportAction()
  {
    super();
  }

  /**
   *
   * @param request HttpServletRequest
   * @throws ActionException
   * @return Page
   *
   */
  public Page processRequest(HttpServletRequest request) throws ActionException
  {
    // Starts with an empty error list. The list is handed to the returned Page, so any error keys
    // added here reach the JSP.
    return processRequest(request, new ArrayList());
  }

  /**
   *
   * @param request HttpServletRequest
   * @throws ActionException
   * @return Page
   *
   */
  public Page processRequest(HttpServletRequest request, ArrayList errorList) throws ActionException
  {
    String METHOD = CLASSNAME + ".processRequest()";

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(LogLevel.DEBUG_MID,this,METHOD);
    }

    HttpSession session = request.getSession();
    SessionInfo sessionInfo = (SessionInfo) session.getAttribute("sessionInfo");
    PaginationHelper ph = new PaginationHelper(sessionInfo);

    // get method profile id
    // may pop up an exception
    long mpId = Long.parseLong(request.getParameter("mp_id"));
    MethodProfileReportPage reportPage = new MethodProfileReportPage();
    MethodProfileHelper helper = new MethodProfileHelper();

    try
    {
      // On failure, reportPage stays the instance created above and the message key is added to
      // errorList. Rendering still goes on with that page.
      reportPage = helper.getReportPageByMPId(mpId);
    }
    catch (MethodProfileException mpe)
    {
      errorList.add(mpe.getMessageKey());
    }

    // sort
    int operateType = MethodProfileConstants.OPERATE_TYPE_DEFAULT;
    String operateTypeStr = request.getParameter("operate_type");
    if (operateTypeStr != null && !operateTypeStr.equals(""))
    {
      try
      {
        // A non-numeric operate_type is ignored and stays 0. Only 1 flips the sort order.
        operateType = Integer.parseInt(operateTypeStr);
      }
      catch (NumberFormatException nfe)
      {

      }
    }
    // The sort must run before slicing, so each page is cut from the sorted full list.
    doSortList(request, reportPage.getReportList(),operateType);

    // do some pagination
    doPagination(reportPage.getReportList().size(), request, ph);

    List pageReportList = new ArrayList();
    // Takes the smaller of the page size and the records left after getCurrentRecord(). For
    // example, 60 records, 25 per page and current record 50 give 10. If the current record is
    // past the end, the result is negative and no rows are copied.
    int size = ph.getNumPerPage() <=  (reportPage.getReportList().size() - ph.getCurrentRecord())?
               ph.getNumPerPage() : (reportPage.getReportList().size() - ph.getCurrentRecord());
    for (int i = 0; i < size; i++)
    {
      pageReportList.add(reportPage.getReportList().get(i + ph.getCurrentRecord()));
    }
    // From here on, reportPage holds only the visible rows, not the full list.
    reportPage.setReportList(pageReportList);

    request.setAttribute("mp_report_page", reportPage);

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(LogLevel.DEBUG_MID,this, METHOD);
    }
    
    return new Page("/method/profile/method_profile_report.jsp", errorList);
  }

  /**
   * Sort list
   * @param request
   * @param list
   */
  private void doSortList(HttpServletRequest request, List list, int operateType)
  {
    String METHOD = CLASSNAME + ".doSortList()";

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(LogLevel.DEBUG_MID,this, METHOD);
    }

    HttpSession session = request.getSession();

    // The comparator lives in the session, so the sort field and order carry over to the next
    // request. The first request creates it with sort field 5 and the user's locale.
    Object obj = session.getAttribute(MethodProfileConstants.REPORT_PAGE_COMPARATOR);
    if (obj == null)
    {
      SessionInfo sessionInfo = (SessionInfo) session.getAttribute("sessionInfo");
      obj = new MethodProfileBeanComparator(sessionInfo.getLocale(),
                                            MethodProfileConstants.SORT_BY_TOTALCPUTIME);
      session.setAttribute(MethodProfileConstants.REPORT_PAGE_COMPARATOR, obj);
      System.out.println("obj"+obj);
    }

    MethodProfileBeanComparator comparator = (MethodProfileBeanComparator) obj;

    System.out.println("sortField: "+comparator.getSortField());

    // Sort column.
    String sortField = request.getParameter("sortField");

    // Set sortField if exists in the request.
    if (sortField != null && !sortField.equals(""))
    {
      // A non-numeric sortField throws NumberFormatException, which is not caught here.
      comparator.setSortField(Integer.parseInt(sortField));
    }

    // If "Sort" is selected, set sort order.
    if (operateType == MethodProfileConstants.OPERATE_TYPE_SORT)
    {
      // The order changes only when operate_type is 1. Paging with any other value keeps the
      // current order.
      comparator.setSortOrder(comparator.nextOrder());
    }
    
    Collections.sort(list, comparator);

    // Save the current sort field as previous sort field.
    comparator.setSortPrevField(comparator.getSortField());

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(LogLevel.DEBUG_MID,this, METHOD);
    }
  }

  /**
   * Do pagination.
   *
   * @param request
   */
  private void doPagination(int totalRecords, HttpServletRequest request,
      PaginationHelper ph)
  {
    String METHOD = CLASSNAME
        + ".doPagination()";

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(LogLevel.DEBUG_MID,this, METHOD);
    }

    // Take in parameters from JSP.
    String pageSize = request.getParameter("pagesize");
    String page = request.getParameter("pageindex");

    int numPerPage = 0;

    // Parse pageSize parameter if exists.
    if (pageSize != null && !pageSize.equals(""))
    {
      // A non-numeric pagesize throws NumberFormatException.
      numPerPage = Integer.parseInt(pageSize);
    }

    // If pageSize not exists in http request, it means that it's going to
    // the
    // 1st page. So set number of records per page to default.
    if (numPerPage == 0)
    {
      // A missing, empty or "0" pagesize falls back to 25 rows.
      numPerPage = MethodProfileConstants.DEFAULT_REPORT_PAGE_SIZE;
    }

    // If "ALL" is selected, set it to the total number of records.
    if (numPerPage == -1)
    {
      // -1 means all rows on one page.
      numPerPage = totalRecords;
    }

    // Find currentPage.
    int currentPage = 1;

    // If currentPage number exists in the request.
    if (page != null && !page.equals(""))
    {
      // A missing pageindex means page 1. A non-numeric value throws.
      currentPage = Integer.parseInt(page);
    }

    // Prepare the pagination helper with total number of records,
    // number of records per page and current page number
    ph.preparePagination(totalRecords, numPerPage, currentPage);

    // Set attribute used to preserve number of records per page.
    request.setAttribute("pagesize", pageSize);

    // Set the pagination helper as attribute.
    request.setAttribute("mp_pagination_helper", ph);

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(LogLevel.DEBUG_MID,this, METHOD);
    }

  }
}
