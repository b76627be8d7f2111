/*
 * Shows photo sizes as a two-level list: each entry of the "categories" array becomes a header,
 * and its "sizes" entries become children with name and detail. setSizesFromJSON must run before
 * prepareListData, which pairs the nth header with the nth sizes array. Tapping a child copies
 * that size's width, height and name into returnValues and returns it under "crop_result" with
 * RESULT_OK before finishing.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.selvovel.princess.passportphotoidmaker.util.AppServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPhotoSize extends Activity {
	ExpandableListView expListView;
	List<String> listDataHeader;
	HashMap<String, List<HashMap<String, Object>>> listDataChild;
	ExpandableListAdapter expandableListAdapter;
	JSONObject JSON;
	JSONArray photoCategories;
	List<JSONArray> photoSizes;
	AppServices appServices;
	HashMap<String, Object> returnValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_select_photo_size);

			expListView = (ExpandableListView) findViewById(R.id.lvExp);
			appServices = new AppServices(getApplicationContext());
			// preparing list data
			listDataHeader = new ArrayList<String>();
			listDataChild = new HashMap<String, List<HashMap<String, Object>>>();
			JSON = appServices.getSizesJSON();
			photoSizes = new ArrayList<JSONArray>();
			photoCategories = new JSONArray();
			returnValues = new HashMap<String, Object>();
			setSizesFromJSON();
			prepareListData();
			expandableListAdapter = new ExpandableListAdapter(this,listDataHeader, listDataChild);
			// setting list adapter
			expListView.setAdapter(expandableListAdapter);
			
			// Listview Group click listener
			expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					// Returning false leaves expanding and collapsing to the list's default
					// handling.
					return false;
				}
			});

			// Listview Group expanded listener
			expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
				}
			});

			// Listview Group collasped listener
			expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

				@Override
				public void onGroupCollapse(int groupPosition) {

				}
			});

			// Listview on child click listener
			expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					// setSelectedSize catches its own parsing errors, so the result is sent with
					// RESULT_OK either way. After a failure the map holds what it held before, and
					// it is empty on the first tap.
					setSelectedSize(groupPosition, childPosition);
					
					Intent result = new Intent();
					result.putExtra("crop_result",returnValues);
					setResult(RESULT_OK, result);
					finish();
					return false;
				}
			});
		} catch (Exception ex) {
			Log.e("PP", "Photo sizes screen could not be set up", ex);
		}
	}

	private void setSelectedSize(int groupPosition, int childPosition) {
		JSONObject jsonobject;
		try {
			// Group and child positions index the JSON arrays directly, relying on the list rows
			// being in JSON order.
			jsonobject = JSON.getJSONArray("categories").getJSONObject(groupPosition);
			jsonobject = jsonobject.getJSONArray("sizes")
					.getJSONObject(childPosition);
			int width = jsonobject.getInt("width");
			int height = jsonobject.getInt("height");
			String name = jsonobject.getString("name");
			
			returnValues.put("width", width);
			returnValues.put("height", height);
			returnValues.put("name", name);
			
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("PP", "JSON Parsing went wrong while getting sizes fom JSON");
		}

	}

	/**
	 * Collects each category's "sizes" array in category order. On a parsing error the loop stops,
	 * keeping only the arrays read so far.
	 */
	private void setSizesFromJSON() {
		JSONArray jsonarray;
		try {
			photoCategories = JSON.getJSONArray("categories");
			int size = photoCategories.length();
			for (int x = 0; x < size; x++) {
				jsonarray = photoCategories.getJSONObject(x).getJSONArray(
						"sizes");
				photoSizes.add(jsonarray);
			}
		} catch (JSONException e) {
			Log.e("PP", "JSON Parsing went wrong.");
		}
	}

	private void prepareListData() {
		try {
			List<HashMap<String, Object>> sizesList = new ArrayList<HashMap<String, Object>>();
			// A category without a "name" is logged and gets no header.
			for (int i = 0; i < photoCategories.length(); i++) {
				if (i < photoCategories.length()) {
					try {
						String catName = photoCategories.getJSONObject(i)
								.getString("name");
						listDataHeader.add(catName);
					} catch (JSONException e) {
						Log.e("PP",
								"JSON Parsing went wrong while creating categories."
										+ i);
					}
				}
			}

			// Any runtime error here, such as fewer size arrays than headers, ends preparation
			// through the outer catch. Headers added so far stay, but later ones get no children.
			for (int n = 0; n < listDataHeader.size(); n++) {
				if (n < listDataHeader.size()) {
					int sizeCount = photoSizes.get(n).length();
					sizesList = new ArrayList<HashMap<String, Object>>();
					for (int y = 0; y < sizeCount; y++) {
						if (y < photoSizes.get(n).length()) {
							try {
								// A size lacking "name" or "detail" is logged and left out of its
								// category's children.
								String sizeName = photoSizes.get(n)
										.getJSONObject(y).getString("name");
								String sizeDetail = photoSizes.get(n)
										.getJSONObject(y).getString("detail");
								HashMap<String, Object> size = new HashMap<String, Object>();
								size.put("title", sizeName);
								size.put("description", sizeDetail);
								sizesList.add(size);
							} catch (JSONException e) {
								Log.e("PP",
										"JSON Parsing went wrong while creating list."
												+ n);
							}
						}
					}
					// Children are keyed by category name, so two categories with the same name
					// end up sharing the later category's list.
					listDataChild.put(listDataHeader.get(n), sizesList);
				}
			}
		} catch (Exception ex) {
			ex.toString();
		}
	}

}
