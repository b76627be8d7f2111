/*
 * Shows one saved photo: the path arrives as the "imgPath" intent extra, and the file is decoded
 * at full resolution, without sampling, into the layout's image view.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the saved photo whose path GalleryActivity passes as "imgPath".
 */
public class ImageDisplayScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_display_screen);
		ImageView image = (ImageView) findViewById(R.id.imageview_showimage);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));
	}
}
