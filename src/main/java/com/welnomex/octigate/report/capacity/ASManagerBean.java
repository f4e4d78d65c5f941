package com.welnomex.octigate.report.capacity;

import com.welnomex.common.database.DbAccess;
import com.welnomex.common.database.DbPreparedStatement;
import com.welnomex.common.log.Log;
import com.welnomex.octigate.common.DbAccessContainer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * Session bean that reads averaged capacity metrics from the pmistats and volumestat tables for
 * graphing.
 */
public class ASManagerBean implements SessionBean
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n" + "\n" + "\n" + "(C) Copyright Contoso Ltd. 2005 All Rights Reserved.\n" + "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n" + "\n" + "@(#)60   1.3   itcam.ms/octigate.ejb/java/com/welnomex/octigate/report/capacity/ASManagerBean.java, itcam.ms-octigate.ejb, itcam_wr_7103, 20120727FP3LA2 3/17/05 19:25:47\n";
	
    private static final String copyright =
            "(c) 2002-2003 Fabrikam Labs\n" +
            "All Rights Reserved\n";
            
    private SessionContext _context;
    private DbAccess _dba;
	
    private static Log _log = new Log(ASManagerBean.class);
	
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
     * @param ctx SessionContext object for user session
     * @exception EJBException If anything goes wrong
     */
    public void setSessionContext(SessionContext ctx) throws EJBException
    {
        _context = ctx;
    }
	
    /** Closes a result set.
     * @param result ResultSet to close
     */
    private void closeResultSet(ResultSet result)
    {
        try
        {
            if (result != null) 
            {
                result.close();
            }
        }
        catch (SQLException ignore) 
        {
        }
    }

    /** Closes a prepared statement.
     * @param stmt DbPreparedStatement to close
     */
    private void closePreparedStatement(DbPreparedStatement stmt)
    {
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
     * Gets the capacity data for the given metrics, time range and filters.
     * @param xMetric Metric associated with the xAxis data.
     * @param yMetric Metric associated with the yAxis data.
     * @param startTime Timestamp for the startTime of the report.
     * @param stopTime Timestamp for the stopTime of the report.
     * @param dateFilter DateFilter for the days/month/year of the report.
     * @param recordFilter RecordFilter for the selected servers.
     * @return asDataSet DataSet collection for this report.
     */
    public ASDataSet getDataSet(int xMetric, int yMetric, Timestamp startTime, Timestamp stopTime, DateFilter dateFilter, RecordFilter recordFilter) throws EJBException {		
        // Metrics 0 and 12 come from volumestat and 1 to 11 from pmistats; the query form depends
        // on which tables the two metrics need. Rows are grouped and ordered by sample time, one
        // point per distinct CURRENT_TIME.
        DbPreparedStatement pstmt = null;
        ResultSet rs = null;
	
        String sql = "";
        try
        {
            // Get the metric clauses (based on type) and build the SQL statement
            if (getMetricType(xMetric).equals("volume") && getMetricType(yMetric).equals("volume"))
            {
                sql = "select ";
		sql += getMetricClause(xMetric);
                sql += ", " + getMetricClause(yMetric);
                sql += ", v.CURRENT_TIME ";		
		sql += "from volumestat v where ";
		// Half-open range: rows at startTime are included, rows at stopTime are not.
		sql += "v.CURRENT_TIME >= ? and v.CURRENT_TIME < ?";
                sql += dateFilter.getWhereClause("v.CURRENT_TIME");
		sql += recordFilter.getProbeIdListWhereClause("v.PROBEID");
		sql += " group by v.CURRENT_TIME";
		sql += " order by v.CURRENT_TIME";
            }
            else if ((getMetricType(xMetric).equals("volume") && getMetricType(yMetric).equals("pmi")) ||
                (getMetricType(xMetric).equals("pmi") && getMetricType(yMetric).equals("volume")))
            {
		// One volume and one pmi metric: the two tables are joined on probe id, and the date
		// filter also adds its date, hour and minute clause, used only in this form.
		sql = "select ";
		sql += getMetricClause(xMetric);
		sql += ", " + getMetricClause(yMetric);
		sql += ", p.CURRENT_TIME ";
		sql += "from pmistats p, volumestat v where ";
                sql += "p.CURRENT_TIME >= ? " +
			        "and p.CURRENT_TIME < ?";		
		sql += dateFilter.getWhereClause("p.CURRENT_TIME");
		sql += dateFilter.getDateHourMinuteClause();
		sql += " and p.probe_id = v.probeid";
		sql += recordFilter.getProbeIdListWhereClause("p.PROBE_ID");
		sql += " group by p.CURRENT_TIME";
		sql += " order by p.CURRENT_TIME";
            }
            else
            {
		// Reached when both metrics are pmi, and also for any metric outside 0 to 12, whose type
		// is empty.
		sql = "select ";
		sql += getMetricClause(xMetric);
		sql +=  ", " + getMetricClause(yMetric);
		sql += ", p.CURRENT_TIME ";
		sql += "from pmistats p where ";
                sql += "p.CURRENT_TIME >= ? " +
			       "and p.CURRENT_TIME < ?";		
		sql += dateFilter.getWhereClause("p.CURRENT_TIME");
		sql += recordFilter.getProbeIdListWhereClause("p.PROBE_ID");
		sql += " group by p.CURRENT_TIME";
		sql += " order by p.CURRENT_TIME";
            }	
	
            // Get the data
            pstmt = _dba.prepareStatement(sql);				
            // Only these two placeholders are bound, so the clauses added by the date and record
            // filters must carry their values inline.
            pstmt.setTimestamp(1, startTime);
            pstmt.setTimestamp(2, stopTime);
            rs = pstmt.executeQuery();
			
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
			
            ArrayList dataList = new ArrayList();
            ASDataSet dataSet = new ASDataSet();
            dataSet.setXAxisMetric(xMetric);
            dataSet.setYAxisMetric(yMetric);
	    dataSet.setStartDate(startTime);
	    dataSet.setEndDate(stopTime);
            
	    int dataPointCount = 0;
            while (rs.next()) 
            {
		// Column 1 is the x metric, 2 the y metric and 3 the sample time, as built in the select
		// list above.
		ASData dataPoint = new ASData();
                // Creating the data point
		// if xAxis value needs to be a long instead of int
		if (xMetric == 0) 
                    dataPoint.setXAxisValue(rs.getLong(1));
		else
                    dataPoint.setXAxisValue(rs.getInt(1));
                // The same for the yAxis value
                if (yMetric == 0)
                    dataPoint.setYAxisValue(rs.getLong(2));
                else
                    dataPoint.setYAxisValue(rs.getInt(2));
				
                dataPoint.setCurrentTime(rs.getTimestamp(3));
								
                // Adding the object to the collection
		dataList.add(dataPoint);
                // Counted here so that, for sets built by this method, the stored count equals the
                // list size.
                dataPointCount++;
            }
            dataSet.setData(dataList);
            dataSet.setCountDataPoints(dataPointCount);
            return dataSet;
        }
        catch (Exception e) 
        { 
            // The failing SQL goes to standard error, and the cause reaches the caller only as its
            // toString text inside an EJBException.
            System.err.println("Exception handling sql: " + sql);
            throw new EJBException(e.toString());
        }
        finally 
        { 
            if(rs != null) closeResultSet(rs); 
            if(pstmt != null) closePreparedStatement(pstmt);
        }
    }

    /**
     * GetMetricClause: returns the sql clause for the metric passed in.
     */

    public String getMetricClause(int metric)
    {
        // Each metric maps to an aggregate with an alias; a number outside 0 to 12 leaves this
        // empty, and getDataSet places it into its select list unchanged.
        String metricClause = "";
        
        switch(metric)
	{
            case 0:
                metricClause = "avg(v.REQ_COUNT) REQ_COUNT";
                break;
            case 1:
                metricClause = "avg(p.NUM_SESSIONS) NUM_SESSIONS";
                break;
            case 2:
                metricClause = "avg(p.SYSTEM_CPU) SYSTEM_CPU";
                break;
            case 3:
                metricClause = "avg(p.JVM_CPU) JVM_CPU";
                break;
            case 4:
                metricClause = "avg(p.PHYSICALMEMORY) PHYSICALMEMORY";
                break;
            case 5:
                metricClause = "avg(p.JVM_MEM_USED) JVM_MEM_USED";
                break;
            case 6:
                metricClause = "avg(p.JVM_VIR_MEM) JVM_VIR_MEM";
                break;
            case 7:
		metricClause = "avg(p.DISKSPACE) DISKSPACE";
		break;            
            case 8:
		metricClause = "avg(p.DISKIO) DISKIO";
		break;
            case 9:
                metricClause = "avg(p.NETWORKIO) NETWORKIO";
                break;
            case 10:
                metricClause = "avg(p.THREADPOOLACTIVECOUNT) THREADPOOLACTIVECOUNT";
                break;
            case 11:
                // Pool connections in use from percent and size, e.g. 40 percent of a pool of 50
                // gives (40 * 50)/100 = 20.
                metricClause = "avg( (p.PCT_POOL_USAGE * p.POOL_SIZE)/100 ) CONN_POOL";
                break;
            case 12:
                metricClause = "avg(v.AVG_RES_TIME) AVG_RES_TIME";
                break;
	}
               
        return metricClause;
    }

    /**
     * GetMetricType: returns table type for the metric passed in.
     */
    public String getMetricType(int metric)
    {
        // "volume" means the column lives in volumestat (v) and "pmi" in pmistats (p); the table
        // alias in getMetricClause must match this.
        String metricType = "";
        
        switch(metric)
	{
            case 0:
                metricType = "volume";
                break;
            case 1:
                metricType = "pmi";
                break;
            case 2:
                metricType = "pmi";
                break;
            case 3:
                metricType = "pmi";
                break;
            case 4:
                metricType = "pmi";
                break;
            case 5:
	         metricType = "pmi";
                break;
            case 6:
		metricType = "pmi";
                break;
            case 7:
                metricType = "pmi";
                break;
            case 8:
                metricType = "pmi";
                break;
            case 9:
                metricType = "pmi";
                break;
            case 10:
                metricType = "pmi";
                break;
            case 11:
                metricType = "pmi";
                break;
            case 12:
                metricType = "volume";
                break;
	}
		
	return metricType;
    }
}
