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

/**
 * Shows one page at a time from the file named by the "TEST" extra: three text lines and a
 * picture, paged with the arrow buttons.
 */
public class food extends Activity {

    private TextView T1;
    private TextView T2;
    private TextView T3;
    private ImageView img;
    private ArrayList<String> AT1;
    private ArrayList<String> AT2;
    private ArrayList<String> AT3;
    private ArrayList<String> AP;
    private String TEST;
    private int currentInd = 0;
    private ImageButton left;
    private ImageButton right;
    private ImageButton close;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;


    /**
     * Created on the main thread, so refreshes run on the UI thread once the click that queued
     * them has returned.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each list is checked on its own since their lengths can differ; a missing entry
            // shows blank text.
            if (AT1.size() > currentInd) {
                T1.setText(Html.fromHtml(AT1.get(currentInd)));
            } else T1.setText("");
            if (AT2.size() > currentInd) {
                T2.setText(Html.fromHtml(AT2.get(currentInd)));
            } else T2.setText("");
            if (AT3.size() > currentInd) {
                T3.setText(Html.fromHtml(AT3.get(currentInd)));
            } else T3.setText("");

            // Without an AP entry the last picture stays. Entry "cat" loads getFilePath_img(...) +
            // "cat.png"; decodeFile gives null if that fails, which clears the view.
            if (AP.size() > currentInd) {
                Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext()) + AP.get(currentInd) + ".png");
                img.setImageBitmap(bmImg);
            }

            // Only AT1 sets the page count. Hiding the arrow on its last index (index 4 of 5)
            // keeps currentInd in range, as the clicks don't check bounds.
            if (currentInd == AT1.size() - 1) {
                right.setEnabled(false);
                right.setVisibility(View.INVISIBLE);
            } else {
                right.setEnabled(true);
                right.setVisibility(View.VISIBLE);
            }

            // Likewise the left arrow is hidden at index 0 so currentInd never goes below zero.
            if (currentInd == 0) {
                left.setEnabled(false);
                left.setVisibility(View.INVISIBLE);
            } else {
                left.setEnabled(true);
                left.setVisibility(View.VISIBLE);
            }

        }
    };

    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequestI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_show);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        close = (ImageButton) findViewById(R.id.buttonClose_imagesshow);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });
        left = (ImageButton) findViewById(R.id.btn_left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentInd--;
                handler2.sendEmptyMessage(0);
            }

        });
        right = (ImageButton) findViewById(R.id.btn_right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentInd++;
                handler2.sendEmptyMessage(0);
            }

        });

        // The same file is read four times, each with its own pair of start and end markers.
        TEST = getIntent().getStringExtra("TEST");
        try {
            AT1 = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<td>", "<br>");
            AT2 = constants.GetImgText_3(constants.getFilePath(getBaseContext()) + TEST, "<br/>", "</td>");
            AT3 = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "<b>", "</b>");
            AP = constants.GetImgText_2(constants.getFilePath(getBaseContext()) + TEST, "images/", ".");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        }

        T1 = (TextView) findViewById(R.id.eng_pics);
        if (AT1.size() > currentInd) {
            T1.setText(Html.fromHtml(AT1.get(currentInd)));
        }
        T2 = (TextView) findViewById(R.id.for_pics);
        if (AT2.size() > currentInd) {
            T2.setText(Html.fromHtml(AT2.get(currentInd)));
        }
        T3 = (TextView) findViewById(R.id.for_pics2);
        if (AT3.size() > currentInd) {
            T3.setText(Html.fromHtml(AT3.get(currentInd)));
        }
        img = (ImageView) findViewById(R.id.db_image);
        if (AP.size() > currentInd) {
            Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext()) + AP.get(currentInd) + ".png");
            img.setImageBitmap(bmImg);
        }

        // Only hiding is needed here; otherwise the arrows keep the layout's visibility.
        if (currentInd == AT1.size() - 1) {
            right.setEnabled(false);
            right.setVisibility(View.INVISIBLE);
        }
        if (currentInd == 0) {
            left.setEnabled(false);
            left.setVisibility(View.INVISIBLE);
        }
    }
}
