/*
 * Stand-in for the publish agent interface of a probe's publishing server, which cannot be had
 * here. The program only finds the agent; it calls none of its members.
 */
package com.welnomex.publish;

public interface psi
{
}
