/*
 * Calls the capacity session bean for data points between T0 and STOP, built from volumestat and
 * pmistats rows that the test writes for probes as-p1 and as-p2 at four times. Each point is one
 * sample time, with x and y averaged over the matching probes. DateFilter and RecordFilter narrow
 * the points by day and by probe, and they also produce SQL fragments, which are checked here as
 * strings.
 */
package com.welnomex.octigate.report.capacity;

import static org.junit.Assert.assertEquals;

import com.welnomex.octigate.common.EJBFinder;
import com.welnomex.ve.WebTestSupport;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The capacity session bean, reached through its home in the EJB container, on volumestat and
 * pmistats rows.
 */
public class ASManagerTest extends WebTestSupport
{
  private static final Timestamp T0 = Timestamp.valueOf("2026-11-02 10:00:00");
  private static final Timestamp T1 = Timestamp.valueOf("2026-11-02 10:01:00");
  private static final Timestamp NEXT_DAY = Timestamp.valueOf("2026-11-03 10:00:00");
  private static final Timestamp STOP = Timestamp.valueOf("2026-11-04 00:00:00");
  /**
   * Empty lists mean no filter: every day and every probe.
   */
  private static final DateFilter ALL_DAYS = new DateFilter(Collections.EMPTY_LIST);
  private static final RecordFilter ALL_PROBES = new RecordFilter(Collections.EMPTY_LIST);

  private ASManager manager;

  @Before
  public void storeSamples() throws Exception
  {
    manager = ((ASManagerHome) EJBFinder.getInstance().findEJBHome("ASManagerHome", ASManagerHome.class)).create();
    sql("delete from volumestat where probeid like 'as-%'");
    sql("delete from pmistats where probe_id like 'as-%'");
    for (Timestamp t : new Timestamp[] {T0, T1, NEXT_DAY, STOP})
    {
      // At each time, as-p1 stores 6000000000 and 100, and as-p2 stores 2000000000 and 300.
      sql("insert into volumestat values ('as-p1', ?, 6000000000, 100), ('as-p2', ?, 2000000000, 300)", t, t);
      // Sessions, system CPU and JVM CPU are 10, 20, 30 for as-p1 and 30, 40, 50 for as-p2;
      // current_time is quoted because it is a reserved word in PostgreSQL.
      sql("insert into pmistats (probe_id, \"current_time\", num_sessions, system_cpu, jvm_cpu) values ('as-p1', ?, 10, 20, 30), ('as-p2', ?, 30, 40, 50)", t, t);
    }
  }

  private List points(int x, int y, DateFilter dates, RecordFilter records) throws Exception
  {
    // Rows at STOP are left out, since the range is half open.
    ASDataSet set = manager.getDataSet(x, y, T0, STOP, dates, records);
    List points = new ArrayList();
    for (int i = 0; i < set.getData().size(); i++)
    {
      ASData point = (ASData) set.getData().get(i);
      // substring(5, 16) keeps the month, day, hour and minute of the Timestamp text, so a point
      // at 10:00:30 reads as 10:00.
      points.add(point.getCurrentTime().toString().substring(5, 16) + " " + point.getXAxisValue() + " " + point.getYAxisValue());
    }
    // The count the set reports must match the size of its data list.
    assertEquals(points.size(), set.getCountDataPoints());
    return points;
  }

  @Test
  public void volumeMetricsAreAveragedPerSampleTimeInTheHalfOpenRange() throws Exception
  {
    // x 0 and y 12 average the two probes: (6000000000 + 2000000000) / 2 = 4000000000 and (100 +
    // 300) / 2 = 200. The STOP samples are left out.
    assertEquals(List.of("11-02 10:00 4000000000 200", "11-02 10:01 4000000000 200", "11-03 10:00 4000000000 200"),
                 points(0, 12, ALL_DAYS, ALL_PROBES));
  }

  @Test
  public void pmiMetricsComeFromPmistats() throws Exception
  {
    // x 1 averages the sessions, (10 + 30) / 2 = 20, and y 2 averages system CPU, (20 + 40) / 2 =
    // 30.
    assertEquals(List.of("11-02 10:00 20 30", "11-02 10:01 20 30", "11-03 10:00 20 30"), points(1, 2, ALL_DAYS, ALL_PROBES));
  }

  @Test
  public void volumeAndPmiMetricsJoinTheSameProbeAndMinute() throws Exception
  {
    sql("insert into pmistats (probe_id, \"current_time\", jvm_cpu) values ('as-p1', '2026-11-02 10:00:30', 90)");
    // The extra row at 10:00:30 joins as-p1's volume for the same minute and forms its own point:
    // 6000000000 and 90. The other points average JVM CPU, (30 + 50) / 2 = 40.
    assertEquals(List.of("11-02 10:00 4000000000 40", "11-02 10:00 6000000000 90", "11-02 10:01 4000000000 40", "11-03 10:00 4000000000 40"),
                 points(0, 3, ALL_DAYS, ALL_PROBES));
    // Only the first day and as-p1 remain, so the values are as-p1's own, 6000000000 with 30, plus
    // the 10:00:30 point.
    assertEquals(List.of("11-02 10:00 6000000000 30", "11-02 10:00 6000000000 90", "11-02 10:01 6000000000 30"),
                 points(0, 3, new DateFilter(List.of(T0)), new RecordFilter(List.of("as-p1"))));
  }

  @Test
  public void filtersKeepTheirDaysAndProbes() throws Exception
  {
    assertEquals(List.of("11-03 10:00 6000000000 100"), points(0, 12, new DateFilter(List.of(NEXT_DAY)), new RecordFilter(List.of("as-p1"))));
    // The quote in the probe id does not break the query; no probe matches, so the list is empty.
    assertEquals(List.of(), points(1, 2, ALL_DAYS, new RecordFilter(List.of("o'brien"))));
    assertEquals(" and cast(v.CURRENT_TIME as date) in (date '2026-11-02', date '2026-11-03')",
                 new DateFilter(List.of(T0, NEXT_DAY)).getWhereClause("v.CURRENT_TIME"));
    // A quote inside a probe id is doubled in the literal.
    assertEquals(" and p.PROBE_ID in ('a''b', 'c')", new RecordFilter(List.of("a'b", "c")).getProbeIdListWhereClause("p.PROBE_ID"));
  }
}
