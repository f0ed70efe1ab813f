package com.raldevex.learnrussian;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the lesson files inside the asset archive lang.zip. Tapping a row unpacks the archives on
 * first use, then starts the activity whose intent action is named after that lesson.
 */
public class MainActivity extends Activity {	
	
	
	public int arg;
	public Decompress d;
	public Decompress d_img;
	private AdView mAdView;
	
	/**
	 * ADMOB interstitial
	 */
	
	InterstitialAd mInterstitialAd;
	

    private void requestNewInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestI);
    }	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Stores the application context rather than this activity, so the stored reference does
		// not keep the activity alive.
		constants.ctxt = getApplicationContext();

		
		/*ADMOB */
		// Create the ad and add it to the view.
		mAdView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad.
		mAdView.loadAd(adRequest);
		 
	      // Create the interstitial and set the adUnitId (defined in values/strings.xml).
	      mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobIdI));

	      // Each closed interstitial starts loading the next one, so one is usually ready by the
	      // time the close button is tapped.
	      mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	          // Load the next interstitial.
	          requestNewInterstitial();
	        }
	        
	      });
	      requestNewInterstitial();
	      
		
		close = (ImageButton)findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
          
            public void onClick(View v) {
        	    // The ad is shown only if it has already loaded. finish() runs either way, so
        	    // closing never waits for an ad.
        	    if (mInterstitialAd.isLoaded()) {
        	        mInterstitialAd.show();
        	      }            	
                finish();
            }
        });
		
		
		// Find the ListView resource
		ListView listView = (ListView) findViewById(R.id.main_list_);

		// List the lesson files contained in the asset archive
		TESTS = Decompress.get_filenames_from_zipfile_in_asset(this , constants.zipFile);

		// Create the adapter for the lesson list.
		MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(getBaseContext(), TESTS);


		// Open the chosen lesson on click, then set the adapter.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					   // The handler's worker thread reads arg later, so it must be set before the
					   // message is sent.
					   arg = position;
					   // Id 0 matches the only case that onCreateDialog builds.
					   showDialog(0);
					   handler.sendEmptyMessage(0);
				}
			});

			listView.setAdapter(adapter);
		}

	private String TEST ="";
	ImageButton close;
	ArrayList<String> TESTS;
	
	/**
	 * Runs on the main thread and hands the unpacking to a new thread, so the progress dialog
	 * keeps drawing while files are extracted.
	 */
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			new Thread(new Runnable() {
		         
	            public void run() {
	            	// The action is the package name plus the lesson file name, for example
	            	// "com.raldevex.learnrussian.animals". Each lesson activity must declare that
	            	// action in an intent filter.
	            	Intent intent = new Intent(getApplicationContext().getPackageName() + "." + TESTS.get(arg));
					intent.putExtra("TEST", TESTS.get(arg));
					
					// Unpack the lesson and picture archives on first use, each checked on its own
					File file = new File(constants.getFilePath(getBaseContext()));
					if (file.exists() != true ) {
						d = new Decompress(constants.zipFile , constants.getFilePath(getBaseContext()) );
						d.unzip_from_asset(getBaseContext());
					}
					
					File file_img = new File(constants.getFilePath_img(getBaseContext()));
					if (file_img.exists() != true)
					{
						d_img = new Decompress(constants.zipFile_img , constants.getFilePath_img(getBaseContext()) );
						d_img.unzip_from_asset(getBaseContext());
					}
					
					// removeDialog discards the dialog instead of only hiding it, so
					// onCreateDialog builds a fresh one on the next tap. The dialog belongs to
					// the main thread, so it is removed there.
					runOnUiThread(new Runnable() {
						public void run() {
							removeDialog(0);
						}
					});
					startActivity(intent);					
					
		        }
                        }).start();
						
		}
		
	};
	
	/**
	 * Only id 0 produces a dialog; every other id returns null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
       ProgressDialog dialog = null ;
       switch (id) {
       case 0:
           progressDialog = new ProgressDialog(this);
           progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
           // Taps outside the dialog do not close it while unpacking runs.
           progressDialog.setCanceledOnTouchOutside(false);
           progressDialog
                   .setMessage("Unpacking.This will take several minutes.");
           dialog = progressDialog;
           break;
       default:
           dialog = null;
       }
       return dialog;}
	
	private ProgressDialog progressDialog;
	
}
