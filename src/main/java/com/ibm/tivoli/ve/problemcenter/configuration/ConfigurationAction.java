package com.ibm.tivoli.ve.problemcenter.configuration;

import com.welnomex.ve.framework.AuthorizedAction;
import com.ibm.tivoli.itcam.toolkit.gve.common.PaginationHelper;
import com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Base of the problem center's configuration pages: the probe, server clone and problem time of
 * the request, the time filter and the pagination.
 */
public abstract class ConfigurationAction implements AuthorizedAction
{
    /** Rows of a page when the request names no page size. */
    public static final int DEFAULT_PAGE_SIZE = 25;

    /**
     * The "probeId" parameter, else the probe of the problem detail session.
     */
    protected String getFullProbeId(HttpServletRequest request)
    {
        return parameterOrSession(request, "probeId", ProblemCenterConstant.PROBE_ID);
    }

    /**
     * The "serverCloneId" parameter, else the server of the problem detail session.
     */
    protected String getServerCloneId(HttpServletRequest request)
    {
        return parameterOrSession(request, "serverCloneId", ProblemCenterConstant.SERVER_ID);
    }

    /**
     * The "problemTime" parameter, in milliseconds since the epoch, or null.
     */
    protected Date getProblemTime(HttpServletRequest request)
    {
        String time = request.getParameter("problemTime");
        return (time == null || time.equals("")) ? null : new Date(Long.parseLong(time));
    }

    private static String parameterOrSession(HttpServletRequest request, String parameter, String sessionKey)
    {
        String value = request.getParameter(parameter);
        if (value == null || value.equals(""))
            value = (String) request.getSession().getAttribute(sessionKey);
        return value;
    }

    /**
     * With the "near" filter and a problem time, keeps only the files changed within
     * DEFAULT_TIME_DELTA minutes of the problem time.
     */
    protected void filterConfiguration(String timeFilter, Date problemTime, ArrayList configurationList)
    {
        if (!"near".equals(timeFilter) || problemTime == null)
            return;
        long delta = ProblemCenterConstant.DEFAULT_TIME_DELTA * 60000L;
        for (Iterator it = configurationList.iterator(); it.hasNext(); )
        {
            Date modified = ((ConfigurationFileBean) it.next()).getModifiedTime();
            if (modified == null || Math.abs(modified.getTime() - problemTime.getTime()) > delta)
                it.remove();
        }
    }

    /**
     * Pages the records by the "pagesize" (-1 for all) and "pageindex" parameters; the view reads
     * the helper from the "paginationHelper" request attribute.
     */
    protected void doPagination(int totalRecords, HttpServletRequest request)
    {
        String pageSize = request.getParameter("pagesize");
        String pageIndex = request.getParameter("pageindex");
        int numPerPage = (pageSize == null || pageSize.equals("")) ? DEFAULT_PAGE_SIZE : Integer.parseInt(pageSize);
        PaginationHelper ph = new PaginationHelper();
        ph.preparePagination(totalRecords, numPerPage == -1 ? totalRecords : numPerPage,
                             (pageIndex == null || pageIndex.equals("")) ? 1 : Integer.parseInt(pageIndex));
        request.setAttribute("paginationHelper", ph);
    }
}
