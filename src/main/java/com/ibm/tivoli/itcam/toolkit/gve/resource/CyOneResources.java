package com.ibm.tivoli.itcam.toolkit.gve.resource;

import com.ibm.tivoli.itcam.toolkit.gve.common.LocaleMap;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The message texts of one supported locale, from the com.welnomex.ve.resources.Messages bundle.
 */
public class CyOneResources
{
  private static final String BUNDLE = "com.welnomex.ve.resources.Messages";

  private final Locale locale;
  private final ResourceBundle bundle;

  public CyOneResources(String localeName)
  {
    locale = LocaleMap.getLocale(localeName);
    bundle = ResourceBundle.getBundle(BUNDLE, locale);
  }

  public Locale getLocale()
  {
    return locale;
  }

  /**
   * @throws java.util.MissingResourceException for a key the bundle does not hold
   */
  public String getString(String key)
  {
    return bundle.getString(key);
  }
}
