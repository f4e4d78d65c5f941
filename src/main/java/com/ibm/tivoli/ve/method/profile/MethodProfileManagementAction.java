/*
 * Builds the management page in one request: it moves the session's stored errors into this page's
 * list, reads every profile, sorts them with a session-scoped comparator that parameters can
 * retarget or reverse, and copies one page of rows into the report page, which goes to the request
 * with the pagination helper.
 */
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
 * Lists the stored method profiles, one row each, sorted with a comparator kept in the session and
 * paged. It shows, then clears, the errors the delete action left in the session.
 */
public class MethodProfileManagementAction implements AuthorizedAction
{
  public static final String CLASSNAME = MethodProfileManagementAction.class.getName();

  public Page processRequest(HttpServletRequest request) throws ActionException
  {
    String METHOD = CLASSNAME + ".processRequest()";

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
    }

    HttpSession session = request.getSession();
    SessionInfo sessionInfo = (SessionInfo) session.getAttribute("sessionInfo");

    ArrayList errorList = new ArrayList();
    List sessionErrors = (List) session.getAttribute("SESSION_MP_ERROR_LIST");
    if (sessionErrors != null)
    {
      errorList.addAll(sessionErrors);
      // Removed right after copying, so each stored error shows on one page view only.
      session.removeAttribute("SESSION_MP_ERROR_LIST");
    }

    MethodProfileReportPage managementPage = new MethodProfileReportPage();
    try
    {
      managementPage.setReportList(new MethodProfileHelper().getProfileList());
    }
    catch (MethodProfileException mpe)
    {
      // A read failure adds its message key and leaves the page's default empty list, so the page
      // still renders, with no rows.
      errorList.add(mpe.getMessageKey());
    }
    List profiles = managementPage.getReportList();

    // sort with the comparator kept in the session, snapshot first
    MethodProfileBeanComparator comparator =
      (MethodProfileBeanComparator) session.getAttribute(MethodProfileConstants.MANAGEMENT_PAGE_COMPARATOR);
    if (comparator == null)
    {
      comparator = new MethodProfileBeanComparator(sessionInfo.getLocale(), MethodProfileConstants.SORT_BY_SNAPSHOT);
      // Stored in the session so the chosen field and order carry over to later requests.
      session.setAttribute(MethodProfileConstants.MANAGEMENT_PAGE_COMPARATOR, comparator);
    }
    String sortField = request.getParameter("sortField");
    if (sortField != null && !sortField.equals(""))
    {
      comparator.setSortField(Integer.parseInt(sortField));
    }
    if (String.valueOf(MethodProfileConstants.OPERATE_TYPE_SORT).equals(request.getParameter(MethodProfileConstants.KEY_OPERATE_TYPE)))
    {
      // The order changes only on a sort request, so paging or refreshing keeps the current order.
      comparator.setSortOrder(comparator.nextOrder());
    }
    Collections.sort(profiles, comparator);
    // Records the field just used as the previous field, after this sort.
    comparator.setSortPrevField(comparator.getSortField());

    // page
    String pageSize = request.getParameter(MethodProfileConstants.PAGE_SIZE);
    String pageIndex = request.getParameter(MethodProfileConstants.PAGE_INDEX);
    // An absent page size reads as 0 and takes the default; -1 puts every profile on one page.
    int numPerPage = (pageSize == null || pageSize.equals("")) ? 0 : Integer.parseInt(pageSize);
    if (numPerPage == 0)
    {
      numPerPage = MethodProfileConstants.DEFAULT_MANAGEMENT_PAGE_SIZE;
    }
    if (numPerPage == -1)
    {
      numPerPage = profiles.size();
    }
    PaginationHelper ph = new PaginationHelper(sessionInfo);
    ph.preparePagination(profiles.size(), numPerPage,
                         (pageIndex == null || pageIndex.equals("")) ? 1 : Integer.parseInt(pageIndex));
    // end is capped at the list size and the start at end, so subList never gets a start past its
    // end: with 30 profiles, a current record of 25 and 25 per page, end is 30 and rows 25 to 29
    // are kept.
    int end = Math.min(profiles.size(), ph.getCurrentRecord() + ph.getNumPerPage());
    // Copied into a new list so the page does not keep a view backed by the full sorted list.
    managementPage.setReportList(new ArrayList(profiles.subList(Math.min(ph.getCurrentRecord(), end), end)));

    request.setAttribute(MethodProfileConstants.PAGE_SIZE, pageSize);
    request.setAttribute(MethodProfileConstants.PAGINATION_HELPER, ph);
    request.setAttribute(MethodProfileConstants.MANAGEMENT_PAGE, managementPage);

    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
    }

    return new Page("/method/profile/method_profile_management.jsp", errorList);
  }
}
