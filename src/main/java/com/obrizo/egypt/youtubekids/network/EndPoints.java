/*
 * Retrofit interface for paged video lists. Each method sends its page number as a "page" query
 * parameter on its relative path and returns a Call that has not yet been executed.
 */
package com.obrizo.egypt.youtubekids.network;

import com.obrizo.egypt.youtubekids.models.responses.VideosResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPoints {

    @GET("moreViewed?")
    Call<VideosResponse> getMoreViewed(@Query("page") int page);

    @GET("get_recent_videos")
    Call<VideosResponse> getRecentVideos(@Query("page") int page);
}
