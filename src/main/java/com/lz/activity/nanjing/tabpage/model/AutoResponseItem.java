/*
 * A serializable holder for one result item, filled by parse from a JSON object string.
 */
package com.lz.activity.nanjing.tabpage.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class AutoResponseItem implements Serializable {
	public String site;
	public String title;
	public String content;
	public String publishTime;
	public String url;
	public String processTime;
	public String time;
	
	public String getSite() {
		return site;
	}
	
	
	
	public void parse(String str)
	{
		// Null or empty input leaves every field unchanged.
		if(str != null && !str.isEmpty())
		{
			try{
				JSONObject json = new JSONObject(str);
				
				// A missing key becomes an empty string rather than null.
				title = json.has("title")?json.getString("title"):"";
				content = json.has("content")?json.getString("content"):"";
				url = json.has("url")?json.getString("url"):"";
				site = json.has("site")?json.getString("site"):"";
				publishTime = json.has("publishTime")?json.getString("publishTime"):"";
				processTime = json.has("processTime")?json.getString("processTime"):"";
				time = json.has("time")?json.getString("time"):"";
				
			}
			catch(JSONException e)
			{
				// Malformed JSON is only logged, and the fields keep their earlier values.
				e.printStackTrace();
			}
		}
	}
	
}
