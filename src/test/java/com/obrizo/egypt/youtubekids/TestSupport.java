package com.obrizo.egypt.youtubekids;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import videoservice.VideoService;

/**
 * Points the app at the web service replacement and runs the main looper until an answer arrives.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The setting that points the app at the replacement: the JVM's proxy, on this machine. */
    public static void useVideoService() throws Exception {
        // These properties route plain http only; https requests take their own proxy settings.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(VideoService.start()));
    }

    /** Runs the main looper, a few milliseconds at a time, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // The condition is checked before the deadline, so one that already holds passes at
            // once.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Idling delivers callbacks posted to the main thread, and the sleep gives network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** Runs the main looper for a while, for an answer that is to change nothing. */
    public static void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // This still runs under waitFor's 10 s limit, so millis must stay below 10000 or the wait
        // fails.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The titles of the video cells that a grid shows, top to bottom. */
    public static List<String> titles(ViewGroup grid) {
        List<String> titles = new ArrayList<>();
        // getChildCount counts only laid-out cells, so this lists what is on screen, not the
        // adapter's whole list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_video_name)).getText().toString());
        }
        return titles;
    }
}
