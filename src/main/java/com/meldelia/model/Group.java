/*
 * Holds a chat group's id and name as text, each with a getter and setter; both are null until
 * set.
 */
package com.meldelia.model;

/**
 * A chat group.
 */
public class Group {

    private String grp_id;
    private String grp_name;

    public String getGrp_id() {
        return grp_id;
    }

    public void setGrp_id(String grp_id) {
        this.grp_id = grp_id;
    }

    public String getGrp_name() {
        return grp_name;
    }

    public void setGrp_name(String grp_name) {
        this.grp_name = grp_name;
    }
}
