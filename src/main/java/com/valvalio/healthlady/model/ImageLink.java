/*
 * Immutable link record made of a name, a target url and an imageUrl. BannerUtils reads only
 * imageUrl.
 */
package com.valvalio.healthlady.model;

public class ImageLink {
    private String name;
    private String url;
    private String imageUrl;

    public ImageLink(String name, String url, String imageUrl) {
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
