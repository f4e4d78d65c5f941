package com.welnomex.common.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * The program's settings file, ve.properties, and the files beside it on the class path.
 */
public class FileUtil
{
  private static final String SETTINGS = "ve.properties";

  private static Properties properties;

  /**
   * The settings, loaded once.
   */
  public static synchronized Properties getProperties()
  {
    if (properties == null)
    {
      Properties loaded = new Properties();
      try (InputStream in = FileUtil.class.getResourceAsStream("/" + SETTINGS))
      {
        if (in == null)
          throw new FileNotFoundException(SETTINGS);
        loaded.load(in);
      }
      catch (IOException e)
      {
        throw new UncheckedIOException("Cannot read the settings file " + SETTINGS, e);
      }
      properties = loaded;
    }
    return properties;
  }

  /**
   * The path of the named file beside the settings file.
   */
  public static String getURL(String name) throws IOException
  {
    URL url = FileUtil.class.getResource("/" + name);
    if (name == null || url == null)
      throw new FileNotFoundException(String.valueOf(name));
    try
    {
      return Paths.get(url.toURI()).toString();
    }
    catch (URISyntaxException e)
    {
      throw new IOException(e);
    }
  }
}
