package com.ibm.tivoli.octigate.pagecustomize;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface PageCustomizeManagerHome extends EJBHome
{
}
