/*
 * Holds a linked bank account's details as eight strings plus a selected flag, each with a getter
 * and setter.
 */
package com.meldelia.model;

/**
 * A bank account linked to the wallet.
 */
public class Linkbank {

    private String beneficiaryId;
    private String beneficiaryName;
    private String country;
    /**
     * transferFee is text, so any sum or comparison needs parsing first.
     */
    private String transferFee;
    /**
     * paymentMethods is a single string; no splitting is done here.
     */
    private String paymentMethods;
    /**
     * accountNumber is kept as text, which keeps any leading zeros.
     */
    private String accountNumber;
    private String bankName;
    private String branchName;
    /**
     * selected is not part of the bank data; it starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee;
    }

    public String getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(String paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
