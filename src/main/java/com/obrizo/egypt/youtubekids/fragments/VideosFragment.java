/*
 * Shows recent videos in a two-column grid, using the same endpoint HomeFragment uses for its
 * grid. initViews creates the list, adapter and scroll listener, then requests page 1, so the
 * first response always finds the adapter in place. Later pages are requested when the scroll
 * listener calls onLoadMore. Every response is appended to newVideos, the list the adapter reads,
 * and the adapter is then told to refresh.
 */
package com.obrizo.egypt.youtubekids.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrizo.egypt.youtubekids.R;
import com.obrizo.egypt.youtubekids.adapters.VideosNewRecyclerAdapter;
import com.obrizo.egypt.youtubekids.models.VideoObject;
import com.obrizo.egypt.youtubekids.models.responses.VideosResponse;
import com.obrizo.egypt.youtubekids.network.API;
import com.obrizo.egypt.youtubekids.network.EndPoints;
import com.obrizo.egypt.youtubekids.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Backing list of recyclerAdapter; responses are appended to it, so it must stay the same
     * instance.
     */
    List<VideoObject> newVideos;
    VideosNewRecyclerAdapter recyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_videos, container, false);


        initViews(view);

        return view;

    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_recent_videos);

        newVideos = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new VideosNewRecyclerAdapter(getContext(), newVideos);
        recyclerView.setAdapter(recyclerAdapter);

        // Each onLoadMore asks for the next page.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                requestVideos(current_page);
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return -1; // default view type
            }

        });

        // Requested last, after the adapter exists, because the callback writes to it. Pages count
        // from 1.
        requestVideos(1);

    }

    /**
     * Creates the service from API.getClient and enqueues one request. page is final because the
     * callback logs it.
     */
    private void requestVideos(final int page) {
        EndPoints endPoints = API.getClient(getContext()).create(EndPoints.class);
        Call<VideosResponse> call = endPoints.getRecentVideos(page);
        call.enqueue(new Callback<VideosResponse>() {
            @Override
            public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
                // body() is null on a non-successful HTTP status, which adds no videos.
                VideosResponse videosResponse = response.body();
                if (videosResponse == null) {
                    return;
                }
                // Each page is added after the earlier ones: if every page held 10 videos, two
                // pages would show 20.
                newVideos.addAll(videosResponse.getDataObject().getVideos());
                recyclerAdapter.notifyDataSetChanged();
                Log.e("Page number", page + "");
                Log.e("MostViewedSize", videosResponse.getDataObject().getVideos().size() + "");
            }

            @Override
            public void onFailure(Call<VideosResponse> call, Throwable t) {
                // Failures are only logged, and the list keeps whatever pages had already arrived.
                Log.e("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
