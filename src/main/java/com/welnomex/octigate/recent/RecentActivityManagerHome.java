package com.welnomex.octigate.recent;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface RecentActivityManagerHome extends EJBHome
{
}
