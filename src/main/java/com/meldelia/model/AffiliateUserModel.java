/*
 * Holds a network member's id, name, code and amount, all as text, with a getter and setter for
 * each.
 */
package com.meldelia.model;

/**
 * A member of a network tier.
 */
public class AffiliateUserModel {

    private String user_id;
    private String name;
    private String code;
    /**
     * Stored as text, so no number format is checked here.
     */
    private String amount;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
