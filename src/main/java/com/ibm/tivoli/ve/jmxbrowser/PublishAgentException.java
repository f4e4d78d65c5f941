package com.ibm.tivoli.ve.jmxbrowser;

/**
 * The publish agent of a probe could not be found.
 */
public class PublishAgentException extends Exception {
	public PublishAgentException(String mesg) {
		super(mesg);
	}

	public PublishAgentException(String mesg, Throwable cause) {
		super(mesg, cause);
	}
}
