/*
 * Holds a tile's id, url, link and title as four strings with a getter and setter each; url and
 * link are separate fields and neither is checked.
 */
package com.meldelia.model;

/**
 * A monitoring or review link tile.
 */
public class RowItem {

    private String id;
    private String url;
    private String link;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
