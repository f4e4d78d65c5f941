/*
 * Stand-in for a proxy of the managing server's lookup service, which cannot be had here: it
 * hands out the service found.
 */
package com.welnomex.kernel.common;

public class ServiceProxy
{
  private final Object service;

  ServiceProxy(Object service)
  {
    this.service = service;
  }

  public Object getService()
  {
    return service;
  }
}
