/*
 * Holds a recent-video row's thumbnail and name views. They are found once when the row is
 * created, so an adapter can rebind them each time the row is recycled.
 */
package com.obrizo.egypt.youtubekids.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;

public class RecentHolder extends RecyclerView.ViewHolder {

    public ImageView imgRecent;
    public TextView tvName;

    public RecentHolder(View itemView) {
        super(itemView);

        imgRecent = (ImageView) itemView.findViewById(R.id.img_recent_item);
        tvName = (TextView) itemView.findViewById(R.id.tv_video_name);
    }
}
