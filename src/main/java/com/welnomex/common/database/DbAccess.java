/*
 * Opens JDBC connections from a DataSource: each statement it prepares takes a connection of its
 * own, which the caller releases by closing the returned statement.
 */
package com.welnomex.common.database;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * JDBC access through a DataSource: each prepared statement holds its own connection until it is
 * closed.
 */
public class DbAccess
{
  private final DataSource dataSource;

  public DbAccess(DataSource dataSource)
  {
    this.dataSource = dataSource;
  }

  public DbPreparedStatement prepareStatement(String sql) throws SQLException
  {
    Connection connection = dataSource.getConnection();
    try
    {
      return new DbPreparedStatement(connection, connection.prepareStatement(sql));
    }
    catch (SQLException e)
    {
      // Preparing failed, so no statement owns the connection; closing it here keeps it from
      // leaking before the error goes on.
      connection.close();
      throw e;
    }
  }

  public boolean usingOracle() throws SQLException
  {
    try (Connection connection = dataSource.getConnection())
    {
      return connection.getMetaData().getDatabaseProductName().toLowerCase().contains("oracle");
    }
  }
}
