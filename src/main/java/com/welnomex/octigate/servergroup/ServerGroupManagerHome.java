package com.welnomex.octigate.servergroup;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface ServerGroupManagerHome extends EJBHome
{
}
