// Stand-in for Google Mobile Ads' banner view: the ad service is outside this project, and no ad
// ever loads here. The view inflates from layouts and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
