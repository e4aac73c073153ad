/*
 * Worker thread started by AlarmReceiver that posts the device's subscribed groups to a collection
 * server. It takes the Wi-Fi MAC as the user id and the checked ids from
 * CommunityareaTreeDbManager, and builds JSON of the form {"uid": mac, "groups": [ids]}. It sends
 * that JSON through HttpPostClient and logs whether the status was HTTP 200. It reads
 * receiver.context, so AlarmReceiver must set that field before starting the thread.
 */
package com.lz.activity.nanjing.service;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.renbevel.library.core.util.LogUtil;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

class SubscribePostThread extends Thread {
	final AlarmReceiver receiver;

	SubscribePostThread(AlarmReceiver alarmReceiver) {
		super();
		receiver = alarmReceiver;
	}

	public void run() {
		// Gives this thread its own looper; in the subscribed branch it is quit and run at the
		// end.
		Looper.prepare();
		
		WifiManager wifiManager=(WifiManager) this.receiver.context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String mac = wifiInfo.getMacAddress();
		
		CommunityareaTreeDbManager commDbMgr=CommunityareaTreeDbManager.getInstance(this.receiver.context);
		String[] ids=commDbMgr.loadCheckedIds();
		
		// A null id array means nothing is sent.
		if(ids == null){
			System.out.println("1234没有订阅");
		}else{
			
			JSONObject json = new JSONObject();
			try {
				json.put("uid", mac);
				JSONArray jsonArray=new JSONArray();
				for(int i=0;i<ids.length;i++){
					jsonArray.put(ids[i]);
				}
				json.put("groups", jsonArray);
				LogUtil.debug("11111"+json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
			// result stays 0 when post throws, so the status check below logs post fail.
			int result=0;
			try{
			result = HttpPostClient.getInstance().post("http://collect.example:9000//appNJ/dataCollectApi.action?subscribeJSONStr=#", json.toString());
			}catch(ConnectionException e ){
				LogUtil.debug("ConnectionException error");
				e.printStackTrace();
			}
			if(result == HttpURLConnection.HTTP_OK){
				LogUtil.debug("post success");
			}else{
				LogUtil.debug("post fail");
			}
			// nothing is posted to this looper, so it is ended before the loop, which then returns
			Looper.myLooper().quit();
			Looper.loop();
		}
	}
}
