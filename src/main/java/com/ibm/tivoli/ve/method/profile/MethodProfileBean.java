package com.ibm.tivoli.ve.method.profile;

import java.util.Date;

/**
 *
 * View Bean class for method profile information
 *
 */

public class MethodProfileBean 
{
  /**
   * View bean for one table row. Unlike MethodProfile it also holds the server id and name, and it
   * keeps the averages as Double rather than BigDecimal.
   */
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)34   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/MethodProfileBean.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 7/12/06 08:21:57\n";

  /**
   * Every property is an object wrapper with no default, so it stays null until it is set.
   */
  private Long _mpId;
  /**
   * Set by the code that builds the bean. MethodProfile carries no server fields.
   */
  private String _serverId;
  /**
   * Compared with the comparator's collator when sorting by server name, so it must not be null.
   */
  private String _serverName;
  private String _methodName; 
  /**
   * Compared directly when sorting by snapshot, so it must not be null.
   */
  private Date _snapshot;
  /**
   * The comparator calls compareTo on this value, so a null duration fails a sort by duration.
   */
  private Integer _duration;
  /**
   * Used for sorting by total CPU time and must not be null then.
   */
  private Long _totalCPUTime;
  private Long _totalElapsedTime;
  private Integer _totalHits;
  /**
   * Double here, so any BigDecimal average from MethodProfile has to be converted when the bean is
   * filled.
   */
  private Double _avgResponseTime;
  private Double _avgElapsedTime;
  /**
   * The comparator has no sort field for this value.
   */
  private Double _totalCPUTimePercent;
   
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
   * @param duration the profiling duration 
   */
  public void setDuration(Integer duration)
  {
    _duration = duration;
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
   * Get the unique server id of the server on which the profiling was taken of
   * @return the unique server id of the server on which the profiling was taken of
   */
  public String getServerId()
  {
    return _serverId;
  }
  /** 
   * Set the unique server id of the server on which the profiling was taken of
   * @param serverId the unique server id of the server on which the profiling was taken of
   */
  public void setServerId(String serverId)
  {
    _serverId = serverId;
  }
  /** 
   * Get the name of the server on which the profiling was taken of
   * @return the name of the server on which the profiling was taken of
   */
  public String getServerName()
  {
    return _serverName;
  }
  /** 
   * Set the name of the server on which the profiling was taken of
   * @param serverName the name of the server on which the profiling was taken of
   */
  public void setServerName(String serverName)
  {
    _serverName = serverName;
  }
  /** 
   * Get the name of the profiled method
   * @return the name of the profiled method
   */
  public String getMethodName()
  {
    return _methodName;
  }
  /** 
   * Set the name of the profiled method
   * @param methodName the name of the profiled method
   */
  public void setMethodName(String methodName)
  {
    _methodName = methodName;
  }
  /** 
   * Get the snapshot of the method profile
   * @return the snapshot the method profile
   */
  public Date getSnapshot()
  {
    return _snapshot;
  }
  /** 
   * Set the snapshot of the method profile
   * @param snapshot the snapshot the method profile
   */
  public void setSnapshot(Date snapshot)
  {
    _snapshot = snapshot;
  }
  /** 
   * Get total CPU time used by the method profiled in this profile 
   * @return the total CPU time used by the method profiled in this profile
   */
  public Long getTotalCPUTime()
  {
    return _totalCPUTime;
  }
  /** 
   * Set total CPU time used by the method profiled in this profile 
   * @param totalCPUTime the total CPU time used by the method profiled in this profile
   */
  public void setTotalCPUTime(Long totalCPUTime)
  {
    _totalCPUTime = totalCPUTime;
  }
  /** 
   * Get total execution time of the method profiled in this profile 
   * @return the total execution time of the method profiled in this profile
   */
  public Long getTotalElapsedTime()
  {
    return _totalElapsedTime;
  }
  /** 
   * Set total execution time of the method profiled in this profile 
   * @param totalElapsedTime the total execution time of the method profiled in this profile
   */
  public void setTotalElapsedTime(Long totalElapsedTime)
  {
    _totalElapsedTime = totalElapsedTime;
  }
  /** 
   * Get the total number that the method profiled in this profile
   * is involved in method calls 
   * @return the total number that the method profiled in this profile
   * is involved in method calls 
   */
  public Integer getTotalHits()
  {
    return _totalHits;
  }
  /** 
   * Set the total number that the method profiled in this profile
   * is involved in method calls 
   * @param totalHits the total number that the method profiled in this profile
   * is involved in method calls 
   */
  public void setTotalHits(Integer totalHits)
  {
    _totalHits = totalHits;
  }
  /** 
   * Get the average elapsed time of the method profiled in this method profile
   * @return the average elapsed time of the method profiled in this method profile
   */
  public Double getAvgElapsedTime()
  {
    return _avgElapsedTime;
  }
  /** 
   * Set the average elapsed time of the method profiled in this method profile
   * @param avgElapsedTime the average elapsed time of the method profiled in this method profile
   */
  public void setAvgElapsedTime(Double avgElapsedTime)
  {
    _avgElapsedTime = avgElapsedTime;
  }
  /** 
   * Get the average response time of the method profiled in this method profile
   * @return the average response time of the method profiled in this method profile
   */
  public Double getAvgResponseTime()
  {
    return _avgResponseTime;
  }
  /** 
   * Set the average response time of the method profiled in this method profile
   * @param avgResponseTime the average response time of the method profiled in this method profile
   */
  public void setAvgResponseTime(Double avgResponseTime)
  {
    _avgResponseTime = avgResponseTime;
  }
  /** 
   * Get the percentage of the total CPU of the method profiled in this method profile
   * @return the percentage of the total CPU of the method profiled in this method profile
   */
  public Double getTotalCPUTimePercent()
  {
    return _totalCPUTimePercent;
  }
  /** 
   * Set the percentage of the total CPU of the method profiled in this method profile
   * @param totalCPUTimePercent the percentage of the total CPU of the method profiled in this method profile
   */
  public void setTotalCPUTimePercent(Double totalCPUTimePercent)
  {
    _totalCPUTimePercent = totalCPUTimePercent;
  }
}
