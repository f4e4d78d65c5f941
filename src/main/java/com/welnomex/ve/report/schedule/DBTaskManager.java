package com.welnomex.ve.report.schedule;

/**
 * The manager of scheduled report tasks; the servlet loads it at start.
 */
public class DBTaskManager
{
  private static final DBTaskManager INSTANCE = new DBTaskManager();

  private DBTaskManager()
  {
  }

  public static DBTaskManager getInstance()
  {
    return INSTANCE;
  }
}
