/*
 * Holds one amount option of a gift card brand as nine text values with a getter and setter each;
 * no field is checked or converted when set.
 */
package com.meldelia.model;

/**
 * An amount option of a gift card brand (AppConstant.CardItems, keyed by brand name).
 */
public class CardItems {

    private String cI_rewardName;
    /**
     * Face, minimum and maximum values are strings, so any numeric comparison needs parsing first.
     */
    private String cI_faceValue;
    private String cI_minValue;
    private String cI_maxValue;
    /**
     * Reward type, value type and status are free text here; no allowed values are enforced.
     */
    private String cI_rewardType;
    /**
     * sku identifies the option; nothing here keeps it unique or non-null.
     */
    private String cI_sku;
    private String cI_valueType;
    private String cI_status;
    /**
     * The currency code is stored as given, with no case or length check.
     */
    private String cI_currencyCode;

    public String getCI_rewardName() {
        return cI_rewardName;
    }

    public void setCI_rewardName(String cI_rewardName) {
        this.cI_rewardName = cI_rewardName;
    }

    public String getCI_faceValue() {
        return cI_faceValue;
    }

    public void setCI_faceValue(String cI_faceValue) {
        this.cI_faceValue = cI_faceValue;
    }

    public String getCI_minValue() {
        return cI_minValue;
    }

    public void setCI_minValue(String cI_minValue) {
        this.cI_minValue = cI_minValue;
    }

    public String getCI_maxValue() {
        return cI_maxValue;
    }

    public void setCI_maxValue(String cI_maxValue) {
        this.cI_maxValue = cI_maxValue;
    }

    public String getCI_rewardType() {
        return cI_rewardType;
    }

    public void setCI_rewardType(String cI_rewardType) {
        this.cI_rewardType = cI_rewardType;
    }

    public String getCI_sku() {
        return cI_sku;
    }

    public void setCI_sku(String cI_sku) {
        this.cI_sku = cI_sku;
    }

    public String getCI_valueType() {
        return cI_valueType;
    }

    public void setCI_valueType(String cI_valueType) {
        this.cI_valueType = cI_valueType;
    }

    public String getCI_status() {
        return cI_status;
    }

    public void setCI_status(String cI_status) {
        this.cI_status = cI_status;
    }

    public String getCI_currencyCode() {
        return cI_currencyCode;
    }

    public void setCI_currencyCode(String cI_currencyCode) {
        this.cI_currencyCode = cI_currencyCode;
    }
}
