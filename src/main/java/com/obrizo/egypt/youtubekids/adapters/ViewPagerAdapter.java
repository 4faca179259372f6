/*
 * Supplies one page per category to a ViewPager, each page showing the category image loaded by
 * Picasso. Tapping a page's image opens VideosActivity for that category. The pager builds and
 * attaches a page through instantiateItem, detaches it through destroyItem, and matches pages to
 * views through isViewFromObject.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.VideosActivity;
import com.obrizo.egypt.youtubekids.models.Category;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    /**
     * Read on every getCount and instantiateItem call, so the list must not change unless
     * notifyDataSetChanged is called.
     */
    List<Category> categories;

    public ViewPagerAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so an identity check is enough. The cast
        // requires the root of R.layout.item to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        final View viewLayout = inflater.inflate(R.layout.item, container, false);

        final Category category = categories.get(position);

        ImageView imageView = (ImageView) viewLayout.findViewById(R.id.imageView);
        // If the image fails to load, img_default is shown in its place.
        Picasso.with(context).load(category.getImageUrl()).error(R.drawable.img_default).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videosActivity = new Intent(context, VideosActivity.class);
                // The id is passed as a string, so id 7 arrives as "7".
                videosActivity.putExtra(Config.CategoryId,String.valueOf(category.getId()));
                context.startActivity(videosActivity);
            }
        });

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);

    }
}
