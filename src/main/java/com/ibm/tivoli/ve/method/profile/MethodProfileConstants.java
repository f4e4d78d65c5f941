/*
 * Shared names and codes for the method profile UI: request parameter names, attribute keys,
 * operation types, default page sizes and sort-field codes. DeleteMethodProfileAction reads the
 * profile id through KEY_MP_ID. MethodProfileBeanComparator switches on the SORT_BY_* codes.
 */
package com.ibm.tivoli.ve.method.profile;

/**
 *
 * Constants used by method profile UI
 *
 */

public interface MethodProfileConstants
{
  final static public String COPYRIGHT =
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)36   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/MethodProfileConstants.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 7/12/06 08:22:02\n";

  final static public String MANAGEMENT_PAGE_COMPARATOR = 
    "method_profile_management_page_comparator";
  final static public String REPORT_PAGE_COMPARATOR = 
    "method_profile_report_page_comparator";
  final static public String MANAGEMENT_PAGE =
    "mp_management_page"; 
  final static public String REPORT_PAGE =
    "mp_report_page"; 
  
  /** The key of the paginationHelper */
  public final static String PAGINATION_HELPER = 
    "mp_pagination_helper";
    
  final static public String PAGE_SIZE =
    "pagesize";
  final static public String PAGE_INDEX =
    "pageindex";
  /**
   * Request parameter that holds the profile id, which DeleteMethodProfileAction parses as a long.
   */
  final static public String KEY_MP_ID =
    "mp_id"; 
  final static public String KEY_OPERATE_TYPE =
    "operate_type"; 
  final static public String KEY_PROBE_ID =
    "probe_id"; 
  /* keys for "operate_type" */
  final static public int OPERATE_TYPE_DEFAULT = 0;
  final static public int OPERATE_TYPE_SORT = 1;
  final static public int OPERATE_TYPE_PAGINATION = 2;
  final static public int OPERATE_TYPE_DELETE = 3;

  /**
   * Default number of rows per page: 10 on the management page and 25 on the report page.
   */
  final static public int DEFAULT_MANAGEMENT_PAGE_SIZE = 10;
  final static public int DEFAULT_REPORT_PAGE_SIZE = 25;


  /**
   * MethodProfileBeanComparator.compare switches on these codes. For any other value the
   * comparison result stays 0, so all beans compare equal. With SORT_DOWN the sign of the result
   * is flipped; for example, durations 5 and 7 give -1 ascending and 1 descending.
   */
  final static public int SORT_BY_SNAPSHOT = 1;
  final static public int SORT_BY_SERVERNAME = 2;
  final static public int SORT_BY_DURATION = 3;
  final static public int SORT_BY_METHODNAME = 4;
  final static public int SORT_BY_TOTALCPUTIME = 5;
  final static public int SORT_BY_TOTALELAPSEDTIME = 6;
  final static public int SORT_BY_TOTALHITS = 7;
  final static public int SORT_BY_AVGRESPONSETIME = 8;
  final static public int SORT_BY_AVGELAPSEDTIME = 9;
}
