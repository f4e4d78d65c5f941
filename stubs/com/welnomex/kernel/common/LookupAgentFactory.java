/*
 * Stand-in for the factory of the managing server's lookup agent, which cannot be had here.
 */
package com.welnomex.kernel.common;

public class LookupAgentFactory
{
  private static final LookupAgentFactory INSTANCE = new LookupAgentFactory();
  private final LookupAgent agent = new LookupAgent();

  public static LookupAgentFactory getInstance()
  {
    return INSTANCE;
  }

  public LookupAgent getLookupAgent()
  {
    return agent;
  }
}
