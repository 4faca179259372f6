package com.obrizo.egypt.youtubekids.models;

/**
 * One category from getCategories; its image is shown on the home tab's category pager.
 */
public class Category {

    int id;
    String name;
    String image;
    String createdAt;

    public Category(int id, String name, String image, String createdAt) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the image field exactly as constructed, with no check or rewriting, so null stays
     * null.
     */
    public String getImageUrl() {
        return image;
    }
}
