/*
 * Pages through the colour cards of a lesson file named by the "TEST" extra, each card holding an
 * English text, a translation, a bold text and a PNG picture. onCreate parses the file once per
 * list with constants.GetImgText_2 and GetImgText_3 and finishes the activity if the file does not
 * exist. The arrow buttons move the shared index currentInd and post an empty message. The handler
 * then refreshes the texts and picture for that index and hides the arrow that would step past
 * either end.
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

public class colors extends Activity {
	
	/**
	 * Parallel lists read at currentInd; each comes from its own pass over the file, so they need
	 * not be the same length.
	 */
	private ArrayList<String> imageNames;
	private ArrayList<String> englishTexts;
	private ArrayList<String> translationTexts;
	private ArrayList<String> boldTexts;
	/**
	 * Index of the shown card, kept between 0 and the last englishTexts index by hiding the arrows
	 * at those ends, as long as englishTexts has entries.
	 */
	private int currentInd = 0;
	private ImageView img;
	private String TEST;
	private ImageButton close;
	private ImageButton left;
	private ImageButton right;
	private TextView engPicsView, forPicsView, forPicsView2;
	
	 /**
	  * Sets every view from currentInd. Clicks hand off to it with sendEmptyMessage, so the update
	  * runs later as a message on the looper of the thread that created the activity.
	  */
	 private Handler handler2 = new Handler() {
	        public void handleMessage(Message msg) {
	        	
	        	 super.handleMessage(msg);
	        	 	
					// Every list gets its own bounds check, since the arrow limits follow
					// englishTexts alone.
					if (englishTexts.size() > currentInd)
						engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
					else
						engPicsView.setText("");
					
					if (translationTexts.size() > currentInd)
						forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
					else
						forPicsView.setText("");
					
					if (boldTexts.size() > currentInd)
						forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));
					else
						forPicsView2.setText("");
					
					// No entry for this index leaves the old picture in place. A PNG that cannot
					// be decoded gives a null bitmap and an empty view.
					if (imageNames.size() > currentInd)	// image
					{
						Bitmap bmImg = BitmapFactory.decodeFile(
								constants.getFilePath_img(getBaseContext()) + imageNames.get(currentInd) + ".png");
						img.setImageBitmap(bmImg);
					}
						
					// Example: two texts give size - 1 = 1, so index 1 hides right and index 0
					// shows it.
					if (currentInd == englishTexts.size() - 1)	// if the last button - unable right
					{
						right.setEnabled(false);
						right.setVisibility(ImageView.INVISIBLE);
					}
					else
					{
						right.setEnabled(true);
						right.setVisibility(ImageView.VISIBLE);
					}
					
					if (currentInd == 0) 	// if first button - unable left
					{
						left.setEnabled(false);
						left.setVisibility(ImageView.INVISIBLE);
					}
					else
					{
						left.setEnabled(true);
						left.setVisibility(ImageView.VISIBLE);
					}
	        }
	    };
	    

	    private AdView mAdView;
		InterstitialAd mInterstitialAd;

		private void requestNewInterstitial() {
		    AdRequest adRequestI = new AdRequest.Builder().build();

		    mInterstitialAd.loadAd(adRequestI);
		}	    
	    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_show);
		
			
		mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();        
        mAdView.loadAd(adRequest);
		
		close = (ImageButton)findViewById(R.id.buttonClose_imagesshow);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		left = (ImageButton)findViewById(R.id.btn_left);
		// Only moves the index; the arrows being hidden at the ends is the sole bound.
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
		
		// File name of the lesson inside the lang directory.
		TEST = getIntent().getStringExtra("TEST");
		
		try {
			// For the picture list, a line ending in images/red. gives red, and .png is added back
			// when the bitmap is loaded.
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<td>", "<br>");
			translationTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext()) + TEST, "<br/>", "</td>");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<b>", "</b>");
			imageNames = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "images/", ".");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			finish();
			return;
		}
		
	
		
		// Fills the views for index 0 once, skipping any list that is empty.
		engPicsView = (TextView) findViewById(R.id.eng_pics);	
		if (englishTexts.size() > currentInd)
			engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
		
		forPicsView = (TextView) findViewById(R.id.for_pics);
		if (translationTexts.size() > currentInd)
			forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
			
		forPicsView2 = (TextView) findViewById(R.id.for_pics2);
		if (boldTexts.size() > currentInd)
			forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));
		
		
		img = (ImageView) findViewById(R.id.db_image);
		if (imageNames.size() > currentInd)
		{
			Bitmap bmImg = BitmapFactory.decodeFile(
					constants.getFilePath_img(getBaseContext()) + imageNames.get(currentInd) + ".png");
			img.setImageBitmap(bmImg);
		}
		
		// One text makes index 0 both the first and the last card, so both arrows are hidden.
		if (currentInd == englishTexts.size() - 1)	// if the last button - unable right
		{
			right.setEnabled(false);
			right.setVisibility(ImageView.INVISIBLE);
		}
		
		if (currentInd == 0) 	// if first button - unable left 
		{
			left.setEnabled(false);
			left.setVisibility(ImageView.INVISIBLE);
		}
	
	}	
	
	
}
