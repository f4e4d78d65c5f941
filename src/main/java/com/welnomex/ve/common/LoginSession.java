package com.welnomex.ve.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user of a session and the functions (action paths) that user may use; "*" stands
 * for every function.
 */
public class LoginSession implements Serializable
{
  private final String userName;
  private final Set functions;

  public LoginSession(String userName, Collection functions)
  {
    this.userName = userName;
    this.functions = new HashSet(functions);
  }

  public boolean getIsLoggedIn()
  {
    return userName != null;
  }

  public boolean hasAccessToFunction(String actionName)
  {
    return functions.contains("*") || functions.contains(actionName);
  }
}
