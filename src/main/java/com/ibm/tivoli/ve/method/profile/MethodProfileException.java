package com.ibm.tivoli.ve.method.profile;

/**
 *
 * Exception thrown by method profile related operations
 *
 */

public class MethodProfileException extends Exception 
{
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)37   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/MethodProfileException.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 7/12/06 08:22:04\n";

  /**
   * Used by the no-argument constructor. It is positive while the specific codes are negative, and
   * neither lookup method maps it.
   */
  public static final int UNKNOWN = 1;

  /**
   * Each code here needs a matching branch in both getMessageKey and getLogKey.
   */
  public final static int EJB_EXCEPTION = -1;
  public final static int FIND_MP_FAILED = -2;
  public final static int DELETE_MP_FAILED = -3;
  public final static int MP_NOT_FOUND = -4;
  public final static int GROUP_SERVER_NOT_AVAILABLE = -5;


  private int _errorCode;

  /** 
   * default constructor 
   */
  public MethodProfileException()
  {
    super();
    _errorCode = UNKNOWN;
  }

  /** 
   * Constructor
   * @param msg the detail message of this exception
   * @param errorCode the error code of this exception
   */
  public MethodProfileException(String msg, int errorCode)
  {
    super(msg);
    _errorCode = errorCode;
  }

  /** 
   * Constructor
   * @param cause the cause of this exception
   */
  public MethodProfileException(Throwable cause, int errorCode)
  {
    // The message defaults to the cause's toString, as Exception(Throwable) does.
    super(cause);
    _errorCode = errorCode;
  }

  /** 
   * Constructor
   * @param msg the detail message of this exception
   * @param cause the cause of this exception
   */
  public MethodProfileException(String msg, Throwable cause, int errorCode)
  {
    super (msg, cause);
    _errorCode = errorCode;
  }

  /** 
   * Returns the message key of this exception.
   * @return the message key of this exception
   */
  public String getMessageKey()
  {
    return getMessageKey(_errorCode);
  }

  /** 
   * Returns the message key for the specified error code.
   * @return the message key for the specified error code
   */
  static public String getMessageKey(int errorCode)
  {
    // Codes not listed below, including UNKNOWN, return this initial value unchanged.
    String key = "";

    if (errorCode == EJB_EXCEPTION)
    {
      key = "com.ibm.tivoli.ve.methodprofile.error.ejb";
    }
    else if (errorCode == FIND_MP_FAILED)
    {
      key = "com.ibm.tivoli.ve.methodprofile.error.find.mp";
    }
    else if (errorCode == DELETE_MP_FAILED )
    {
      key = "com.ibm.tivoli.ve.methodprofile.error.delete.mp";
    }
    else if (errorCode == MP_NOT_FOUND)
    {
      key = "com.ibm.tivoli.ve.methodprofile.error.mp.not.found";
    }
    else if (errorCode == GROUP_SERVER_NOT_AVAILABLE)
    {
      // This code uses a key from the mdd4j namespace rather than the methodprofile one.
      key = "com.ibm.tivoli.ve.mdd4j.error.group.server.not.available";
    }
    return key;
  }

  /** 
   * Returns the logging key for the specified error code.
   * @return the logging key for the specified error code
   */
  static public String getLogKey(int errorCode ){
    // The lookup follows the same code order as getMessageKey, and codes not listed return this
    // initial value unchanged.
    String key = "";

    if (errorCode == EJB_EXCEPTION)
    {
      key = "CYNVE1920E";
    }
    else if (errorCode == FIND_MP_FAILED)
    {
      key = "CYNVE1921E";
    }
    else if (errorCode == DELETE_MP_FAILED )
    {
      key = "CYNVE1922E";
    }
    else if (errorCode == MP_NOT_FOUND)
    {
      key = "CYNVE1923E";
    }
    else if (errorCode == GROUP_SERVER_NOT_AVAILABLE)
    {
      key = "CYNVE1896E";
    }
    return key;
  }

}
