package com.welnomex.octigate.overview;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface WSManagerHome extends EJBHome
{
}
