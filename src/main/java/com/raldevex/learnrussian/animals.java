/*
 * Steps through one picture lesson slide by slide. The lesson file named by the "TEST" extra is
 * scanned four times, yielding parallel lists of English text, translation, bold text and image
 * name that share the index currentInd. The arrows change currentInd and post to handler2, which
 * redraws every view and hides an arrow at either end; onCreate draws the first slide itself.
 */
package com.raldevex.learnrussian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class animals extends Activity {
    private ImageButton close , left , right;
    private TextView engPicsView , forPicsView , forPicsView2;
    private ImageView img;
    /**
     * Parallel lists filled once in onCreate; entry i of each belongs to the same slide, and
     * englishTexts alone decides where the right arrow stops.
     */
    private ArrayList<String> englishTexts ,   translationTexts , boldTexts ,imageNames ;
    private AdView mAdView;

	/**
	 * ADMOB interstitial
	 */
	
	InterstitialAd mInterstitialAd;
	    
	
    private int currentInd = 0;
    private String TEST ;
    
  private void requestNewInterstitial() {
    AdRequest adRequestI = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(adRequestI);
  }    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_show);
    	mAdView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Start loading the ad.
		mAdView.loadAd(adRequest);
		
        close = (ImageButton)findViewById(R.id.buttonClose_imagesshow);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });

        left = (ImageButton)findViewById(R.id.btn_left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The index changes first and the redraw is posted, so handleMessage sees the new
                // value on the main thread after this click returns.
                currentInd--;
                handler2.sendEmptyMessage(0);
            }
        });

        right = (ImageButton)findViewById(R.id.btn_right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentInd++;
                handler2.sendEmptyMessage(0);
            }
        });
        
        TEST = this.getIntent().getStringExtra("TEST");

    	try {
			// Each call gets a start and an end marker; image names are taken between "images/"
			// and the next ".", so the extension is dropped and ".png" is added when the file is
			// decoded.
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<td>", "<br>");
			translationTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext()) + TEST, "<br/>", "</td>");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<b>", "</b>");
			imageNames = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "images/", ".");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Finishing and returning here skips the view setup below, which reads the lists that
			// were never filled.
			finish();
			return;
		}

    	engPicsView = (TextView)findViewById(R.id.eng_pics);
    	if(englishTexts.size() > currentInd) 	
    		engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
    	
    	forPicsView = (TextView)findViewById(R.id.for_pics);
    	if(translationTexts.size() > currentInd) 	forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));

    	forPicsView2 = (TextView)findViewById(R.id.for_pics2);
    	if(boldTexts.size() > currentInd) 	forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));


		img = (ImageView)findViewById(R.id.db_image);		
	    if (imageNames.size() > currentInd) {
	    	// decodeFile returns null when the file is missing or unreadable, which leaves the
	    	// image view blank.
	    	Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext()) + imageNames.get(currentInd) + ".png");		    
	    	img.setImageBitmap(bmImg);
	    }

	    // With five entries the right arrow hides at index 4 and the left at index 0, so a
	    // one-entry lesson shows neither.
	    if (currentInd == englishTexts.size() - 1) {
	          right.setEnabled(false);	   
	          right.setVisibility(View.INVISIBLE);
	        }  
	      
	    if (currentInd == 0 ) {
	        left.setEnabled(false);	   
	        left.setVisibility(View.INVISIBLE);
	      }    	
    }

    
    // Shows the entry at currentInd and updates the arrow buttons
    private Handler handler2 = new Handler() {		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
	    	// A text list shorter than currentInd blanks its view, but the image has no else
	    	// branch, so the previous picture stays on screen.
	    	if(englishTexts.size() > currentInd) 	
	    		engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
	    	else engPicsView.setText("");
	    	if(translationTexts.size() > currentInd) 	forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
	    	else 	forPicsView.setText("");
	    	if(boldTexts.size() > currentInd) 	forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));
	    	else 	forPicsView2.setText("");
	    	if (imageNames.size() > currentInd) {
	    		Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext()) + imageNames.get(currentInd) + ".png");		    
	    		img.setImageBitmap(bmImg);
	    	}
		    // Unlike onCreate, both arrows get an else branch here, because moving away from an
		    // end must show the arrow that was hidden.
		    if (currentInd == englishTexts.size() - 1) {
		          right.setEnabled(false);	   
		          right.setVisibility(View.INVISIBLE);
		        }
		      else 
			          {
			    	  	right.setEnabled(true);	   
			    	  	right.setVisibility(View.VISIBLE);
			          }
	      
		    if (currentInd == 0 ) {
		        left.setEnabled(false);	   
		        left.setVisibility(View.INVISIBLE);
		      }  
		      else 
		          {
		    	  	left.setEnabled(true);	   
		    	  	left.setVisibility(View.VISIBLE);
		          }
	    }		
    };
    
}
