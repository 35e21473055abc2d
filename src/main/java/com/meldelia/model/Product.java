/*
 * Holds a product's id and name as text plus a selected flag, each with a getter and setter.
 */
package com.meldelia.model;

/**
 * A product a referral can be made for (ResponseParser.productParser).
 */
public class Product {

    private String product_id;
    private String product_name;
    /**
     * selected starts false and changes only through setSelected.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
