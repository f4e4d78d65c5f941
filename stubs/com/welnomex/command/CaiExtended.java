/*
 * Stand-in for the extended command agent interface of a probe, which cannot be had here.
 */
package com.welnomex.command;

import java.util.HashMap;
import java.util.Set;

public interface CaiExtended extends cai
{
  /** The data a command returns, one HashMap of named values for each item. */
  public Set returnData(String command, HashMap inputs) throws Exception;
}
