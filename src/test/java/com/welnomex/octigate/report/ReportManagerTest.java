/*
 * Calls the report session bean through the home that EJBFinder looks up, against the reportdef
 * table. Saving returns consecutive ids, or 0 for a null name. Duplicating copies a saved
 * definition under a new name and fails for an unknown id. A name lookup that cannot read the
 * table answers that the name is used.
 */
package com.welnomex.octigate.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnomex.octigate.common.EJBFinder;
import com.welnomex.ve.WebTestSupport;

import java.sql.Timestamp;

import org.junit.Test;

/**
 * The report session bean, reached through its home in the EJB container.
 */
public class ReportManagerTest extends WebTestSupport
{
  @Test
  public void savesAndDuplicatesReportDefinitions() throws Exception
  {
    ReportManager manager = ((ReportManagerHome) EJBFinder.getInstance().findEJBHome("ReportManagerHome", ReportManagerHome.class)).create();
    // Clears the names these tests use, so reportNameUsed starts from a known state.
    sql("delete from reportdef where name like 'test report %'");
    int first = manager.saveReport("test report 1", 1, 2, 3, 4, new Timestamp(0), "a=b", 0);
    int second = manager.saveReport("test report 2", 1, 2, 3, 4, new Timestamp(0), "a=b", 1);
    // The ids are consecutive only while nothing else inserts between the two saves.
    assertEquals(first + 1, second);
    assertEquals(0, manager.saveReport(null, 1, 2, 3, 4, new Timestamp(0), "a=b", 0));
    assertTrue(manager.reportNameUsed("test report 1"));
    assertFalse(manager.reportNameUsed("test report 3"));
    assertTrue(manager.duplicateReport(second, "test report 3"));
    assertTrue(manager.reportNameUsed("test report 3"));
    // No definition has id -1, so nothing is copied and the name stays free.
    assertFalse(manager.duplicateReport(-1, "test report 4"));
    assertFalse(manager.reportNameUsed("test report 4"));
  }

  @Test
  public void nameCountsAsUsedWhenTheLookupFails() throws Exception
  {
    ReportManager manager = ((ReportManagerHome) EJBFinder.getInstance().findEJBHome("ReportManagerHome", ReportManagerHome.class)).create();
    // With the table renamed the lookup fails, and the bean answers true, so the name is refused.
    // The finally block restores the table name for the other tests.
    sql("alter table reportdef rename to reportdef_away");
    try
    {
      assertTrue(manager.reportNameUsed("no such report"));
    }
    finally
    {
      sql("alter table reportdef_away rename to reportdef");
    }
  }
}
