/*
 * Action that answers a request with the generic server-error page. It always logs an error
 * message, then picks one message key and returns a Page for the error JSP carrying that key. The
 * choice depends on two things: whether the session is flagged basic and whether the request asks
 * for report 1. Trace entry and exit are written only when mid-level debug tracing is on.
 */
package com.welnomex.ve.common;

import com.welnomex.common.util.UIConstants;
import com.welnomex.ve.framework.AuthorizedAction;
import com.welnomex.ve.framework.Page;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class ShowErrorAction implements AuthorizedAction
{ public static final String COPYRIGHT =
"Licensed Materials - Property of Northwind\n5724-L62\n\n\n" +
"(C) Copyright Northwind Ltd. 2005 All Rights Reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n" +
"\n@(#)60   1.4   itcam.ms/octigate.web/java/com/welnomex/ve/common/ShowErrorAction.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 10/18/06 08:31:18";
	
  private static final String copyright =
    "(c) 2002 Bluefin Software Ltd.\n" +
    "All Rights Reserved\n";



  /**
   * Always builds and returns a new Page; it never returns null, and the error message is logged
   * before the page is chosen.
   */
  public Page processRequest( HttpServletRequest request ) throws Exception
  {
    final String METHOD =  getClass().getName() + ".processRequest";
    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) 
    	UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
    if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
      UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
    		  ShowErrorAction.class.getName(), 
    		  "processRequest", "CYNVE0002E");

    // If the attribute is absent this is null, and the test below then takes the class-specific
    // branch.
    String isBasicStr = (String) request.getSession().getAttribute("isBasic");
    

	ArrayList error500KeyList = new ArrayList();
	    // Both tests must hold, and each compares exactly: the session flag must be "true" and the
	    // report parameter must be "1". For example, isBasic "true" with report=2, or with no
	    // report parameter, falls through to the else branch.
	    if (isBasicStr != null && isBasicStr.equals("true")
	            && request.getParameter("report")!=null && request.getParameter("report").equals("1")) {
	      error500KeyList.add("common.aboutthisfeature.errmsg");
	    } else {
	      // The key is made from the runtime class name plus ".ERROR_MESSAGE", so a subclass would
	      // look up its own key.
	      error500KeyList.add(getClass().getName()+".ERROR_MESSAGE");
	    }
    
    Page page = new Page("/common/error_500.jsp",
                         error500KeyList);

    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) 
    	UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
    return page;
  }
}
