/*
 * Keeps one shared directory whose list holds resources in registration order; registerResources
 * appends and getResources scans, both synchronized on the same instance so a lookup and a
 * registration do not interleave.
 */
package com.ibm.tivoli.itcam.toolkit.gve.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The resources registered for each supported locale.
 */
public class CyOneResourceDirectory
{
  private static final CyOneResourceDirectory DEFAULT = new CyOneResourceDirectory();

  private final List resources = new ArrayList();

  public static CyOneResourceDirectory defaultDirectory()
  {
    return DEFAULT;
  }

  public synchronized void registerResources(CyOneResources res)
  {
    resources.add(res);
  }

  /**
   * The resources of the locale, else of its language, else the first registered.
   */
  public synchronized CyOneResources getResources(Locale locale)
  {
    CyOneResources language = null;
    for (int i = 0; i < resources.size(); i++)
    {
      CyOneResources res = (CyOneResources) resources.get(i);
      // An exact locale match ends the scan at once, even when a same-language entry came earlier.
      if (res.getLocale().equals(locale))
        return res;
      // Only the first same-language entry is kept: for fr_CA with en, fr_FR and fr registered,
      // fr_FR is chosen.
      if (language == null && res.getLocale().getLanguage().equals(locale.getLanguage()))
        language = res;
    }
    // With nothing registered the result stays null.
    if (language == null && !resources.isEmpty())
      language = (CyOneResources) resources.get(0);
    return language;
  }
}
