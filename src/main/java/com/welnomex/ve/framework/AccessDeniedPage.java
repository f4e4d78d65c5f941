package com.welnomex.ve.framework;

import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

/**
 * The page shown to a logged-in user who may not use the requested function.
 */
public class AccessDeniedPage extends Page
{
  public AccessDeniedPage(HttpServletRequest request)
  {
    super("/common/access_denied.jsp",
          new ArrayList(Collections.singletonList("com.welnomex.ve.framework.AccessDeniedPage.MESSAGE")));
  }
}
