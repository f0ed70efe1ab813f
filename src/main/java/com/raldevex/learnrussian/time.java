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

    private TextView T1;
    private TextView T2;
    private TextView T3;
    private ImageView img;

    private String TEST;

    private ArrayList<String> AT1;
    private ArrayList<String> AT2;
    private ArrayList<String> AT3;
    private ArrayList<String> AP;

    /**
     * This is the shared index into AT1, AT2 and AT3. Left is hidden at 0 and right at the last
     * index of AT1, so AT1's length sets how far the user can page.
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
            if(AT1.size()>currentInd)
                T1.setText(Html.fromHtml(AT1.get(currentInd)));
            else
                T1.setText("");
            if(AT2.size()>currentInd)
                T2.setText(Html.fromHtml(AT2.get(currentInd)));
            else
                T2.setText("");
            if(AT3.size()>currentInd)
                T3.setText(Html.fromHtml(AT3.get(currentInd)));
            else
                T3.setText("");
            // Only AT1's length decides when the right arrow goes away. Enabled state and
            // visibility are always switched together.
            if(currentInd==(AT1.size()-1)) {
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
            // These markers differ from the picture screens: AT1 ends at "<br/>" rather than
            // "<br>", and AT2 ends at "<img" rather than "</td>".
            AT1=constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<td>","<br/>");
            AT2=constants.GetImgText_3(constants.getFilePath(getBaseContext())+TEST,"<br/>","<img");
            AT3=constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<b>","</b>");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // handler2 uses T1 to T3, left and right, which are only assigned from here on. No message
        // may be sent to it before this point.
        T1=(TextView) findViewById(R.id.eng_pics);
        if(AT1.size()>currentInd)
            T1.setText(Html.fromHtml(AT1.get(currentInd)));
        T2=(TextView) findViewById(R.id.for_pics);
        if(AT2.size()>currentInd)
            T2.setText(Html.fromHtml(AT2.get(currentInd)));
        T3=(TextView) findViewById(R.id.for_pics2);
        if(AT3.size()>currentInd)
            T3.setText(Html.fromHtml(AT3.get(currentInd)));

        // currentInd is still 0 here. The left arrow therefore always starts hidden, and the right
        // one starts hidden only when AT1 holds a single entry.
        if(currentInd==(AT1.size()-1)) {
            right.setEnabled(false);
            right.setVisibility(View.INVISIBLE);
        }
        if(currentInd==0) {
            left.setEnabled(false);
            left.setVisibility(View.INVISIBLE);
        }
    }
}
