/*
 * Fills a grid with saved photos. ImageItem pairs a title with a file path, and GridViewAdapter,
 * an ArrayAdapter over those items, inflates the given cell layout when no cell is recycled, then
 * fills its image and text views. Each getView call decodes the file again from disk, at reduced
 * size.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The gallery's grid: one saved photo a cell, its thumbnail above its title.
 */
public class GalleryAdapter
{
	public static class ImageItem
	{
		private final String title;
		private final String imagePath;

		public ImageItem(String title, String imagePath)
		{
			this.title = title;
			this.imagePath = imagePath;
		}

		public String getImagePath()
		{
			return imagePath;
		}
	}

	public static class GridViewAdapter extends ArrayAdapter<ImageItem>
	{
		private final int layoutResourceId;

		public GridViewAdapter(Context context, int layoutResourceId, List<ImageItem> data)
		{
			super(context, layoutResourceId, data);
			// Kept so getView can inflate the same layout the super class was given.
			this.layoutResourceId = layoutResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View row = convertView;
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
			ImageItem item = getItem(position);
			// A quarter of each side is plenty for a cell and keeps large sheets out of memory.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 keeps every fourth pixel in each direction: a 2000x1600 file
			// decodes to 500x400, a sixteenth of the pixels.
			options.inSampleSize = 4;
			((ImageView) row.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(item.imagePath, options));
			((TextView) row.findViewById(R.id.text)).setText(item.title);
			return row;
		}
	}
}
