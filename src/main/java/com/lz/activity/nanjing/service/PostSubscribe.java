/*
 * Unbound service that, once created, schedules a repeating wall-clock alarm every half day, and
 * that alarm's broadcast starts AlarmReceiver.
 */
package com.lz.activity.nanjing.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PostSubscribe extends Service{
	private Context context;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		context=this;
		
		AlarmManager alarmManager=(AlarmManager) getSystemService(ALARM_SERVICE);
		
		//创建一个延迟式广播
		Intent intent=new Intent(context, AlarmReceiver.class);
		// Request code 0 with the same intent gives an equal PendingIntent on each onCreate, so a
		// new setRepeating replaces the earlier alarm.
		PendingIntent pendingIntent=PendingIntent.getBroadcast(context, 0, intent, 0);
		
		// Trigger time 0 is already past, so the first alarm fires at once; RTC does not wake a
		// sleeping device.
		alarmManager.setRepeating(AlarmManager.RTC, 0, AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
		
		
	}
	
}
