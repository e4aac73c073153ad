/*
 * On each alarm broadcast, keeps the delivering context in a field and starts a
 * SubscribePostThread, which reads that field.
 */
package com.lz.activity.nanjing.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver{
	Context context=null;
	@Override
	public void onReceive(Context context, Intent intent) {
		//接收到广播就把定时器的工作做了
		this.context=context;
		SubscribePostThread thread = new SubscribePostThread(this);
		thread.start();//启动线程
	}

}
