/*
 * Checked exception with an optional detail message; both constructors only pass through to
 * Exception, so it carries no cause and no state of its own.
 */
package com.ibm.tivoli.ve.jmxbrowser;

/**
 * Custom checked exception with an optional message.
 */
public class DALException extends Exception {
	public static final String COPYRIGHT =     
		"Licensed Materials - Property of IBM\n" +
	    "\n" +
	    "\n" +
	    "(C) Copyright IBM Corp. 2006 All Rights Reserved.\n" +
	    "\n" +
	    "US Government Users Restricted Rights - Use, duplication or\n" + 
	    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
	    "\n" +
		"@(#)73   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/jmxbrowser/DALException.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 4/29/06 02:14:32 \n";
	/**
	 * default constructor.
	 */
	public DALException() {
		super();
	}
	/**
	 * constructor
	 * @param mesg custom message.
	 */
	public DALException(String mesg) {
		// A null message is allowed, and getMessage then returns null.
		super(mesg);
	}
}
