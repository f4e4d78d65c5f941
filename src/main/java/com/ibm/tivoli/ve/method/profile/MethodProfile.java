package com.ibm.tivoli.ve.method.profile;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 *
 * Entity class to hold method profile information
 *
 */

public class MethodProfile 
{
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)85   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/MethodProfile.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 9/29/07 00:50:12\n";

  public static final String MAINT = "@(#) PK49003-1";
  public static final String CLASSNAME =
    MethodProfile.class.getName();

  private Long _mpId;
  private String _probeId;
  private String _methodName;
  private Long _totalCPUTime;
  private Long _totalElapsedTime;
  private Integer _totalHits;
  private Date _snapshot;
  private Integer _duration; 

  private BigDecimal _avgResponseTime;
  private BigDecimal _avgElapsedTime;
  private BigDecimal _totalCPUTimePercent;
   
  /**
   * Default constructor
   */
  public MethodProfile(){}

  /**
   * Constructor, reads the profile from the current row of the result set
   */
  public MethodProfile(ResultSet profile)
    throws SQLException
  {
    // JDBC getLong and getInt return 0 for SQL NULL, so a NULL cpu, wallclock, numhits or interval
    // column becomes zero here rather than null.
    setMPId( new Long( profile.getLong("mpdataid")));
    setProbeId( profile.getString("probeid"));
    setMethodName( profile.getString("methodname"));
    setTotalCPUTime( new Long( profile.getLong("cpu")));
    setTotalElapsedTime( new Long( profile.getLong("wallclock")));
    setTotalHits( new Integer( profile.getInt("numhits")));
    // Unlike the numeric columns, a NULL snapshot stays null.
    setSnapshot( profile.getTimestamp("snapshot"));
    setDuration( new Integer (profile.getInt("interval")));
    // Zero hits would make divide throw ArithmeticException, so both averages are set to zero
    // instead.
    if (getTotalHits().intValue() == 0) 
    {
      setAvgResponseTime( new BigDecimal(0.0));
      setAvgElapsedTime( new BigDecimal(0.0));
    }
    else
    {
      // Average response time is total CPU time per hit, for example cpu 1000 over 3 hits gives
      // 333.33333.
      setAvgResponseTime( divide(getTotalCPUTime(), getTotalHits()));
      // For example wallclock 10 over 4 hits gives 2.50000.
      setAvgElapsedTime( divide(getTotalElapsedTime(), getTotalHits()));
    }
    // The row has no column for this value, so it always starts at zero.
    setTotalCPUTimePercent( new BigDecimal(0.0));
  }
 
  /** 
   * Get the profiling duration
   * @return the profiling duration 
   */
  public Integer getDuration()
  {
    return _duration;
  }

  /** 
   * Set the profiling duration
   * @param _duration the profiling duration 
   */
  public void setDuration(Integer _duration)
  {
    this._duration = _duration;
  }
  /** 
   * Get name of the profiled method 
   * @return the name of the profiled method 
   */
  public String getMethodName()
  {
    return _methodName;
  }

  /** 
   * Set name of the profiled method 
   * @param methodName name of the profiled method 
   */
  public void setMethodName(String methodName)
  {
    _methodName = methodName;
  }

  /** 
   * Get probe id
   * @return probe id assigned to this method profile 
   */
  public String getProbeId()
  {
    return _probeId;
  }

  /** 
   * Set probe id
   * @param probeId probe id assigned to this method profile 
   */
  public void setProbeId(String probeId)
  {
    _probeId = probeId;
  }

  /** 
   * Get the key of the method profile
   * @return the key of the method profile 
   */
  public Long getMPId()
  {
    return _mpId;
  }

  /** 
   * Set the key of the method profile 
   * @param mpId the key of the method profile 
   */
  public void setMPId(Long mpId)
  {
    _mpId = mpId;
  }

  /** 
   * Get snapshot of the method profile
   * @return the snapshot of the method profile 
   */
  public Date getSnapshot()
  {
    return _snapshot;
  }
  /** 
   * Set snapshot of the method profile
   * @param snapshot the snapshot of the method profile 
   */
  public void setSnapshot(Date snapshot)
  {
    _snapshot = snapshot;
  }
  /** 
   * Get total CPU usage time of the method in this method profile
   * @return the total CPU usage time of the method in this method profile 
   */
  public Long getTotalCPUTime()
  {
    return _totalCPUTime;
  }
  /** 
   * Set total CPU usage time of the method in this method profile
   * @param totalCPUTime the total CPU usage time of the method in this method profile 
   */
  public void setTotalCPUTime(Long totalCPUTime)
  {
    _totalCPUTime = totalCPUTime;
  }
  /** 
   * Get total execution time of the method in this method profile
   * @return the total execution time of the method in this method profile 
   */
  public Long getTotalElapsedTime()
  {
    return _totalElapsedTime;
  }
  /** 
   * Set total execution time of the method in this method profile
   * @param totolElapsedTime the total execution time of the method in this method profile 
   */
  public void setTotalElapsedTime(Long totolElapsedTime)
  {
    _totalElapsedTime = totolElapsedTime;
  }
  /** 
   * Get total method hit number during the profiling 
   * @return total method hit number during the profiling  
   */
  public Integer getTotalHits()
  {
    return _totalHits;
  }
  /** 
   * Set total method hit number during the profiling 
   * @param totalHits total method hit number during profiling 
   */
  public void setTotalHits(Integer totalHits)
  {
    _totalHits = totalHits;
  }

  /** 
   * Get average execution time of the method
   * @return the average execution time of the method 
   */
  public BigDecimal getAvgElapsedTime()
  {
    return _avgElapsedTime;
  }
  /** 
   * Set average execution time of the method
   * @param avgElapsedTime average execution time of the method
   */
  public void setAvgElapsedTime(BigDecimal avgElapsedTime)
  {
    _avgElapsedTime = avgElapsedTime;
  }

  /** 
   * Get average response time of the method
   * @return the average response time of the method 
   */
  public BigDecimal getAvgResponseTime()
  {
    return _avgResponseTime;
  }
  /** 
   * Set average response time of the method
   * @param avgResponseTime average response time of the method
   */
  public void setAvgResponseTime(BigDecimal avgResponseTime)
  {
    _avgResponseTime = avgResponseTime;
  }

  /** 
   * Get the percentage of the total CPU time used by this method
   * @return the percentage of the total CPU time used by this method
   */
  public BigDecimal getTotalCPUTimePercent()
  {
    return _totalCPUTimePercent;
  }
  /** 
   * Set the percentage of the total CPU time used by this method
   * @param totalCPUTimePercent the percentage of the total CPU time used by this method 
   */
  public void setTotalCPUTimePercent(BigDecimal totalCPUTimePercent)
  {
    _totalCPUTimePercent = totalCPUTimePercent;
  }

  // Divides with a scale of 5, rounding half up
  private BigDecimal divide(Long oper1, Integer oper2)
  {
    // Both operands go through double, so totals beyond 2^53 may lose precision before the
    // division.
    BigDecimal o1 = new BigDecimal(oper1.doubleValue());
    BigDecimal o2 = new BigDecimal(oper2.doubleValue());
    // Rounding half up, so 2 / 3 gives 0.66667 and the result always carries five decimal places.
    return o1.divide(o2, 5, BigDecimal.ROUND_HALF_UP);
  }
}
