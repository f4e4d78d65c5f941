package com.welnomex.ve.framework;

import com.welnomex.ve.common.LoginSession;
import com.welnomex.ve.common.SessionInfo;

import java.util.Arrays;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Deployed with the tests only: leaves in the session what a login behind a valid licence would,
 * for the user "tester" with the functions of the "functions" parameter (all by default), and
 * the "isBasic" parameter as the licence kind.
 */
@WebServlet("/test/session")
public class SessionSetupServlet extends HttpServlet
{
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
  {
    HttpSession session = request.getSession();
    String functions = request.getParameter("functions");
    session.setAttribute("loginSession", new LoginSession("tester", Arrays.asList((functions == null ? "*" : functions).split(","))));
    session.setAttribute("sessionInfo", new SessionInfo(session.getId(), request));
    session.setAttribute("isBasic", String.valueOf("true".equals(request.getParameter("isBasic"))));
  }
}
