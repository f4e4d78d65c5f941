/*
 * Holds one monitored server's id, name and platform as immutable fields; being Serializable, it
 * can travel back from the server session bean as a finder result.
 */
package com.welnomex.octigate.server;

import java.io.Serializable;

/**
 * A monitored application server.
 */
public class Server implements Serializable
{
  private final int serverId;
  private final String serverName;
  private final String appServerPlatform;

  public Server(int serverId, String serverName, String appServerPlatform)
  {
    this.serverId = serverId;
    this.serverName = serverName;
    this.appServerPlatform = appServerPlatform;
  }

  public int getServerId()
  {
    return serverId;
  }

  public String getServerName()
  {
    return serverName;
  }

  public String getAppServerPlatform()
  {
    return appServerPlatform;
  }
}
