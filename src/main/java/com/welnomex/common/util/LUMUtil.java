package com.welnomex.common.util;

import com.welnomex.license.LicenseServerClient;
import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResourceDirectory;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.Locale;

/**
 * The product's licence status from the licence server.
 */
public class LUMUtil
{
  /** No licence was granted to the product. */
  public static final int NO_LICENSE = 100;
  /** The licence client could not be started. */
  public static final int CLIENT_NOT_STARTED = 100012;

  /** First day of a trial licence. */
  public static String FirstDay = "";
  /** Days left of a trial licence. */
  public static int remdays = 0;

  private static LicenseServerClient client;

  public static synchronized void initializeLUMClient()
  {
    if (client == null)
      client = new LicenseServerClient();
  }

  public static synchronized int getLUMStatus()
  {
    if (client == null)
      return CLIENT_NOT_STARTED;
    String product = FileUtil.getProperties().getProperty("com.welnomex.ve.framework.FULL_PRODUCT_NAME");
    if (!client.requestLicense(product))
    {
      UIConstants.COMMON_TRC_LOGGER.log(LogLevel.INFO, LUMUtil.class.getName(), "getLUMStatus", "The licence server refused " + product);
      return NO_LICENSE;
    }
    return 0;
  }

  /**
   * The localized text of a refusing status.
   */
  public static String getDisplayMessage(int status)
  {
    return CyOneResourceDirectory.defaultDirectory().getResources(Locale.getDefault())
        .getString(LUMUtil.class.getName() + "." + status);
  }
}
