package com.welnomex.octigate.overview.portal;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface PortalManagerHome extends EJBHome
{
}
