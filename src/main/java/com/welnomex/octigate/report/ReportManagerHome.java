/*
 * Home interface whose create() hands clients a ReportManager remote reference.
 */
package com.welnomex.octigate.report;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.naming.NamingException;

public interface ReportManagerHome extends EJBHome
{
    public ReportManager create() throws CreateException, NamingException, RemoteException;
}
