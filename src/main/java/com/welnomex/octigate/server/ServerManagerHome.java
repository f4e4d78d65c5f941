/*
 * Remote home of the server session bean; create returns a ServerManager.
 */
package com.welnomex.octigate.server;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServerManagerHome extends EJBHome
{
  public ServerManager create() throws CreateException, RemoteException;
}
