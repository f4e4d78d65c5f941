package com.welnomex.octigate.config;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface ProbeConfigManagerHome extends EJBHome
{
}
