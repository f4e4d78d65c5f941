/*
 * Holds a user's locale and the message resources for it, taken either from a servlet request or
 * from a given resource set; getMessage reads its keys from those resources.
 */
package com.ibm.tivoli.itcam.toolkit.gve.common;

import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResourceDirectory;
import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResources;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * A user's session: its locale and the localized messages of that locale.
 */
public class SessionInfo
{
  private final CyOneResources resources;
  private final Locale locale;

  public SessionInfo(String aSessionId, HttpServletRequest aRequest)
  {
    locale = aRequest.getLocale();
    // The directory may fall back to a same-language or the first registered resource set, so
    // these resources can belong to a locale other than the request's locale.
    resources = CyOneResourceDirectory.defaultDirectory().getResources(locale);
  }

  public SessionInfo(CyOneResources resourceBundle)
  {
    resources = resourceBundle;
    locale = resourceBundle.getLocale();
  }

  public String getMessage(String key)
  {
    return resources.getString(key);
  }

  public Locale getLocale()
  {
    return locale;
  }
}
