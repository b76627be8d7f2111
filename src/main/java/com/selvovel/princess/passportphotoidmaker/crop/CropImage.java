package com.selvovel.princess.passportphotoidmaker.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import com.selvovel.princess.passportphotoidmaker.Constant;
import com.selvovel.princess.passportphotoidmaker.R;

/**
 * Crops the photo at "image-path" to the rectangle the user places, keeping "aspectX":"aspectY"
 * when both are set, and scales it to "outputX" x "outputY" when they are given. Save puts the
 * result in Constant.cropBmp; back cancels.
 */
public class CropImage extends Activity
{
	private Bitmap photo;
	private CropImageView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropimage);
		setTitle(getIntent().getStringExtra("title"));
		photo = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
		cropView = (CropImageView) findViewById(R.id.image);
		cropView.setPhoto(photo, getIntent().getIntExtra("aspectX", 0), getIntent().getIntExtra("aspectY", 0));
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				onSave();
			}
		});
	}

	private void onSave()
	{
		RectF crop = cropView.getCropRect();
		int left = Math.max(0, Math.round(crop.left)), top = Math.max(0, Math.round(crop.top));
		int width = Math.min(Math.round(crop.width()), photo.getWidth() - left);
		int height = Math.min(Math.round(crop.height()), photo.getHeight() - top);
		Bitmap cropped = Bitmap.createBitmap(photo, left, top, width, height);
		int outputX = getIntent().getIntExtra("outputX", 0);
		int outputY = getIntent().getIntExtra("outputY", 0);
		if (outputX > 0 && outputY > 0)
			cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
		Constant.cropBmp = cropped;
		setResult(RESULT_OK);
		finish();
	}
}
