package com.welnomex.octigate.trap;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface TrapHistoryHome extends EJBHome
{
}
