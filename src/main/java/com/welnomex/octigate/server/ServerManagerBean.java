/*
 * Session bean that looks up a server by id, by probe id or by clone id; all three build a query
 * on the server table and share one private finder that runs it and maps the first row.
 */
package com.welnomex.octigate.server;

import com.welnomex.common.database.DbAccess;
import com.welnomex.common.database.DbPreparedStatement;
import com.welnomex.common.util.UIConstants;
import com.welnomex.octigate.common.DbAccessContainer;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * Session bean that finds servers and server clones in the server and serverclone tables.
 */
public class ServerManagerBean implements SessionBean
{
    private static final String SERVER_SQL = "select s.serverid, s.servername, s.appserverplatform from server s";

    private DbAccess _dba;

    public void ejbCreate() throws NamingException
    {
        // The container's DataSource is looked up once per bean instance; a failed lookup fails
        // creation.
        _dba = new DbAccessContainer();
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
    }

    public Server findServerByServerId(int serverId)
    {
        // Boxing to Integer makes findServer bind the key with setInt.
        return findServer(SERVER_SQL + " where s.serverid = ?", Integer.valueOf(serverId));
    }

    public Server findServerByProbeId(String probeId)
    {
        return findServer(SERVER_SQL + " join serverclone c on c.serverid = s.serverid where c.probeid = ?", probeId);
    }

    public ServerClone findServerCloneByServerCloneId(String serverCloneId)
    {
        // Only the owning server's platform is read; the clone becomes a ServerClone carrying it,
        // or null when no row matches.
        Server server = findServer(SERVER_SQL + " join serverclone c on c.serverid = s.serverid where c.serverclonid = ?", serverCloneId);
        return server == null ? null : new ServerClone(server.getAppServerPlatform());
    }

    private Server findServer(String sql, Object key)
    {
        String METHOD = "findServer";
        // The guard skips building the trace text when debug tracing is off.
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.PAR_EJB_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD, sql + " [" + key + "]");
        DbPreparedStatement pstmt = null;
        try
        {
            pstmt = _dba.prepareStatement(sql);
            // The key's type picks the binder: Integer binds as int, anything else is cast to
            // String.
            if (key instanceof Integer)
                pstmt.setInt(1, ((Integer) key).intValue());
            else
                pstmt.setString(1, (String) key);
            ResultSet rs = pstmt.executeQuery();
            // Only the first row is used; no row gives null.
            Server server = rs.next() ? new Server(rs.getInt(1), rs.getString(2), rs.getString(3)) : null;
            if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
                UIConstants.PAR_EJB_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD, server);
            return server;
        }
        catch (SQLException e)
        {
            UIConstants.PAR_EJB_TRACE_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            // SQL errors go to the caller as EJBException after being traced.
            throw new EJBException(e);
        }
        finally
        {
            // Close failures are ignored so they cannot hide the result or the original error.
            try
            {
                if (pstmt != null)
                    pstmt.close();
            }
            catch (SQLException ignore)
            {
            }
        }
    }
}
