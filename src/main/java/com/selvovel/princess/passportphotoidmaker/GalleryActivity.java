/*
 * Lists the photos saved in the app's folder as a grid labelled with their save time and opens one
 * on tap. onCreate picks the folder: on external storage when it is mounted, and in an app-private
 * directory otherwise. onResume rescans it through getData each time the screen returns, so new or
 * deleted files show up, and switches between the grid and a warning text. Back shows a loaded
 * interstitial before returning to MainActivity, or returns at once.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.GalleryAdapter.GridViewAdapter;
import com.selvovel.princess.passportphotoidmaker.GalleryAdapter.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GalleryActivity extends Activity 
{		
	/**
	 * Formats a millisecond timestamp as abbreviated month, day, 12-hour time and AM/PM marker.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd hh:mm aaa");

	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;
	
	 File destination;
	 boolean isPresent;	 
	 TextView textTitle;
	 
	 private GridView gridView;
	 private GridViewAdapter customGridAdapter;
	 /**
	  * Rebuilt by every getData call; the click listener reads this field at click time, so
	  * positions match the adapter built from the same list.
	  */
	 private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
	 
	 private void getData() 
	 {
		 try
		 {
			 // A fresh list on each scan stops files from appearing twice across resumes.
			 imageItems = new ArrayList<ImageItem>(); 
			 File[] files = null;			
			 if (destination.exists()) 
			 {
				 // When the folder is missing, files stays null and the loop throws at once; the
				 // outer catch then leaves the list empty and the grid hidden.
				 files = destination.listFiles();
			 }

			 for (int i = 0; i < files.length; i++)
			 {
				 // The name before the last dot must be a long, e.g. "1000.png" gives 1000. A name
				 // without a dot or with non-digits throws, and that file alone is passed over.
				 try
				 {
					 // Example of a skipped file: "12.5.jpg" yields "12.5", which parseLong
					 // rejects.
					 String fileName = files[i].getName().substring(0, files[i].getName().lastIndexOf("."));
					 String savedDate = sdf.format(new Date(Long.parseLong(fileName)));					

					 imageItems.add(new ImageItem(savedDate, files[i].getAbsolutePath()));
				 }
				 catch(Exception e)
				 {
					 e.toString();
				 }
			 }
		 }
		 catch(Exception e)
		 {
			 e.toString();
		 }
	 }
      
	 @Override
	 protected void onCreate(Bundle savedInstanceState) 
	 {
		 try
		 {
			 super.onCreate(savedInstanceState);
			 setContentView(R.layout.layoutgrid);
			 LoadAd(); // Use this method for load Ad

			 try
			 {
				 isPresent = Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED);
				 if (isPresent)
				 {
					 //sd card folder
					 destination = new File(Environment.getExternalStorageDirectory() + "/" + this.getString(R.string.account_name) + "/" + this.getString(R.string.folder_name));
					 // Only the external folder is created here; the private path is used as is,
					 // and an absent folder simply yields no items.
					 if (!destination.exists()) 
					 {
						 destination.mkdirs();
					 }
				 }
				 else
				 {
					 // getDir creates the app-private account directory if needed, and the folder
					 // name is a subdirectory inside it.
					 destination = new File(getDir(this.getString(R.string.account_name), MODE_PRIVATE), this.getString(R.string.folder_name));			
				 }
			 }
			 catch(Exception e) 
			 {
				e.toString();
			 }
		 }
		 catch(Exception e)
		 {
			 e.toString();
		 }		
	} 
	
    @Override
    public void onBackPressed() 
    {
        OpenAd();
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
    }
       
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void onResume() 
	{   	
		try
		{
			super.onResume();
		
			// The scan must come before the size check below, and the layout set in onCreate must
			// exist for the findViewById calls.
			getData();
			
			gridView = (GridView) findViewById(R.id.gridView);
			TextView textWarn = (TextView) findViewById(R.id.textWarn);
			
			// With no items, any earlier adapter stays attached but the grid is hidden and the
			// warning is shown instead.
			if(imageItems.size()>0)
			{
				textWarn.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				
				customGridAdapter = new GridViewAdapter(this, R.layout.row_grid, imageItems);
				gridView.setAdapter(customGridAdapter);
				
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
					{					
						Intent i = new Intent(GalleryActivity.this, ImageDisplayScreen.class);
						// Only the file's absolute path is handed over, under the key imgPath.
						i.putExtra("imgPath", imageItems.get(position).getImagePath());
						startActivity(i);
					}
				});
			}
			else
			{
				gridView.setVisibility(View.GONE);
				textWarn.setVisibility(View.VISIBLE);
			}
		
		}
		catch(Exception e)
		{
			e.toString();
		}
	}  		
	
	private void LoadAd()
	{
	    admob_banner_view = (AdView) this.findViewById(R.id.banner_ad);
	    banner_adRequest = new AdRequest.Builder().build();
	    admob_banner_view.loadAd(banner_adRequest);
	    
	    // Prepare an Interstitial Ad Listener
	    admob_interstitial = new InterstitialAd(this);
	    admob_interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));
	   
	    // Set Ad Listener to use the callbacks below
	    admob_interstitial.setAdListener(new AdListener()
	    {	        
	        @SuppressWarnings("deprecation")
	    	public void onAdFailedToLoad(int errorCode)
	        {
	        }
	        
	        @Override
	        public void onAdClosed()
	        {
	            super.onAdClosed();
	           	BackScreen();
	        }
	        
	        public void onAdLoaded()
	        {
	        }	        
	    });
	    admob_interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	private void OpenAd()
	{
	    if(admob_interstitial != null)
	    {
	        if(admob_interstitial.isLoaded())
	        {
	            admob_interstitial.show();	        
	        }
	        else
	        {
	        	BackScreen();
			}	    
	    }
	    else
	    {
			BackScreen();
	    }
	}
	
    protected void BackScreen() 
    {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
		// Finishing keeps the gallery off the back stack behind MainActivity.
		finish();
    }    
}
