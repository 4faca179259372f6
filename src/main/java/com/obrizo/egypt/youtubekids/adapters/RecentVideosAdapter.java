/*
 * Binds VideoObjects into item_recent rows for a RecyclerView. Each bind sets the name text, loads
 * the video image through Picasso with img_default on error, and attaches a new click listener to
 * the image. The list is stored by reference, so later changes to it are shared with whoever
 * passed it in.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.PlayerActivity;
import com.obrizo.egypt.youtubekids.holders.RecentHolder;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Recently added videos; tapping an image opens PlayerActivity with that VideoObject.
 */
public class RecentVideosAdapter extends RecyclerView.Adapter<RecentHolder> {
    /**
     * Used to inflate rows, to give Picasso its context and to start PlayerActivity.
     */
    Context context;
    List<VideoObject> videos;

    public RecentVideosAdapter(Context context, List<VideoObject> objects) {
        this.context = context;
        this.videos = objects;
    }

    @Override
    public RecentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recent, parent, false);
        return new RecentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentHolder holder, int position) {
        // Declared final so the click listener below captures the video bound at this position.
        final VideoObject video = this.videos.get(position);
        holder.tvName.setText(video.getName());
        Picasso.with(this.context).load(video.getVideoImage()).error(R.drawable.img_default).into(holder.imgRecent);
        holder.imgRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecentVideosAdapter.this.context, PlayerActivity.class);
                // VideoObject must be Serializable, since PlayerActivity reads it back with
                // getSerializableExtra.
                intent.putExtra(Config.Video, video);
                RecentVideosAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
