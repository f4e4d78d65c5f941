package com.welnomex.ve;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;

/**
 * The program as it runs: the web application of target/test-webapp deployed at /am in embedded
 * TomEE (started once for all tests), PostgreSQL as bin/db leaves it, and a browser-like client
 * that keeps its cookies and does not follow redirects.
 */
public abstract class WebTestSupport
{
  protected static final String BASE = "http://localhost:18080/am";

  private static Container container;

  protected final CookieManager cookies = new CookieManager();
  protected final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();

  protected WebTestSupport()
  {
    synchronized (WebTestSupport.class)
    {
      if (container == null)
      {
        container = new Container(new Configuration().http(18080));
        try
        {
          container.deploy("am", new File("target/test-webapp"), true);
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(container::close));
      }
    }
  }

  protected HttpResponse<String> get(String path, String... headers) throws Exception
  {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(BASE + path));
    if (headers.length > 0)
      request.headers(headers);
    return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  protected HttpResponse<String> post(String path, String... nameValues) throws Exception
  {
    StringBuilder form = new StringBuilder();
    for (int i = 0; i < nameValues.length; i += 2)
      form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
    HttpRequest request = HttpRequest.newBuilder(URI.create(BASE + path))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form.toString(), StandardCharsets.UTF_8)).build();
    return client.send(request, HttpResponse.BodyHandlers.ofString());
  }

  /** Leaves in the session what a login would, through the tests' SessionSetupServlet. */
  protected void logIn(String query) throws Exception
  {
    get("/test/session?" + query);
  }

  protected static String location(HttpResponse<String> response)
  {
    return response.headers().firstValue("Location").orElse(null);
  }

  /** Runs statements on the program's database, each with its parameters. */
  protected static void sql(String statement, Object... params) throws Exception
  {
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:5432/ve", "ve", "ve");
         PreparedStatement ps = c.prepareStatement(statement))
    {
      for (int i = 0; i < params.length; i++)
        ps.setObject(i + 1, params[i]);
      ps.execute();
    }
  }
}
