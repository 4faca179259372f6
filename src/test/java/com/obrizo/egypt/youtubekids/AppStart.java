/*
 * Walks through the home screen's tabs in order. For each tab it clicks the tab button and runs
 * the main looper until that tab's grid has rows. It then prints the tab label, the grid's video
 * count and the titles of the cells on screen. For the second tab it also waits for the category
 * pager's adapter, then prints its page count and the 1-based page shown.
 */
package com.obrizo.egypt.youtubekids;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not run by `mvn test`: launches HomeActivity against the web service
 * replacement and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.useVideoService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.spaceTabLayout);
        final ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            tabs.getChildAt(tab).performClick();
            // The grid is picked by the pager's current item, so a click that did not move the
            // pager would wait on the wrong grid.
            TestSupport.waitFor(() -> grid(home, pager.getCurrentItem()).getChildCount() > 0);
            System.out.println("== tab " + ((TextView) tabs.getChildAt(tab)).getText());
            if (tab == 1) {
                final ViewPager categories = (ViewPager) home.findViewById(R.id.view_pager);
                TestSupport.waitFor(() -> categories.getAdapter() != null);
                System.out.println("category pages: " + categories.getAdapter().getCount()
                        + ", showing page " + (categories.getCurrentItem() + 1));
            }
            RecyclerView grid = grid(home, tab);
            System.out.println("grid: " + grid.getAdapter().getItemCount() + " videos; on screen:");
            for (String title : TestSupport.titles(grid)) {
                System.out.println("  " + title);
            }
        }
    }

    /**
     * Maps tab index 0, 1 or 2 to its grid id, in the same order as the tab buttons; index 3 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    private static RecyclerView grid(HomeActivity home, int tab) {
        int[] ids = {R.id.recycler_recent_videos, R.id.recycler_recent_videos_home_fragment, R.id.recycler_most_viewed};
        return (RecyclerView) home.findViewById(ids[tab]);
    }
}
