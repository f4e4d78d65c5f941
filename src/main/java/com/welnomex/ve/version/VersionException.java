package com.welnomex.ve.version;

/**
 * The version properties file could not be read.
 */
public class VersionException extends Exception
{
  public VersionException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
