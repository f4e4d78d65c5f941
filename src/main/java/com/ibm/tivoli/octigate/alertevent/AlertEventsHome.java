package com.ibm.tivoli.octigate.alertevent;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface AlertEventsHome extends EJBHome
{
}
