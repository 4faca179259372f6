/*
 * Builds the home screen: a category carousel fetched with Volley and parsed by hand, plus a
 * two-column grid of recent videos paged through Retrofit. onCreateView sets up views and adapters
 * before any request starts, so the asynchronous callbacks find them in place. newVideos is shared
 * with recyclerAdapter, and each page's response is appended to it before the adapter is notified.
 * Categories are fetched once per view creation; recent videos load page 1 first and later pages
 * as the scroll listener asks.
 */
package com.obrizo.egypt.youtubekids.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.adapters.VideosNewRecyclerAdapter;
import com.obrizo.egypt.youtubekids.adapters.ViewPagerAdapter;
import com.obrizo.egypt.youtubekids.models.Category;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.models.responses.VideosResponse;
import com.obrizo.egypt.youtubekids.network.API;
import com.obrizo.egypt.youtubekids.network.EndPoints;
import com.obrizo.egypt.youtubekids.utils.EndlessScrollListener;
import com.obrizo.egypt.youtubekids.utils.WebServiceContract;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class HomeFragment extends Fragment {

    /**
     * Null until a successful categories response arrives, and rebuilt on each one.
     */
    private List<Category> categoryList;
    ViewPagerAdapter catAdapter;

    RecyclerView recyclerView;
    /**
     * Backing list of recyclerAdapter. Pages are appended here and the adapter is notified, so the
     * list must not be swapped for another.
     */
    List<VideoObject> newVideos;
    VideosNewRecyclerAdapter recyclerAdapter;

    // Banner Ads
    AdView adView;
    AdRequest adRequest;

    ViewPager categoriesViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before requestData, because its callbacks write into recyclerAdapter and
        // categoriesViewPager.
        initViews(view);
        requestData();

        return view;
    }

    private void initViews(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_recent_videos_home_fragment);
        newVideos = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new VideosNewRecyclerAdapter(getContext(), newVideos);
        recyclerView.setAdapter(recyclerAdapter);

        // The listener reports the next page number to fetch.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                requestRecentVideos(current_page);
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return -1; // default view type
            }

        });


        // Banner Ads
        adView = (AdView) view.findViewById(R.id.ad_view_home);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        categoriesViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Turning off padding clipping lets neighbouring pages draw inside the pager's padding, so
        // they show at the edges.
        categoriesViewPager.setClipToPadding(false);

        // Keeps up to three pages on each side of the current one alive, so their images are not
        // rebuilt when swiping back.
        categoriesViewPager.setOffscreenPageLimit(3);


        // Gap between pages, in pixels.
        categoriesViewPager.setPageMargin(10);


    }

    private void requestData() {
        // A new queue is created for each call and stopped in both listeners once its single
        // request has finished.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, WebServiceContract.GetCategories.WebServiceUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("-----", response);
                        // Volley delivers this listener on the main thread, so handleCategories
                        // can set the pager adapter directly.
                        handleCategories(response);
                        queue.stop();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("-----", String.valueOf(error.getMessage()));
                System.out.println("error in getting categories! ");
                queue.stop();
            }
        });

        queue.add(stringRequest);

        // Recent videos start at page 1; later pages come from the scroll listener.
        requestRecentVideos(1);
    }

    /**
     * Appends one page of recent videos to the grid. An error status or a failed call leaves the
     * list unchanged and is only logged.
     */
    private void requestRecentVideos(final int page) {
        EndPoints endPoints = API.getClient(getContext()).create(EndPoints.class);
        Call<VideosResponse> call = endPoints.getRecentVideos(page);
        call.enqueue(new Callback<VideosResponse>() {
            @Override
            public void onResponse(Call<VideosResponse> call, retrofit2.Response<VideosResponse> response) {
                // body() is null on an HTTP error status, which adds no videos.
                VideosResponse videosResponse = response.body();
                if (videosResponse == null) {
                    return;
                }
                // The grid grows by one page per response: two pages of 10 videos show 20 items.
                newVideos.addAll(videosResponse.getDataObject().getVideos());
                recyclerAdapter.notifyDataSetChanged();
                Log.e("Page number", page + "");
                Log.e("MostViewedSize", videosResponse.getDataObject().getVideos().size() + "");
            }

            @Override
            public void onFailure(Call<VideosResponse> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
            }
        });
    }


    private void handleCategories(String response) {
        Log.e("GetCategoriesResponse", response);
        try {

            JSONObject resultObject = new JSONObject(response);
            // Success only when "result" is "1"; anything else prints an error and leaves the
            // pager as it was.
            if (resultObject.getString("result").equals("1")) {

                categoryList = new ArrayList<>();
                String message = resultObject.getString("message");

                final JSONArray data = resultObject.getJSONArray("data");

                // A missing or mistyped field in any entry throws JSONException. That drops the
                // whole list, and no new adapter is set.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject categoryObject = data.getJSONObject(i);


                    int id = categoryObject.getInt("id");
                    String name = categoryObject.getString("name");
                    String date = categoryObject.getString("created_at");
                    String image = categoryObject.getString("image");
                    Category category = new Category(id, name, image, date);

                    categoryList.add(category);

                }

                catAdapter = new ViewPagerAdapter(getContext(), categoryList);
                categoriesViewPager.setAdapter(catAdapter);
                // Opens on the middle category: 5 categories start at index 2, 4 also at index 2,
                // and an empty list at 0.
                categoriesViewPager.setCurrentItem(categoryList.size() / 2);


            } else {
                System.out.println("error getting categories!");
            }


        } catch (JSONException e) {
            Log.e("GetCategoriesError", e.getMessage());
            e.printStackTrace();
        }

    }


}
