/*
 * Holds one referral's contact, address, product and status details as fifteen strings, each with
 * a getter and setter. Nothing is validated or converted, so every field stays null until set and
 * holds whatever text it was given.
 */
package com.meldelia.model;

/**
 * A referral (lead) of the user (ResponseParser.leadHistoryParser).
 */
public class Lead_model {

    /**
     * The id is a string, so compare ids with equals, not ==.
     */
    private String lead_id;
    private String firstname;
    private String lastname;
    private String phone;
    private String email;
    /**
     * The address is split over street1, street2, city, state and zip with no format rules.
     */
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zip;
    /**
     * time_to_contact is free text; no time format is parsed.
     */
    private String time_to_contact;
    /**
     * product_id and product_name are stored side by side and are not checked against each other.
     */
    private String product_id;
    private String product_name;
    /**
     * status is free text; nothing here limits it to a set of values.
     */
    private String status;
    /**
     * added_on keeps the date as text, so sorting by it follows string order unless it is parsed.
     */
    private String added_on;

    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getTime_to_contact() {
        return time_to_contact;
    }

    public void setTime_to_contact(String time_to_contact) {
        this.time_to_contact = time_to_contact;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }
}
