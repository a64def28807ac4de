/*
 * Stand-in for the ad listener of Google's ad SDK, which is not rebuilt here. The stand-in
 * InterstitialAd never loads an ad, so it calls none of these.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
