package com.ibm.tivoli.itcam.toolkit.gve.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps the languages of an Accept-Language header to the ISO 639 codes the program knows, and
 * those codes to the character set of their pages.
 */
public class LocaleMap
{
  private static final Map CHARSETS = new HashMap();

  static
  {
    String[] western = {"en", "de", "es", "fr", "it", "pt_BR"};
    for (int i = 0; i < western.length; i++)
      CHARSETS.put(western[i], "ISO-8859-1");
    String[] unicode = {"ja", "ko", "zh_CN", "zh_TW"};
    for (int i = 0; i < unicode.length; i++)
      CHARSETS.put(unicode[i], "UTF-8");
  }

  /**
   * The known ISO 639 code of a language tag such as "de", "pt-br" or "en-US", or null for an
   * unknown language.
   */
  public static String getISO639(String lang)
  {
    String[] parts = lang.replace('-', '_').split("_");
    String iso = parts[0].toLowerCase();
    if (parts.length > 1 && CHARSETS.containsKey(iso + "_" + parts[1].toUpperCase()))
      return iso + "_" + parts[1].toUpperCase();
    return CHARSETS.containsKey(iso) ? iso : null;
  }

  public static String getCharSet(String iso)
  {
    return (String) CHARSETS.get(iso);
  }

  /**
   * The locale of a name such as "en" or "pt_BR".
   */
  public static Locale getLocale(String name)
  {
    String[] parts = name.split("_");
    return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
  }
}
