/*
 * Read-only card data: id, title, content, image URL, date string and an int count.
 */
package com.valvalio.healthlady.model;

public class SummaryCard {
    private String id;
    private String title;
    private String content;
    private String imageUrl;
    private String date;
    private int count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
