/*
 * Binds each adapter by hand, without a RecyclerView or ListView. Each test creates a holder or
 * cell in a bare FrameLayout, binds position 0 and checks the name shown. It then taps the image
 * and reads the started Intent back from the activity's Robolectric record. CustomPlayerActivity
 * serves only as a running activity for the adapters to start screens from. setUp gives every test
 * a one-video list, id 7, which assertTapOpensPlayer expects to find in the Config.Video extra.
 */
package com.obrizo.egypt.youtubekids.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.CustomPlayerActivity;
import com.obrizo.egypt.youtubekids.activities.PlayerActivity;
import com.obrizo.egypt.youtubekids.activities.VideosActivity;
import com.obrizo.egypt.youtubekids.holders.CategoryHolder;
import com.obrizo.egypt.youtubekids.holders.RecentHolder;
import com.obrizo.egypt.youtubekids.holders.VideoHolder;
import com.obrizo.egypt.youtubekids.models.Category;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The adapters that a caller hands data to: each binds its layout and a tap opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;
    private FrameLayout parent;
    private List<VideoObject> videos;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(CustomPlayerActivity.class);
        // The parent is never attached to a window; it only supplies layout params for inflating.
        parent = new FrameLayout(activity);
        videos = new ArrayList<>();
        videos.add(video(7, "Bedtime Lullaby"));
    }

    private static VideoObject video(int id, String name) {
        VideoObject video = new VideoObject();
        video.setId(id);
        video.setName(name);
        video.setUrl("https://youtu.be/kidVid000" + id);
        return video;
    }

    /**
     * Fails unless the tap started PlayerActivity with a VideoObject of id 7, so it fits only the
     * list from setUp. getNextStartedActivity removes the start it returns, so each call checks
     * only its own tap.
     */
    private void assertTapOpensPlayer(View image) {
        image.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, ((VideoObject) intent.getSerializableExtra(Config.Video)).getId());
    }

    @Test
    public void categoriesAdapterOpensTheTappedCategorysVideos() {
        CategoriesAdapter adapter = new CategoriesAdapter(activity,
                Collections.singletonList(new Category(4, "Stories", "http://videoservice.example/c4.png", "2026-04-01")));
        CategoryHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // A category tap opens VideosActivity with the id as a String, so id 4 arrives as "4".
        holder.imgCategory.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra(Config.CategoryId));
    }

    @Test
    public void videoRowAdaptersShowTheNameAndOpenThePlayer() {
        RecentVideosAdapter recent = new RecentVideosAdapter(activity, videos);
        RecentHolder recentHolder = recent.onCreateViewHolder(parent, 0);
        recent.onBindViewHolder(recentHolder, 0);
        assertEquals("Bedtime Lullaby", recentHolder.tvName.getText().toString());
        assertTapOpensPlayer(recentHolder.imgRecent);

        VideosAdapter rows = new VideosAdapter(activity, videos);
        VideoHolder rowHolder = rows.onCreateViewHolder(parent, 0);
        rows.onBindViewHolder(rowHolder, 0);
        assertEquals("Bedtime Lullaby", rowHolder.tvName.getText().toString());
        assertTapOpensPlayer(rowHolder.imgVideo);
    }

    @Test
    public void videosNewAdapterBindsCellsOpensThePlayerAndRefreshes() {
        VideosNewAdapter adapter = new VideosNewAdapter(activity, videos);
        // A null convertView makes getView inflate a new cell.
        View cell = adapter.getView(0, null, parent);
        assertEquals("Bedtime Lullaby", ((TextView) cell.findViewById(R.id.tv_video_name)).getText().toString());
        assertTapOpensPlayer(cell.findViewById(R.id.img_recent_item));

        final boolean[] notified = {false};
        // Records whether refresh notifies observers; the one-element array lets the anonymous
        // class change the flag.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notified[0] = true;
            }
        });
        videos.add(video(8, "Days of the Week"));
        // The same list object is passed back after the add; a count of 2 shows the adapter serves
        // the new contents.
        adapter.refresh(videos);
        assertTrue(notified[0]);
        assertEquals(2, adapter.getCount());
    }
}
