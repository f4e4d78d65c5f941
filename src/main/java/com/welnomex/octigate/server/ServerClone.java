package com.welnomex.octigate.server;

import java.io.Serializable;

/**
 * One clone (instance) of a monitored server, on the platform of its server.
 */
public class ServerClone implements Serializable
{
  private final String appServerPlatform;

  public ServerClone(String appServerPlatform)
  {
    this.appServerPlatform = appServerPlatform;
  }

  public String getAppServerPlatform()
  {
    return appServerPlatform;
  }
}
