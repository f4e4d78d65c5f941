/*
 * Stand-in for the client of the licence use management server, which cannot be had here. It
 * always refuses: no product is granted a licence, whatever it asks.
 */
package com.welnomex.license;

public class LicenseServerClient
{
  public boolean requestLicense(String productName)
  {
    return false;
  }
}
