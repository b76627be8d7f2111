/*
 * Backs an ExpandableListView with string headers as groups and, under each header, a list of maps
 * whose "title" and "description" values fill the child rows. Every child lookup goes through the
 * header: a group position picks a header from the list, and that header is the key into the child
 * map, so the two structures must agree. Group and child rows are inflated only when the list
 * offers no recycled view.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Photo size categories as groups; each child is a size map with "title" and "description".
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter
{
	private final Context context;
	private final List<String> listDataHeader;
	private final HashMap<String, List<HashMap<String, Object>>> listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<HashMap<String, Object>>> listDataChild)
	{
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount()
	{
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// A header that is missing from the child map gives a null list here, and size() then
		// throws NullPointerException.
		return listDataChild.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition)
	{
		return listDataHeader.get(groupPosition);
	}

	@Override
	public HashMap<String, Object> getChild(int groupPosition, int childPosition)
	{
		return listDataChild.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Ids are bare positions and repeat across groups, so every group's first child has id 0;
		// hasStableIds reports false to match.
		return childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Inflates only when no recycled row is offered; a reused row still holds another group's
		// text until setText overwrites it.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.photosize_group_row, parent, false);
		((TextView) convertView.findViewById(R.id.lblListHeader)).setText(getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.photosize_child_row, parent, false);
		// The casts below assume both values are Strings; a value of any other type throws
		// ClassCastException when the row is drawn.
		HashMap<String, Object> size = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.lblListItem)).setText((String) size.get("title"));
		((TextView) convertView.findViewById(R.id.lblListItemDetail)).setText((String) size.get("description"));
		return convertView;
	}
}
