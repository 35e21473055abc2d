/*
 * Pairs an email address with the numeric verification code issued for it.
 */
package com.meldelia.model

data class VerifyResult(

    val email: String,
    val verification_code: Int
)
