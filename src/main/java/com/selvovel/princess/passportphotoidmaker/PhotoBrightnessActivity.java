/*
 * Lets the user brighten or change the contrast of the photo in Constant.adjustBmp, then hands the
 * result to SaveActivity through Constant.saveBmp. brightphoto shows the confirmed photo. Opening
 * a slider panel copies that bitmap into previewphoto, and each slider move swaps in a new
 * ColorMatrix filter built from sliderValues for activeType. Confirming draws previewphoto into a
 * new bitmap and puts it back into brightphoto; cancelling only hides the panel.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.util.ImageProcessors;

/** To adjust brightness of photo **/
public class PhotoBrightnessActivity extends Activity {
	
	private ColorMatrix activeColorMatrix; 
	/**
	 * One slot per adjustment, indexed by activeType as in setColorFilter (0 brightness, 1
	 * contrast, 2 hue, 3 saturation). Each slot holds seek bar progress minus 100, so progress 100
	 * means no change and progress 130 stores 30.
	 */
	private int[] sliderValues = new int[4];
	
    /**
     * Chooses both the sliderValues slot the listeners write and the matrix setColorFilter builds;
     * onBrightness sets 0 and onContrast sets 1.
     */
    private int activeType = 0;

    /** AdmobView **/
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;
	
	static Activity mBrightActivity;
	LinearLayout brightSeekLayout,contrastSeekLayout;
	ImageView brightphoto,previewphoto;
	SeekBar brightness_seekbar, contrast_seekbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_photo_brightness);
			LoadAd();
			mBrightActivity = this;
			 
			brightphoto = (ImageView) findViewById(R.id.brightphoto);
			brightphoto.setImageBitmap(Constant.adjustBmp);
			 
			previewphoto = (ImageView) findViewById(R.id.previewphoto);

			brightSeekLayout = (LinearLayout) findViewById(R.id.brightSeekLayout);
			contrastSeekLayout = (LinearLayout) findViewById(R.id.contrastSeekLayout);
			
			 brightness_seekbar = (SeekBar) findViewById(R.id.brightness_seekbar);
			 // Set before the listener is attached, so this starting progress of 100 (slot value
			 // 0) triggers no filter update.
			 brightness_seekbar.setProgress(sliderValues[activeType] + 100);
			 brightness_seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Writes to the activeType slot rather than a fixed one; this bar is shown
						// only after onBrightness sets activeType to 0.
						sliderValues[activeType] = progress - 100;
						setColorFilter();
					}
				});
			 
			 
			 contrast_seekbar = (SeekBar) findViewById(R.id.contrast_seekbar);
			 contrast_seekbar.setProgress(sliderValues[1] + 100);
			 contrast_seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Progress of 4 or less is ignored, so the stored value and the filter
						// keep their last setting; progress 4 changes nothing, progress 5 stores
						// -95.
						if(progress>4)
						{
						sliderValues[activeType] = progress - 100;
						setColorFilter();
						}
					}
				});
			  
			activeColorMatrix = new ColorMatrix();
		
		}
		catch(Exception e)
		{
			 // The exception is caught and its text is not kept, so a failure during setup leaves
			 // the activity open with only the views bound before it.
			 e.toString();
		} 	
	}
	
	
	/**
	 * Expects R.id.banner_ad in the layout set just before in onCreate, since findViewById returns
	 * null otherwise.
	 */
	private void LoadAd() {
		admob_banner_view = (AdView) findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);
    }
	
	/**
	 * Builds a fresh matrix for the active adjustment only, so adjustments never combine in the
	 * filter; confirmed ones are already in the preview's photo. An activeType outside 0 to 3 keeps
	 * the identity matrix.
	 */
	public void setColorFilter()
	{  
		int value = sliderValues[activeType];
		ColorMatrix cm = new ColorMatrix();
        
		switch (activeType) 
		{
		case 0:
        	cm = ImageProcessors.ColorFilterGenerator
					.adjustBrightness(value);
			break;
			
		case 1:
        	cm =  ImageProcessors.ColorFilterGenerator
					.adjustContrast(value);
			break;
			
		case 2:
        	cm =  ImageProcessors.ColorFilterGenerator
		    .adjustHue(value);
			break;
			
		case 3:
        	cm = ImageProcessors.ColorFilterGenerator
					.adjustSaturation(value);
			break;
		}
		
		activeColorMatrix = cm;
		// Only the preview is filtered; brightphoto keeps its confirmed bitmap until done_bright
		// or done_contrast replaces it.
		previewphoto.setColorFilter(new ColorMatrixColorFilter(activeColorMatrix));
	}
	
	public void onBrightnessDone(View v) {
		
		// Captures brightphoto as drawn, at the view's size rather than the source bitmap's, so
		// only confirmed adjustments reach Constant.saveBmp.
		Constant.saveBmp = loadBitmapFromView(brightphoto);
		
		final Intent intent = new Intent(getApplicationContext(),
		SaveActivity.class);
		startActivity(intent);
	
	}
	public void onBack(View v) {
		finish();
	}
	
	public void onBrightness(View v) {
		activeType=0;
		// The button toggles: when the panel is already open, the else branch closes it without
		// applying, like cancel_bright.
		if(brightSeekLayout.getVisibility()==View.GONE)
		{
			brightSeekLayout.setVisibility(View.VISIBLE);		
			previewphoto.setVisibility(View.VISIBLE);
			brightphoto.setVisibility(View.GONE);			
			contrastSeekLayout.setVisibility(View.GONE);
			 
			// The preview starts from what brightphoto shows, so confirmed changes are kept.
			previewphoto.setImageBitmap(((BitmapDrawable) brightphoto.getDrawable()).getBitmap());
			// Slot and bar are reset to 0 and 100 each time the panel opens; a moving bar makes
			// its listener re-filter the preview, which is why the filter is cleared after this.
			sliderValues[0] = 0;
			brightness_seekbar.setProgress(sliderValues[activeType] + 100);
			
			previewphoto.setColorFilter(null);
		}
		else
		{
			brightSeekLayout.setVisibility(View.GONE);
			previewphoto.setVisibility(View.GONE);
			brightphoto.setVisibility(View.VISIBLE);
		}
		
	}
	
	public void onContrast(View v) {

		activeType=1;
		if(contrastSeekLayout.getVisibility()==View.GONE)
		{
			contrastSeekLayout.setVisibility(View.VISIBLE);
			previewphoto.setVisibility(View.VISIBLE);			
			brightphoto.setVisibility(View.GONE);
			brightSeekLayout.setVisibility(View.GONE);
			
			previewphoto.setImageBitmap(((BitmapDrawable) brightphoto.getDrawable()).getBitmap());
			
			// Same reset as in onBrightness, for the contrast slot.
			sliderValues[1] = 0;
			contrast_seekbar.setProgress(sliderValues[1] + 100);
			
			previewphoto.setColorFilter(null);
			
		}
		else
		{
			contrastSeekLayout.setVisibility(View.GONE);
			previewphoto.setVisibility(View.GONE);
			brightphoto.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Renders the view, including any color filter it draws with, into a new ARGB_8888 bitmap of
	 * the view's size. A view with no measured height is first measured with the WRAP_CONTENT
	 * constants and laid out at the origin; otherwise its current size and position are kept.
	 */
	public static Bitmap loadBitmapFromView(View v) 
	{
	
		 Bitmap returnedBitmap;
	    if (v.getMeasuredHeight() <= 0) 
	    {
	            v.measure(LayoutParams.WRAP_CONTENT,
	                    LayoutParams.WRAP_CONTENT);
	            returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
	                    Bitmap.Config.ARGB_8888);
	            Canvas c = new Canvas(returnedBitmap);
	            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	            v.draw(c);
	    }
	    else 
	    {
	    	returnedBitmap = Bitmap.createBitmap(v.getWidth(),
		                v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);
			
	    	v.layout(v.getLeft(), v.getTop(), v.getRight(),v.getBottom());
			v.draw(c);
	    }      
		 
		 return returnedBitmap;
	}
	
	public void cancel_bright(View v) 
	{
		// Hides the panel only; brightphoto keeps its confirmed bitmap, and the preview's filter
		// is reset when a panel next opens.
		brightSeekLayout.setVisibility(View.GONE);
		previewphoto.setVisibility(View.GONE);
		brightphoto.setVisibility(View.VISIBLE);
	}

	public void done_bright(View v) 
	{
	 
		// Drawing the preview bakes the current matrix into pixels, so the next panel starts from
		// the adjusted photo and adjustments stack, for example brightness +20 and then contrast
		// applied to the brightened image.
		Bitmap processBit=loadBitmapFromView(previewphoto);
		brightphoto.setImageBitmap(processBit);
		
		previewphoto.setVisibility(View.GONE);
		brightphoto.setVisibility(View.VISIBLE);
		brightSeekLayout.setVisibility(View.GONE);
	 
	}
	
	public void cancel_contrast(View v) {
		contrastSeekLayout.setVisibility(View.GONE);
		previewphoto.setVisibility(View.GONE);
		brightphoto.setVisibility(View.VISIBLE);
	}

	public void done_contrast(View v) {
		
		Bitmap processBit=loadBitmapFromView(previewphoto);
		brightphoto.setImageBitmap(processBit);
		
		previewphoto.setVisibility(View.GONE);
		brightphoto.setVisibility(View.VISIBLE);
		contrastSeekLayout.setVisibility(View.GONE);
		
	}

	/**
	 * Closes the screen directly, dropping any preview that was not confirmed.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	 
}
