/*
 * Drives the method profile pages over HTTP against rows the test writes to mpdata, serverclone
 * and server. Profile 9001 (server zeta) has three methods and 9002 (alpha) has one, while 9003
 * names a probe with no clone. The client keeps its session cookie, so the sort field, the order
 * and the one-time messages set by one request carry over to the next.
 */
package com.ibm.tivoli.ve.method.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnomex.ve.WebTestSupport;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * The method profile report, delete and management pages on rows in PostgreSQL.
 */
public class MethodProfileTest extends WebTestSupport
{
  /**
   * Captures the first cell of each data row: the method name on the report and the server name on
   * the management page.
   */
  private static final Pattern ROW = Pattern.compile("<tr class=\"row\"><td>([^<]*)</td>");

  @Before
  public void storeProfiles() throws Exception
  {
    // Clears the test's own id ranges first, so rows left by an earlier or failed run do not clash
    // with the inserts.
    sql("delete from mpdata where mpdataid between 9001 and 9099");
    sql("delete from serverclone where serverid between 9001 and 9099");
    sql("delete from server where serverid between 9001 and 9099");
    sql("insert into server values (9001, 'zeta', 'WAS'), (9002, 'alpha', 'WAS')");
    // Each clone links a probe id to a server id; probe-unknown gets no clone, so profile 9003 has
    // no server.
    sql("insert into serverclone values ('clone-9001', 9001, 'probe-9001'), ('clone-9002', 9002, 'probe-9002')");
    Timestamp snapshot = Timestamp.valueOf("2026-12-01 10:00:00");
    // profile 9001: three methods; cpu 1000 over 3 hits, and a method with no hits
    addMethod(9001, "probe-9001", "a.Cheap.run", 10, 40, 4, snapshot);
    addMethod(9001, "probe-9001", "b.Busy.run", 1000, 2000, 3, snapshot);
    addMethod(9001, "probe-9001", "c.Idle.run", 500, 500, 0, snapshot);
    addMethod(9002, "probe-9002", "d.Other.run", 1, 1, 1, Timestamp.valueOf("2026-12-02 10:00:00"));
    addMethod(9003, "probe-unknown", "e.Lost.run", 1, 1, 1, snapshot);
    logIn("");
  }

  private static void addMethod(long mpId, String probeId, String method, long cpu, long wallclock, int hits,
                                Timestamp snapshot) throws Exception
  {
    // Values follow the table's column order: id, probe, method, cpu, wall clock, hits, snapshot
    // time, and a fixed 60 in the last column.
    sql("insert into mpdata values (?, ?, ?, ?, ?, ?, ?, 60)", mpId, probeId, method, cpu, wallclock, hits, snapshot);
  }

  private static List rows(String body)
  {
    List names = new ArrayList();
    for (Matcher m = ROW.matcher(body); m.find(); )
      names.add(m.group(1));
    return names;
  }

  @Test
  public void reportShowsTheMethodsByTotalCpuTime() throws Exception
  {
    String body = get("/ve/methodprofile/report?mp_id=9001").body();
    // The default order is total CPU descending: 1000, 500, 10.
    assertEquals(List.of("b.Busy.run", "c.Idle.run", "a.Cheap.run"), rows(body));
    // Averages divide by hits: 1000 / 3 = 333.33333 CPU and 2000 / 3 = 666.66667 wall clock. The
    // idle method with 0 hits shows 0.0 for both rather than failing on the division.
    assertTrue(body.contains("<td>333.33333</td><td>666.66667</td>"));
    assertTrue(body.contains("<td>0.0</td><td>0.0</td>"));
    assertTrue(body.contains("<td>zeta</td>"));
  }

  @Test
  public void sortFieldStaysAndTheSameFieldFlipsTheOrder() throws Exception
  {
    // Field 4 sorts by hits here, ascending when first chosen: 0, 3, 4 gives c, b, a.
    assertEquals(List.of("c.Idle.run", "b.Busy.run", "a.Cheap.run"),
                 rows(get("/ve/methodprofile/report?mp_id=9001&sortField=4&operate_type=1").body()));
    // With no sortField, the field and order kept in the session stay in force.
    assertEquals(List.of("c.Idle.run", "b.Busy.run", "a.Cheap.run"),
                 rows(get("/ve/methodprofile/report?mp_id=9001&operate_type=2").body()));
    // Choosing the same field again flips it to descending: 4, 3, 0.
    assertEquals(List.of("a.Cheap.run", "b.Busy.run", "c.Idle.run"),
                 rows(get("/ve/methodprofile/report?mp_id=9001&sortField=4&operate_type=1").body()));
  }

  @Test
  public void reportIsPaged() throws Exception
  {
    // At two rows per page, the third row stands alone on page 2.
    assertEquals(List.of("a.Cheap.run"), rows(get("/ve/methodprofile/report?mp_id=9001&pagesize=2&pageindex=2").body()));
    // A negative page size shows all rows.
    assertEquals(3, rows(get("/ve/methodprofile/report?mp_id=9001&pagesize=-1").body()).size());
    // A page index past the end shows the last page.
    assertEquals(List.of("a.Cheap.run"), rows(get("/ve/methodprofile/report?mp_id=9001&pagesize=2&pageindex=7").body()));
  }

  @Test
  public void reportErrorsReachTheView() throws Exception
  {
    // An id with no rows gives the not-found message, and 9003's probe has no clone, so its server
    // cannot be found.
    assertTrue(get("/ve/methodprofile/report?mp_id=9099").body().contains("The method profile was not found."));
    assertTrue(get("/ve/methodprofile/report?mp_id=9003").body().contains("The server of the method profile is not available."));
    // Renaming the table makes the query fail, which brings up the read error. The finally block
    // puts the name back, so later tests find the table even if the assertion fails.
    sql("alter table mpdata rename to mpdata_away");
    try
    {
      assertTrue(get("/ve/methodprofile/report?mp_id=9001").body().contains("The method profile cannot be read from the database."));
    }
    finally
    {
      sql("alter table mpdata_away rename to mpdata");
    }
  }

  @Test
  public void deleteGoesToTheManagementPage() throws Exception
  {
    // Removes profile 9003, whose probe maps to no server, so only profiles with a server are left
    // for the management page.
    sql("delete from mpdata where mpdataid = 9003");
    // Delete answers with a redirect to the management page, with a rand parameter added.
    assertTrue(location(get("/ve/methodprofile/delete?mp_id=9001")).startsWith("/am/ve/methodprofile/management?rand="));
    String body = get("/ve/methodprofile/management").body();
    assertFalse(body.contains("mp_id=9001"));
    assertTrue(body.contains("<td>alpha</td>"));

    get("/ve/methodprofile/delete?mp_id=9001");
    // Deleting a profile that is already gone leaves the not-found message for the next management
    // view only; the view after that no longer shows it.
    assertTrue(get("/ve/methodprofile/management").body().contains("The method profile was not found."));
    assertFalse(get("/ve/methodprofile/management").body().contains("The method profile was not found."));
  }

  @Test
  public void managementListsOneRowForEachProfile() throws Exception
  {
    sql("delete from mpdata where mpdataid = 9003");
    String body = get("/ve/methodprofile/management?pagesize=-1").body();
    // By default alpha comes before zeta.
    assertTrue(rows(body).indexOf("alpha") < rows(body).indexOf("zeta"));
    assertTrue(body.contains("methodprofile/report?mp_id=9001"));
    assertTrue(body.contains("methodprofile/delete?mp_id=9002"));
    // Choosing sort field 2 once puts zeta before alpha.
    List byServer = rows(get("/ve/methodprofile/management?sortField=2&operate_type=1&pagesize=-1").body());
    assertTrue(byServer.indexOf("zeta") < byServer.indexOf("alpha"));
  }
}
