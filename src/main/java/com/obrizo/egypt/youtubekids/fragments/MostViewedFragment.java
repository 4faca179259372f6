/*
 * Shows the most-viewed videos in a two-column grid, loading page 1 when the view is created and
 * further pages as the scroll listener asks. initViews runs before getData, so the list and
 * adapter exist by the time the response arrives. newVideos is shared with the adapter: each
 * response is appended to it, then the adapter is notified to redraw.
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

public class MostViewedFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Backing list of recyclerAdapter. It is created only in initViews, so a recreated view starts
     * empty.
     */
    List<VideoObject> newVideos;
    VideosNewRecyclerAdapter recyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_most_viewed, container, false);

        initViews(view);

        // Page numbering starts at 1.
        getData(1);


        return view;
    }

    /**
     * Sends one asynchronous request for the given page. page is final because the callback logs
     * it.
     */
    private void getData(final int page) {
        EndPoints endPoints = API.getClient(getContext()).create(EndPoints.class);
        Call<VideosResponse> call = endPoints.getMoreViewed(page);
        call.enqueue(new Callback<VideosResponse>() {
            @Override
            public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
                // body() is null when the server answers with an error status, which adds no
                // videos.
                VideosResponse videosResponse = response.body();
                if (videosResponse == null) {
                    return;
                }
                // Appends rather than replaces, so each response adds its page after the ones
                // already shown.
                newVideos.addAll(videosResponse.getDataObject().getVideos());
                // A full refresh: the adapter rebinds every item, not only the new ones.
                recyclerAdapter.notifyDataSetChanged();
                Log.e("Page number", page + "");
                Log.e("MostViewedSize", videosResponse.getDataObject().getVideos().size() + "");
            }

            @Override
            public void onFailure(Call<VideosResponse> call, Throwable t) {
                // A network or parse failure is only logged, and the page is not requested again
                // here.
                Log.e("Error", String.valueOf(t.getMessage()));
            }
        });
    }

    private void initViews(View view) {
        newVideos = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_most_viewed);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new VideosNewRecyclerAdapter(getContext(), newVideos);
        recyclerView.setAdapter(recyclerAdapter);

        // current_page is the next page to load.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                getData(current_page);
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return -1; // default view type
            }

        });

    }
}
