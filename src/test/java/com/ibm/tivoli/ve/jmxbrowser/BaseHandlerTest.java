/*
 * Checks BaseHandler against the lookup entries for probe1: the probe resolves to an agent
 * interface, to the component id ps1 and to a publish agent, while unknown ids raise
 * ProbeException or PublishAgentException. It also checks how a set of published properties
 * becomes a name and a value, and how doSortAndPagination reorders a Table in place and sets the
 * fields of a PaginationHelper.
 */
package com.ibm.tivoli.ve.jmxbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnomex.ve.common.SessionInfo;
import com.ibm.tivoli.itcam.toolkit.gve.common.PaginationHelper;
import com.ibm.tivoli.itcam.toolkit.gve.common.RowList;
import com.ibm.tivoli.itcam.toolkit.gve.common.Table;
import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

/**
 * BaseHandler as the JMX browser's handlers use it, with the lookup stand-in's probe1 of
 * etc/lookup.properties.
 */
public class BaseHandlerTest
{
  /**
   * JUnit makes a new test instance for each test method, so each test starts with a handler whose
   * fullProbeId has not been set.
   */
  private final BaseHandler handler = new BaseHandler();

  @Test
  public void findsTheAgentsOfAProbe() throws Exception
  {
    assertTrue(handler.getExtendedCommandAgentInterface("probe1").returnData("getServerConfigInfo", null).size() > 0);
    assertEquals("ps1", handler.getPSCompentIdByFullProbeId("probe1"));
    // The component lookup records the probe id it was given in this field, where the handler's
    // other methods can read it.
    assertEquals("probe1", handler.fullProbeId);
    assertNotNull(handler.getPublishAgent("ps1"));
  }

  @Test
  public void lookupsThatFindNothingFail() throws Exception
  {
    try
    {
      handler.getExtendedCommandAgentInterface("nothing");
      fail();
    }
    catch (ProbeException expected)
    {
    }
    try
    {
      handler.getPSCompentIdByFullProbeId("nothing");
      fail();
    }
    catch (ProbeException expected)
    {
      // The failed lookup leaves the field null rather than holding "nothing".
      assertEquals(null, handler.fullProbeId);
    }
    try
    {
      handler.getPublishAgent("nothing");
      fail();
    }
    catch (PublishAgentException expected)
    {
    }
  }

  @Test
  public void readsThePublishedNameAndValue()
  {
    Properties props = new Properties();
    props.put("NAME", "heap");
    props.put("Value", "7");
    props.put("Count", "3");
    assertEquals("heap", handler.getPropertyName(props));
    SessionInfo sessionInfo = new SessionInfo(new CyOneResources("en"));
    // With Value 7 and Count 3 the result is 3, so Count wins over Value. Once Mean is added as
    // the text "null" the result becomes n/a, so Mean is read before Count and its "null" text is
    // not shown.
    assertEquals("3", handler.getPropertyValue(props, sessionInfo));
    props.put("Mean", "null");
    assertEquals("n/a", handler.getPropertyValue(props, sessionInfo));
    assertEquals("n/a", handler.getPropertyValue(new Properties(), sessionInfo));
  }

  /**
   * Builds a Table whose RowList holds one List per row with the cells in column order, which is
   * the shape doSortAndPagination sorts.
   */
  private static Table table(Object[][] rows)
  {
    RowList rowList = new RowList();
    for (int i = 0; i < rows.length; i++)
    {
      List row = new ArrayList();
      for (int j = 0; j < rows[i].length; j++)
        row.add(rows[i][j]);
      rowList.getObjectList().add(row);
    }
    return new Table(rowList);
  }

  /**
   * Joins the first cell of each row, so the row order can be compared as one string such as
   * "abcdefg".
   */
  private static String firstColumn(Table table)
  {
    StringBuilder names = new StringBuilder();
    for (Object row : table.getRowList().getObjectList())
      names.append(((List) row).get(0));
    return names.toString();
  }

  @Test
  public void sortsAndPagesATable()
  {
    Object[][] rows = {{"b", 10}, {"a", 9}, {"d", 100}, {"c", 1}, {"e", 5}, {"f", 6}, {"g", 7}};
    Table table = table(rows);
    PaginationHelper ph = new PaginationHelper();
    // Sort column 1 holds numbers and descends: 100, 10, 9, 7, 6, 5, 1 gives d, b, a, g, f, e, c.
    // A null page size falls back to 5, and page 2 starts at record (2 - 1) * 5 = 5.
    handler.doSortAndPagination("1", "desc", null, 2, table, ph, Locale.ENGLISH);
    assertEquals("dbagfec", firstColumn(table));
    assertEquals(5, ph.getNumPerPage());
    assertEquals(5, ph.getCurrentRecord());

    // The same helper is reused here. Sort field "name" sorts the first column ascending when no
    // order is given, and page size "0" shows all 7 rows, so page 3 falls back to the first
    // record.
    handler.doSortAndPagination("name", null, "0", 3, table, ph, Locale.ENGLISH);
    assertEquals("abcdefg", firstColumn(table));
    assertEquals(7, ph.getNumPerPage());
    assertEquals(0, ph.getCurrentRecord());

    // A null sort field leaves the rows as they are even with "desc", and the unparsable size
    // "abc" leaves 7 rows per page.
    handler.doSortAndPagination(null, "desc", "abc", 1, table, ph, Locale.ENGLISH);
    assertEquals("abcdefg", firstColumn(table));
    assertEquals(7, ph.getNumPerPage());
  }
}
