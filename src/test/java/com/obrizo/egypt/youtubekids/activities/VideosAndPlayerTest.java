/*
 * Follows the two routes out of the home screen against the local video service. Tapping the
 * current category page starts VideosActivity with that category's id, and VideosActivity fills a
 * GridView with the category's videos. Tapping a recent video starts PlayerActivity, which shows
 * the video's id and a grid of related videos whose cells open the player again. Robolectric only
 * records a started activity, so each one is read from that record and then built by hand. Further
 * tests cover an unknown category, an unreachable server, and how VideoObject derives the id and
 * thumbnail URL from four URL forms.
 */
package com.obrizo.egypt.youtubekids.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.TestSupport;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From a category to its videos, and from a video to the player, with stubs/videos.json's data. */
@RunWith(RobolectricTestRunner.class)
public class VideosAndPlayerTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.useVideoService();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Takes the next recorded start from the given activity and fails unless it targets the
     * expected class; if nothing was started, getComponent is called on null and throws.
     */
    private static Intent startedActivity(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Collects the adapter's item ids in adapter order; the assertions compare them with video
     * ids.
     */
    private static List<Long> ids(GridView grid) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(grid.getAdapter().getItemId(i));
        }
        return ids;
    }

    @Test
    public void tappedCategoryOpensVideosActivityWithThatCategorysVideos() throws Exception {
        ((ViewGroup) home.findViewById(R.id.spaceTabLayout)).getChildAt(1).performClick();
        final ViewPager categories = (ViewPager) home.findViewById(R.id.view_pager);
        // Waiting until the fifth child has a width makes sure layout has run, so getLeft gives
        // each page's real position.
        TestSupport.waitFor(() -> categories.getChildCount() == 5 && categories.getChildAt(4).getWidth() > 0);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            pages.add(categories.getChildAt(i));
        }
        // A ViewPager's child order need not match its page order, so the pages are sorted by left
        // edge before being indexed by the current item.
        pages.sort(Comparator.comparingInt(View::getLeft));
        pages.get(categories.getCurrentItem()).findViewById(R.id.imageView).performClick();

        Intent intent = startedActivity(home, VideosActivity.class);
        // The category id travels as a String extra; the page shown holds category 3.
        assertEquals("3", intent.getStringExtra(Config.CategoryId));
        VideosActivity videos = Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
        final GridView grid = (GridView) videos.findViewById(R.id.grid_view_videos_activity);
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        // Category 3's videos come back as ids 3, 8, 13 and 18, in that order.
        assertEquals(Arrays.asList(3L, 8L, 13L, 18L), ids(grid));
    }

    @Test
    public void unknownCategoryLeavesTheGridEmptyAndAnUnreachableServerShowsError() throws Exception {
        // Category 99 has no videos: after 500 ms the grid still has no adapter and no toast has
        // appeared, so an empty answer shows nothing.
        Intent unknown = new Intent().putExtra(Config.CategoryId, "99");
        VideosActivity videos = Robolectric.buildActivity(VideosActivity.class, unknown).setup().get();
        TestSupport.runFor(500);
        assertNull(((GridView) videos.findViewById(R.id.grid_view_videos_activity)).getAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Binding and then closing a ServerSocket yields a port with nothing listening, so the
        // app's requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Robolectric.buildActivity(VideosActivity.class, new Intent().putExtra(Config.CategoryId, "3")).setup();
            // A failed connection must show the toast "error!".
            TestSupport.waitFor(() -> "error!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Aims the proxy back at the running service even if the wait times out.
            TestSupport.useVideoService();
        }
    }

    @Test
    public void tappedVideoPlaysInPlayerActivityWithItsRelatedVideos() throws Exception {
        final RecyclerView recent = (RecyclerView) home.findViewById(R.id.recycler_recent_videos);
        TestSupport.waitFor(() -> recent.getChildCount() > 0);
        recent.getChildAt(0).findViewById(R.id.img_recent_item).performClick();

        // The newest video, "Traffic Lights" (id 18, https://youtu.be/kidVid00126), of category 3.
        Intent intent = startedActivity(home, PlayerActivity.class);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        final TextView playerView = (TextView) player.findViewById(R.id.youtube_player);
        final GridView related = (GridView) player.findViewById(R.id.grid_view_player_activity);
        // Waiting for child views as well as the adapter makes sure cells exist before
        // getChildAt(0).
        TestSupport.waitFor(() -> related.getAdapter() != null && related.getChildCount() > 0);
        assertEquals("kidVid00126", playerView.getText().toString());
        // Related videos are category 3's others, ids 3, 8 and 13, without the playing video 18.
        assertEquals(Arrays.asList(3L, 8L, 13L), ids(related));

        // The thumbnail can't be had here, so the cell falls back to img_default.
        final ImageView thumbnail = (ImageView) related.getChildAt(0).findViewById(R.id.img_recent_item);
        TestSupport.waitFor(() -> thumbnail.getDrawable() != null
                && shadowOf(thumbnail.getDrawable()).getCreatedFromResId() == R.drawable.img_default);

        // Tapping a related thumbnail starts PlayerActivity again, with that cell's VideoObject in
        // the Config.Video extra.
        thumbnail.performClick();
        VideoObject next = (VideoObject) startedActivity(player, PlayerActivity.class).getSerializableExtra(Config.Video);
        assertEquals(3, next.getId());
    }

    @Test
    public void videoIdAndImageUrlComeFromEachUrlForm() {
        // In every form the id is taken after "v=" or the youtu.be path and ends before any
        // "&feature" suffix; the thumbnail URL is then built from the id and 2.jpg.
        String[] urls = {"https://www.youtube.com/watch?v=abc123", "https://youtu.be/abc123",
                "https://www.youtube.com/watch?v=abc123&feature=youtu.be", "https://youtu.be/abc123&feature=youtu.be"};
        for (String url : urls) {
            VideoObject video = new VideoObject();
            video.setUrl(url);
            assertEquals(url, "abc123", video.getVideoId());
            assertEquals("http://img.youtube.com/vi/abc123/2.jpg", video.getVideoImage());
        }
    }
}
