/*
 * Pages through a lesson file named by the "TEST" intent extra, showing three text lists side by
 * side at position currentInd. onCreate reads the lists and draws the first entry. The left and
 * right buttons move currentInd and send an empty message to handler2, which redraws the three
 * views and the arrows. The layout is the same one the image screen uses, but no image is loaded
 * here.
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

public class words extends Activity{
	private ImageButton close, left,right;
	private AdView mAdView;
	private String TEST;
	/**
	 * The three lists are read at the same index but may differ in length, so each read checks its
	 * own size.
	 */
	private ArrayList<String> englishTexts;
	private ArrayList<String> foreignTexts;
	private ArrayList<String> imagePaths;
	private ArrayList<String> boldTexts;
	private TextView englishView;
	private TextView foreignView;
	private TextView boldView;
	private ImageView img;
	InterstitialAd mInterstitialAd;	
	/**
	 * Shared by the listeners, onCreate and handler2; starts at the first entry.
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
				words.this.finish();
																		}});
		
		
		 left = (ImageButton) findViewById(R.id.btn_left);
		 left.setOnClickListener(new View.OnClickListener() {										
			@Override
			public void onClick(View v) {
				
				// Not clamped here; handler2 hides this button at index 0, which keeps the index
				// from going negative.
				currentInd--;
				handler2.sendEmptyMessage(0);	}});
		
		 right = (ImageButton) findViewById(R.id.btn_right);
		 right.setOnClickListener(new View.OnClickListener() {										
			@Override
			public void onClick(View v) {
				
				currentInd++;
				handler2.sendEmptyMessage(0);	}});		
		
		// Lesson file name, appended to the folder from constants.getFilePath.
		TEST = getIntent().getStringExtra("TEST");
		try {
			// Marker pairs differ from weather: the English text ends at "<br/>" and the foreign
			// text runs up to "<img".
			englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<td>","<br/>");
			foreignTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext())+TEST,"<br/>","<img");
			boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<b>","</b>");
		} catch (FileNotFoundException e) 	{e.printStackTrace();	finish();	return;	}
		
		englishView = (TextView) findViewById(R.id.eng_pics);
		// A too-short list leaves the view at its layout default.
		if(englishTexts.size() > currentInd)
			englishView.setText(Html.fromHtml(englishTexts.get(currentInd)));
		
		foreignView = (TextView) findViewById(R.id.for_pics);			
		if(foreignTexts.size() > currentInd)
			foreignView.setText(Html.fromHtml(foreignTexts.get(currentInd)));		
		
		boldView = (TextView) findViewById(R.id.for_pics2);	
		if(boldTexts.size() > currentInd)
			boldView.setText(Html.fromHtml(boldTexts.get(currentInd)));	
		
		// Only the English list's length decides the arrows; with 5 entries, right hides at index
		// 4.
		if(currentInd == englishTexts.size()-1)
		{right.setEnabled(false);	right.setVisibility(View.INVISIBLE);	}
		
		
		// Left starts hidden because currentInd begins at 0.
		if(currentInd == 0)
		{left.setEnabled(false);	left.setVisibility(View.INVISIBLE);}
		
	}
	
	/**
	 * Built on the activity's thread, so redraws run on its looper after the click returns; msg is
	 * not inspected.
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
			
			// Each redraw sets both arrows explicitly, since moving away from an end must show the
			// arrow again.
			if(currentInd == englishTexts.size()-1)
				{	right.setEnabled(false);	right.setVisibility(View.INVISIBLE);	}
				else{	right.setEnabled(true);	right.setVisibility(View.VISIBLE);	}
			if(currentInd == 0)	
				{	left.setEnabled(false);		left.setVisibility(View.INVISIBLE);	}
				else{	left.setEnabled(true);		left.setVisibility(View.VISIBLE);	}
			
		}		};
}
