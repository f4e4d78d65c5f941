/*
 * Session-info type that adds no state or behaviour of its own: both constructors pass their
 * arguments straight to the superclass of the same simple name, and the class also declares
 * Serializable.
 */
package com.welnomex.ve.common;

import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResources;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

public class SessionInfo extends com.ibm.tivoli.itcam.toolkit.gve.common.SessionInfo implements Serializable {

  public static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n\n\n(C) " +
      "Copyright Northwind Ltd. 2005 All Rights Reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n" +
      "\n@(#)59   1.7   itcam.ms/octigate.web/java/com/welnomex/ve/common/SessionInfo.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 4/8/06 16:18:17\n";

  /**
   * Builds the info for one session id and the current request; any work on the request is done by
   * the parent constructor.
   */
  public SessionInfo(String aSessionId, HttpServletRequest aRequest) {
    super(aSessionId, aRequest);
  }

  /**
   * Builds the info from a resource bundle instead of a request, again wholly through the parent.
   */
  public SessionInfo(CyOneResources resourceBundle) {
    super(resourceBundle);
  }  
}
