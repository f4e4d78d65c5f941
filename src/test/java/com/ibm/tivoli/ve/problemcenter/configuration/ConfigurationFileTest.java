/*
 * Drives the problem center's configuration files page for probe-9101. Its configuration folder is
 * built under a fresh temporary am.home and holds three files of known size and change time around
 * PROBLEM_TIME. The embedded container runs in the same JVM, so setting the am.home system
 * property and the default locale here changes what the page reads and how it parses, and @After
 * sets both again. The feature list checks use the /binaries and /trap paths with servers on three
 * platforms.
 */
package com.ibm.tivoli.ve.problemcenter.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnomex.ve.WebTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The configuration files page of the problem center, with a probe whose folder the test fills,
 * and the feature support rules it rests on.
 */
public class ConfigurationFileTest extends WebTestSupport
{
  /**
   * Captures the name, folder and size cells of each data row; rows keeps only the name and the
   * size.
   */
  private static final Pattern ROW = Pattern.compile("<tr class=\"row\"><td>([^<]*)</td><td>([^<]*)</td><td>([^<]*)</td>");
  /** a minute boundary, so that the whole-second times of the agent's dates stay exact */
  private static final long PROBLEM_TIME = 1797500000000L - 1797500000000L % 60000;

  /**
   * Read when the test instance is built, before fillTheProbeFolder changes the property, so that
   * restoreHome can put it back.
   */
  private final String amHome = System.getProperty("am.home");
  private File home;

  @Before
  public void fillTheProbeFolder() throws Exception
  {
    sql("delete from serverclone where serverid between 9101 and 9199");
    sql("delete from server where serverid between 9101 and 9199");
    // Three platforms are needed: WAS for the file list, CICS for the unsupported-platform
    // message, and WBI for the feature lists.
    sql("insert into server values (9101, 'was1', 'WAS'), (9102, 'cics1', 'CICS'), (9103, 'wbi1', 'WBI')");
    sql("insert into serverclone values ('clone-9101', 9101, 'probe-9101'), ('clone-9102', 9102, 'probe-9102'), ('clone-9103', 9103, 'probe-9103')");

    // Each test gets a new folder under target, so files from earlier runs never show up.
    home = Files.createTempDirectory(new File("target").toPath(), "amhome").toFile();
    File config = new File(home, "cfg/server1");
    config.mkdirs();
    // server.xml is 300 bytes, changed 5 minutes before the problem; security.xml is 100 bytes,
    // changed 20 minutes after; cell.xml is 200 bytes, changed 11 minutes before, and sits one
    // level up in cfg itself.
    file(config, "server.xml", 300, -5);
    file(config, "security.xml", 100, 20);
    file(new File(home, "cfg"), "cell.xml", 200, -11);
    new File(home, "etc").mkdir();
    // The configdir entry is resolved against am.home, so probe-9101 reads home/cfg.
    Files.writeString(new File(home, "etc/lookup.properties").toPath(), "PPEPROBE.probe-9101.configdir=cfg\n");
    System.setProperty("am.home", home.getPath());
    logIn("");
  }

  @After
  public void restoreHome()
  {
    System.setProperty("am.home", amHome);
    // The locale is reset to English, not to whatever it was before, because one test sets it to
    // German.
    Locale.setDefault(Locale.ENGLISH);
  }

  private static void file(File folder, String name, int size, int minutesFromProblem) throws Exception
  {
    File file = new File(folder, name);
    Files.write(file.toPath(), new byte[size]);
    // The file holds zero bytes of the given size, and the minutes are turned into milliseconds,
    // so -5 sets the time five minutes before PROBLEM_TIME.
    file.setLastModified(PROBLEM_TIME + minutesFromProblem * 60000L);
  }

  private List rows(String query) throws Exception
  {
    // Each query is appended to the same base request, which always passes PROBLEM_TIME as
    // problemTime.
    String body = get("/ve/problemcenter/configurationFile?probeId=probe-9101&serverCloneId=clone-9101&problemTime=" + PROBLEM_TIME + query).body();
    List rows = new ArrayList();
    for (Matcher m = ROW.matcher(body); m.find(); )
      rows.add(m.group(1) + " " + m.group(3));
    return rows;
  }

  @Test
  public void listsTheFilesOfTheProbesServerNewestFirst() throws Exception
  {
    String body = get("/ve/problemcenter/configurationFile?probeId=probe-9101&serverCloneId=clone-9101").body();
    // Files in subfolders are listed too, with the absolute folder path ending in "/" and the size
    // in bytes.
    assertTrue(body.contains("<td>server.xml</td><td>" + new File(home, "cfg/server1").getAbsolutePath() + "/</td><td>300</td>"));
    // Newest first: +20, -5 and -11 minutes give security, server, cell.
    assertEquals(List.of("security.xml 100", "server.xml 300", "cell.xml 200"), rows(""));
  }

  @Test
  public void timeFilterKeepsTheFilesChangedAroundTheProblem() throws Exception
  {
    // The near filter keeps the file changed 5 minutes before the problem and drops the ones
    // changed 11 minutes before and 20 minutes after.
    assertEquals(List.of("server.xml 300"), rows("&timeFilter=near"));
  }

  @Test
  public void columnsAndOrderSortTheFiles() throws Exception
  {
    // orderBy 0 is the name and order 1 is ascending; orderBy 2 is the size and order 0 is
    // descending: 300, 200, 100.
    assertEquals(List.of("cell.xml 200", "security.xml 100", "server.xml 300"), rows("&orderBy=0&order=1"));
    assertEquals(List.of("server.xml 300", "cell.xml 200", "security.xml 100"), rows("&orderBy=2&order=0"));
    // Names descending give server, security, cell, and at one row per page security lands on page
    // 2.
    assertEquals(List.of("security.xml 100"), rows("&orderBy=0&order=0&pagesize=1&pageindex=2"));
  }

  @Test
  public void modifiedTimesInEnglishAreReadInAnotherLocale() throws Exception
  {
    // The near filter must pick the same file while the default locale is German.
    Locale.setDefault(Locale.GERMAN);
    assertEquals(List.of("server.xml 300"), rows("&timeFilter=near"));
  }

  @Test
  public void otherOutcomesShowTheirMessage() throws Exception
  {
    String dcNotAvailable = "The data collector of this server is not available.";
    // Without a probeId, the data collector counts as unavailable.
    assertTrue(get("/ve/problemcenter/configurationFile?serverCloneId=clone-9101").body().contains(dcNotAvailable));
    assertTrue(get("/ve/problemcenter/configurationFile?probeId=probe-9102&serverCloneId=clone-9102").body()
        .contains("Configuration files are not available for the platform of this server."));
    // probe-9103 has no configdir entry and belongs to another clone, and it gets the same message
    // as a missing probe.
    assertTrue(get("/ve/problemcenter/configurationFile?probeId=probe-9103&serverCloneId=clone-9101").body().contains(dcNotAvailable));
  }

  @Test
  public void featureListsFollowThePlatform() throws Exception
  {
    // Each body is true when the path's feature is not supported: binaries are unsupported for
    // CICS and WBI, trap is supported for WBI, and binaries are supported for WAS.
    assertEquals("true", get("/binaries?serverId=9102").body());
    assertEquals("true", get("/binaries?serverId=9103").body());
    assertEquals("false", get("/trap?serverId=9103").body());
    assertEquals("false", get("/binaries?serverId=9101").body());
    // Unknown server, clone and probe ids all answer false, so an unknown id counts as supported;
    // clone and probe ids lead to the same platform rules.
    assertEquals("false", get("/binaries?serverId=9999").body());
    assertEquals("true", get("/trap?cloneId=clone-9102").body());
    assertEquals("false", get("/trap?cloneId=no-clone").body());
    assertEquals("true", get("/binaries?probeId=probe-9103").body());
    assertEquals("false", get("/binaries?probeId=no-probe").body());
  }
}
