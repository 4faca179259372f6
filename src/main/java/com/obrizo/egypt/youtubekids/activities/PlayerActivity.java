/*
 * Plays one video and shows related videos beneath it. onCreate reads a serialized VideoObject
 * from the intent and keeps its YouTube id. It then starts the player view with this activity as
 * the init listener and posts the video's numeric id to the related-videos web service. When the
 * player is ready, it attaches two listeners and cues the kept id unless the player was restored.
 * Meanwhile the service reply is parsed into VideoObjects and bound to the grid through
 * VideosGridAdapter. VIDEO_ID is the state that onCreate and the player callback share.
 */
package com.obrizo.egypt.youtubekids.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.adapters.VideosGridAdapter;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.utils.Config;
import com.obrizo.egypt.youtubekids.utils.WebServiceContract;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    VideosGridAdapter adapter;
    GridView gridView;
    /**
     * Set in onCreate before initialize is called and read later in onInitializationSuccess; it
     * stays empty until then.
     */
    private String VIDEO_ID = "";
    /**
     * Only onError acts, logging the reason; the other callbacks take no action.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            Log.e("**********", errorReason.toString());
        }
    };
    /**
     * Attached to the player in onInitializationSuccess; its callbacks take no action.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onBuffering(boolean b) {
        }

        @Override
        public void onSeekTo(int i) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();
        // The sender must put a VideoObject under Config.Video, as the video adapters do. If the
        // extra is missing, the cast gives null and getVideoId on the next line throws.
        VideoObject video = (VideoObject) intent.getSerializableExtra(Config.Video);
        this.VIDEO_ID = video.getVideoId();
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
        // Initialization finishes asynchronously and ends in either onInitializationSuccess or
        // onInitializationFailure below.
        youTubePlayerView.initialize(API_KEY, this);
        initViews();
        // Related videos are looked up by the record id from getId, not by the YouTube id kept in
        // VIDEO_ID.
        requestVideos(video.getId());
        initEvents();
    }

    /**
     * Makes a new queue for each call and stops it in both the success and the error callback, so
     * each queue serves this one request only.
     */
    private void requestVideos(final int video_id) {
        final RequestQueue queue = Volley.newRequestQueue(this);
        // A POST, so getParams below is sent as the form body.
        StringRequest request = new StringRequest(Request.Method.POST, WebServiceContract.RelatedVideos.WebServiceUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PlayerActivity.this.handleVideosJson(response);
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PlayerActivity.this, "error!", Toast.LENGTH_SHORT).show();
                queue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The int id is sent as decimal text, so 42 becomes "42".
                params.put("VideoId", String.valueOf(video_id));
                return params;
            }
        };
        queue.add(request);
    }

    /**
     * Expects an object whose result field is the string "1" and whose message field is an array
     * of video records. Any other result leaves the grid unchanged.
     */
    private void handleVideosJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("message");
                List<VideoObject> objectList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    int id = obj.getInt("id");
                    String name = obj.getString("name");
                    String url = obj.getString("url");
                    String cat_id = obj.getString("cat_id");
                    // The cat_id text is parsed and then turned back into a string, so "07" is
                    // stored as "7". Non-numeric text throws NumberFormatException, which leaves
                    // this method because only JSONException is caught.
                    int cat_id_int = Integer.parseInt(cat_id);
                    VideoObject videoObject = new VideoObject();
                    videoObject.setId(id);
                    videoObject.setName(name);
                    videoObject.setUrl(url);
                    videoObject.setCat_id(String.valueOf(cat_id_int));
                    objectList.add(videoObject);
                }
                // Each parsed reply builds a new adapter that replaces any earlier one.
                this.adapter = new VideosGridAdapter(this, objectList);
                this.gridView.setAdapter(this.adapter);
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key is only printed, and the grid keeps what it
            // showed before.
            e.printStackTrace();
        }
    }

    private void initViews() {
        this.gridView = (GridView) findViewById(R.id.grid_view_player_activity);
    }

    private void initEvents() {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(this.playerStateChangeListener);
        player.setPlaybackEventListener(this.playbackEventListener);
        System.out.println(Config.BasicYoutubeUrl + this.VIDEO_ID);
        // A restored player is left as it was. Otherwise cueVideo loads the video without starting
        // playback.
        if (!wasRestored) {
            player.cueVideo(this.VIDEO_ID);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, "Failure to initialize!", Toast.LENGTH_SHORT).show();
        Log.d("error", youTubeInitializationResult.toString());
    }
}
