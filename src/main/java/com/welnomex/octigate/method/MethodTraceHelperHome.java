package com.welnomex.octigate.method;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface MethodTraceHelperHome extends EJBHome
{
}
