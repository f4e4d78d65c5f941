/*
 * Probes whether three chart types from the javachart servlet library can render an image, and
 * records each result in a static flag. testX11Support runs the line, bar-line and regression
 * probes in that order. Each probe builds a chart bean with a fixed size and PNG byte-stream
 * output, then asks for its image bytes inside a privileged block. Its flag is set only if that
 * call returns without throwing; otherwise a warning is logged and a notice printed. The getters
 * testX11, testX11_2 and testX11_3 return the line, bar-line and regression flags, and all read
 * false until the probes have run.
 */
package com.welnomex.ve.common;

import com.welnomex.common.util.UIConstants;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import javachart.servlet.Bean;
import javachart.servlet.barLineApp;
import javachart.servlet.lineApp;
import javachart.servlet.regressApp;

public class Utils
{ public static final String COPYRIGHT =
"Licensed Materials - Property of Northwind\n\n" + 
"5724-L62\n\n" +
"(C) Copyright Northwind Ltd. 2012 All Rights Reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n" +
"\n@(#)24 1.1 itcam.ms/octigate.web/java/com/welnomex/ve/common/Utils.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 1/16/12 14:05:45\n\n";
  
  public static final String ID = "@(#)24 1.1 itcam.ms/octigate.web/java/com/welnomex/ve/common/Utils.java, itcam.ms-octigate.web, " +
      			"itcam_wr_7103, 20120727FP3LA2 1/16/12 14:05:45";

  public static final String MAINT = "212727";

  /**
   * These flags start false and the code only ever sets them to true, so a later failed probe
   * leaves an earlier true in place.
   */
  private static boolean isX11LineApp = false;
  private static boolean isX11BarLineApp = false;
  private static boolean isX11RegressApp = false;
  
  /**
   * Each probe catches Throwable itself, so a failure in one still lets the next probe run.
   */
  public static void testX11Support() {
    testX11Support_lineApp();
    testX11Support_barLineApp();
    testX11Support_regressApp();
  }

  /**
   * Reports only the line-chart result; the other two flags have their own getters.
   */
  public static boolean testX11()  {
    return isX11LineApp;
  }
  
  private static void testX11Support_lineApp() {
    final String METHOD = "testX11Support_lineApp()";
      try {
        Bean chart = new lineApp();
        chart.setProperty("imageType", "j_png");
        chart.setProperty("height", "220");
        chart.setProperty("width", "92");
        chart.setProperty("chartType", "line");
        chart.setProperty("useCache", "false");
        chart.setProperty("byteStream", "true");
        final Bean tmpChart = chart;
        // Rendering runs inside doPrivileged, so the permission check covers this class rather
        // than its callers. The returned bytes are discarded, because only whether the call
        // succeeds matters.
        AccessController.doPrivileged(
            new PrivilegedExceptionAction() {
              public Object run() throws Exception {
                return tmpChart.getImageBytes();
              }
            });
        // Reached only if getImageBytes did not throw; any Throwable, including Errors such as
        // linkage failures, skips this and goes to the catch.
        isX11LineApp = true;
        UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.INFO, "com.welnomex.ve.common.Utils",
					 METHOD, "X11 support for Line Chart: " + isX11LineApp);
      }
      catch (Throwable t) {
        UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.WARN, 
             "com.welnomex.ve.common.Utils", 
              METHOD, t); 
      }
      // The notice goes to standard output as well as to the warning logged above, and it also
      // appears when the probe was never reached because the chart constructor itself failed.
      if (isX11LineApp == false)
        System.out.println("X11 support for Line Chart is not detected, VE may not generate chart properly.");
  }

  public static boolean testX11_2()  {
    return isX11BarLineApp;
  }
  
  private static void testX11Support_barLineApp() {
    final String METHOD = "testX11Support_barLineApp()";
      try {
        // Same probe with a 600 by 300 bar-line chart; its result feeds testX11_2.
        Bean chart = new barLineApp();
        chart.setProperty("imageType", "j_png");
        chart.setProperty("height", "300");
        chart.setProperty("width", "600");
        chart.setProperty("chartType", "barLine");
        chart.setProperty("useCache", "false");
        chart.setProperty("byteStream", "true");
        final Bean tmpChart = chart;
        AccessController.doPrivileged(
            new PrivilegedExceptionAction() {
              public Object run() throws Exception {
                return tmpChart.getImageBytes();
              }
            });
        isX11BarLineApp = true;
        UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.INFO, "com.welnomex.ve.common.Utils",
           METHOD, "X11 support for Bar Line Chart: " + isX11BarLineApp);
      }
      catch (Throwable t) {
        UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.WARN, 
             "com.welnomex.ve.common.Utils", 
              METHOD, t); 
      }
      if (isX11BarLineApp == false)
        System.out.println("X11 support for Bar Line Chart is not detected, VE may not generate chart properly.");
  }

  public static boolean testX11_3()  {
    return isX11RegressApp;
  }
  
  private static void testX11Support_regressApp() {
    final String METHOD = "testX11Support_barLineApp()";
      try {
        // Same probe with a 640 by 160 regression chart; its result feeds testX11_3.
        Bean chart = new regressApp();
        chart.setProperty("imageType", "j_png");
        chart.setProperty("width", "640");
        chart.setProperty("height", "160");
        chart.setProperty("chartType", "regress");
        chart.setProperty("useCache", "false");
        chart.setProperty("byteStream", "true");
        final Bean tmpChart = chart;
        AccessController.doPrivileged(
            new PrivilegedExceptionAction() {
              public Object run() throws Exception {
                return tmpChart.getImageBytes();
              }
            });
        isX11RegressApp = true;
        UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.INFO, "com.welnomex.ve.common.Utils",
             METHOD, "X11 support for Regress Chart: " + isX11RegressApp);
      }
      catch (Throwable t) {
        UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.WARN, 
             "com.welnomex.ve.common.Utils", 
              METHOD, t); 
      }
      if (isX11RegressApp == false)
        System.out.println("X11 support for Regress Chart is not detected, VE may not generate chart properly.");
  }
}
