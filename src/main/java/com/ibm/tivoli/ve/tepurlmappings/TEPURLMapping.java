package com.ibm.tivoli.ve.tepurlmappings;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Maps the action paths that the portal browser asks for to the program's own URLs, from
 * tepurlmapping.properties (action path=URL below the context path).
 */
public class TEPURLMapping
{
  private static final Properties MAPPING = new Properties();

  static
  {
    try (InputStream in = TEPURLMapping.class.getResourceAsStream("/tepurlmapping.properties"))
    {
      MAPPING.load(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Whether the request's action path is mapped.
   */
  public boolean mappingTEPUrl(HttpServletRequest request)
  {
    return request.getPathInfo() != null && MAPPING.containsKey(request.getPathInfo());
  }

  /**
   * The mapped URL, with the request's query string.
   */
  public String convertToVEUrl(HttpServletRequest request, ArrayList errorList)
  {
    String url = MAPPING.getProperty(request.getPathInfo()).trim();
    if (request.getQueryString() != null)
      url += (url.indexOf('?') < 0 ? "?" : "&") + request.getQueryString();
    return url;
  }
}
