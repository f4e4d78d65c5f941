/*
 * Shared integer codes and lookup tables for charting a probe's recent performance metrics over a
 * time window. Each metric code from 0 to 8 is an index into METRIC_NAMES, METRIC_UNITS and every
 * SQL array, so one code picks a label, a unit and a query in any family. The query arrays form
 * eight families. They differ in three ways: hourly buckets over a 48-hour window or minute
 * buckets over a 60-minute window, local columns or UTC columns, and a portable form using CASE or
 * an Oracle form using DECODE. Every query binds the same three parameters in order: a probe id,
 * an inclusive start time and an exclusive end time. Each returns rows of aggregated value,
 * earliest CURRENT_TIME in the bucket, and the two bucket keys, oldest bucket first. The duration,
 * comparison and sort codes at the end are plain selector values that this interface only names.
 */
package com.welnomex.octigate.recent;

/**
 * Constants used
 */
public interface RAConstants {
	/**
	 * The leading @(#) is the marker the Unix what command searches for when listing
	 * identification strings; nothing in this interface reads the value.
	 */
	public static final String ID = "@(#)50 1.1.2.4 itcam.ms/octigate.ejb/java/com/welnomex/octigate/recent/RAConstants.java, itcam.ms-octigate.ejb, itcam_wr_7103, 20120727FP3LA2 11/11/10 16:24:12";
	/**
	 * Carries the same @(#) marker as ID, so the same search lists it too; no code in this
	 * interface reads it.
	 */
	public static final String MAINT = "@(#) PM25724 191812";

	/**
	 * The value -1 lies outside the range of every table here, so callers must test for it before
	 * using a code as an index; METRIC_NAMES[METRIC_NONE] would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int METRIC_NONE = -1;
	/**
	 * Codes 0 through 8 are array positions, not free identifiers: METRIC_JVM_CPU selects entry 0
	 * of METRIC_NAMES, METRIC_UNITS and each query array, so adding or reordering a code means
	 * changing all eleven arrays in step. CPU is averaged within each bucket and labelled with
	 * unit "%".
	 */
	public static final int METRIC_JVM_CPU = 0;
	/**
	 * Heap size is averaged per bucket from MEMORY_DATA and labelled with unit "MB".
	 */
	public static final int METRIC_JVM_HEAP_SIZE = 1;
	/**
	 * Request counts are summed rather than averaged, so a bucket shows the total requests seen in
	 * that hour or minute; its unit entry is the empty string.
	 */
	public static final int METRIC_NUM_REQUESTS = 2;
	/**
	 * Response time is a request-weighted average, not a plain average of stored averages: rows of
	 * 100 ms over 10 requests and 200 ms over 30 requests give (100*10 + 200*30) / 40 = 175 ms,
	 * where AVG would give 150. If every row in a bucket has zero requests, the divisor becomes 1
	 * and the numerator is 0, so the bucket yields 0 instead of a division-by-zero error.
	 */
	public static final int METRIC_AVG_RESPONSE_TIME = 3;
	/**
	 * Active sessions are averaged per bucket, and the metric has no unit text.
	 */
	public static final int METRIC_ACTIVE_SESSIONS = 4;
	/**
	 * Paging rate is averaged per bucket and labelled "page/sec".
	 */
	public static final int METRIC_SYS_PAGE_RATE = 5;
	/**
	 * Codes 6, 7 and 8 read from GC_DATA, while codes 0 to 5 read from MEMORY_DATA. GC counts are
	 * summed per bucket and have no unit text.
	 */
	public static final int METRIC_NUM_GC = 6;
	/**
	 * Total GC time is summed per bucket, so an hourly bucket holds the GC time accumulated across
	 * all its rows, labelled "ms".
	 */
	public static final int METRIC_TOTAL_GC_TIME = 7;
	/**
	 * Weighted by GC_COUNT in the same way as response time: 3 collections averaging 200 and 1
	 * averaging 400 give (600 + 400) / 4 = 250. A bucket whose counts are all zero yields 0
	 * through the divisor-of-1 guard.
	 */
	public static final int METRIC_AVG_HEAP_AFTER_GC = 8;

	/**
	 * Display labels, one for each metric code, so METRIC_NAMES.length is 9 and METRIC_NAMES[code]
	 * is the label for any code from 0 to 8.
	 */
	public static final String[] METRIC_NAMES = {
		"JVM CPU",
		"JVM Heap Size",
		"# of Requests",
		"Avg. Response Time",
		"Active Sessions",
		"System Paging Rate",
		"# of GC's",
		"Total GC Time",
		"Avg. Heap Size After Garbage Collection"
	};
	
	// UTC TIME VERSION
	public static final String[] SQL_48_HOUR_UTC = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (CASE SUM(m.REQ_COUNT) WHEN 0 THEN 1 ELSE SUM(m.REQ_COUNT) END), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (CASE SUM(m.GC_COUNT) WHEN 0 THEN 1 ELSE SUM(m.GC_COUNT) END), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)"		
	};
		
	/**
	 * Local-time hourly queries that filter on CURRENT_TIME and bucket by DOYVALUE and HOURVALUE.
	 * The UTC array above differs only in filtering and ordering on UTCTIME and bucketing by
	 * UTCDAY and UTCHOUR; it still returns MIN(CURRENT_TIME) as the time column. Rows are ordered
	 * by the bucket's earliest time rather than by its keys, which keeps a window crossing a year
	 * end in sequence: day 365 hour 23 comes before day 1 hour 0, although sorting by key would
	 * reverse them.
	 */
	public static final String[] SQL_48_HOUR = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (CASE SUM(m.REQ_COUNT) WHEN 0 THEN 1 ELSE SUM(m.REQ_COUNT) END), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (CASE SUM(m.GC_COUNT) WHEN 0 THEN 1 ELSE SUM(m.GC_COUNT) END), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)"		
	};

	// UTC TIME VERSION FOR ORACLE
	public static final String[] ORA_SQL_48_HOUR_UTC = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (DECODE(SUM(m.REQ_COUNT), 0, 1, SUM(m.REQ_COUNT))), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (DECODE(SUM(m.GC_COUNT), 0, 1, SUM(m.GC_COUNT))), MIN(m.CURRENT_TIME), m.UTCDAY, m.UTCHOUR FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCDAY, m.UTCHOUR " +
		"ORDER BY MIN(m.UTCTIME)"		
	};

	/**
	 * Oracle forms of the hourly queries. They match SQL_48_HOUR text for text, except that
	 * entries 3 and 8 guard the weighted-average divisor with DECODE(SUM(x), 0, 1, SUM(x)) instead
	 * of CASE. Both forms give the same result, so a change to one query must be repeated in the
	 * other form and in both UTC arrays.
	 */
	public static final String[] ORA_SQL_48_HOUR = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (DECODE(SUM(m.REQ_COUNT), 0, 1, SUM(m.REQ_COUNT))), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (DECODE(SUM(m.GC_COUNT), 0, 1, SUM(m.GC_COUNT))), MIN(m.CURRENT_TIME), m.DOYVALUE, m.HOURVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.DOYVALUE, m.HOURVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)"		
	};
	
	// UTC TIME VERSION
	public static final String[] SQL_60_MINUTE_UTC = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (CASE SUM(m.REQ_COUNT) WHEN 0 THEN 1 ELSE SUM(m.REQ_COUNT) END), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (CASE SUM(m.GC_COUNT) WHEN 0 THEN 1 ELSE SUM(m.GC_COUNT) END), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)"		
	};
		
	/**
	 * Minute buckets are keyed by hour and minute only, with no day column. Pairs stay unique only
	 * while the window is shorter than a day, which a 60-minute window satisfies. Ordering by
	 * MIN(CURRENT_TIME) keeps a window that crosses midnight in order: 23:59 comes before 00:00,
	 * which sorting by key would reverse. The UTC array above uses UTCHOUR but the same
	 * MINUTEVALUE column.
	 */
	public static final String[] SQL_60_MINUTE = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (CASE SUM(m.REQ_COUNT) WHEN 0 THEN 1 ELSE SUM(m.REQ_COUNT) END), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (CASE SUM(m.GC_COUNT) WHEN 0 THEN 1 ELSE SUM(m.GC_COUNT) END), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)"		
	};
	
	// UTC TIME VERSION FOR ORACLE
	public static final String[] ORA_SQL_60_MINUTE_UTC = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (DECODE(SUM(m.REQ_COUNT), 0, 1, SUM(m.REQ_COUNT))), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (DECODE(SUM(m.GC_COUNT), 0, 1, SUM(m.GC_COUNT))), MIN(m.CURRENT_TIME), m.UTCHOUR, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.UTCTIME >= ? AND m.UTCTIME < ? " +
		"GROUP BY m.UTCHOUR, m.MINUTEVALUE " +
		"ORDER BY MIN(m.UTCTIME)"		
	};

	/**
	 * Oracle forms of the minute queries, differing from SQL_60_MINUTE only in the DECODE guard in
	 * entries 3 and 8, which replaces the zero-count CASE with the same meaning.
	 */
	public static final String[] ORA_SQL_60_MINUTE = {
		"SELECT AVG(m.JVM_CPU), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE " +
		"FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.JVM_HEAP_SIZE), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.REQ_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_RES_TIME * m.REQ_COUNT) / (DECODE(SUM(m.REQ_COUNT), 0, 1, SUM(m.REQ_COUNT))), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SESSION_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT AVG(m.SYS_PAGE_RATE), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM MEMORY_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.GC_COUNT), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.TOTAL_GC_TIME), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)",
		
		"SELECT SUM(m.AVG_HEAP_SIZE * m.GC_COUNT) / (DECODE(SUM(m.GC_COUNT), 0, 1, SUM(m.GC_COUNT))), MIN(m.CURRENT_TIME), m.HOURVALUE, m.MINUTEVALUE FROM GC_DATA m " +
		"WHERE m.PROBEID = ? AND m.CURRENT_TIME >= ? AND m.CURRENT_TIME < ? " +
		"GROUP BY m.HOURVALUE, m.MINUTEVALUE " +
		"ORDER BY MIN(m.CURRENT_TIME)"		
	};

	/**
	 * Unit strings aligned by metric code with METRIC_NAMES. The three count metrics (codes 2, 4
	 * and 6) have an empty string rather than null, so appending a unit to a value adds nothing
	 * for them.
	 */
	public static final String[] METRIC_UNITS = {
		"%",
		"MB",
		"",
		"ms",
		"",
		"page/sec",
		"",
		"ms",
		"MB"
	};
	
	// Duration Selection
	public static final int DURATION_LAST_48_HOURS = 0;
	/**
	 * Duration codes are not ordered by window length: 48 hours is 0, 60 minutes is 1, and the
	 * 2-hour choice is 6, after the 24-hour choice at 5. Comparing codes numerically says nothing
	 * about which window is longer.
	 */
	public static final int DURATION_LAST_60_MINS = 1;
	/**
	 * Shares the 60-minute span with DURATION_LAST_60_MINS but has its own code, so a test for one
	 * value does not match the other.
	 */
	public static final int DURATION_CUSTOM_60_MINS = 2;
	
	public static final int DURATION_LAST_6_HOURS = 3;
	public static final int DURATION_LAST_12_HOURS = 4;
	public static final int DURATION_LAST_24_HOURS = 5;
	/**
	 * The highest duration code, although it names the second-shortest window after the 60-minute
	 * ones.
	 */
	public static final int DURATION_LAST_2_HOURS = 6;

	// Comparison
	public static final int COMPARE_PRIMARY = 0;
	/**
	 * Comparison codes run from 0 to 3, with COMPARE_DATE at 2 between COMPARE_SECONDARY and
	 * COMPARE_THIRDARY, so the numeric value is not a plain rank of the series.
	 */
	public static final int COMPARE_SECONDARY = 1;
	public static final int COMPARE_DATE = 2;
	public static final int COMPARE_THIRDARY = 3;

	// Sorting
	public static final int SORT_ASCENDING = 0;
	/**
	 * Only two sort codes exist; any integer other than 0 or 1 matches neither constant.
	 */
	public static final int SORT_DESCENDING = 1;		
	
}
