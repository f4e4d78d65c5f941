/*
 * Stand-in for the service attribute of the managing server's lookup service, which cannot be
 * had here: the name of a service and the key (probe id or component id) it is registered under.
 */
package com.welnomex.kernel.common;

public class ServiceAttribute
{
  final String serviceName;
  final String key;

  public ServiceAttribute(String serviceName, String key)
  {
    this.serviceName = serviceName;
    this.key = key;
  }
}
