/*
 * Holds constants shared by the Problem Center code: string key names for a probe and a server,
 * integer sort direction codes, a default time delta and a message key prefix.
 */
package com.ibm.tivoli.ve.problemcenter.common;

/**
 * ProblemCenterConstant contains common constants used in Problem Center function
 * 
 */
public class ProblemCenterConstant
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Acme Softworks\n" +
    "5724-L62\n" +
    "\n" +
    "\n" +
    "(C) Copyright Acme Softworks 2006 All Rights Reserved.\n" +
    "\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Softworks.\n" +
    "\n" +
    "@(#)36   1.4   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/problemcenter/common/ProblemCenterConstant.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 9/17/06 05:54:00\n";
	
	
	public static final String PROBE_ID = "probeIdForDetailSession";
	public static final String SERVER_ID = "serverId";
	
	/**
	 * Holds the same string as PROBE_ID, so both constants name the same key.
	 */
	public static final String PROBLEM_PROBE_ID = "probeIdForDetailSession";
	
	public static final int SORT_DIRECTION_ASC = 1;
	public static final int SORT_DIRECTION_DESC = 0;
	
	public static final int DEFAULT_TIME_DELTA = 10;
	
	/**
	 * ConfigurationFileAction builds its unavailable error key as this value plus
	 * ".dcnotavailable".
	 */
	public static final String messageKey = "com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant";
  
	
}
