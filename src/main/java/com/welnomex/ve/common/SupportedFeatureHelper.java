/*
 * Decides whether the page a request asks for is unsupported on the application-server platform of
 * a given server, server clone or probe. Each of the three lookup methods gets a ServerManager
 * through its EJB home, finds the record and passes its platform string to
 * isNotSupportedByAppServerPlatform. That method checks the request path against a static table,
 * filled once in the static initializer for CICS, IMS and WBI. Every lookup failure, whether an
 * unknown id or a thrown exception, is logged and answered with false, so the feature is then
 * treated as supported.
 */
package com.welnomex.ve.common;

import com.welnomex.common.util.UIConstants;
import com.welnomex.octigate.common.EJBFinder;
import com.welnomex.octigate.server.Server;
import com.welnomex.octigate.server.ServerClone;
import com.welnomex.octigate.server.ServerManager;
import com.welnomex.octigate.server.ServerManagerHome;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

public class SupportedFeatureHelper {
  
  public static final String COPYRIGHT =
      "Licensed Materials - Property of Northwind\n\n\n" +
      "(C) Copyright Northwind Ltd. 2006 All Rights Reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n" +
      "\n@(#)61   1.9   itcam.ms/octigate.web/java/com/welnomex/ve/common/SupportedFeatureHelper.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 10/25/06 23:28:02 \n";
  
  private static final String copyright =
      "(c) 2002-2004 Bluefin Software Ltd.\n" +
      "All Rights Reserved\n";

  /**
   * Hash table of all features not supported by a given app server platform
   * e.g. key = "CICS", 
   *      value = {list of all features not supported by CICS}
   */
  private static Hashtable _unsupportedFeatureByAppServerPlatform = new Hashtable();
  
  /**
   * Hash table of all features not supported by a given platform
   */
  private static Hashtable _unsupportedFeatureByPlatform = new Hashtable();

  /**
   * The id must parse as an int. For example, "abc" throws NumberFormatException, which the catch
   * below logs with CYNAU0007E before the method returns false.
   */
  public static boolean isNotSupportedByServerID(String serverID,
                                                 HttpServletRequest request) {
    try {
      // The home is looked up and a new ServerManager created on every call; nothing is cached
      // between calls.
      ServerManagerHome serverManagerHome = 
          (ServerManagerHome) EJBFinder.getInstance().
          findEJBHome("ServerManagerHome", ServerManagerHome.class);
      ServerManager serverManager = serverManagerHome.create();
      
      Server server = serverManager.findServerByServerId(Integer.parseInt(serverID));
      // An unknown server id is logged as CYNAU0006E and reported as false, meaning supported.
      if (server == null) {
        if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
            UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
            		SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0006E", serverID);
        return false;
      }
      
      return isNotSupportedByAppServerPlatform(server.getAppServerPlatform(), request);
    }
    catch( Exception e ) {
    	// Any exception ends here, whether from the lookup, bean creation, id parsing or the
    	// platform check. The trace is written without a level check, but the message only when
    	// ERROR logging is on.
    	UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, SupportedFeatureHelper.class.getName(),
        		"isNotSupportedByServerID", e);
    	if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
            UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
            		SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0007E", serverID);
    }
    
    return false;  
  }

  /**
   * Same flow as the server-id lookup, but the clone id is passed on as a String without parsing,
   * and a missing clone logs CYNAU0008E.
   */
  public static boolean isNotSupportedByServerCloneID(String cloneID,
          HttpServletRequest request) {
    try {
    	ServerManagerHome serverManagerHome = 
    		(ServerManagerHome) EJBFinder.getInstance().
    		findEJBHome("ServerManagerHome", ServerManagerHome.class);
		ServerManager serverManager = serverManagerHome.create();			
		ServerClone serverClone = serverManager.findServerCloneByServerCloneId(cloneID);
		if (serverClone == null) {
			if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
				UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
						SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0008E", cloneID);
			return false;
	    }
	      
		return isNotSupportedByAppServerPlatform(serverClone.getAppServerPlatform(), request);
    }
    catch( Exception e ) {
		UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, SupportedFeatureHelper.class.getName(),
	    		"isNotSupportedByServerID", e);
		if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
	        UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
	        		SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0007E", cloneID);
    }
    
    return false;  
  }

/**
 * Probe variant of the same flow: the server is found by probe id, a missing server logs
 * CYNAU0009E, and any exception logs CYNAU0007E; both cases return false.
 */
public static boolean isNotSupportedByProbeID(String probeID,
        HttpServletRequest request) {
	try {
		ServerManagerHome serverManagerHome = 
			(ServerManagerHome) EJBFinder.getInstance().
				findEJBHome("ServerManagerHome", ServerManagerHome.class);
		ServerManager serverManager = serverManagerHome.create();		
		Server server = serverManager.findServerByProbeId(probeID);
		if (server == null) {
			if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
				UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
						SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0009E", probeID);
			return false;
		}
		
		return isNotSupportedByAppServerPlatform(server.getAppServerPlatform(), request);
	}
	catch( Exception e ) {
		UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, SupportedFeatureHelper.class.getName(),
                		"isNotSupportedByServerID", e);
		if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR))
            UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, 
            		SupportedFeatureHelper.class.getName(), "isNotSupportedByServerID", "CYNAU0007E", probeID);
	}
	
	return false;  
}

  /**
   * Returns true only when the platform has a list and that list holds the request path exactly.
   * Example: servlet path "/ve/heap" with path info "/results" gives "/ve/heap/results", which is
   * listed for CICS and IMS, so the result is true. For WBI, or for a platform with no entry, it
   * is false. A null platform makes Hashtable.get throw NullPointerException.
   */
  public static boolean isNotSupportedByAppServerPlatform(String appServerPlatform,
                                                 HttpServletRequest request) {    
    Object obj = _unsupportedFeatureByAppServerPlatform.get(appServerPlatform);
    if (obj == null)
      return false;
    ArrayList list = (ArrayList)obj;
    // Null path info becomes empty, so "/binaries" with no extra path matches the "/binaries"
    // entry. Matching uses equals, so prefixes count for nothing: "/binaries/other" matches no
    // entry.
    String test=request.getServletPath()+
      (request.getPathInfo()==null?"":request.getPathInfo());
    if (list.contains(test))
      return true;
    return false;
  }

  static {
    // Runs once when the class loads. CICS and IMS each get their own list of the same 17 paths,
    // and WBI gets 6, so changing one list leaves the others as they are.
    ArrayList cigArray = new ArrayList();
    cigArray.add("/ve/heap/results");
    cigArray.add("/ve/memory/leakReport");
    cigArray.add("/ve/memory/leakMgmtReport");
    cigArray.add("/binaries/select/files");
    cigArray.add("/binaries");
    cigArray.add("/runtime/compare");
    cigArray.add("/runtime");
    cigArray.add("/trap");
    cigArray.add("/sra/portal");
    cigArray.add("/sra/mainportal");
    cigArray.add("/src");
    cigArray.add("/ve/jtd/threadGroupList");
    cigArray.add("/ve/jmxbrowser");
    cigArray.add("/ve/problemcenter/configurationFile");
    cigArray.add("/ve/problemcenter/configurationApplication");
    cigArray.add("/ve/problemcenter/resource");
    cigArray.add("/ve/problemcenter/log");
    _unsupportedFeatureByAppServerPlatform.put("CICS", cigArray);

    ArrayList imsArray = new ArrayList();
    imsArray.add("/ve/heap/results");
    imsArray.add("/ve/memory/leakReport");
    imsArray.add("/ve/memory/leakMgmtReport");
    imsArray.add("/binaries/select/files");
    imsArray.add("/binaries");
    imsArray.add("/runtime/compare");
    imsArray.add("/runtime");
    imsArray.add("/trap");
    imsArray.add("/sra/portal");
    imsArray.add("/sra/mainportal");
    imsArray.add("/src");
    imsArray.add("/ve/jtd/threadGroupList");
    imsArray.add("/ve/jmxbrowser");
    imsArray.add("/ve/problemcenter/configurationFile");
    imsArray.add("/ve/problemcenter/configurationApplication");
    imsArray.add("/ve/problemcenter/resource");
    imsArray.add("/ve/problemcenter/log");
    _unsupportedFeatureByAppServerPlatform.put("IMS", imsArray);
    
    // WBI blocks only the binaries and runtime pages and two problem-center configuration pages,
    // so heap, memory, trap and source pages stay available there.
    ArrayList wbiArray = new ArrayList();
    wbiArray.add("/binaries/select/files");
    wbiArray.add("/binaries");
    wbiArray.add("/runtime/compare");
    wbiArray.add("/runtime");
    wbiArray.add("/ve/problemcenter/configurationFile");
    wbiArray.add("/ve/problemcenter/configurationApplication");
    _unsupportedFeatureByAppServerPlatform.put("WBI", wbiArray);
  }
}
