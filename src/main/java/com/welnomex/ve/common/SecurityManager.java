/*
 * Scans every value of every request parameter and reports whether any looks like markup or
 * script.
 */
package com.welnomex.ve.common;

import java.util.Enumeration;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Finds request parameters whose values carry markup or script.
 */
public class SecurityManager
{
  /**
   * Case-insensitive: a < followed by a letter, /, ! or ?; a javascript: or vbscript: scheme; or
   * an event attribute such as onclick=.
   */
  private static final Pattern MARKUP_OR_SCRIPT =
      Pattern.compile("<\\s*[a-z/!?]|javascript\\s*:|vbscript\\s*:|\\bon[a-z]+\\s*=", Pattern.CASE_INSENSITIVE);

  public static boolean isVulnerable(HttpServletRequest request)
  {
    Enumeration names = request.getParameterNames();
    while (names.hasMoreElements())
    {
      String[] values = request.getParameterValues((String) names.nextElement());
      for (int i = 0; i < values.length; i++)
      {
        if (MARKUP_OR_SCRIPT.matcher(values[i]).find())
          return true;
      }
    }
    return false;
  }
}
