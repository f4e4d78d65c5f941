/*
 * Reads method profile rows through a prepared statement, then resolves each row's probe to a
 * server through the ServerManager session bean and returns MethodProfileBeans carrying that
 * server's id and name; deleting removes all rows of one profile id. Database errors, bean lookup
 * errors, a missing server and an unknown id all pass through fail, which logs them and returns a
 * MethodProfileException with an error code for the caller to throw. Statements are closed in
 * finally blocks before any result is checked.
 */
package com.ibm.tivoli.ve.method.profile;

import com.welnomex.common.database.DbPreparedStatement;
import com.welnomex.common.util.UIConstants;
import com.welnomex.octigate.common.DbAccessContainer;
import com.welnomex.octigate.common.EJBFinder;
import com.welnomex.octigate.server.Server;
import com.welnomex.octigate.server.ServerManager;
import com.welnomex.octigate.server.ServerManagerHome;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the stored method profiles of the mpdata table, one row per profiled method.
 */
public class MethodProfileHelper
{
  public static final String CLASSNAME = MethodProfileHelper.class.getName();

  /**
   * Selects one row per method of the profile; "interval" is quoted because it is an SQL keyword,
   * and the column list matches PROFILES_SQL so MethodProfile reads rows of both queries alike.
   */
  private static final String PROFILE_SQL =
    "select mpdataid, probeid, methodname, cpu, wallclock, numhits, snapshot, \"interval\" from mpdata where mpdataid = ?";

  /**
   * One row for each stored profile, with the totals of its methods.
   */
  private static final String PROFILES_SQL =
    "select mpdataid, probeid, '' as methodname, sum(cpu) as cpu, sum(wallclock) as wallclock, sum(numhits) as numhits, "
    + "min(snapshot) as snapshot, max(\"interval\") as \"interval\" from mpdata group by mpdataid, probeid";

  /**
   * The methods of profile mpId.
   * @throws MethodProfileException MP_NOT_FOUND when it has none
   */
  public MethodProfileReportPage getReportPageByMPId(long mpId) throws MethodProfileException
  {
    MethodProfileReportPage page = new MethodProfileReportPage();
    // new Long binds the id as this query's single parameter, while getProfileList passes null and
    // binds nothing.
    page.setReportList(readProfiles(PROFILE_SQL, new Long(mpId)));
    // No rows means the id is unknown, reported as MP_NOT_FOUND rather than as an empty page.
    if (page.getReportList().isEmpty())
    {
      throw fail(CLASSNAME + ".getReportPageByMPId()", MethodProfileException.MP_NOT_FOUND, "Method profile " + mpId + " not found", null);
    }
    return page;
  }

  /**
   * Every stored profile, one MethodProfileBean each.
   */
  public List getProfileList() throws MethodProfileException
  {
    return readProfiles(PROFILES_SQL, null);
  }

  public void deleteProfileByMPId(long mpId) throws MethodProfileException
  {
    String METHOD = CLASSNAME + ".deleteProfileByMPId()";
    DbPreparedStatement pstmt = null;
    int deleted;
    try
    {
      pstmt = new DbAccessContainer().prepareStatement("delete from mpdata where mpdataid = ?");
      pstmt.setLong(1, mpId);
      // executeUpdate returns the number of rows removed, one for each method of the profile.
      deleted = pstmt.executeUpdate();
    }
    catch (Exception e)
    {
      throw fail(METHOD, MethodProfileException.DELETE_MP_FAILED, e.toString(), e);
    }
    finally
    {
      close(pstmt);
    }
    // Checked after the finally block, so the statement is already closed; deleted is always
    // assigned here because the catch throws.
    if (deleted == 0)
    {
      throw fail(METHOD, MethodProfileException.MP_NOT_FOUND, "Method profile " + mpId + " not found", null);
    }
  }

  private List readProfiles(String sql, Long mpId) throws MethodProfileException
  {
    String METHOD = CLASSNAME + ".readProfiles()";
    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD, mpId);
    }
    List profiles = new ArrayList();
    DbPreparedStatement pstmt = null;
    try
    {
      pstmt = new DbAccessContainer().prepareStatement(sql);
      // Only the single-profile query has a placeholder.
      if (mpId != null)
      {
        pstmt.setLong(1, mpId.longValue());
      }
      ResultSet rs = pstmt.executeQuery();
      while (rs.next())
      {
        profiles.add(new MethodProfile(rs));
      }
    }
    catch (Exception e)
    {
      throw fail(METHOD, MethodProfileException.FIND_MP_FAILED, e.toString(), e);
    }
    finally
    {
      // Closed before the bean lookups, so the statement is not held during the bean calls.
      close(pstmt);
    }

    ServerManager serverManager;
    try
    {
      // The home lookup runs even when no rows were read, so a failed lookup fails an empty read
      // as well.
      ServerManagerHome home = (ServerManagerHome) EJBFinder.getInstance().findEJBHome("ServerManagerHome", ServerManagerHome.class);
      serverManager = home.create();
    }
    catch (Exception e)
    {
      throw fail(METHOD, MethodProfileException.EJB_EXCEPTION, e.toString(), e);
    }
    List beans = new ArrayList();
    for (int i = 0; i < profiles.size(); i++)
    {
      MethodProfile profile = (MethodProfile) profiles.get(i);
      Server server;
      try
      {
        server = serverManager.findServerByProbeId(profile.getProbeId());
      }
      catch (Exception e)
      {
        throw fail(METHOD, MethodProfileException.EJB_EXCEPTION, e.toString(), e);
      }
      // One profile whose probe has no server fails the whole list, not just its own row.
      if (server == null)
      {
        throw fail(METHOD, MethodProfileException.GROUP_SERVER_NOT_AVAILABLE,
                   "No server for probe " + profile.getProbeId(), null);
      }
      beans.add(toBean(profile, server));
    }
    if (UIConstants.METHOD_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
    {
      UIConstants.METHOD_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD, new Integer(beans.size()));
    }
    return beans;
  }

  private static MethodProfileBean toBean(MethodProfile profile, Server server)
  {
    MethodProfileBean bean = new MethodProfileBean();
    bean.setMPId(profile.getMPId());
    // The server id becomes text through String.valueOf, and the averages and percent are rebuilt
    // as Double from doubleValue.
    bean.setServerId(String.valueOf(server.getServerId()));
    bean.setServerName(server.getServerName());
    bean.setMethodName(profile.getMethodName());
    bean.setSnapshot(profile.getSnapshot());
    bean.setDuration(profile.getDuration());
    bean.setTotalCPUTime(profile.getTotalCPUTime());
    bean.setTotalElapsedTime(profile.getTotalElapsedTime());
    bean.setTotalHits(profile.getTotalHits());
    bean.setAvgResponseTime(new Double(profile.getAvgResponseTime().doubleValue()));
    bean.setAvgElapsedTime(new Double(profile.getAvgElapsedTime().doubleValue()));
    bean.setTotalCPUTimePercent(new Double(profile.getTotalCPUTimePercent().doubleValue()));
    return bean;
  }

  /**
   * Logs the failure under the log key of its code, and gives it as a MethodProfileException.
   */
  private MethodProfileException fail(String method, int errorCode, String message, Throwable cause)
  {
    // The message is logged only when ERROR is enabled, while the trace call below is made without
    // that check.
    if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
    {
      UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, this, method,
          MethodProfileException.getLogKey(errorCode), message);
    }
    MethodProfileException mpe = new MethodProfileException(message, cause, errorCode);
    UIConstants.METHOD_TRACE_LOGGER.exception(LogLevel.ERROR, this, method, mpe);
    // Returned rather than thrown, so callers write throw fail(...) and the compiler sees each
    // such path end there.
    return mpe;
  }

  private static void close(DbPreparedStatement pstmt)
  {
    try
    {
      // A failed close is ignored so it cannot replace the caller's exception or result.
      if (pstmt != null)
      {
        pstmt.close();
      }
    }
    catch (SQLException ignore)
    {
    }
  }
}
