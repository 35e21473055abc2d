/*
 * Holds a bank search result's seven text values and passes them between screens as a Parcelable.
 * writeToParcel writes institutionName, SWIFTBIC, nationalBankCode, branchName, addressLine1, city
 * and countryISO2 in that order, and the Parcel constructor, called through CREATOR, reads them
 * back in the same order.
 */
package com.meldelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank found by the bank search; passed to CreateBankBeneficiary as the "searchBankModel" extra.
 */
public class SearchBank implements Parcelable {

    private String institutionName;
    private String SWIFTBIC;
    private String nationalBankCode;
    private String branchName;
    private String addressLine1;
    private String city;
    /**
     * countryISO2 is stored as given; its length and case are not checked.
     */
    private String countryISO2;

    public SearchBank() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly; Parcel strings have no keys, so
     * a swapped line would put, e.g., the city into addressLine1 without any error.
     */
    protected SearchBank(Parcel in) {
        institutionName = in.readString();
        SWIFTBIC = in.readString();
        nationalBankCode = in.readString();
        branchName = in.readString();
        addressLine1 = in.readString();
        city = in.readString();
        countryISO2 = in.readString();
    }

    /**
     * CREATOR is the public static field Parcelable requires; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<SearchBank> CREATOR = new Creator<SearchBank>() {
        @Override
        public SearchBank createFromParcel(Parcel in) {
            return new SearchBank(in);
        }

        @Override
        public SearchBank[] newArray(int size) {
            return new SearchBank[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the constructor at the
        // same position.
        dest.writeString(institutionName);
        dest.writeString(SWIFTBIC);
        dest.writeString(nationalBankCode);
        dest.writeString(branchName);
        dest.writeString(addressLine1);
        dest.writeString(city);
        dest.writeString(countryISO2);
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getSWIFTBIC() {
        return SWIFTBIC;
    }

    public void setSWIFTBIC(String SWIFTBIC) {
        this.SWIFTBIC = SWIFTBIC;
    }

    public String getNationalBankCode() {
        return nationalBankCode;
    }

    public void setNationalBankCode(String nationalBankCode) {
        this.nationalBankCode = nationalBankCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryISO2() {
        return countryISO2;
    }

    public void setCountryISO2(String countryISO2) {
        this.countryISO2 = countryISO2;
    }
}
