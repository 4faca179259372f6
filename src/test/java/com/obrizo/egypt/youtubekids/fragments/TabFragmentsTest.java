/*
 * Checks what each home tab shows from the local video service's stub data. showTab clicks a tab
 * button and waits until that tab's grid has child views. The home tab must open its five-page
 * category pager on the middle page, with ten recent videos newest first and a banner. The videos
 * tab must ask for each further page once as it is scrolled to the end, and the most-viewed tab
 * must order videos by visits. The page numbers requested are read back from the "Page number" log
 * tag.
 */
package com.obrizo.egypt.youtubekids.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.TestSupport;
import com.obrizo.egypt.youtubekids.activities.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The three tabs' data, from the web service replacement's stubs/videos.json (10 videos a page). */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.useVideoService();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Waits for child views rather than the adapter count, so cells are laid out before titles are
     * read.
     */
    private RecyclerView showTab(int tab, int gridId) throws Exception {
        ((ViewGroup) home.findViewById(R.id.spaceTabLayout)).getChildAt(tab).performClick();
        final RecyclerView grid = (RecyclerView) home.findViewById(gridId);
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void homeTabShowsTheCategoriesFromTheMiddleOneAndTheFirstPageOfRecentVideos() throws Exception {
        RecyclerView grid = showTab(1, R.id.recycler_recent_videos_home_fragment);
        final ViewPager categories = (ViewPager) home.findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> categories.getAdapter() != null);
        assertEquals(5, categories.getAdapter().getCount());
        // Five pages, opened on index 2, the middle one.
        assertEquals(2, categories.getCurrentItem());
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Traffic Lights", "Big and Small"), TestSupport.titles(grid).subList(0, 2));
        assertEquals("Ad", ((TextView) home.findViewById(R.id.ad_view_home)).getText().toString());
    }

    @Test
    public void videosTabLoadsEachNextPageOnceWhenScrolledToTheEnd() throws Exception {
        final RecyclerView grid = showTab(0, R.id.recycler_recent_videos);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Scrolling on near the end while page 2 is awaited asks for no other page.
        grid.scrollBy(0, 10000);
        grid.scrollBy(0, -50);
        grid.scrollBy(0, 50);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        // Page 3 is past the last one: it adds nothing.
        grid.scrollBy(0, 10000);
        TestSupport.runFor(300);
        assertEquals(20, grid.getAdapter().getItemCount());
        List<String> pages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Page number")) {
            pages.add(item.msg);
        }
        // Sorted because the two grids' requests may log in either order.
        Collections.sort(pages);
        // The home tab's grid, beside this one, loads its own page 1.
        assertEquals(Arrays.asList("1", "1", "2", "3"), pages);
    }

    @Test
    public void mostViewedTabListsTheMostVisitedFirst() throws Exception {
        RecyclerView grid = showTab(2, R.id.recycler_most_viewed);
        // The three most visited videos come first, most visited at the top.
        assertEquals(Arrays.asList("Planets for Kids", "The Alphabet Song", "Ocean Friends"),
                TestSupport.titles(grid).subList(0, 3));
    }
}
