package com.welnomex.octigate.report.capacity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A capacity graph's points together with the metrics, probe id and date range they were queried
 * for.
 */
public class ASDataSet implements Serializable
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "\n" + "\n" + "(C) Copyright Contoso Ltd. 2005 All Rights Reserved.\n" + "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n" + "\n" + "@(#)58   1.2   itcam.ms/octigate.ejb/java/com/welnomex/octigate/report/capacity/ASDataSet.java, itcam.ms-octigate.ejb, itcam_wr_7103, 20120727FP3LA2 3/17/05 19:25:45\n";
    
    private static final String copyright =
            "(c) 2004 Fabrikam Labs\n" +
            "All Rights Reserved\n";
            	
    private int xAxisMetric;
    private int yAxisMetric;
	
    private long yAxisMax;
    
    /**
     * Defaults are an empty probe id, both dates at construction time and an empty list, so
     * getters return null only after a setter is given null.
     */
    private String probeId = "";
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Holds ASData points; getData returns this same list, so changes made through it show here.
     */
    private ArrayList data = new ArrayList();
    /**
     * Set only by setCountDataPoints and never derived from data, so it can differ from
     * data.size() if a caller sets one without the other.
     */
    private int count;
	

    public ASDataSet()
    {
    }
	
    /**
     * Get the xAxis setting for the capacity graph.
     * @return xAxis the metric associated with the xAxis.
     */
    public int getXAxisMetric()	{ return xAxisMetric; }
	
    /**
     * Set the xAxis setting for the capacity graph.
     * @param xAxis the metric associated with the xAxis.
     */
    public void setXAxisMetric(int xAxis) { this.xAxisMetric = xAxis; }
	
    /**
     * Get the yAxis setting for the capacity graph.
     * @return yAxis the metric associated with the yAxis.
     */
    public int getYAxisMetric() { return yAxisMetric; }
	
    /**
     * Set the yAxis setting for the capacity graph.
     * @param yAxis the metric associated with the yAxis.
     */
    public void setYAxisMetric(int yAxis) { this.yAxisMetric = yAxis; }
	
    /**
     * Get the maximum yAxis value for the capacity graph.
     * @return the maximum yAxis value.
     */
    public long getYAxisMax() { return yAxisMax; }
	
    /**
     * Set the maximum yAxis value for the capacity graph.
     * @param yMax the maximum yAxis value.
     */
    public void setYAxisMax(long yMax) { this.yAxisMax = yMax; }
	
    /**
     * Get the probe id of the graph.
     * @return probeId the probe id as a string.
     */
    public String getProbeId() { return probeId; }
	
    /**
     * Set the probeId for the graph.
     * @param probeID the probe id associated with this dataset.
     */
    public void setProbeId(String probeID) { this.probeId = probeID; }
	    
    /**
     * Get the startDate for the dataset.
     * @return startDate the start date for the dataset.
     */
    public Date getStartDate() { return startDate; }
	
    /**
     * Set the startDate for the DataSet.
     * @param sDate the start date for the dataset.
     */
    public void setStartDate(Date sDate) 
    { 
        // Stores the given Date reference, so later changes to that Date show here.
        this.startDate = sDate; 
    }
	
    /**
     * Get the endDate for the dataset.
     * @return endDate the end date for the dataset.
     */
    public Date getEndDate() 
    { 
        return endDate; 
    }
	
    /**
     * Set the endDate for the dataset.
     * @param eDate the end date for the dataset.
     */
    public void setEndDate(Date eDate) 
    { 
        this.endDate = eDate; 
    }
	
    /**
     * Get the data points for the this dataset.
     * @return asData collection for the data points for the graph.
     */
    public ArrayList getData() 
    { 
        return data; 
    }
	
    /**
     * Set the data points for the this dataset.
     * @param asData collection for the data points for the graph.
     */
    public void setData(ArrayList asData) 
    { 
        this.data = asData; 
    }
	
    /**
     * Get the total Data points for this dataset. 
     * @return count int for the data points for the graph.
     */
    public int getCountDataPoints() 
    { 
        return count; 
    }

    /**
     * Set the total Data points for this dataset. 
     * @param dPCount int for the data points for the graph.
     */
    public void setCountDataPoints(int dPCount) 
    { 
        this.count = dPCount; 
    }
	
    /**
     * Returns true if the dataset is empty
     * @return true if the dataset contains no data.
     */
    public boolean isEmpty() 
    { 
        // Checks the list, not the stored count; data must not be null at this point, so setData
        // must be given a list.
        if (data.size() == 0)	
            return true; 
        else
            return false;
    }
}
