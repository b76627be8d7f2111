/*
 * Lists the paper sizes from the "papers" array of the sizes JSON that AppServices provides, and
 * returns the one tapped. onCreate loads the JSON, extracts the array and binds rows of name and
 * detail through a SimpleAdapter. A tap reads the entry at the same index again and returns its
 * width, height and name in a HashMap under "paper_result" with RESULT_OK. SaveActivity reads that
 * map back by the same keys.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.selvovel.princess.passportphotoidmaker.util.AppServices;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPaperSize extends Activity {
	ListView printSizeList;
	JSONArray printSizes;
	JSONObject JSON;
	AppServices appServices;
	/**
	 * Reused across taps, so each key is overwritten rather than added again.
	 */
	HashMap<String, Object> returnValues;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_select_paper_size);
			appServices = new AppServices(getApplicationContext());
			printSizeList = (ListView) findViewById(R.id.lvPrint);
			JSON = appServices.getSizesJSON();
			printSizes = getPrintSizes();
			returnValues = new HashMap<String, Object>();
			BindAdapter();
		} catch (Exception ex) {
			ex.toString();
		}
	}

	/**
	 * Returns an empty array when "papers" is missing or malformed, so the list shows no rows
	 * instead of failing.
	 */
	private JSONArray getPrintSizes() {
		JSONArray jsonarray = new JSONArray();
		try {
			jsonarray = JSON.getJSONArray("papers");
		} catch (JSONException e) {
			Log.e("PP", "JSON Parsing went wrong while getting print.");
			e.printStackTrace();
		}
		return jsonarray;

	}

	public void BindAdapter() {
		String[] from = { "title", "description" };
		int[] to = { R.id.title, R.id.description };
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// An entry missing "name" or "detail" is logged and left out of the list, while the loop
		// carries on with the next one.
		for (int i = 0; i < printSizes.length(); i++) {
			try {
				// Item Object
				String name = printSizes.getJSONObject(i).getString("name");
				String description = printSizes.getJSONObject(i).getString(
						"detail");
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("title", name);
				item.put("description", description);
				list.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The "title" and "description" keys map to the title and description views of
		// custom_listview in the order given by from and to.
		SimpleAdapter sa = new SimpleAdapter(SelectPaperSize.this, list,
				R.layout.custom_listview, from, to);
		printSizeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				setSizeSelected(position);
			}
		});
		printSizeList.setFadingEdgeLength(0);
		printSizeList.setDivider(null);
		printSizeList.setDividerHeight(5);
		printSizeList.setAdapter(sa);
	}

	/**
	 * The tapped position indexes the "papers" array directly. On a parsing error it logs and
	 * stays open without setting a result, so the caller receives no data.
	 */
	private void setSizeSelected(int position) {
		try {
			JSONObject jsonobject = JSON.getJSONArray("papers").getJSONObject(
					position);
			int width = jsonobject.getInt("width");
			int height = jsonobject.getInt("height");
			String name = jsonobject.getString("name");
			
			returnValues.put("width", width);
			returnValues.put("height", height);
			returnValues.put("name", name);
			
			Intent result = new Intent();
			result.putExtra("paper_result",returnValues);
			setResult(RESULT_OK, result);
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("PP", "JSON Parsing went wrong while setting selected size.");
		}

	}
}
