package com.meldelia.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "message" maps to name, so nothing here is called message.
 */
data class ContactInfo(

    @SerializedName("success") val success: String,
    @SerializedName("message") val name: String,
    @SerializedName("result") val result: Result

)
