// Stand-in for Google Mobile Ads' banner view: the ad service is outside this project, and no ad
// ever loads here. The view inflates from layouts as a view group with no children, so that, like
// a banner with no ad loaded, it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
