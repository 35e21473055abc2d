/*
 * Holds a gift card brand's name, image, long and short descriptions plus giftDis and giftTream,
 * all as text with a getter and setter each and no checks.
 */
package com.meldelia.model;

/**
 * A digital gift card brand.
 */
public class GiftModel {

    private String giftName;
    /**
     * giftImage is kept as text; nothing here loads or checks it.
     */
    private String giftImage;
    private String giftDescription;
    private String giftShortDescription;
    /**
     * giftDis and giftTream are plain strings like the rest, null until set.
     */
    private String giftDis;
    private String giftTream;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftDescription() {
        return giftDescription;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }

    public String getGiftShortDescription() {
        return giftShortDescription;
    }

    public void setGiftShortDescription(String giftShortDescription) {
        this.giftShortDescription = giftShortDescription;
    }

    public String getGiftDis() {
        return giftDis;
    }

    public void setGiftDis(String giftDis) {
        this.giftDis = giftDis;
    }

    public String getGiftTream() {
        return giftTream;
    }

    public void setGiftTream(String giftTream) {
        this.giftTream = giftTream;
    }
}
