<%@ page contentType="text/html; charset=UTF-8" %><%
  // writes the single sign-on cookie of the login, then goes on to where the user was headed
  String ssoCookieValue = (String) request.getAttribute("ssoCookieValue");
  if (ssoCookieValue != null) {
    Cookie cookie = new Cookie((String) session.getAttribute("cookiename"), ssoCookieValue);
    cookie.setPath(request.getContextPath() + "/");
    cookie.setMaxAge(Integer.parseInt((String) session.getAttribute("cookiemaxage")));
    cookie.setHttpOnly(true);
    response.addCookie(cookie);
  }
  response.sendRedirect((String) request.getAttribute("dest"));
%>
