/*
 * Stand-in for the trace and message logger of the jflt logging library, which no package
 * registry serves. It writes through java.util.logging. The level filter is the "level" key of
 * jflt.properties on the class path (DEBUG_MID, DEBUG_MIN, INFO, WARN or ERROR; INFO if unset).
 * A message logger names a resource bundle whose texts its message keys select.
 */
package com.ibm.tivoli.logging.jflt;

import java.io.InputStream;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class Logger {
  private static final ConsoleHandler HANDLER = new ConsoleHandler();
  private static LogLevel level = LogLevel.INFO;

  static {
    HANDLER.setLevel(Level.ALL);
    Properties settings = new Properties();
    try (InputStream in = Logger.class.getResourceAsStream("/jflt.properties")) {
      if (in != null) {
        settings.load(in);
        level = LogLevel.forName(settings.getProperty("level", "INFO"));
      }
    }
    catch (Exception e) {
      HANDLER.publish(new LogRecord(Level.WARNING, "jflt.properties is unreadable, logging at INFO: " + e));
    }
  }

  private final java.util.logging.Logger logger;

  /**
   * @param name the logger's name below "jflt"
   * @param bundleName the resource bundle of the message texts, or null for a trace logger
   */
  public Logger(String name, String bundleName) {
    logger = java.util.logging.Logger.getLogger("jflt." + name, bundleName);
    logger.setLevel(level.julLevel);
    logger.setUseParentHandlers(false);
    if (logger.getHandlers().length == 0)
      logger.addHandler(HANDLER);
  }

  public boolean isLogging(LogLevel level) {
    return logger.isLoggable(level.julLevel);
  }

  public void entry(LogLevel level, Object who, String method) {
    write(level, who, method, "ENTRY", null, null);
  }

  public void entry(LogLevel level, Object who, String method, Object value) {
    write(level, who, method, "ENTRY " + value, null, null);
  }

  public void exit(LogLevel level, Object who, String method) {
    write(level, who, method, "RETURN", null, null);
  }

  public void exit(LogLevel level, Object who, String method, Object value) {
    write(level, who, method, "RETURN " + value, null, null);
  }

  public void log(LogLevel level, Object who, String method, Object text) {
    write(level, who, method, String.valueOf(text), null, null);
  }

  public void exception(LogLevel level, Object who, String method, Throwable thrown) {
    write(level, who, method, "THROW", null, thrown);
  }

  public void message(LogLevel level, Object who, String method, String key) {
    write(level, who, method, key, null, null);
  }

  public void message(LogLevel level, Object who, String method, String key, Object param) {
    write(level, who, method, key, new Object[] {param}, null);
  }

  public void message(LogLevel level, Object who, String method, String key, Object[] params) {
    write(level, who, method, key, params, null);
  }

  private void write(LogLevel level, Object who, String method, String text, Object[] params,
      Throwable thrown) {
    if (!isLogging(level))
      return;
    LogRecord record = new LogRecord(level.julLevel, text);
    record.setLoggerName(logger.getName());
    record.setSourceClassName(who instanceof String ? (String) who : who.getClass().getName());
    record.setSourceMethodName(method);
    record.setParameters(params);
    record.setThrown(thrown);
    record.setResourceBundle(logger.getResourceBundle());
    logger.log(record);
  }
}
