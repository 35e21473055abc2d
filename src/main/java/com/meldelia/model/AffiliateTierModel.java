/*
 * Holds a network tier's four text values and moves them between screens as a Parcelable.
 * writeToParcel writes tier, childcode, count and amount in that order, and the Parcel
 * constructor, which CREATOR calls when the object is unpacked, reads them back in the same order.
 */
package com.meldelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tier of the user's network; passed to NetworkingDetails as the "myNetworkingVO" extra.
 */
public class AffiliateTierModel implements Parcelable {

    private String tier;
    private String childcode;
    /**
     * count and amount are kept as text, not numbers.
     */
    private String count;
    private String amount;

    public AffiliateTierModel() {
    }

    /**
     * Read order must match writeToParcel exactly; Parcel strings carry no keys, so swapping two
     * lines would swap their values silently.
     */
    protected AffiliateTierModel(Parcel in) {
        tier = in.readString();
        childcode = in.readString();
        count = in.readString();
        amount = in.readString();
    }

    public static final Creator<AffiliateTierModel> CREATOR = new Creator<AffiliateTierModel>() {
        @Override
        public AffiliateTierModel createFromParcel(Parcel in) {
            return new AffiliateTierModel(in);
        }

        @Override
        public AffiliateTierModel[] newArray(int size) {
            return new AffiliateTierModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tier);
        dest.writeString(childcode);
        dest.writeString(count);
        dest.writeString(amount);
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getChildcode() {
        return childcode;
    }

    public void setChildcode(String childcode) {
        this.childcode = childcode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
