/*
 * Plain stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members that the
 * app calls. It fetches no ads; it shows placeholders.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
