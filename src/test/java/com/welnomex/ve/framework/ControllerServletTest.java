/*
 * Sends requests to the deployed ControllerServlet and checks its redirects, status codes, headers
 * and page text. Without a session most actions redirect to login. logIn fills the session through
 * the test servlet, and a repeat call replaces it, which is how a test switches to a basic licence
 * or a narrower function list. The last tests cover the login page under a refused licence and the
 * VEUSER sign-on cookie.
 */
package com.welnomex.ve.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnomex.ve.WebTestSupport;
import com.ibm.tivoli.security.AMCryptoManager;

import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpResponse;

import org.junit.Test;

/**
 * The request handling of ControllerServlet in the running program.
 */
public class ControllerServletTest extends WebTestSupport
{
  @Test
  public void unknownActionGoesToLoginOrToPageNotFound() throws Exception
  {
    HttpResponse<String> response = get("/ve/nosuchpage?a=1");
    assertEquals(302, response.statusCode());
    // The full request URL, query included, is URL-encoded into dest.
    assertTrue(location(response).startsWith("/am/ve/login?dest=http%3A%2F%2Flocalhost%3A18080%2Fam%2Fve%2Fnosuchpage%3Fa%3D1"));

    logIn("");
    // Once logged in, an unknown action redirects to the not-found page, and the redirect carries
    // a rand parameter.
    assertTrue(location(get("/ve/nosuchpage")).startsWith("/am/ve/pagenotfound?rand="));
  }

  @Test
  public void pageNotFoundIsTheIndexUnlessLoggedIn() throws Exception
  {
    // Without a session, the not-found page itself redirects to index.jsp.
    assertTrue(location(get("/ve/pagenotfound")).startsWith("/am/index.jsp?rand="));
    logIn("");
    HttpResponse<String> response = get("/ve/pagenotfound");
    assertEquals(200, response.statusCode());
    assertTrue(response.body().contains("<h1>Page not found</h1>"));
  }

  @Test
  public void errorPageShowsTheLocalizedMessage() throws Exception
  {
    logIn("");
    assertTrue(get("/ve/error").body().contains("An error has occurred. Please check the log files."));
    // Calling logIn again replaces the session attributes, and isBasic=true with report=1 switches
    // to the basic-licence message.
    logIn("isBasic=true");
    assertTrue(get("/ve/error?report=1").body()
        .contains("This feature is not part of Application Server Monitor Basic. It comes with Application Server Monitor."));
  }

  @Test
  public void markupInAParameterGoesToTheErrorPage() throws Exception
  {
    // A script tag in a parameter sends the request to the error page.
    assertTrue(location(get("/ve/login?name=%3Cscript%3Ealert(1)%3C/script%3E")).startsWith("/am/ve/error?rand="));
    // A bare "<" between words is accepted, and the page renders with 200.
    assertEquals(200, get("/ve/login?name=1+%3C+2").statusCode());
  }

  @Test
  public void charsetFollowsTheAcceptedLanguage() throws Exception
  {
    // Japanese gives UTF-8, while German and an unknown language both give ISO-8859-1. The action
    // does not exist, but the header is set on the response anyway.
    assertEquals("text/html;charset=UTF-8", get("/ve/x", "Accept-Language", "ja,en;q=0.5").headers().firstValue("Content-Type").get());
    assertEquals("text/html;charset=ISO-8859-1", get("/ve/x", "Accept-Language", "de-DE").headers().firstValue("Content-Type").get());
    assertEquals("text/html;charset=ISO-8859-1", get("/ve/x", "Accept-Language", "xx").headers().firstValue("Content-Type").get());
  }

  @Test
  public void userWithoutTheFunctionIsDenied() throws Exception
  {
    // The function list holds only /error, so the management page is refused while the error page
    // still opens.
    logIn("functions=/error");
    assertTrue(get("/ve/methodprofile/management").body().contains("You do not have access to this function."));
    assertTrue(get("/ve/error").body().contains("An error has occurred."));
  }

  @Test
  public void configFileNamesTheActionClass() throws Exception
  {
    logIn("");
    // no such file: the folder's common.xml names ShowErrorAction
    assertTrue(get("/ve/showerror?configfile=none.xml").body().contains("An error has occurred."));
    // a file outside the configuration folder is not read: the folder's common.xml is
    assertTrue(get("/ve/showerror?configfile=..%2F..%2F..%2Fpom.xml").body().contains("An error has occurred."));
  }

  @Test
  public void portalBrowserUrlIsMapped() throws Exception
  {
    HttpResponse<String> response = get("/ve/tep/methodprofile?x=1", "User-Agent", "Mozilla TEP client");
    // For a TEP browser, the tep path maps to the management page, keeping the query and adding
    // rand.
    assertTrue(location(response).startsWith("/am/ve/methodprofile/management?x=1&rand="));
  }

  @Test
  public void loginShowsTheLicenceRefusalAndRefusesEveryLogin() throws Exception
  {
    HttpResponse<String> page = get("/ve/login");
    assertTrue(page.body().contains("No licence for this product was granted by the licence server."));
    assertTrue(page.body().contains("Version 7.1.0.3 build 20261217"));

    // Credentials get the same page with status 200 and the licence message. No login is stored,
    // so the next protected page still redirects.
    HttpResponse<String> login = post("/ve/login", "username", "admin", "password", "admin", "dest", BASE + "/index.jsp");
    assertEquals(200, login.statusCode());
    assertTrue(login.body().contains("<p class=\"message\">No licence for this product"));
    assertEquals(302, get("/ve/methodprofile/management").statusCode());
  }

  @Test
  public void signOnCookieRemembersTheUserUntilItExpires() throws Exception
  {
    long now = System.currentTimeMillis() / 1000;
    // The cookie value is the encrypted text "user|seconds since the epoch"; version 0 and path
    // /am/ make the client send it to the application.
    HttpCookie cookie = new HttpCookie("VEUSER", AMCryptoManager.getInstance().encrypt("bob|" + now));
    cookie.setPath("/am/");
    cookie.setVersion(0);
    cookies.getCookieStore().add(URI.create(BASE), cookie);
    // A fresh cookie fills in the user name field.
    assertTrue(get("/ve/login").body().contains("name=\"username\" value=\"bob\""));

    HttpResponse<String> logout = get("/ve/logout");
    assertTrue(location(logout).startsWith("/am/ve/login?rand="));
    // Logout redirects to login and expires the cookie with Max-Age=0.
    assertTrue(logout.headers().allValues("Set-Cookie").stream().anyMatch(c -> c.startsWith("VEUSER=") && c.contains("Max-Age=0")));

    // Clearing the store drops the session cookie too, so the next request starts a new session.
    cookies.getCookieStore().removeAll();
    // now - 86401 is one second more than a day old, so the cookie counts as expired and the name
    // field stays empty.
    HttpCookie old = new HttpCookie("VEUSER", AMCryptoManager.getInstance().encrypt("carol|" + (now - 86401)));
    old.setPath("/am/");
    old.setVersion(0);
    cookies.getCookieStore().add(URI.create(BASE), old);
    assertTrue(get("/ve/login").body().contains("name=\"username\" value=\"\""));
  }
}
