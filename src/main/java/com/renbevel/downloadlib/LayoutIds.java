/*
 * Public, non-final static int identifiers looked up by layout name.
 */
package com.renbevel.downloadlib;

public final class LayoutIds {

	public static int download_list_activity = 0x7f03002f;

	public static int download_list_item = 0x7f030030;

	public static int traffic_stat_activity = 0x7f030060;
}
