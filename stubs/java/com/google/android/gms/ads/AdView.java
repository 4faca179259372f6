/*
 * Plain stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members that the
 * app calls. It fetches no ads; it shows placeholders.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows a plain banner placeholder. */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.rgb(0xFF, 0xF1, 0x76));
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
