package com.renbevel.library.core.net.http;

/**
 * A request that could not be made or answered.
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
