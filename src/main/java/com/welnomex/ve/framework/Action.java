package com.welnomex.ve.framework;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles one request path of the ControllerServlet and names the page that shows its result.
 */
public interface Action
{
  public Page processRequest(HttpServletRequest request) throws Exception;
}
