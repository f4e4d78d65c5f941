package com.welnomex.octigate.common;

import com.welnomex.common.database.DbAccess;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * DbAccess on the container's DataSource, the resource reference jdbc/ve of the calling bean.
 */
public class DbAccessContainer extends DbAccess
{
  public DbAccessContainer() throws NamingException
  {
    super((DataSource) new InitialContext().lookup("java:comp/env/jdbc/ve"));
  }
}
