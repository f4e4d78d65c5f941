package com.welnomex.ve.framework;

import com.welnomex.common.util.UIConstants;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The actions of the request paths, from a mapping file of path=class lines: actions.properties
 * for the full licence, actions_basic.properties for the basic one.
 */
public class ActionFactory
{
  private static ActionFactory instance;
  private static ActionFactory basicInstance;

  private final Map actions = new HashMap();

  private ActionFactory(String mappingFile)
  {
    final String METHOD = ActionFactory.class.getName() + ".ActionFactory(String mappingFile)";
    Properties mapping = new Properties();
    try (InputStream in = ActionFactory.class.getResourceAsStream("/" + mappingFile))
    {
      mapping.load(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException("Cannot read " + mappingFile, e);
    }
    for (String path : mapping.stringPropertyNames())
    {
      try
      {
        actions.put(path, Class.forName(mapping.getProperty(path).trim()).newInstance());
      }
      catch (ReflectiveOperationException e)
      {
        UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, ActionFactory.class.getName(), METHOD, e);
      }
    }
  }

  public static synchronized ActionFactory getInstance()
  {
    if (instance == null)
      instance = new ActionFactory("actions.properties");
    return instance;
  }

  public static synchronized ActionFactory getBasicInstance()
  {
    if (basicInstance == null)
      basicInstance = new ActionFactory("actions_basic.properties");
    return basicInstance;
  }

  /**
   * The action of a path such as "/login", or null if none is mapped.
   */
  public Action getAction(String actionName)
  {
    return (Action) actions.get(actionName);
  }
}
