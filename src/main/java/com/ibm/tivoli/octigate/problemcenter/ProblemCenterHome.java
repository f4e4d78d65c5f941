package com.ibm.tivoli.octigate.problemcenter;

import javax.ejb.EJBHome;

/**
 * Home of a session bean that this program does not deploy.
 */
public interface ProblemCenterHome extends EJBHome
{
}
