/*
 * Serializable Gson model of a video whose id and thumbnail URL are worked out from its url field
 * rather than read from JSON. getVideoImage calls getVideoId, which strips the long or short
 * YouTube prefix and the share suffix from url.
 */
package com.obrizo.egypt.youtubekids.models;

import com.obrizo.egypt.youtubekids.utils.Config;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoObject implements Serializable {

    public String getVideoImage() {
        return String.format(Config.BasicYoutubeImageUrl, getVideoId());
    }

    String videoId;
    String videoImage;

    public String getVideoId() {
        if (url.contains(Config.BasicYoutubeUrl)){
            videoId = url.replace(Config.BasicYoutubeUrl, "").replace(Config.ExtraWordsUrl, "");
        } else {
            videoId = url.replace(Config.ShortcutBasicYoutubeUrl, "").replace(Config.ExtraWordsUrl, "");
        }
        return videoId;
    }

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("url")
    String url;

    @SerializedName("cat_id")
    String categoryId;

    @SerializedName("num_visitor")
    String numVisit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getNumVisit() {
        return numVisit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCat_id(String cat_id) {
        this.categoryId = cat_id;
    }
}
