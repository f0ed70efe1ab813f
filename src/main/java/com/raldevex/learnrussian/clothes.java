/*
 * Shows the clothing cards of a lesson file named by the "TEST" intent extra one at a time: an
 * English text, a translation, a bold text and a PNG picture, with left and right arrows to move
 * between them. onCreate reads the file four times through constants.GetImgText_2 and
 * GetImgText_3, each pass pulling a different marker-bounded piece from each line into its own
 * list, and closes the screen when the file is missing. The shared index currentInd picks the
 * card. The arrow clicks change it and post a message whose handler redraws every view and hides
 * the arrow at either end.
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

public class clothes extends Activity {
	
	/**
	 * These four lists are read at the same index but filled by separate passes over the file, so
	 * their lengths can differ.
	 */
	private ArrayList<String> imageNames;
	private ArrayList<String> englishTexts;
	private ArrayList<String> translationTexts;
	private ArrayList<String> boldTexts;
	/**
	 * Card on screen. The arrows only change it by one, and hiding them at 0 and at the last
	 * englishTexts index keeps it inside englishTexts when that list is not empty.
	 */
	private int currentInd = 0;
	private ImageView img;
	private String TEST;
	private ImageButton close;
	private ImageButton left;
	private ImageButton right;
	private TextView engPicsView, forPicsView, forPicsView2;
	
	 /**
	  * Redraws all views for currentInd. The clicks reach it through sendEmptyMessage, so the
	  * redraw runs as a queued message on the looper of the thread that built the activity.
	  */
	 private Handler handler2 = new Handler() {
	        public void handleMessage(Message msg) {
	        	
	        	 super.handleMessage(msg);
	        	 	
					// Each list is checked against the index on its own, because only englishTexts
					// sets the arrow limits; a shorter list just blanks its view.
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
					
					// When imageNames has no entry here, the image view is not touched and keeps
					// the previous picture. decodeFile gives null for a file it cannot decode,
					// which empties the view.
					if (imageNames.size() > currentInd)	// image
					{
						Bitmap bmImg = BitmapFactory.decodeFile(
								constants.getFilePath_img(getBaseContext()) + imageNames.get(currentInd) + ".png");
						img.setImageBitmap(bmImg);
					}
						
					// Example with three texts: index 2 equals size - 1 and hides right, while
					// index 1 shows both arrows.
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
		// The click does no range check. Hiding the arrow at the ends is what stops the index
		// leaving the list.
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
		
		// Lesson file name, appended to the lang directory returned by constants.getFilePath.
		TEST = getIntent().getStringExtra("TEST");
		
		try {
			// English text runs from <td> to the <br> that ends the line. The images/ to . pass
			// yields the picture's base name, e.g. images/shirt.png gives shirt, and .png is added
			// back when loading.
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<td>", "<br>");
			translationTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext()) + TEST, "<br/>", "</td>");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<b>", "</b>");
			imageNames = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "images/", ".");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			finish();
			return;
		}
		
	
		
		// First fill for index 0, like the handler but leaving a view untouched when its list is
		// empty.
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
		
		// With a single text, index 0 is both first and last, so both arrows get hidden.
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
