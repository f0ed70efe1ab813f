/*
 * Shows one entry at a time from a lesson file named by the "TEST" intent extra, filling three
 * text views and an image from four lists read out of that file. currentInd picks the same
 * position in every list. The left and right buttons change currentInd and post an empty message
 * to handler2, which redraws all four views from the lists and shows or hides the arrows at the
 * ends. onCreate loads the lists and draws the first entry before any click can reach handler2.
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

public class weather extends Activity{
	private ImageButton close, left,right;
	private ImageView img;
	private AdView mAdView;
	private String TEST;
	/**
	 * Each list is read at currentInd, but the lists need not be the same length, so every read
	 * has its own size check.
	 */
	private ArrayList<String> englishTexts;
	private ArrayList<String> foreignTexts;
	private ArrayList<String> boldTexts;
	private ArrayList<String> imagePaths;
	private TextView englishView;
	private TextView foreignView;
	private TextView boldView;
	InterstitialAd mInterstitialAd;
	/**
	 * Position shared by the click listeners, onCreate and handler2; every list starts at its
	 * first entry.
	 */
	private int currentInd = 0;
	
	private void requestNewInterstitial() 
	{	AdRequest adRequestI = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestI);   }
		  
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_show);
		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);		
		
		close = (ImageButton) findViewById(R.id.buttonClose_imagesshow);
		close.setOnClickListener(new View.OnClickListener() {										
			@Override
			public void onClick(View v) {
				weather.this.finish();
																		}});
		
		
		 left = (ImageButton) findViewById(R.id.btn_left);
		 left.setOnClickListener(new View.OnClickListener() {										
			@Override
			public void onClick(View v) {
				
				// The index is never clamped here; it stays in range only because handler2 hides
				// this button at index 0.
				currentInd--;
				handler2.sendEmptyMessage(0);	}});
		
		 right = (ImageButton) findViewById(R.id.btn_right);
		 right.setOnClickListener(new View.OnClickListener() {										
			@Override
			public void onClick(View v) {
				
				currentInd++;
				handler2.sendEmptyMessage(0);	}});		
		
		// Lesson file name, appended to the base folder returned by constants.getFilePath.
		TEST = getIntent().getStringExtra("TEST");
		try {
			// The same file is read four times, each with its own start and end marker pair,
			// giving the English, foreign, bold and image-name lists; the foreign list comes from
			// GetImgText_3 instead.
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<td>","<br>");
			foreignTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext())+TEST,"<br/>","</td>");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<b>","</b>");
			imagePaths = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"images/",".");
		} catch (FileNotFoundException e) 	{e.printStackTrace();	finish();	return;	}
		
		englishView = (TextView) findViewById(R.id.eng_pics);
		// Unlike handler2, onCreate leaves a view at its layout default when its list is too
		// short.
		if(englishTexts.size() > currentInd)
			englishView.setText(Html.fromHtml(englishTexts.get(currentInd)));
		
		foreignView = (TextView) findViewById(R.id.for_pics);			
		if(foreignTexts.size() > currentInd)
			foreignView.setText(Html.fromHtml(foreignTexts.get(currentInd)));		
		
		boldView = (TextView) findViewById(R.id.for_pics2);	
		if(boldTexts.size() > currentInd)
			boldView.setText(Html.fromHtml(boldTexts.get(currentInd)));	
		
		img = (ImageView) findViewById(R.id.db_image);
		
		if(imagePaths.size() > currentInd)
		{
			// Image names are stored without an extension, so ".png" is appended under the image
			// folder; if decoding fails, decodeFile returns null and the image view is cleared.
			Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext())+imagePaths.get(currentInd)+".png");
			img.setImageBitmap(bmImg);
		}
		
		// Arrow state depends only on the English list: with 3 entries, right hides at index 2;
		// with an empty list, size()-1 is -1, so right stays visible.
		if(currentInd == englishTexts.size()-1)
		{right.setEnabled(false);	right.setVisibility(View.INVISIBLE);	}
		
		
		if(currentInd == 0)
		{left.setEnabled(false);	left.setVisibility(View.INVISIBLE);	}
		
	}
	
	/**
	 * The handler is built in a field initializer on the activity's thread, so each message is
	 * handled on that looper after the click returns; the message content is ignored.
	 */
	private Handler handler2 = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			if(englishTexts.size() > currentInd)
				englishView.setText(Html.fromHtml(englishTexts.get(currentInd)));
			else englishView.setText("");
			if(foreignTexts.size() > currentInd)
				foreignView.setText(Html.fromHtml(foreignTexts.get(currentInd)));			
			else foreignView.setText("");
			if(boldTexts.size() > currentInd)
				boldView.setText(Html.fromHtml(boldTexts.get(currentInd)));		
			else boldView.setText("");
			// With no image for this index, the previous bitmap stays on screen.
			if(imagePaths.size() > currentInd)
			{	
			Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext())+imagePaths.get(currentInd)+".png");
			img.setImageBitmap(bmImg);	
			}
			
			// Both arrows are reset in both directions on every redraw, because the index can move
			// off an end as well as onto it.
			if(currentInd == englishTexts.size()-1)
				{	right.setEnabled(false);	right.setVisibility(View.INVISIBLE);	}
				else{	right.setEnabled(true);	right.setVisibility(View.VISIBLE);	}
			if(currentInd == 0)	
				{	left.setEnabled(false);		left.setVisibility(View.INVISIBLE);	}
				else{	left.setEnabled(true);		left.setVisibility(View.VISIBLE);	}
			
		}		};
}
