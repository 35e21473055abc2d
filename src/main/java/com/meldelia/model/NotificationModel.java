/*
 * Holds a note or notification as five strings (id, title, message, name and date), each with a
 * getter and setter.
 */
package com.meldelia.model;

/**
 * A note on a referral or a notification of the user.
 */
public class NotificationModel {

    private String id;
    private String title;
    private String message;
    private String name;
    /**
     * date is text and is not parsed here, so its format is whatever was set.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
