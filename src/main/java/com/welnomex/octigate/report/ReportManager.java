/*
 * Remote interface through which clients save a report definition and get an int back, copy one
 * definition under a new name, and ask whether a report name is already taken.
 */
package com.welnomex.octigate.report;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

public interface ReportManager extends EJBObject {
    public int saveReport(String name, int ownerId, int groupId, int serverId,
                            int reportType, Timestamp dateCreated, 
                            String propertyList, int isScheduled)
                    throws RemoteException, EJBException;

    public boolean duplicateReport(int reportId, String name)
                    throws RemoteException, EJBException;

    public boolean reportNameUsed(String name)
                    throws RemoteException, EJBException;
}
