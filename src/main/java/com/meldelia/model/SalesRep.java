package com.meldelia.model;

/**
 * A sales representative a new advocate is registered under (AppConstant.SelectSalesRep).
 */
public class SalesRep {

    private String user_id;
    private String name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
