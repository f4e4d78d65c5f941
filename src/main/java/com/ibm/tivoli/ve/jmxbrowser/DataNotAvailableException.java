package com.ibm.tivoli.ve.jmxbrowser;

/**
 * This class represents the custom exception to indicate that the 
 * data is not available.
 */
public class DataNotAvailableException extends Exception {
	
	public static final String COPYRIGHT =     
		"Licensed Materials - Property of IBM\n" +
	    "\n" +
	    "\n" +
	    "(C) Copyright IBM Corp. 2007 All Rights Reserved.\n" +
	    "\n" +
	    "US Government Users Restricted Rights - Use, duplication or\n" + 
	    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
	    "\n" +
		"@(#)98   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/jmxbrowser/DataNotAvailableException.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 3/27/07 21:50:52 \n";
	
	/**
	 * default constructor.
	 */
	public DataNotAvailableException() {
		// Carries no message and no cause, so getMessage() returns null.
		super();
	}
	
	/**
	 * constructor
	 * @param mesg custom message.
	 */
	public DataNotAvailableException(String mesg) {
		// Only the message is kept; this class offers no way to attach a cause.
		super(mesg);
	}
}
