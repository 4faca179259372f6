/*
 * RecyclerView adapter that binds VideoObjects into item_video rows through VideoHolder, showing
 * an image loaded by Picasso and the video name. Tapping the image starts PlayerActivity with the
 * VideoObject under Config.Video. Before starting it, the click logs the YouTube link built from
 * Config.BasicYoutubeUrl and the video id.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.PlayerActivity;
import com.obrizo.egypt.youtubekids.holders.VideoHolder;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideoHolder> {
    Context context;
    List<VideoObject> videos;

    public VideosAdapter(Context context, List<VideoObject> objects) {
        this.context = context;
        this.videos = objects;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Declared final so the listener keeps this row's video even after the holder is rebound
        // to another position.
        final VideoObject video = this.videos.get(position);
        Picasso.with(this.context).load(video.getVideoImage()).error(R.drawable.img_default).into(holder.imgVideo);
        // getVideoImage() is built from the video's url with String.format, so it is never null.
        Log.d("-----", video.getVideoImage());
        holder.tvName.setText(video.getName());
        // Each bind replaces the previous listener, so a recycled holder opens the video it now
        // shows.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideosAdapter.this.context, PlayerActivity.class);
                // PlayerActivity casts this extra back to VideoObject.
                intent.putExtra(Config.Video, video);
                Log.d("********", Config.BasicYoutubeUrl + video.getVideoId());
                VideosAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
