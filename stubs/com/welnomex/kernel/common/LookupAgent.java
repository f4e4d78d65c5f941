/*
 * Stand-in for the managing server's lookup service, which cannot be had here. It serves the
 * services named in $am.home/etc/lookup.properties, read at each lookup:
 *   PPEPROBE.<probe id>.configdir    the probe's command agent, listing that folder
 *                                    (relative to am.home) as the server's configuration
 *   PPEPROBE.<probe id>.pscomponent  the publish component id the probe's agent gives
 *   PPEPUBLISH.<component id>        a publish agent, served under that component id
 */
package com.welnomex.kernel.common;

import com.welnomex.command.FolderCommandAgent;
import com.welnomex.publish.psi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LookupAgent
{
  /**
   * The proxy of the service, or null if none is registered under the attribute.
   */
  public ServiceProxy lookup(ServiceAttribute attribute) throws IOException
  {
    File home = new File(System.getProperty("am.home", "."));
    Properties services = new Properties();
    try (InputStream in = new FileInputStream(new File(home, "etc/lookup.properties")))
    {
      services.load(in);
    }
    String prefix = attribute.serviceName + "." + attribute.key;
    if (attribute.serviceName.equals("PPEPROBE") && services.containsKey(prefix + ".configdir"))
      return new ServiceProxy(new FolderCommandAgent(new File(home, services.getProperty(prefix + ".configdir")),
                                                     services.getProperty(prefix + ".pscomponent")));
    if (attribute.serviceName.equals("PPEPUBLISH") && services.containsKey(prefix))
      return new ServiceProxy(new psi() {});
    return null;
  }
}
