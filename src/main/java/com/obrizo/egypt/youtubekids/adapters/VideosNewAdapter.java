/*
 * Grid adapter that binds cells the same way as VideosGridAdapter. It reuses or inflates an
 * item_recent cell, fills in the name and an image loaded by Picasso, and makes the image open
 * PlayerActivity with the tapped VideoObject. It also writes error-level log lines on each getView
 * call, including the image URL before and after the Picasso call.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.PlayerActivity;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosNewAdapter extends BaseAdapter {
    private Context context;
    private List<VideoObject> videos;

    public VideosNewAdapter(Context context, List<VideoObject> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return this.videos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return this.videos.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Logged on every call, and an identical line follows when a view is reused, so two lines
        // mark a reuse and one line marks a fresh inflation.
        Log.e("***********", "------------------");
        if (view == null) {
            grid = inflater.inflate(R.layout.item_recent, null);
        } else {
            grid = view;
            Log.e("***********", "------------------");
        }
        TextView textView = (TextView) grid.findViewById(R.id.tv_video_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.img_recent_item);
        // Declared final so the click listener refers to this position's video.
        final VideoObject video = this.videos.get(position);
        textView.setText(video.getName());
        // getVideoImage() is built from the video's url with String.format, so it is never null.
        Log.e("***********", video.getVideoImage());
        Picasso.with(this.context).load(video.getVideoImage()).error(R.drawable.img_default).into(imageView);
        Log.e("***********", video.getVideoImage());
        // A new listener is set on each call, so a reused cell opens its current video.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideosNewAdapter.this.context, PlayerActivity.class);
                intent.putExtra(Config.Video, video);
                VideosNewAdapter.this.context.startActivity(intent);
            }
        });
        return grid;
    }

    public void refresh(List<VideoObject> videos) {
        notifyDataSetChanged();
    }
}
