package com.welnomex.octigate.server;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the server session bean; each finder gives null when nothing matches.
 */
public interface ServerManager extends EJBObject
{
  public Server findServerByServerId(int serverId) throws RemoteException;

  public ServerClone findServerCloneByServerCloneId(String serverCloneId) throws RemoteException;

  public Server findServerByProbeId(String probeId) throws RemoteException;
}
