package com.ibm.tivoli.ve.problemcenter.configuration;

import com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * The state of a configuration page from its request: the time filter ("all", or "near" for the
 * files changed around the problem time), the column to order by (ConfigurationComparator's) and
 * the order (ProblemCenterConstant's sort directions; newest first by default).
 */
public class ConfigurationPage
{
    private final String timeFilter;
    private final int orderBy;
    private final int order;
    private String fullProbeId;
    private ArrayList configurationList = new ArrayList();

    public ConfigurationPage(HttpServletRequest request)
    {
        String filter = request.getParameter("timeFilter");
        timeFilter = filter == null ? "all" : filter;
        orderBy = parseInt(request.getParameter("orderBy"), ConfigurationComparator.BY_MODIFIED_TIME);
        order = parseInt(request.getParameter("order"), ProblemCenterConstant.SORT_DIRECTION_DESC);
    }

    private static int parseInt(String value, int defaultValue)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    public String getTimeFilter()
    {
        return timeFilter;
    }

    public int getOrderBy()
    {
        return orderBy;
    }

    public int getOrder()
    {
        return order;
    }

    public String getFullProbeId()
    {
        return fullProbeId;
    }

    public void setFullProbeId(String fullProbeId)
    {
        this.fullProbeId = fullProbeId;
    }

    public ArrayList getConfigurationList()
    {
        return configurationList;
    }

    public void setConfigurationList(ArrayList configurationList)
    {
        this.configurationList = configurationList;
    }
}
