package com.obrizo.egypt.youtubekids.models.responses;

import com.obrizo.egypt.youtubekids.models.MoreViewedDataObject;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the paged video calls: the page itself arrives under "data".
 */
public class VideosResponse {

    /**
     * Gson fills this from the "data" key and leaves it null when the body has no such key.
     */
    @SerializedName("data")
    MoreViewedDataObject dataObject;

    public MoreViewedDataObject getDataObject() {
        return dataObject;
    }
}
