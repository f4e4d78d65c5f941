/*
 * Runs the login form: a GET shows the page, while a POST needs a valid licence marker in the
 * session and accepted credentials, then stores the user's session objects and sends the browser
 * to a completion page that redirects onward.
 */
package com.welnomex.ve.common;

import com.welnomex.common.util.FileUtil;
import com.welnomex.common.util.UIConstants;
import com.welnomex.signon.SignOnService;
import com.welnomex.ve.framework.Action;
import com.welnomex.ve.framework.Page;
import com.ibm.tivoli.logging.jflt.LogLevel;
import com.ibm.tivoli.security.AMCryptoManager;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Shows the login page and logs a user in. A login needs a valid licence (the session's
 * "validLicense" is "true"); the name and password are checked by the sign-on service.
 */
public class LoginAction implements Action
{
  public static final String CLASSNAME = LoginAction.class.getName();

  private static final String LOGIN_PAGE = "/common/login.jsp";

  public Page processRequest(HttpServletRequest request) throws Exception
  {
    final String METHOD = CLASSNAME + ".processRequest";
    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
      UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);

    HttpSession session = request.getSession();
    String dest = request.getParameter("dest");
    // The requested destination is kept on the request so the login page can carry it.
    request.setAttribute("dest", dest);
    if (!"POST".equals(request.getMethod()))
      return new Page(LOGIN_PAGE);

    ArrayList errorList = new ArrayList();
    String validLicense = (String) session.getAttribute("validLicense");
    if (!"true".equals(validLicense))
    {
      // The session attribute holds the refusal shown to the user; when it is missing, null is
      // added.
      errorList.add(validLicense);
      return new Page(LOGIN_PAGE, errorList);
    }

    String user = request.getParameter("username");
    List functions = new SignOnService().signOn(user, request.getParameter("password"));
    // A null function list from the sign-on service means the name or password was refused.
    if (functions == null)
    {
      UIConstants.COMMON_TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "Login refused for " + user);
      errorList.add(CLASSNAME + ".LOGIN_FAILED");
      return new Page(LOGIN_PAGE, errorList);
    }
    session.setAttribute("loginSession", new LoginSession(user, functions));
    session.setAttribute("sessionInfo", new SessionInfo(session.getId(), request));
    // With single sign-on on, the cookie value is the encrypted text user|seconds, where seconds
    // is the current time in whole seconds since the epoch.
    if ("true".equals(FileUtil.getProperties().getProperty("singlesignon")))
    {
      request.setAttribute("ssoCookieValue",
          AMCryptoManager.getInstance().encrypt(user + "|" + System.currentTimeMillis() / 1000));
    }
    // Empty or missing dest falls back to the home page: with context path /ve it becomes
    // /ve/index.jsp.
    request.setAttribute("dest", (dest == null || dest.equals("")) ? request.getContextPath() + "/index.jsp" : dest);

    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
      UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
    // the view writes the sign-on cookie to the response and redirects to dest
    return new Page("/common/login_done.jsp");
  }
}
