/*
 * Shows the start photo and lets the user choose a crop size before launching the cropper.
 * Standard sizes come back from SelectPhotoSize under request code 1, custom sizes from a dialog,
 * and free size as zero width and height. Each choice fills cropSize and calls openCropper, which
 * starts CropImage under request code 2. A successful crop sets the static isCropped flag and
 * shows Constant.cropBmp, which AdjustPhotoActivity reads when Done opens it. Back offers an
 * interstitial and then returns to a fresh MainActivity, finishing this screen.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.crop.CropImage;

import java.util.HashMap;

public class CropActivity extends Activity 
{				
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;
	
	Bitmap imgBit;
	Dialog dialog;
	ImageView mainphoto;
	/**
	 * Holds the chosen crop under the keys width and height (Integer, 0 meaning free) and name;
	 * openCropper unboxes width and height, so both must be set to Integers before it runs.
	 */
	private HashMap<String, Object> cropSize = new HashMap<String, Object>();
	
	/**
	 * Read by AdjustPhotoActivity to pick the cropped or the start bitmap; reset in onCreate and
	 * on a cancelled crop so an earlier crop is not reused.
	 */
	static boolean isCropped = false;
	static Activity mCropActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    try
	    {
	       super.onCreate(savedInstanceState);
        	setContentView(R.layout.activity_crop);
        	LoadAd(); // Use this method for load Ad
	    	
        	isCropped = false;	    
    		mainphoto = (ImageView) findViewById(R.id.mainphoto);  
    		mainphoto.setImageBitmap(Constant.startBmp);		      	
	    	
        	mCropActivity = this;	       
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
		// Finishing removes this screen so back from MainActivity does not return to it.
		finish();
    } 
       
    // -----------------------------------------------------------------------------------------------------------------------

    public void onStandard(View view) 
    {
        Intent i = new Intent(getApplicationContext(), SelectPhotoSize.class);        
        // Request code 1 falls into the default branch of onActivityResult, which reads the chosen
        // size.
        startActivityForResult(i, 1);
    }

    public void onCustom(View view) 
    {
        showCustomSizesDialog();
    }

    public void onFree(View view) 
    {
        try
        {
        	// Zero width and height tell openCropper to send no output size, leaving the crop
        	// unconstrained in size.
        	cropSize.put("width", 0);
        	cropSize.put("height",0);
        	cropSize.put("name", "Free size");
        	openCropper();
        }
        catch(Exception e)
        {
        	e.toString();
        }	        
    }   	
    
	public void onCropDone(View view)
	{
        Intent i = new Intent(getApplicationContext(), AdjustPhotoActivity.class);
		// This screen is kept, so back from AdjustPhotoActivity returns here for another crop.
		startActivity(i);
	}    
    
	public void onBack(View view)
	{
		OpenAd();
	}    
    
    // -----------------------------------------------------------------------------------------------------------------------

    private void showCustomSizesDialog() 
    {
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_custom_sizes);
          
        Button yes = (Button) dialog.findViewById(R.id.btyes);
        Button no = (Button) dialog.findViewById(R.id.btno);
        final EditText widthInput = (EditText) dialog.findViewById(R.id.input_custom_width);
        final EditText heightInput = (EditText) dialog.findViewById(R.id.input_custom_height);

        yes.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				Float width;
                Float height;
                try
                {
                    width = Float.valueOf(widthInput.getText().toString());
                    height = Float.valueOf(heightInput.getText().toString());
                }
                catch (NumberFormatException e)
                {
                    // Empty or non-numeric input
                    Toast.makeText(getApplicationContext(),
                            "Width and Height must be greater than 200", Toast.LENGTH_LONG).show();
                    // Returning leaves the dialog open for another try.
                    return;
                }

                // The bound is checked on the parsed float before rounding: 199.9 is rejected,
                // while 200.4 passes and is stored as 200.
                if ((width < 200) || (height < 200)) 
                {
                    Toast.makeText(getApplicationContext(),
                            "Width and Height must be greater than 200", Toast.LENGTH_LONG).show();
                } 
                else 
                {
                    // Math.round on the unboxed float yields an int, boxed as the Integer that
                    // openCropper expects, e.g. 600.6 becomes 601.
                    cropSize.put("width", Math.round(width));
                    cropSize.put("height", Math.round(height));
                    cropSize.put("name", "Custom size");

                    dialog.dismiss();
                    openCropper();
                }
			}
		});
        
        no.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
            	dialog.dismiss();
			}
		});
        
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Skips showing when the activity is already finishing, since the dialog's window needs a
        // running activity.
        if (!isFinishing()) 
        {
            dialog.show();
        }     
    }

    // -----------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) 
        {
	        // Result of the CropImage launch from openCropper; isCropped follows the outcome so a
	        // cancel falls back to the start bitmap downstream.
	        case 2:
	            if (resultCode == RESULT_OK) 
	            {
	            	isCropped = true;
					mainphoto.setImageBitmap(Constant.cropBmp);           
	            } 
	            else 
	            {
	            	isCropped = false;
	            }
	            break;
	        // Any other request code, here the standard-size picker, replaces cropSize with the
	        // returned map and opens the cropper at once; that map must carry the same three keys.
	        default:
	            if (resultCode == RESULT_OK) 
	            {
	                cropSize = (HashMap<String, Object>) data.getSerializableExtra("crop_result");
	                openCropper();
	            }
        }        
    }
    
    // -----------------------------------------------------------------------------------------------------------------------
    
    protected void openCropper() 
    {
        Intent intent = new Intent(this, CropImage.class);
        // The cast unboxes the stored Integer; a missing key or a non-Integer value throws here.
        int width = (int) cropSize.get("width");
        int height = (int) cropSize.get("height");

        // Either side zero means free size: no outputX or outputY is sent.
        if (width == 0 || height == 0) 
        {
            intent.removeExtra("outputX");
            intent.removeExtra("outputY");
        } 
        else 
        {
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
        }

        // The aspect pair is sent in every case, e.g. a 600 x 800 custom size gives aspect 600:800
        // and output 600 x 800, while free size sends 0:0.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("title", (String) cropSize.get("name"));
        // CropImage receives the image by path, so Constant.ImagePath must be set before any size
        // option is used.
        intent.putExtra("image-path", Constant.ImagePath);
        startActivityForResult(intent, 2);
    }
    
    // -----------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onBackPressed() 
    {
    	// Hardware back follows the same interstitial-then-MainActivity path as the back button.
    	OpenAd();
    }
}
