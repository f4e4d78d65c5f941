/*
 * Stand-in for the command agent interface of a probe, which cannot be had here.
 */
package com.welnomex.command;

public interface cai
{
  /** The id of the publish component that serves this probe's data. */
  public String getPSComponentId();
}
