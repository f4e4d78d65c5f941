package com.welnomex.ve.framework;

import com.welnomex.ve.common.SupportedFeatureHelper;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Deployed with the tests only, at two paths of the feature lists: writes whether the path is not
 * supported for the server of the "serverId", "cloneId" or "probeId" parameter.
 */
@WebServlet({"/binaries", "/trap"})
public class FeatureCheckServlet extends HttpServlet
{
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    boolean notSupported;
    if (request.getParameter("serverId") != null)
      notSupported = SupportedFeatureHelper.isNotSupportedByServerID(request.getParameter("serverId"), request);
    else if (request.getParameter("cloneId") != null)
      notSupported = SupportedFeatureHelper.isNotSupportedByServerCloneID(request.getParameter("cloneId"), request);
    else
      notSupported = SupportedFeatureHelper.isNotSupportedByProbeID(request.getParameter("probeId"), request);
    response.getWriter().print(notSupported);
  }
}
