/*
 * Caches the category image view of one RecyclerView row, so an adapter can bind each recycled
 * item without looking the view up again.
 */
package com.obrizo.egypt.youtubekids.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obrizo.egypt.youtubekids.R;

public class CategoryHolder extends RecyclerView.ViewHolder {

    public ImageView imgCategory;

    public CategoryHolder(View itemView) {
        super(itemView);

        imgCategory = (ImageView) itemView.findViewById(R.id.img_category_item);
    }
}
