package com.welnomex.ve.version;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The release, build and patch level of the program, read from its version properties file.
 */
public class VeVersion
{
  private static String patchLevel;

  private final Properties version = new Properties();

  public VeVersion(String fileName) throws VersionException
  {
    try (InputStream in = new FileInputStream(fileName))
    {
      version.load(in);
    }
    catch (IOException e)
    {
      throw new VersionException("Cannot read version file " + fileName, e);
    }
    patchLevel = version.getProperty("patch.level");
  }

  public String getReleaseVersion()
  {
    return version.getProperty("release");
  }

  public String getBuildNumber()
  {
    return version.getProperty("build.number");
  }

  public String getBuildDate()
  {
    return version.getProperty("build.date");
  }

  public String getPTFVersion()
  {
    return version.getProperty("ptf.version");
  }

  /**
   * The static patch level of the version file read last.
   */
  public static String getPatchLevel()
  {
    return patchLevel;
  }
}
