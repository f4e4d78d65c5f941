package com.welnomex.ve.framework;

import java.util.ArrayList;

/**
 * The view an action chose: a JSP below the root path to forward to, or a path below the context
 * to redirect to, with the message keys the view shows.
 */
public class Page
{
  private String path;
  private boolean redirect;
  private boolean forceReload;
  private ArrayList messageKeyList = new ArrayList();

  public Page()
  {
  }

  public Page(String path)
  {
    this.path = path;
  }

  public Page(String path, boolean redirect)
  {
    this.path = path;
    this.redirect = redirect;
  }

  public Page(String path, ArrayList messageKeys)
  {
    this.path = path;
    this.messageKeyList = messageKeys;
  }

  public String getPath()
  {
    return path;
  }

  public boolean getRedirect()
  {
    return redirect;
  }

  public boolean getForceReload()
  {
    return forceReload;
  }

  public ArrayList getMessageKeyList()
  {
    return messageKeyList;
  }
}
