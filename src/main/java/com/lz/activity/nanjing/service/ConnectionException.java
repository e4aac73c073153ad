/*
 * Checked exception declared by HttpPostClient.post; SubscribePostThread catches it and logs the
 * failure.
 */
package com.lz.activity.nanjing.service;

public class ConnectionException extends Exception {

	public ConnectionException() {
		super();
	}

	public ConnectionException(String info) {
		super(info);
		
	}


}
