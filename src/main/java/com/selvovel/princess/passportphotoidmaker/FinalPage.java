/*
 * Shows the finished photo from Constant.finalBmp in a TouchImageView and offers home, gallery and
 * share actions. Home and back first show a loaded interstitial and go to a fresh MainActivity
 * once it closes, or at once when none is loaded, finishing this page either way.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.util.TouchImageView;

import java.io.File;

public class FinalPage extends Activity 
{			
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;
	
	TouchImageView finalPhoto;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_final);
			LoadAd(); // Use this method for load Ad
			
			finalPhoto = (TouchImageView) findViewById(R.id.finalPhoto);
			// finalBmp must be set by the previous step before this activity starts; any failure
			// is only logged and the page stays open.
			finalPhoto.setImageBitmap(Constant.finalBmp);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void LoadAd()
	{
	    admob_banner_view = (AdView) this.findViewById(R.id.banner_ad);
	    banner_adRequest = new AdRequest.Builder().build();
	    admob_banner_view.loadAd(banner_adRequest);
	    
	    // Prepare an Interstitial Ad Listener
	    admob_interstitial = new InterstitialAd(FinalPage.this);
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
	
	/**
	 * BackScreen runs either immediately when no ad is ready, or from onAdClosed once the shown ad
	 * is dismissed.
	 */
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
		// Finishing keeps this page off the back stack, so back from MainActivity does not reopen
		// it.
		finish();
    } 

    // ------------------------------------------------------------------------------------------------------------------------
    
    public void onHome(View v)
    {
    	OpenAd();    	
    }
    
    public void onFolder(View v)
    {
		Intent i = new Intent(getApplicationContext(), GalleryActivity.class);
		startActivity(i);
		// This page is finished here too, so back from the gallery does not land on it; the
		// gallery's own back leads to MainActivity.
		finish();
    }
    
    public void onShare(View v)
	  {
		  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		  sharingIntent.setType("image/jpeg");
		  // Shares the file at SaveActivity.savedPath as a file Uri, so that path must already
		  // point to the saved JPEG.
		  sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SaveActivity.savedPath)));
		  // The chooser lets the user pick a target app each time instead of a saved default.
		  startActivity(Intent.createChooser(sharingIntent, "My Photo"));
	  }

    @Override
    public void onBackPressed() 
    {
    	OpenAd();
    }
}
