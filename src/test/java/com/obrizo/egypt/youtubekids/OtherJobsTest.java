/*
 * Checks three parts of the app that sit outside the home screen. The manifest must route the
 * Firebase instance-ID event to myFireBaseInstanceIdService, and starting that service must log
 * the current token. MySharedPreference must give defaults for absent keys and read back each
 * value type from the "YoutubeSharedPref" file. CustomPlayerActivity must inflate a FrameLayout as
 * its root view.
 */
package com.obrizo.egypt.youtubekids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrizo.egypt.youtubekids.activities.CustomPlayerActivity;
import com.obrizo.egypt.youtubekids.services.myFireBaseInstanceIdService;
import com.obrizo.egypt.youtubekids.utils.MySharedPreference;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    @Test
    public void tokenRefreshEventStartsTheServiceThatLogsTheToken() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own services, so services.get(0) is the app's
        // handler and not another package's.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        assertEquals(myFireBaseInstanceIdService.class.getName(), services.get(0).serviceInfo.name);

        // startCommand(0, 1) passes no flags and start id 1; the expected message is built from
        // the token that FirebaseInstanceId returns after the service has run.
        Robolectric.buildService(myFireBaseInstanceIdService.class, event).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        boolean logged = false;
        // One log entry with exactly that text is enough; other entries under the tag are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFireBaseIIDService")) {
            logged |= item.msg.equals("Refreshed token: " + token);
        }
        assertTrue(logged);
    }

    @Test
    public void preferencesReadBackWhatWasStoredAndDefaultsForAbsentKeys() {
        Context context = RuntimeEnvironment.getApplication();
        MySharedPreference preferences = new MySharedPreference(context);
        // Absent keys give "" from both string getters, -1 from the int getter and false from the
        // boolean getter.
        assertEquals("", preferences.getStringFromSharedPref("name"));
        assertEquals("", preferences.getStringImageFromSharedPref("photo"));
        assertEquals(-1, preferences.getIntFromSharedPref("age"));
        assertFalse(preferences.getBooleanFromSharedPref("sound"));

        preferences.addStringToSharedPref("name", "Sara");
        preferences.addStringImageToSharedPref("photo", "aGVsbG8=");
        preferences.addIntToSharedPref("age", 6);
        preferences.AddBooleanToSharedPref("sound", true);
        // A second instance reads the values back, so the check covers what was stored, not only
        // the object that wrote them.
        MySharedPreference again = new MySharedPreference(context);
        assertEquals("Sara", again.getStringFromSharedPref("name"));
        assertEquals("aGVsbG8=", again.getStringImageFromSharedPref("photo"));
        assertEquals(6, again.getIntFromSharedPref("age"));
        assertTrue(again.getBooleanFromSharedPref("sound"));
        // Reading the platform SharedPreferences directly pins the file name "YoutubeSharedPref"
        // and shows that a plain string is stored unchanged under its own key.
        assertEquals("Sara", context.getSharedPreferences("YoutubeSharedPref", Context.MODE_PRIVATE).getString("name", null));
    }

    @Test
    public void customPlayerActivityShowsItsLayout() {
        // setupActivity runs create, start and resume; the layout's root is the first child of
        // android.R.id.content.
        CustomPlayerActivity activity = Robolectric.setupActivity(CustomPlayerActivity.class);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}
