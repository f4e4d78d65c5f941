package com.welnomex.octigate.report.capacity;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBObject;

/**
 * Remote interface of the capacity session bean; ASManagerBean serves it.
 */
public interface ASManager extends EJBObject
{
    public ASDataSet getDataSet(int xMetric, int yMetric, Timestamp startTime, Timestamp stopTime,
                                DateFilter dateFilter, RecordFilter recordFilter) throws RemoteException;
}
