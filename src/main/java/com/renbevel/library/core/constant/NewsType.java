package com.renbevel.library.core.constant;

/**
 * The type sent with a news detail request.
 */
public class NewsType {

	/** A special (topic) article. */
	public static final String SPECIAL = "1";

	/** An ordinary article. */
	public static final String DEFAULT = "0";
}
