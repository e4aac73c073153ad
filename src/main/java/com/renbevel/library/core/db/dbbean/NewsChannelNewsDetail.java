package com.renbevel.library.core.db.dbbean;

/**
 * One article as the news detail request returns it.
 */
public class NewsChannelNewsDetail {
	public String id;
	public String title;
	public String date;
	public String paperName;
	/** The article body as HTML. */
	public String content;
}
