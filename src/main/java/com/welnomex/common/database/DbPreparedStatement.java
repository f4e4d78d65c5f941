/*
 * Pairs a prepared statement with the connection it was prepared on, passes parameter binding and
 * execution straight through, and closes both together.
 */
package com.welnomex.common.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * A prepared statement with the connection it runs on; close releases both.
 */
public class DbPreparedStatement
{
  private final Connection connection;
  private final PreparedStatement statement;

  /**
   * Package-private: only DbAccess builds these, after preparing the statement on this connection,
   * which this object then owns.
   */
  DbPreparedStatement(Connection connection, PreparedStatement statement)
  {
    this.connection = connection;
    this.statement = statement;
  }

  public void setInt(int index, int value) throws SQLException
  {
    statement.setInt(index, value);
  }

  public void setLong(int index, long value) throws SQLException
  {
    statement.setLong(index, value);
  }

  public void setString(int index, String value) throws SQLException
  {
    statement.setString(index, value);
  }

  public void setTimestamp(int index, Timestamp value) throws SQLException
  {
    statement.setTimestamp(index, value);
  }

  /**
   * The result set belongs to the statement, so read it fully before calling close.
   */
  public ResultSet executeQuery() throws SQLException
  {
    return statement.executeQuery();
  }

  public int executeUpdate() throws SQLException
  {
    return statement.executeUpdate();
  }

  public void close() throws SQLException
  {
    try
    {
      // The finally block closes the connection even when closing the statement throws.
      statement.close();
    }
    finally
    {
      connection.close();
    }
  }
}
