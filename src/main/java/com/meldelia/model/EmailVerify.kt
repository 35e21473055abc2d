/*
 * Response holder that pairs a message and success text with a VerifyResult.
 */
package com.meldelia.model

data class EmailVerify(val message : String, val result : VerifyResult, val success : String)
