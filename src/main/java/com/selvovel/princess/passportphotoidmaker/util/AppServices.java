/*
 * Wraps three private SharedPreferences files (settings, a cache map from a key to a cached file
 * path, and web history) and adds readers for bundled asset files. The constructor opens all three
 * files and one editor for each, and the other methods reuse those editors; every setter commits
 * at once. getSizesJSON uses a sizes string saved in settings and falls back to the bundled sizes
 * asset. getLastOpenedPage returns the homepage URL until setLastOpenedPage stores a page.
 */
package com.selvovel.princess.passportphotoidmaker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppServices
{
	private Context		context;
	private SharedPreferences	sharedPreferences;
	private SharedPreferences.Editor	preferencesEditor;
	/**
	 * Maps the first argument given to saveFileToCache to a cached file's path; an entry whose
	 * file has gone is dropped the next time it is looked up.
	 */
	private SharedPreferences	cacheFiles;
	private SharedPreferences.Editor		cacheEditor;
	/**
	 * Holds visited links as keys, plus the last opened page under the fixed key "last-opened",
	 * all in one file.
	 */
	private SharedPreferences	webHistory;
	private SharedPreferences.Editor		historyEditor;
	
	public AppServices(Context ctx)
	{
		if(this.context==null)
		{
			this.context=ctx;
			this.sharedPreferences=context.getSharedPreferences(AppValues.SHARED_PREFERENCES_SETTING, Context.MODE_PRIVATE);
			this.preferencesEditor=sharedPreferences.edit();
			
			this.cacheFiles=context.getSharedPreferences(AppValues.SHARED_PREFERENCES_CACHE, Context.MODE_PRIVATE);
			this.cacheEditor=cacheFiles.edit();
			
			this.webHistory=context.getSharedPreferences(AppValues.SHARED_PREFERENCES_HISTORY, Context.MODE_PRIVATE);
			this.historyEditor=webHistory.edit();
		}
	}

	// check for active network connection
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network; a network that is still connecting counts
        // as available.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	// get File instance from cached file
	public File getFileFromCache(String name)
	{
		// A key that was never stored gives null without checking the file system.
		String filePath = cacheFiles.getString(name, null);
		if(filePath==null)
			return null;
		File obj = new File(filePath);
		if(obj.exists())
			return obj;
		else
		{
			Log.e("PP","Cache image doesn't exist. Removing entry for: "+filePath);
			// commit writes synchronously, so the stale entry is gone before null is returned and
			// later lookups skip the file check.
			cacheEditor.remove(name).commit();	// remove invalid entry
			return null;
		}
	}

	// return content of about html file
	public Spanned getHTMLFromAssets()
	{
		try
		{
			InputStream inputStream = context.getAssets().open(AppValues.HTML_ABOUT);
			// The buffer is sized from available() and filled by a single read; new String decodes
			// it with the platform default charset, and any IOException gives null.
			byte[] b = new byte[inputStream.available()];
			inputStream.read(b);
			inputStream.close();
			return Html.fromHtml(new String(b));
		}
		catch(IOException e) {return null;}
	}
	// return content of sizes json file
	public String getJSONFromAssets()
	{
		try
		{
			InputStream inputStream = context.getAssets().open(AppValues.JSON_SIZES);
			byte[] b = new byte[inputStream.available()];
			inputStream.read(b);
			inputStream.close();
			return new String(b);
		}
		catch(IOException e) {e.printStackTrace();return null;}
	}

	// get last Opened page
	public String getLastOpenedPage()
	{
		return webHistory.getString("last-opened", AppValues.URL_WEBVIEW_HOMEPAGE);
	}

	// Shared Preference instance
	public SharedPreferences getPreferences()
	{
		return sharedPreferences;
	}

	// Shared Preference Editor
	public SharedPreferences.Editor getPreferencesEditor()
	{
		return preferencesEditor;
	}

	// get Last Used Paper Sizes from preferences, falling back to the bundled file
	public JSONObject getSizesJSON()
	{
		JSONObject json=new JSONObject();
		// An empty stored string means no sizes were saved, so the bundled file is read instead;
		// if parsing fails, the empty object created first is returned.
		String jsonStr=sharedPreferences.getString(AppValues.JSON_SIZES, "");
		if(jsonStr=="")
			jsonStr=getJSONFromAssets();
		try
		{
			json=new JSONObject(jsonStr);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	// get WebViewHistory
	public ArrayList<String> getWebSHistory()
	{
		ArrayList<String> arrayList = new ArrayList<String>();
		// Every key in the history file is returned in the map's iteration order, so the list also
		// holds "last-opened" once a page has been stored.
		Set<? extends Map.Entry<String, ?>> listHistories = webHistory.getAll().entrySet();
		Iterator<? extends Map.Entry<String, ?>> it=listHistories.iterator();
		while(it.hasNext())
		{
			Map.Entry<String, ?> obj=it.next();
			arrayList.add(obj.getKey());
		}
		return arrayList;
	}

	// remove WebHistory
	public void removeWebHistory(String link)
	{
		// Commits only when the link is present, so removing an unknown link writes nothing.
		if(webHistory.getAll().containsKey(link))
			historyEditor.remove(link).commit();
	}

	// Copy file to cache
	public void saveFileToCache(String filePath, String cachePath)
	{
		// Stores only the path mapping and copies no file data; filePath becomes the key that
		// getFileFromCache looks up later.
		cacheEditor.putString(filePath, cachePath).commit();
	}

	// set last opened page
	public void setLastOpenedPage(String url)
	{
		historyEditor.putString("last-opened", url).commit();
	}
}
