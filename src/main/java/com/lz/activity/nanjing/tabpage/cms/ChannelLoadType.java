/*
 * Tells a channel request which kind of load it is: the first list, a pull-to-refresh or a
 * load-more.
 */
package com.lz.activity.nanjing.tabpage.cms;

public enum ChannelLoadType {
	channel_List, 
	channel_refresh, 
	channel_LoadMore
}
