/*
 * Creates the program's shared loggers once, as static fields: trace loggers carry no message
 * bundle, while message loggers read their texts from the LogMessages bundle.
 */
package com.welnomex.common.util;

import com.ibm.tivoli.logging.jflt.Logger;

/**
 * The program's trace and message loggers. Message loggers take their texts from the
 * com.welnomex.common.util.LogMessages bundle.
 */
public class UIConstants
{
  private static final String MESSAGES = "com.welnomex.common.util.LogMessages";

  /**
   * Used for common tracing, for example by LoginAction and LUMUtil.
   */
  public static final Logger COMMON_TRC_LOGGER = new Logger("ve.common.trace", null);
  public static final Logger COMMON_MSG_LOGGER = new Logger("ve.common.msg", MESSAGES);
  public static final Logger AVAIL_TRC_LOGGER = new Logger("ve.avail.trace", null);
  public static final Logger AVAIL_LOGGER = new Logger("ve.avail.msg", MESSAGES);
  public static final Logger PAR_EJB_TRACE_LOGGER = new Logger("ve.ejb.trace", null);
  /**
   * Unlike the other trace loggers, this one is given the message bundle too.
   */
  public static final Logger PROBLEM_TRACE_LOGGER = new Logger("ve.problem.trace", MESSAGES);
  public static final Logger PROB_LOGGER = new Logger("ve.problem.msg", MESSAGES);
  public static final Logger METHOD_TRACE_LOGGER = new Logger("ve.method.trace", null);
}
