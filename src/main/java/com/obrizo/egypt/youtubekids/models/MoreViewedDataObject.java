/*
 * Gson model of one page of video results: the current page number, the last page number and that
 * page's videos, read from the "data" key.
 */
package com.obrizo.egypt.youtubekids.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreViewedDataObject {

    public int getCurrentPage() {
        return currentPage;
    }

    public List<VideoObject> getVideos() {
        return videos;
    }

    public int getLastPage() {
        return lastPage;
    }

    /**
     * Gson fills these fields from the JSON keys through reflection, since the class has no
     * setters.
     */
    @SerializedName("current_page")
    int currentPage;

    @SerializedName("last_page")
    int lastPage;

    @SerializedName("data")
    List<VideoObject> videos;
}
