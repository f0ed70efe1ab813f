/*
 * Pages through the day cards of a lesson file named by the "TEST" extra, showing an English text,
 * a translation and a bold text, with no picture step. onCreate reads three lists from the file
 * through constants.GetImgText_2 and GetImgText_3 and closes the screen when the file is missing.
 * The arrow buttons change the shared index currentInd and post an empty message. The handler then
 * resets the three texts for that index and hides the arrow at either end.
 */
package com.raldevex.learnrussian;

import android.app.Activity;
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

public class days extends Activity {
	
	private ArrayList<String> imageNames;
	private ArrayList<String> englishTexts;		
	private ArrayList<String> translationTexts;
	private ArrayList<String> boldTexts;
	/**
	 * Card on screen, held between 0 and the last englishTexts index by hiding the arrows there,
	 * provided englishTexts is not empty.
	 */
	private int currentInd = 0;
	private ImageView img;
	private String TEST;
	private ImageButton close;
	private ImageButton left;
	private ImageButton right;
	private TextView engPicsView, forPicsView, forPicsView2;
	
    /**
     * Refreshes the texts for currentInd as a queued message on the looper of the thread that
     * created the activity; the arrow clicks only post to it.
     */
    private Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
        	
        	 super.handleMessage(msg);
        	 	
				// Lists are checked separately because they come from separate passes and may be
				// shorter than englishTexts, which alone decides the arrow limits.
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
					
				// Example with seven texts: index 6 hides right, any lower index shows it.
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
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No range check here; the hidden arrow at each end keeps the index in the list.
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
		
		// Lesson file name, joined to the lang directory path.
		TEST = getIntent().getStringExtra("TEST");
		
		try {
			// Markers differ from the picture screens: "<td>Monday<br/>" gives "Monday", and the
			// translation runs from <br/> to <img, so "<td>Monday<br/>word<img" gives "word".
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<td>", "<br/>");
			translationTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext()) + TEST, "<br/>", "<img");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<b>", "</b>");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			finish();
			return;
		}
		
	
		
		// Initial fill for index 0, leaving a view alone when its list is empty.
		engPicsView = (TextView) findViewById(R.id.eng_pics);	
		if (englishTexts.size() > currentInd)
			engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
				
		forPicsView = (TextView) findViewById(R.id.for_pics);
		if (translationTexts.size() > currentInd)
			forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
			
		forPicsView2 = (TextView) findViewById(R.id.for_pics2);
		if (boldTexts.size() > currentInd)
			forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));
		
		// With one text, index 0 is first and last, so both arrows are hidden.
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
