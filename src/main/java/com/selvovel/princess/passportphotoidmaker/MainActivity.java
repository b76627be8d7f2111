package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selvovel.princess.passportphotoidmaker.util.AppValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start: picks a photo, copies it into the cache as the source of the edit, and opens
 * CropActivity with it.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void onPickPhoto(View view)
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, AppValues.RC_PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != AppValues.RC_PICK_IMAGE || resultCode != RESULT_OK || data == null)
			return;
		// CropImage opens the photo by path, so any picked Uri is copied to a file first.
		File source = new File(getCacheDir(), AppValues.FILE_NAME_ORIGINAL);
		try
		{
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(source);
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
			in.close();
			out.close();
		}
		catch (IOException e)
		{
			Toast.makeText(this, "The photo could not be read.", Toast.LENGTH_SHORT).show();
			return;
		}
		Constant.ImagePath = source.getAbsolutePath();
		Constant.startBmp = BitmapFactory.decodeFile(Constant.ImagePath);
		startActivity(new Intent(this, CropActivity.class));
	}
}
