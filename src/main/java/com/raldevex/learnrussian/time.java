package com.raldevex.learnrussian;

import android.app.Activity;
import android.content.Intent;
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

/**
 * Shows one entry at a time from the file named by the "TEST" extra, as three text fields with no
 * image, and left and right arrows to step between entries.
 */
public class time extends Activity {
    private ImageButton close;
    private ImageButton left;
    private ImageButton right;

    private TextView engPicsView;
    private TextView forPicsView;
    private TextView forPicsView2;
    private ImageView img;

    private String TEST;

    private ArrayList<String> englishTexts;
    private ArrayList<String> translationTexts;
    private ArrayList<String> boldTexts;
    private ArrayList<String> imageNames;

    /**
     * This is the shared index into the three lists. Left is hidden at 0 and right at the last
     * index of englishTexts, so the length of englishTexts sets how far the user can page.
     */
    private int currentInd=0;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    // Shows the entry at currentInd and updates the navigation arrows
    private Handler handler2 = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The three lists may differ in length, so each one is checked against currentInd. A
            // text view with no entry at that index is blanked.
            if(englishTexts.size()>currentInd)
                engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
            else
                engPicsView.setText("");
            if(translationTexts.size()>currentInd)
                forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
            else
                forPicsView.setText("");
            if(boldTexts.size()>currentInd)
                forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));
            else
                forPicsView2.setText("");
            // Only englishTexts's length decides when the right arrow goes away. Enabled state and
            // visibility are always switched together.
            if(currentInd==(englishTexts.size()-1)) {
                right.setEnabled(false);
                right.setVisibility(View.INVISIBLE);
            }
            else {
                right.setEnabled(true);
                right.setVisibility(View.VISIBLE);
            }
            if(currentInd==0) {
                left.setEnabled(false);
                left.setVisibility(View.INVISIBLE);
            }
            else {
                left.setEnabled(true);
                left.setVisibility(View.VISIBLE);
            }
        }
    };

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

        close=(ImageButton) findViewById(R.id.buttonClose_imagesshow);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        left=(ImageButton) findViewById(R.id.btn_left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index changes first. The redraw is then posted to handler2, which runs on
                // the main thread after this click returns.
                currentInd--;
                handler2.sendEmptyMessage(0);
            }
        });

        right=(ImageButton) findViewById(R.id.btn_right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentInd++;
                handler2.sendEmptyMessage(0);
            }
        });


        Intent receivedIntent = getIntent();
        // This is the data file name, appended to getFilePath's directory for all three reads
        // below.
        TEST=receivedIntent.getStringExtra("TEST");

        try {
            // Unlike on the picture screens, englishTexts ends at "<br/>" rather than "<br>", and
            // translationTexts ends at "<img" rather than "</td>".
            englishTexts=constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<td>","<br/>");
            translationTexts=constants.GetImgText_3(constants.getFilePath(getBaseContext())+TEST,"<br/>","<img");
            boldTexts=constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<b>","</b>");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // handler2 uses the text views, left and right, which are set only from here on. No message
        // may be sent to it before this point.
        engPicsView=(TextView) findViewById(R.id.eng_pics);
        if(englishTexts.size()>currentInd)
            engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));
        forPicsView=(TextView) findViewById(R.id.for_pics);
        if(translationTexts.size()>currentInd)
            forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));
        forPicsView2=(TextView) findViewById(R.id.for_pics2);
        if(boldTexts.size()>currentInd)
            forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));

        // currentInd is still 0 here. The left arrow therefore always starts hidden, and the right
        // one starts hidden only when englishTexts holds a single entry.
        if(currentInd==(englishTexts.size()-1)) {
            right.setEnabled(false);
            right.setVisibility(View.INVISIBLE);
        }
        if(currentInd==0) {
            left.setEnabled(false);
            left.setVisibility(View.INVISIBLE);
        }
    }
}
