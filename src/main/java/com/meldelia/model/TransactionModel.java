/*
 * Holds one wallet transaction as six strings (program, company, date, description, amount and
 * type), each with a getter and setter.
 */
package com.meldelia.model;

/**
 * A wallet transaction row.
 */
public class TransactionModel {

    private String programName;
    private String companyName;
    /**
     * transactionDate is kept as text and not parsed.
     */
    private String transactionDate;
    private String description;
    /**
     * amount is text, so totals or signs need parsing first.
     */
    private String amount;
    /**
     * type is free text; nothing here limits it to set values.
     */
    private String type;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
