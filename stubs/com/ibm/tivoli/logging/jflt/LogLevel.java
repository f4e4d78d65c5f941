/*
 * Stand-in for the level type of the jflt trace and message logging library, which no package
 * registry serves. Each level maps to a java.util.logging level.
 */
package com.ibm.tivoli.logging.jflt;

import java.util.logging.Level;

public final class LogLevel {
  public static final LogLevel DEBUG_MID = new LogLevel(Level.FINER);
  public static final LogLevel DEBUG_MIN = new LogLevel(Level.FINE);
  public static final LogLevel INFO = new LogLevel(Level.INFO);
  public static final LogLevel WARN = new LogLevel(Level.WARNING);
  public static final LogLevel ERROR = new LogLevel(Level.SEVERE);

  final Level julLevel;

  private LogLevel(Level julLevel) {
    this.julLevel = julLevel;
  }

  /** The level of the given name, for example "DEBUG_MIN" or "ERROR". */
  static LogLevel forName(String name) throws ReflectiveOperationException {
    return (LogLevel) LogLevel.class.getField(name.trim()).get(null);
  }
}
