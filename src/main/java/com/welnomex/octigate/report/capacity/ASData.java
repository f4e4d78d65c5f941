package com.welnomex.octigate.report.capacity;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One point of a capacity graph: averaged x and y metric values for a single sample time, as
 * filled in by ASManagerBean.getDataSet.
 */
public class ASData implements Serializable
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "\n" + "\n" + "(C) Copyright Contoso Ltd. 2005 All Rights Reserved.\n" + "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n" + "\n" + "@(#)57   1.2   itcam.ms/octigate.ejb/java/com/welnomex/octigate/report/capacity/ASData.java, itcam.ms-octigate.ejb, itcam_wr_7103, 20120727FP3LA2 3/17/05 19:25:44\n";
	
    private static final String copyright =
            "(c) 2004 Fabrikam Labs\n" +
            "All Rights Reserved\n";
            
    /**
     * Null until setCurrentTime is called; the default constructor sets nothing, and both numeric
     * fields start at 0.
     */
    private Timestamp currentTime;
    /**
     * Held as long so the request-count metric, which is read as long, fits; other metrics are
     * widened from int.
     */
    private long xAxisValue;
    private long yAxisValue;
	
    /**
     * Default constructor
     */
    public ASData()
    {
    }
	
    /**
     * Get the current time for the data.
     * @return the timestamp for the data.
     */
    public Timestamp getCurrentTime() 
    { 
	return currentTime; 
    }
	
    /**
     * Set the current time for the data.
     * @param currTime the timestamp for the data.
     */
    public void setCurrentTime(Timestamp currTime) 
    { 
        this.currentTime = currTime; 
    }
	
    /**
     * Get the xAxis value for this data.
     * @return the xAxis value as a long.
     */
    public long getXAxisValue() 
    { 
        return xAxisValue; 
    }
	
    /**
     * Set the xAxis value for this data.
     * @param xValue xAxis value as a long.
     */
    public void setXAxisValue(long xValue) 
    { 
        this.xAxisValue = xValue; 
    }
	
    /**
     * Get the yAxis value for this data.
     * @return the yAxis value as a long.
     */
    public long getYAxisValue() 
    { 
        return yAxisValue; 
    }
	
    /**
     * Set the yAxis value for this data.
     * @param yValue the yAxis value as a long.
     */
    public void setYAxisValue(long yValue) 
    { 
        this.yAxisValue = yValue; 
    }
}
