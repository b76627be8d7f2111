/*
 * Lets the user rotate, flip and mirror the photo handed over from the crop step, then passes the
 * result on to the brightness step. onCreate picks Constant.cropBmp or Constant.startBmp by
 * CropActivity.isCropped and keeps it as the fixed source. Each button adds a step to one shared
 * Matrix and rebuilds the shown bitmap from that source, so changes accumulate. Done first offers
 * a loaded interstitial and navigates once it closes, or at once if none is loaded; navigation
 * snapshots the ImageView into Constant.adjustBmp before starting PhotoBrightnessActivity.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.util.AppAnimation;

public class AdjustPhotoActivity extends Activity 
{    
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;	
	
	ImageView cropphoto;
	/**
	 * Accumulates every rotate, flip and mirror since onCreate; it is applied to the untouched
	 * bmpPhoto each time, never to the previous result.
	 */
	Matrix rotateMatrix;

	Bitmap bmpPhoto;
	/**
	 * Size of the source bitmap, read once in onCreate; the pivots and the createBitmap source
	 * rectangle use these, so the whole photo is transformed on every call.
	 */
	int cropphotoWidth, cropphotoHeight;

	static Activity mAdjustActivity;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        try
        {    
        	super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_adjust_photo);       
            
            LoadAd(); // Use this method for load Ad 

            mAdjustActivity = this;   
            
            cropphoto = (ImageView) findViewById(R.id.cropphoto);          
			// Starts as the identity so the first button acts on the photo exactly as it came in.
			rotateMatrix = new Matrix();
            float[] mValues = { 1, 0, 0,  0, 1, 0,  0, 0, 1 };
	        rotateMatrix.setValues(mValues);
	        
	    	// CropActivity sets isCropped only after CropImage returns RESULT_OK; otherwise the
	    	// uncropped start bitmap is used.
	    	if(!CropActivity.isCropped)
	    		bmpPhoto = Constant.startBmp;
	    	else
	    		bmpPhoto = Constant.cropBmp;
	    	
        	cropphoto.setImageBitmap(bmpPhoto); 
            cropphotoWidth = bmpPhoto.getWidth();
            cropphotoHeight = bmpPhoto.getHeight();               
        }
        catch(Exception e)
        {
        	// Without the hand-off photo (e.g. after a process restore) there is nothing to adjust.
        	Toast.makeText(this, "The photo could not be opened.", Toast.LENGTH_SHORT).show();
        	finish();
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
	
	/**
	 * BackScreen runs on either path: directly when the interstitial is missing or not yet loaded,
	 * or from onAdClosed after a shown ad is dismissed.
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
        // The view is captured rather than bmpPhoto, so the stored image is what the ImageView
        // currently draws, at the view's size, with the latest transform applied.
        Constant.adjustBmp = loadBitmapFromView(cropphoto);
        
		Intent i = new Intent(getApplicationContext(), PhotoBrightnessActivity.class);
		// This activity is not finished, so back from the brightness step returns here with the
		// current transform.
		startActivity(i);
    }   
   
    // -----------------------------------------------------------------------------------------------------------------------  
    
    public void onRotateLeft(View view)
    {
    	// Integer pivot at the source centre, e.g. 300x400 gives (150, 200); createBitmap sizes
    	// its output to the transformed bounds, so one quarter turn yields a 400x300 bitmap, and
    	// two calls in a row give 180 degrees.
    	rotateMatrix.postRotate(-90, cropphotoWidth / 2, cropphotoHeight / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bmpPhoto, 0, 0, cropphotoWidth, cropphotoHeight, rotateMatrix, true);
        cropphoto.setImageBitmap(rotatedBitmap);  
        cropphoto.setAnimation(AnimationUtils.loadAnimation(getBaseContext(),R.anim.rotate_left));       
        cropphoto.invalidate();
    }
    
    public void onRotateRight(View view)
    {
    	rotateMatrix.postRotate(90, cropphotoWidth / 2, cropphotoHeight / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bmpPhoto, 0, 0, cropphotoWidth, cropphotoHeight, rotateMatrix, true);
        cropphoto.setImageBitmap(rotatedBitmap);  
        cropphoto.setAnimation(AnimationUtils.loadAnimation(getBaseContext(),R.anim.rotate_right));       
        cropphoto.invalidate();
    }
    
    public void onFlip(View view)
    {
    	// Negative y scale about the centre turns the photo upside down; because the matrix is
    	// shared, two flips cancel out.
    	rotateMatrix.postScale(1.0f, -1.0f, cropphotoWidth / 2, cropphotoHeight / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bmpPhoto, 0, 0, cropphotoWidth, cropphotoHeight, rotateMatrix, true);
        cropphoto.setImageBitmap(rotatedBitmap);  
        cropphoto.setAnimation(AppAnimation.flipAnimation(500));       
        cropphoto.invalidate();
    }
    
    public void onMirror(View view)
    {
    	// Negative x scale swaps left and right; together with onFlip the net effect equals a half
    	// turn.
    	rotateMatrix.postScale(-1.0f, 1.0f, cropphotoWidth / 2, cropphotoHeight / 2);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bmpPhoto, 0, 0, cropphotoWidth, cropphotoHeight, rotateMatrix, true);
        cropphoto.setImageBitmap(rotatedBitmap);         
        cropphoto.setAnimation(AppAnimation.flipAnimation(500));             
        cropphoto.invalidate();
    }
    
    public void onAdjustDone(View view)
    {
    	OpenAd();
    }
   
    public void onBack(View view)
    {  
    	// Finishing returns to CropActivity, which launched this screen without finishing itself.
    	finish();
    }

    // -----------------------------------------------------------------------------------------------------------------------
    
    public static Bitmap loadBitmapFromView(View v) 
    {        
    	Bitmap returnedBitmap;
        // A height of zero or less means the view has not been measured yet, so it is measured,
        // laid out at the origin and drawn at that size; otherwise its current size is used and it
        // is laid out again at its existing bounds before drawing.
        if (v.getMeasuredHeight() <= 0) 
        {
            v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        }
        else 
        {
            returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return returnedBitmap;
    }   
    
    @Override
    public void onBackPressed()
    {
    	finish();
    }
}
