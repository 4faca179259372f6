/*
 * Tabbed main screen. On creation it calls Config.loadLang on itself, then puts three fragments
 * (videos, home, most viewed) into a ViewPager driven by a SpaceTabLayout. Each resume raises a
 * static counter in Config. Whenever the counter reaches a multiple of five, an interstitial ad is
 * requested, and the ad shows itself as soon as it finishes loading. The tab layout writes its
 * state into the saved-instance bundle, and initialize reads that state back when the activity is
 * re-created.
 */
package com.obrizo.egypt.youtubekids.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.fragments.HomeFragment;
import com.obrizo.egypt.youtubekids.fragments.MostViewedFragment;
import com.obrizo.egypt.youtubekids.fragments.VideosFragment;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import eu.long1.spacetablayout.SpaceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    SpaceTabLayout tabLayout;
    InterstitialAd mInterstitialAd;
    /**
     * A new ad object is assigned on each load, so displayInterstitial always checks whichever ad
     * was assigned most recently.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Config.loadLang(this);
        initViews(savedInstanceState);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(getString(R.string.InterstitialAd_id));
        this.interstitial.loadAd(adRequest);
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad the moment it is ready, without waiting for any user action.
                HomeActivity.this.displayInterstitial();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is loaded on every fifth resume
        Config.AdsCounter++;
        // onResume also runs on first launch, so the counter's starting value decides which resume
        // first requests an ad. If the counter starts at 0, for example, the fifth resume makes it
        // 5, and 5 % 5 == 0 triggers a load.
        if (Config.AdsCounter % 5 == 0) {
            loadInterstitialAd();
        }
    }

    private void displayInterstitial() {
        // Avoids calling show on an ad that has not finished loading.
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    private void initViews(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new VideosFragment());
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MostViewedFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.tabLayout = (SpaceTabLayout) findViewById(R.id.spaceTabLayout);
        // Passing savedInstanceState lets the tab layout restore what saveState wrote in
        // onSaveInstanceState. The order of fragmentList sets the order of the tabs.
        this.tabLayout.initialize(viewPager, getSupportFragmentManager(), fragmentList, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the tab state into outState before the superclass saves, to match the bundle that
        // initViews passes to initialize.
        this.tabLayout.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
