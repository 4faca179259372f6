/*
 * Lists the videos of one category in a grid. onCreate takes the category id text from the intent
 * extra Config.CategoryId and posts it to the get-videos web service. The reply is parsed into
 * VideoObjects and bound to the grid through VideosGridAdapter, whose cells open PlayerActivity. A
 * failed request shows a short toast, and a parse error is only printed.
 */
package com.obrizo.egypt.youtubekids.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosActivity extends AppCompatActivity {
    GridView gridViewVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        Intent intent = getIntent();
        // The id arrives as text, because CategoriesAdapter sends it with String.valueOf.
        String category_id = intent.getStringExtra(Config.CategoryId);
        requestVideos(category_id);
    }

    /**
     * Posts the category id; each call gets its own queue, stopped once a reply
     * or error arrives.
     */
    private void requestVideos(final String category_id) {
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, WebServiceContract.GetVideos.WebServiceUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VideosActivity.this.handleVideosJson(response);
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(VideosActivity.this, "error!", Toast.LENGTH_SHORT).show();
                queue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sent as the POST form field cat_id, the same key that each reply record carries.
                params.put("cat_id", category_id);
                return params;
            }
        };
        Log.d("************", request.getUrl());
        queue.add(request);
    }

    /**
     * The reply shape is the same as in PlayerActivity: result must equal "1", and message holds
     * the records. Any other result leaves the screen with no grid adapter.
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
                    // Round-tripping through int normalizes the text, so "07" becomes "7".
                    // Non-numeric text throws NumberFormatException, which is not caught here.
                    int cat_id_int = Integer.parseInt(cat_id);
                    VideoObject videoObject = new VideoObject();
                    videoObject.setId(id);
                    videoObject.setName(name);
                    videoObject.setCat_id(String.valueOf(cat_id_int));
                    videoObject.setUrl(url);
                    objectList.add(videoObject);
                }
                // The grid view is looked up only after a good reply arrives, so gridViewVideos
                // stays null until then.
                this.gridViewVideos = (GridView) findViewById(R.id.grid_view_videos_activity);
                VideosGridAdapter adapter = new VideosGridAdapter(this, objectList);
                this.gridViewVideos.setAdapter(adapter);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and no adapter is set.
            e.printStackTrace();
        }
    }
}
