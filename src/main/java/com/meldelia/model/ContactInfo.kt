/*
 * Gson model that maps success, message and a Result holding the contact phone and emails.
 */
package com.meldelia.model

import com.google.gson.annotations.SerializedName

data class ContactInfo(

    @SerializedName("success") val success: String,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: Result

)
