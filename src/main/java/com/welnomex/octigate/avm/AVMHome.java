package com.welnomex.octigate.avm;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface AVMHome extends EJBHome
{
}
