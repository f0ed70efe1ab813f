/*
 * Presents a lesson as picture cards that are paged one at a time. onCreate loads the lesson file
 * named by the "TEST" extra into four lists (English text, translation, bold text and image name)
 * and shows card 0. The arrow buttons step currentInd up or down and post a message to handler2,
 * which fills the views and sets the arrows for the new index. A banner ad is requested on start,
 * and the close button ends the activity.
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

public class nature extends Activity {

    private TextView engPicsView;
    private TextView forPicsView;
    private TextView forPicsView2;
    private ImageView img;
    /**
     * These are parallel lists for card i but are sized independently, so each read is guarded by
     * size().
     */
    private ArrayList<String> englishTexts;
    private ArrayList<String> translationTexts;
    private ArrayList<String> boldTexts;
    private ArrayList<String> imageNames;
    private String TEST;
    /**
     * Position of the visible card, written by the click listeners and read by handler2; 0 means
     * onCreate starts at the first card.
     */
    private int currentInd = 0;
    private ImageButton left;
    private ImageButton right;
    private ImageButton close;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;


    /**
     * Handles the empty message each arrow click sends, redrawing after onClick has returned; it
     * reads currentInd but never writes it.
     */
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A missing entry clears the view here, so no text is left over from the card before.
            if (englishTexts.size()>currentInd) {engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));} else engPicsView.setText("");
            if (translationTexts.size()>currentInd) {forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));} else forPicsView.setText("");
            if (boldTexts.size()>currentInd) {forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));} else forPicsView2.setText("");

            // With no imageNames entry the last picture stays. "cat" loads getFilePath_img(...) +
            // "cat.png"; decodeFile gives null if that fails, clearing the view.
            if (imageNames.size()>currentInd)
            {
                Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext())+imageNames.get(currentInd)+".png");
                img.setImageBitmap(bmImg);
            }

            // Only englishTexts sets the page count. Hiding the arrow at its last index (4 of 5)
            // keeps currentInd in range, as the clicks don't check bounds.
            if (currentInd == englishTexts.size()-1)
            {
                right.setEnabled(false);
                right.setVisibility(View.INVISIBLE);
            }
            else
            {
                right.setEnabled(true);
                right.setVisibility(View.VISIBLE);
            }

            // At the first card the left arrow is hidden, so currentInd can't drop below 0.
            if (currentInd == 0)
            {
                left.setEnabled(false);
                left.setVisibility(View.INVISIBLE);
            }
            else
            {
                left.setEnabled(true);
                left.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Hands mInterstitialAd.loadAd a default AdRequest with no extra options.
     */
    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequestI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_show);

        // The banner from the layout is loaded once, with a default request.
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        close = (ImageButton)findViewById(R.id.buttonClose_imagesshow);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                finish();
            }

        });
        left = (ImageButton)findViewById(R.id.btn_left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The shared index is updated first, so the posted redraw shows the new card.
                currentInd--;
                handler2.sendEmptyMessage(0);
            }

        });
        right = (ImageButton)findViewById(R.id.btn_right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                currentInd++;
                handler2.sendEmptyMessage(0);
            }

        });

        // Lesson file name under getFilePath; if the extra is absent, concatenation writes "null"
        // into the path.
        TEST = getIntent().getStringExtra("TEST");
        try {
            // One file feeds all four lists, each read with a different pair of markers; image
            // names lie between "images/" and ".".
            englishTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<td>","<br>");
            translationTexts = constants.GetImgText_3(constants.getFilePath(getBaseContext())+TEST,"<br/>","</td>");
            boldTexts = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"<b>","</b>");
            imageNames = constants.GetImgText_2(constants.getFilePath(getBaseContext())+TEST,"images/",".");
        } catch (FileNotFoundException e) {
            // If the file is not found, the activity finishes and returns before the views are
            // bound.
            e.printStackTrace();
            finish();
            return;
        }

        engPicsView = (TextView)findViewById(R.id.eng_pics);
        // Card 0 is drawn here directly, not through handler2, and without else branches, so a
        // view with no entry keeps its layout text.
        if (englishTexts.size()>currentInd) {engPicsView.setText(Html.fromHtml(englishTexts.get(currentInd)));}
        forPicsView = (TextView)findViewById(R.id.for_pics);
        if (translationTexts.size()>currentInd) {forPicsView.setText(Html.fromHtml(translationTexts.get(currentInd)));}
        forPicsView2 = (TextView)findViewById(R.id.for_pics2);
        if (boldTexts.size()>currentInd) {forPicsView2.setText(Html.fromHtml(boldTexts.get(currentInd)));}
        img = (ImageView)findViewById(R.id.db_image);
        if (imageNames.size()>currentInd) {
            Bitmap bmImg = BitmapFactory.decodeFile(constants.getFilePath_img(getBaseContext())+imageNames.get(currentInd)+".png");
            img.setImageBitmap(bmImg);
        }

        // With a single English entry, both arrows start hidden, since index 0 is also the last.
        if (currentInd == englishTexts.size()-1)
        {
            right.setEnabled(false);
            right.setVisibility(View.INVISIBLE);
        }
        if (currentInd == 0)
        {
            left.setEnabled(false);
            left.setVisibility(View.INVISIBLE);
        }
    }
}
