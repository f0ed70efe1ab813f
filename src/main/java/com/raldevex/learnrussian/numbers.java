/*
 * Lists the lesson's numbers. onCreate loads a banner ad, reads the "numbers" file under
 * getFilePath into row strings, and gives them to numberArrayAdapter to fill the ListView. The
 * close button finishes the activity.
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

public class numbers extends Activity {

    private ImageButton close;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;


    /**
     * Passes a default AdRequest to mInterstitialAd.loadAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequestI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numbers);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        close = (ImageButton)findViewById(R.id.buttonClose_numbers1);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                finish();
            }

        });

        ListView listview = (ListView) findViewById(R.id.numbers_list_1);
        // If reading fails, this one-element default stays and the activity remains open. The
        // adapter finds no markers in "" and shows a single row with both texts empty.
        String[] values = {""};
        try {
            values = constants.ParseAlphabet(constants.getFilePath(getBaseContext())+"numbers");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // getBaseContext supplies the inflater service that the adapter uses to build each row.
        numberArrayAdapter adapter = new numberArrayAdapter(getBaseContext(),values);

        // Assign adapter to ListView
        listview.setAdapter(adapter);
    }
}
