/*
 * Stores report definitions in the ReportDef table through the DbAccess built in ejbCreate, so
 * ejbCreate has to run before any business method. saveReport inserts a definition supplied by the
 * caller, and duplicateReport copies an existing row under a new key and name. reportNameUsed
 * counts the rows that carry a given name. Both inserting methods draw their keys from the
 * REPORTDEF sequence. Database errors are caught, logged and turned into a fallback return value
 * rather than thrown.
 */
package com.welnomex.octigate.report;

import com.welnomex.common.database.DbAccess;
import com.welnomex.common.database.DbPreparedStatement;
import com.welnomex.common.database.SequenceGen;
import com.welnomex.common.util.UIConstants;
import com.welnomex.octigate.common.DbAccessContainer;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

public class ReportManagerBean implements SessionBean
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "\n" + "\n" + "(C) Copyright Contoso Ltd. 2012 All Rights Reserved.\n" + "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n" + "\n" + "@(#)95   1.1   itcam.ms/octigate.ejb/java/com/welnomex/octigate/report/ReportManagerBean.java, itcam.ms-octigate.ejb, itcam_wr_7103, 20120727FP3LA2 5/3/12 16:00:44\n";

    private SessionContext _context;
    /**
     * Shared by all three business methods; it stays null until ejbCreate runs.
     */
    private DbAccess _dba;
	
    /**
     * Create the session bean.  Database access goes through a
     * <code>DbAccessContainer</code>.
     */
    public void ejbCreate() throws NamingException, EJBException
    {
        _dba = new DbAccessContainer();
    }

    /**
     * Called by container
     */
    public void ejbActivate() throws EJBException
    {
    }

    /**
     * Called by container
     */
    public void ejbPassivate() throws EJBException
    {
    }

    /**
     * Called by container
     */
    public void ejbRemove() throws EJBException
    {
    }

    /**
     * Called by the container to associate this session bean
     * with a given session context.
     * 
     * @param ctx SessionContext object for the user session
     * @exception EJBException If anything goes wrong
     */
    public void setSessionContext(SessionContext ctx) throws EJBException
    {
        _context = ctx;
    }
	
    /** Closes a prepared statement.
     * @param stmt DbPreparedStatement to close
     */
    private void closePreparedStatement(DbPreparedStatement stmt)
    {
        // Null is skipped because callers reach their finally block even when a failure happened
        // before the statement was prepared. A close failure is swallowed so it cannot replace the
        // method's return value.
        try
        {
            if (stmt != null) 
            { 
                stmt.close(); 
            }
        }
        catch (SQLException ignore) 
        { 
        }
    }
    

    /**
     * Inserts one ReportDef row under a key from the REPORTDEF sequence and returns that key. Any
     * failure is logged, not thrown: the return is 0 if no key was obtained or the insert
     * failed.
     */
    public int saveReport(String reportName, 
                            int ownerId, 
                            int groupId, 
                            int serverId, 
                            int reportType, 
                            Timestamp dateCreated, 
                            String propertyList,
                            int isScheduled) throws EJBException {

        String METHOD = "saveReport";
        
        // Entry point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
            UIConstants.PAR_EJB_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
            // The parameter string is built only inside this level check, so nothing is
            // concatenated when DEBUG_MID tracing is off.
            String inputParam = "reportName - " +reportName+
                    "; ownerId - " +ownerId+
                    "; groupId - " +groupId+
                    "; serverId - " +serverId+
                    "; reportType - " +reportType+
                    "; dateCreated - " +dateCreated+
                    "; properties - " +propertyList+
                    "; isScheduled - " +isScheduled;
            UIConstants.PAR_EJB_TRACE_LOGGER.log(LogLevel.DEBUG_MID, this, METHOD, "The input parameters are: "+inputParam);
        }

        DbPreparedStatement pstmt = null;
	// Placeholders are bound by position, so the column order here must match the setter indexes 1
	// to 9 below.
	String sql = "insert into ReportDef (reportId, name, ownerId, groupId, serverId, reportType, " + "dateCreated, properties, isscheduled) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	int reportId = 0;
	
	// Catches Exception, not just SQLException, so failures in the sequence generator are covered
	// too.
	try
	{
            // Get the next report id
            SequenceGen reportDefSeq = new SequenceGen(_dba, "REPORTDEF", 1);
            // Taken before the statement is prepared; a failed insert sets reportId back to 0.
            reportId = reportDefSeq.getNextKey();
            
            // Save the report	
            pstmt = _dba.prepareStatement(sql);
            // Example: if getNextKey yields 42 and the insert succeeds, the row is stored with
            // reportId 42 and 42 is returned.
            pstmt.setInt(1, reportId);
            pstmt.setString(2, reportName);
            pstmt.setInt(3, ownerId);
            pstmt.setInt(4, groupId);
            pstmt.setInt(5, serverId);
            pstmt.setInt(6, reportType);
            // The creation time here is the caller's value, whereas duplicateReport stamps the
            // copy with the current time.
            pstmt.setTimestamp(7, dateCreated);
            pstmt.setString(8, propertyList);
            pstmt.setInt(9, isScheduled);
            // The update count is ignored; only an exception changes the result to 0.
            pstmt.executeUpdate();
	}
	catch (Exception e) 
	{
            UIConstants.PAR_EJB_TRACE_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
            reportId = 0;
	}
	finally 
	{ 
            // pstmt is still null here if getNextKey or prepareStatement threw, which
            // closePreparedStatement allows for.
            closePreparedStatement(pstmt); 
	}

        // Exit point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.PAR_EJB_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD, "reportId: "+reportId );

        return reportId;
    }


    /**
     * Copies the row with key reportId into a new row under the next REPORTDEF key, named
     * reportName and dated now. Owner, group, server, type, properties and scheduled flag come
     * from the source row. Returns true only when the insert reports exactly one row, so a missing
     * source row or any caught exception gives false.
     */
    public boolean duplicateReport(int reportId, String reportName) throws EJBException {
        String METHOD = "duplicateReport";
        
        // Entry point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
            UIConstants.PAR_EJB_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
            String inputParam = "reportId - " +reportId+
                    "; reportName - " +reportName;
            UIConstants.PAR_EJB_TRACE_LOGGER.log(LogLevel.DEBUG_MID, this, METHOD, "The input parameters are: "+inputParam);
        }

        DbPreparedStatement pstmt = null;
        DbPreparedStatement selectStmt = null;
        ResultSet rs = null;
	int rowUpdated = 0;

	try
	{
            SequenceGen reportDefSeq = new SequenceGen(_dba, "REPORTDEF", 1);

            // Read from the JVM's clock and bound only on non-Oracle databases.
            Timestamp currentTime = new Timestamp(System.currentTimeMillis());

            // Drawn before the source row is looked up, so getNextKey is called even when reportId
            // matches nothing.
            int newReportId = reportDefSeq.getNextKey();

            String selectSql = "select ownerId, groupId, serverId, reportType, properties, isscheduled "
                             + "    from reportdef "
                             + "    where reportid = ?";

            selectStmt = _dba.prepareStatement(selectSql);
            selectStmt.setInt(1, reportId);
            rs = selectStmt.executeQuery();

            // Only the first matching row is copied. With no match no insert runs and rowUpdated
            // stays 0.
            if (rs.next())
            {
                // Copied columns come first so placeholders 1 to 6 line up with select columns 1
                // to 6; the new key and name take 7 and 8.
                String sql = "insert into reportdef "
                           + "(ownerId, groupId, serverId, reportType, properties, isscheduled, reportId, name, dateCreated) "
                           + "    values (?, ?, ?, ?, ?, ?, ?, ?, ";
                // On Oracle the date comes from the database's sysdate and the statement has eight
                // placeholders. Elsewhere a ninth placeholder takes currentTime.
                if (_dba.usingOracle()) { sql += "sysdate)"; }
                else { sql += "?)"; }

                if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
                    UIConstants.PAR_EJB_TRACE_LOGGER.log(LogLevel.DEBUG_MID, this, METHOD, sql );

                pstmt = _dba.prepareStatement(sql);
                pstmt.setInt(1, rs.getInt(1));
                pstmt.setInt(2, rs.getInt(2));
                pstmt.setInt(3, rs.getInt(3));
                pstmt.setInt(4, rs.getInt(4));
                pstmt.setString(5, rs.getString(5));
                pstmt.setInt(6, rs.getInt(6));
                pstmt.setInt(7, newReportId);
                pstmt.setString(8, reportName);
                // This test must mirror the one used to build the SQL, otherwise placeholder 9
                // would be left unbound or would not exist.
                if (!_dba.usingOracle()) { pstmt.setTimestamp(9, currentTime); }
                rowUpdated = pstmt.executeUpdate();
            }
	} 
	catch (Exception e) 
	{ 
            // Logged and swallowed, so the caller sees only a false return.
            UIConstants.PAR_EJB_TRACE_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
	}
	finally 
	{ 
            try {
                if (rs != null) { rs.close(); }
            } catch (Exception e) {}
            closePreparedStatement(selectStmt);
            closePreparedStatement(pstmt);
	}

        // Exit point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.PAR_EJB_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD, "rowUpdated: "+rowUpdated);

        if (rowUpdated == 1) return true;
        else return false;
    }

    /**
     * Counts ReportDef rows whose name equals reportName and returns true for any count above 0.
     * For example, 0 gives false and 2 gives true.
     */
    public boolean reportNameUsed(String reportName) {
        String METHOD = "reportNameUsed";
        
        // Entry point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.PAR_EJB_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD, "reportName: "+reportName );
        
        DbPreparedStatement pstmt = null;
	// count(*) without grouping always yields exactly one row, so the single rs.next() below needs
	// no check.
	String sql = "select count(*) from ReportDef where name = ? ";

        int count = 0;

        ResultSet rs = null;
	try {
            pstmt = _dba.prepareStatement(sql);
            pstmt.setString(1, reportName);
            rs = pstmt.executeQuery();
            rs.next();
            count = rs.getInt(1);
        } catch (Exception e) {
            UIConstants.PAR_EJB_TRACE_LOGGER.log(LogLevel.ERROR, this, METHOD, e );
            // A failed lookup is reported as 1, so callers treat the name as taken rather than
            // free.
            count = 1;
        } finally {
            try {
                if (rs != null) { rs.close(); }
                closePreparedStatement(pstmt);
            } catch (Exception e) {}
        }

        // Exit point trace
        if (UIConstants.PAR_EJB_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.PAR_EJB_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD, "count: "+count );

        if (count > 0) return true;
        else return false;
    }
}
