/*
 * Stand-in for the SpaceTabLayout library (eu.long1.spacetablayout), which no package registry
 * serves: a small working replacement with the two members the app calls. It puts the fragments
 * on the pager and shows one tab per fragment, named after the fragment's class; a tap on a tab
 * shows its page, and the selected tab is kept in the saved state.
 */
package eu.long1.spacetablayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SpaceTabLayout extends LinearLayout {

    private static final String CURRENT_POSITION = "SpaceTabLayout.currentPosition";

    private ViewPager viewPager;

    public SpaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initialize(ViewPager viewPager, FragmentManager fragmentManager, final List<Fragment> fragments,
                           Bundle savedInstanceState) {
        this.viewPager = viewPager;
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(fragments.get(i).getClass().getSimpleName().replace("Fragment", ""));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpaceTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        int position = savedInstanceState == null ? 0 : savedInstanceState.getInt(CURRENT_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        showSelected(position);
    }

    public void saveState(Bundle outState) {
        outState.putInt(CURRENT_POSITION, viewPager.getCurrentItem());
    }

    private void showSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0xBB, 0xDE, 0xFB));
            tab.setTextColor(i == position ? Color.WHITE : Color.BLACK);
        }
    }
}
