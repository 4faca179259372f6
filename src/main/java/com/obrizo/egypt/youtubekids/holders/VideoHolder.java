/*
 * Keeps references to a video row's name text and thumbnail image. They are looked up once in the
 * constructor, so the adapter can reuse them on every bind.
 */
package com.obrizo.egypt.youtubekids.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;

public class VideoHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public ImageView imgVideo;

    public VideoHolder( View itemView) {
        super(itemView);

        tvName = (TextView) itemView.findViewById(R.id.tv_video_name_item);
        imgVideo = (ImageView) itemView.findViewById(R.id.img_video_item);
    }
}
