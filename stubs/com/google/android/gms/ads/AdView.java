// Stand-in for the ad SDK's banner view (the ad service is not rebuilt here): a plain view that
// the layouts place where the banner goes; loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is empty here, while the SDK's loadAd requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
