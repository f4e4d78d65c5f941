package com.welnomex.ve.common;

import com.welnomex.ve.framework.Action;
import com.welnomex.ve.framework.Page;

import javax.servlet.http.HttpServletRequest;

/**
 * Ends the session and goes back to the login page; the servlet has cleared the sign-on cookie.
 */
public class LogoutAction implements Action
{
  public Page processRequest(HttpServletRequest request) throws Exception
  {
    request.getSession().invalidate();
    return new Page((String) request.getAttribute("servletPath") + "/login", true);
  }
}
