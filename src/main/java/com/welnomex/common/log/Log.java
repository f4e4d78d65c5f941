package com.welnomex.common.log;

import com.ibm.tivoli.logging.jflt.Logger;

/**
 * The trace logger of one class.
 */
public class Log
{
  private final Logger logger;

  public Log(Class owner)
  {
    logger = new Logger(owner.getName(), null);
  }
}
