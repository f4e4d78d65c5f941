package com.welnomex.octigate.overview.servergroup;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface GroupManagerHome extends EJBHome
{
}
