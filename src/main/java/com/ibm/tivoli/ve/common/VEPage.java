package com.ibm.tivoli.ve.common;

/**
 * A page described by a display configuration file: the action class that serves it.
 */
public class VEPage
{
  private String actionName;
  private String actionclass;
  private String hasConfigfile;

  public String getActionName()
  {
    return actionName;
  }

  public void setActionName(String actionName)
  {
    this.actionName = actionName;
  }

  public String getActionclass()
  {
    return actionclass;
  }

  public void setActionclass(String actionclass)
  {
    this.actionclass = actionclass;
  }

  public void setHasConfigfile(String hasConfigfile)
  {
    this.hasConfigfile = hasConfigfile;
  }
}
