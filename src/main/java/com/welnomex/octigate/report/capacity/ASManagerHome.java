/*
 * Remote home of the capacity session bean; create returns its ASManager.
 */
package com.welnomex.octigate.report.capacity;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ASManagerHome extends EJBHome
{
    public ASManager create() throws CreateException, RemoteException;
}
