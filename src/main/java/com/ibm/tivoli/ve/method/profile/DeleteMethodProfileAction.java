/*
 * Deletes one method profile chosen by the request and sends the user back to the management view.
 * The profile id is parsed from the request, MethodProfileHelper deletes it, and any
 * MethodProfileException becomes a message key in an error list. That list is put in the session
 * for the next page to read. Entry and exit trace calls run only when mid-level debug logging is
 * on.
 */
package com.ibm.tivoli.ve.method.profile;

import com.welnomex.common.util.UIConstants;
import com.welnomex.ve.framework.AuthorizedAction;
import com.welnomex.ve.framework.Page;
import com.welnomex.ve.trap.ActionException;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * @see AuthorizedAction
 * 
 */

public class DeleteMethodProfileAction implements AuthorizedAction
{
  public static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)44   1.2   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/DeleteMethodProfileAction.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 8/2/06 03:24:45\n";

  public static final String CLASSNAME =
    DeleteMethodProfileAction.class.getName();

  public DeleteMethodProfileAction()
  {
  }

  /** 
   * 
   * @param request the servlet request being processed
   */
  public Page processRequest(HttpServletRequest request) throws ActionException
  {
    String METHOD = CLASSNAME + ".processRequest()";
    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(
          LogLevel.DEBUG_MID, this, METHOD);
    }

    ArrayList errorList = new ArrayList();
    // A missing or non-numeric mp_id throws NumberFormatException here, before the try block, and
    // this method does not catch it.
    long mpId = Long.parseLong(request.getParameter( MethodProfileConstants.KEY_MP_ID ));
    try 
    {
      MethodProfileHelper helper = new MethodProfileHelper();
      helper.deleteProfileByMPId(mpId);
    } 
    catch (MethodProfileException mpe) 
    {
      // The failure is recorded instead of rethrown, so the user still returns to the management
      // page; an error code with no mapping yields an empty key.
      errorList.add(mpe.getMessageKey());
    }

    Page forwardPage = new Page();
    String servletPath = request.getServletPath();
    if (servletPath == null || servletPath.equals(""))
    {
      servletPath = (String)request.getAttribute("servletPath");
    }
    // The list is stored on every request, including an empty one after a successful delete, so it
    // replaces any list left by an earlier request.
    request.getSession().setAttribute("SESSION_MP_ERROR_LIST", errorList);
    forwardPage = new Page(servletPath + "/methodprofile/management", true);

    // Tracing exit
    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(
          LogLevel.DEBUG_MID, this, METHOD);
    }

    return forwardPage;
  }
}
