/*
 * Holds a chat user's id and name as text plus a select flag that marks whether the user is
 * picked.
 */
package com.meldelia.model;

/**
 * A chat user that can be picked for a conversation.
 */
public class User {

    private String user_id;
    private String user_name;
    /**
     * select starts false until setSelect is called.
     */
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
