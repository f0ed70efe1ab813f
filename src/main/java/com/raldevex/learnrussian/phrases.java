/*
 * Shows a scrollable list of phrases in an ad-supported screen that the close button dismisses.
 * The file named "phrases" in the directory from constants.getFilePath is read by
 * constants.ParseAlphabet into an array of strings. Each string is handed to a
 * phrasesArrayAdapter, which pulls its columns out when the row is drawn.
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

public class phrases extends Activity {

    private ImageButton close;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numbers);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        close=(ImageButton) findViewById(R.id.buttonClose_numbers1);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView listview = (ListView)findViewById(R.id.numbers_list_1);

        // This one empty string is what the list gets if the file cannot be opened. The adapter
        // finds no tags in it, so the screen shows a single row with both columns blank instead of
        // closing.
        String[] values = new String[] { "" };

        try {
            values=constants.ParseAlphabet(constants.getFilePath(getBaseContext())+"phrases");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The adapter keeps this array and parses each entry's table-cell markup only when the
        // ListView asks for that row.
        phrasesArrayAdapter adapter = new phrasesArrayAdapter(getBaseContext(),values);
        listview.setAdapter(adapter);

    }
}
