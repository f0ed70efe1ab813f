/*
 * Shows the alphabet lesson as a list: it loads a banner ad, wires the close button to finish the
 * activity, parses the unpacked "alphabet" file into table-row strings and hands them to
 * alphabetArrayAdapter, which splits each row into three cells.
 */
package com.raldevex.learnrussian;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;

public class alphabet extends Activity {
	private AdView mAdView;

	/**
	 * ADMOB interstitial
	 */
	
	InterstitialAd mInterstitialAd;
    private ImageButton close;
    
    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestI);
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad.
		mAdView.loadAd(adRequest);
		
        close = (ImageButton)findViewById(R.id.buttonClose_alphabet);
        close.setOnClickListener(new View.OnClickListener() {
          
            public void onClick(View v) {
                finish();
            }
        });	
		
        ListView listview = (ListView)findViewById(R.id.alphabet_list_1);
		// If the file is missing the exception is only logged and values stays this one empty
		// string, so the list shows a single row with all three cells blank.
		String[] values = {""};
		try {
			// The file name is appended to the lesson directory by plain concatenation, with no
			// separator added here.
			values = constants.ParseAlphabet(constants.getFilePath(getBaseContext()) + "alphabet");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        alphabetArrayAdapter adapter = new alphabetArrayAdapter(getBaseContext(), values);
        listview.setAdapter(adapter);		
	}
		
}
