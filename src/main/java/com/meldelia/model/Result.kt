/*
 * Gson model that reads the contact_phone and contact_emails JSON keys into strings.
 */
package com.meldelia.model

import com.google.gson.annotations.SerializedName

data class Result(

    @SerializedName("contact_phone") val contactPhone: String,
    @SerializedName("contact_emails") val contactEmails: String
)
