/*
 * Holds a wallet payment option's id and name as text and its image as an int, each with a getter
 * and setter.
 */
package com.meldelia.model;

/**
 * A payment option of the wallet (AppConstant.paymentMethod).
 */
public class PaymentMethod {

    private String userPaymentMethodId;
    private String userPaymentMethodName;
    /**
     * An int, unlike the other fields, so it reads 0 rather than null until set.
     */
    private int userPaymentImage;

    public String getUserPaymentMethodId() {
        return userPaymentMethodId;
    }

    public void setUserPaymentMethodId(String userPaymentMethodId) {
        this.userPaymentMethodId = userPaymentMethodId;
    }

    public String getUserPaymentMethodName() {
        return userPaymentMethodName;
    }

    public void setUserPaymentMethodName(String userPaymentMethodName) {
        this.userPaymentMethodName = userPaymentMethodName;
    }

    public int getUserPaymentImage() {
        return userPaymentImage;
    }

    public void setUserPaymentImage(int userPaymentImage) {
        this.userPaymentImage = userPaymentImage;
    }
}
