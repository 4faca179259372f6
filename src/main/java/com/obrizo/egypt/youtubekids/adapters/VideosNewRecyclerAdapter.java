/*
 * RecyclerView form of the same cell binding. Rows use item_recent, and a nested NewVideoHolder
 * finds the name text and image once per created view instead of on every bind. Each bind sets the
 * name and loads the image through Picasso with img_default on error. It also sets a click
 * listener that opens PlayerActivity with that VideoObject under Config.Video.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.activities.PlayerActivity;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosNewRecyclerAdapter extends RecyclerView.Adapter<VideosNewRecyclerAdapter.NewVideoHolder> {
    private Context context;
    private List<VideoObject> videos;

    public VideosNewRecyclerAdapter(Context context, List<VideoObject> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public NewVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the row
        // itself and the layout params fit the parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recent, parent, false);
        return new NewVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(NewVideoHolder holder, int position) {
        final VideoObject videoObject = this.videos.get(position);
        holder.tvName.setText(videoObject.getName());
        Picasso.with(this.context).load(videoObject.getVideoImage()).error(R.drawable.img_default).into(holder.imgVideo);
        // Set anew on each bind, so a recycled holder opens the video it is now bound to.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideosNewRecyclerAdapter.this.context, PlayerActivity.class);
                intent.putExtra(Config.Video, videoObject);
                VideosNewRecyclerAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    class NewVideoHolder extends RecyclerView.ViewHolder {
        ImageView imgVideo;
        TextView tvName;

        NewVideoHolder(View itemView) {
            super(itemView);
            // Looked up once here; onBindViewHolder only reads these fields.
            this.tvName = (TextView) itemView.findViewById(R.id.tv_video_name);
            this.imgVideo = (ImageView) itemView.findViewById(R.id.img_recent_item);
        }
    }
}
