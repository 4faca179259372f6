/*
 * BaseAdapter for the grids in PlayerActivity and VideosActivity that fills item_recent cells with
 * a video's name and an image loaded by Picasso. getView reuses the convert view when one is given
 * and otherwise inflates a new cell, then looks up both child views and rebinds them. Tapping the
 * image opens PlayerActivity with the VideoObject under Config.Video. Item ids come from each
 * video's getId.
 */
package com.obrizo.egypt.youtubekids.adapters;

import android.content.Context;
import android.content.Intent;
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

public class VideosGridAdapter extends BaseAdapter {
    private Context context;
    private List<VideoObject> videos;

    public VideosGridAdapter(Context context, List<VideoObject> videos) {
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
        // Uses the video's own id, so an item id follows the record rather than its position.
        return this.videos.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Inflated with a null root, so the layout_ attributes on the cell's root element are
            // not applied.
            grid = inflater.inflate(R.layout.item_recent, null);
        } else {
            grid = view;
        }
        // The child views are looked up on every call, because no holder is stored on the cell.
        TextView textView = (TextView) grid.findViewById(R.id.tv_video_name);
        ImageView imageView = (ImageView) grid.findViewById(R.id.img_recent_item);
        final VideoObject video = this.videos.get(position);
        textView.setText(video.getName());
        Picasso.with(this.context).load(video.getVideoImage()).error(R.drawable.img_default).into(imageView);
        // Replaced on each getView call, so a reused cell opens the video it now shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideosGridAdapter.this.context, PlayerActivity.class);
                intent.putExtra(Config.Video, video);
                VideosGridAdapter.this.context.startActivity(intent);
            }
        });
        return grid;
    }
}
