package com.welnomex.ve.trap;

/**
 * An action could not process its request.
 */
public class ActionException extends Exception
{
  public ActionException(String message)
  {
    super(message);
  }
}
