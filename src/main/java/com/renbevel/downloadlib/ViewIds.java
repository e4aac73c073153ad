/*
 * Public static int identifiers keyed by view name, covering list-screen buttons, per-item
 * progress and action controls, and traffic-screen text fields. The fields are not final, so code
 * can reassign them, and readers get the last value written.
 */
package com.renbevel.downloadlib;

public final class ViewIds {

	public static int download_list = 0x7f0800ad;

	public static int btn_add = 0x7f0800b0;

	public static int title = 0x7f080045;

	public static int btn_pause_all = 0x7f0800ae;

	public static int btn_delete_all = 0x7f0800af;

	public static int progress_bar = 0x7f0800b2;

	public static int speed = 0x7f0800b3;

	public static int btn_pause = 0x7f0800b4;

	public static int btn_continue = 0x7f0800b5;

	public static int btn_delete = 0x7f0800b6;

	public static int btn_traffic = 0x7f0800b1;

	public static int net_text = 0x7f080113;

	public static int app_wifi_text = 0x7f080114;

	public static int app_gprs_text = 0x7f080115;

	public static int btn_clear = 0x7f080116;

	public static int test_text = 0x7f080117;
}
