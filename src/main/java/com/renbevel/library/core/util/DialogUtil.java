package com.renbevel.library.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Simple alert dialogs.
 */
public class DialogUtil {

	/**
	 * A dialog with two buttons: labels[0] with listeners[0] (positive) and labels[1] with
	 * listeners[1] (negative).
	 */
	public static AlertDialog showChoiceDialog(Context context, String title, String message,
			int[] labels, DialogInterface.OnClickListener[] listeners) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(labels[0], listeners[0]);
		builder.setNegativeButton(labels[1], listeners[1]);
		return builder.show();
	}

	/**
	 * A message with one button that closes it.
	 */
	public static AlertDialog showMessageDialog(Context context, String message, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", null);
		return builder.show();
	}
}
