package com.welnomex.octigate.account;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface AccountManagerHome extends EJBHome
{
}
