package com.ibm.tivoli.ve.jmxbrowser;

/**
 * The command agent of a probe could not be found.
 */
public class ProbeException extends Exception {
	public ProbeException(String mesg) {
		super(mesg);
	}

	public ProbeException(String mesg, Throwable cause) {
		super(mesg, cause);
	}
}
