/*
 * Hands out integer keys from a counter held in the database, reserving a block per round trip and
 * serving the rest from memory under the object's lock.
 */
package com.welnomex.common.database;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Hands out the keys of a named sequence of the sequencegen table, reserving them a block at a
 * time.
 */
public class SequenceGen
{
  private final DbAccess dba;
  private final String name;
  private final int block;
  private int nextKey;
  private int lastKey = -1;

  public SequenceGen(DbAccess dba, String name, int block)
  {
    this.dba = dba;
    this.name = name;
    this.block = block;
  }

  public synchronized int getNextKey() throws SQLException
  {
    // With lastKey starting at -1, the first call always reserves a block.
    if (nextKey > lastKey)
    {
      DbPreparedStatement stmt = dba.prepareStatement(
          "update sequencegen set nextkey = nextkey + ? where name = ? returning nextkey");
      try
      {
        stmt.setInt(1, block);
        stmt.setString(2, name);
        ResultSet rs = stmt.executeQuery();
        if (!rs.next())
          throw new SQLException("No sequence named " + name);
        // The update returns the advanced counter: from 100 with block 10 it returns 110, giving
        // lastKey 109 and nextKey 100, so keys 100 to 109 follow.
        lastKey = rs.getInt(1) - 1;
        nextKey = lastKey - block + 1;
      }
      finally
      {
        stmt.close();
      }
    }
    return nextKey++;
  }
}
