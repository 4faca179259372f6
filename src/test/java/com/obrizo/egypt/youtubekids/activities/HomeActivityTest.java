/*
 * Drives HomeActivity through Robolectric against the local video service. One test checks the
 * launcher entry and English text under an Arabic device locale, the three labelled tabs, and that
 * the selected page survives recreation. Another checks that the interstitial appears once, on the
 * fifth resume. The last checks that every grid stays empty when each request gets HTTP 500. setUp
 * zeroes the static Config.AdsCounter, so no test starts with a count left over from an earlier
 * one.
 */
package com.obrizo.egypt.youtubekids.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.TestSupport;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useVideoService();
        Config.AdsCounter = 0;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar")
    public void launcherShowsThreeTabsInEnglishAndKeepsTheSelectedOneOnRecreation() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolving the MAIN/LAUNCHER intent within this package must land on HomeActivity.
        ResolveInfo start = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(HomeActivity.class.getName(), start.activityInfo.name);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("en", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewGroup tabs = (ViewGroup) controller.get().findViewById(R.id.spaceTabLayout);
        assertEquals(3, tabs.getChildCount());
        String[] names = {"Videos", "Home", "MostViewed"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Before the third tab is chosen its grid is not in the view hierarchy, because the pager
        // has not built that page yet.
        assertNull(controller.get().findViewById(R.id.recycler_most_viewed));

        tabs.getChildAt(2).performClick();
        // Runs the work the click queued on the main looper before the page and the selected state
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(controller.get().findViewById(R.id.recycler_most_viewed));
        assertTrue(tabs.getChildAt(2).isSelected());

        // recreate tears the activity down and rebuilds it with its saved state; both the pager
        // page and the selected tab must come back as 2.
        controller.recreate();
        HomeActivity recreated = controller.get();
        assertEquals(2, ((ViewPager) recreated.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((ViewGroup) recreated.findViewById(R.id.spaceTabLayout)).getChildAt(2).isSelected());
    }

    @Test
    public void showsAnInterstitialOnTheFifthResumeOnly() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup already did the first resume, so these three rounds are resumes 2 to 4, and none
        // of them may show a dialog.
        for (int resume = 2; resume <= 4; resume++) {
            controller.pause().resume();
            ShadowLooper.idleMainLooper();
        }
        assertNull(ShadowDialog.getLatestDialog());

        // Fifth resume: the interstitial placeholder is a Dialog whose text contains the ad unit
        // id from R.string.InterstitialAd_id.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView placeholder = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(placeholder.getText().toString().contains(controller.get().getString(R.string.InterstitialAd_id)));

        // A sixth resume adds no dialog; exactly one has been shown in total.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tabsStayEmptyWhenTheServerAnswersWithAnErrorStatus() throws Exception {
        // Port 0 lets the system pick a free loopback port. The proxy is then aimed at this
        // server, so every app request gets status 500 with no body (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((ViewGroup) home.findViewById(R.id.spaceTabLayout)).getChildAt(2).performClick();
            // A fixed 500 ms wait, since a failed answer leaves no state change to wait on.
            TestSupport.runFor(500);
            for (int grid : new int[] {R.id.recycler_recent_videos, R.id.recycler_recent_videos_home_fragment, R.id.recycler_most_viewed}) {
                assertEquals(0, ((RecyclerView) home.findViewById(grid)).getAdapter().getItemCount());
            }
            // The category pager gets no adapter when its request fails.
            assertNull(((ViewPager) home.findViewById(R.id.view_pager)).getAdapter());
        } finally {
            // stop(0) closes the server at once; http.proxyPort still names its port until the
            // next setUp sets it again.
            failing.stop(0);
        }
    }
}
