/*
 * Action for requests that match no page. Visitors without a logged-in session go back to the
 * index page, while logged-in users see the 404 page. Login state is read from the "loginSession"
 * session attribute, so it depends on other code having stored a LoginSession there.
 */
package com.welnomex.ve.common;

import com.welnomex.common.util.UIConstants;
import com.welnomex.ve.framework.Action;
import com.welnomex.ve.framework.Page;
import com.ibm.tivoli.logging.jflt.LogLevel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ShowPageNotFoundAction implements Action {

  public static final String COPYRIGHT =
      "Licensed Materials - Property of Northwind\n5724-L62\n\n\n" +
      "(C) Copyright Northwind Ltd. 2006 All Rights Reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n" +
      "\n @(#)57   1.1   itcam.ms/octigate.web/java/com/welnomex/ve/common/ShowPageNotFoundAction.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 10/18/06 03:14:34\n";


  public static final String CLASSNAME = ShowPageNotFoundAction.class.getName();

  public Page processRequest(HttpServletRequest request) throws Exception {
    final String METHOD =  getClass().getName() + ".processRequest";
    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) 
    	UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
    Page page = null;
    // getSession() creates a session when none exists, so a first-time visitor gets an empty
    // session and therefore a null login session below.
    HttpSession session = request.getSession();
    //get the login session
    LoginSession loginSession = (LoginSession) session.getAttribute("loginSession");
    // Both cases count as not logged in: a missing LoginSession, and one whose logged-in flag is
    // false. The null check must come first, or the method call would throw.
    if (loginSession == null || !loginSession.getIsLoggedIn()) {
      // Uses the two-argument Page constructor, unlike the 404 page below; the flag's meaning is
      // defined by Page.
      page = new Page("/index.jsp", true);
    }
    else {
      // Only a user who is logged in reaches the real not-found page.
      page = new Page("/common/error_404.jsp");
    }
   
    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) 
    	UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);

    return page;

  }
}
