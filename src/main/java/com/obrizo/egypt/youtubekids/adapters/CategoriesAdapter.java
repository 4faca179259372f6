/*
 * RecyclerView adapter that shows one image per Category and opens VideosActivity for the tapped
 * one. Each bind first puts a default image in the view, then lets Picasso load the category's
 * image URL, falling back to img_default on error. The click passes the category id as text under
 * Config.CategoryId, which VideosActivity reads with getStringExtra.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.VideosActivity;
import com.obrizo.egypt.youtubekids.holders.CategoryHolder;
import com.obrizo.egypt.youtubekids.models.Category;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoryHolder> {
    Context context;
    List<Category> categories;

    public CategoriesAdapter(Context context, List<Category> objects) {
        this.context = context;
        this.categories = objects;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final Category category = this.categories.get(position);
        // Puts the default category image in the view before Picasso's load begins.
        holder.imgCategory.setImageResource(R.drawable.cat_default);
        Picasso.with(this.context).load(category.getImageUrl()).error(R.drawable.img_default).into(holder.imgCategory);
        holder.imgCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoriesAdapter.this.context, VideosActivity.class);
                // Sent as text because VideosActivity reads it with getStringExtra; for example,
                // id 3 is sent as "3".
                intent.putExtra(Config.CategoryId, String.valueOf(category.getId()));
                CategoriesAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
