/*
 * Wraps a wallet-balance reply: a text message, an untyped result and a success flag.
 */
package com.meldelia.model

data class WalletBalance (

    val message: String,
    val result: Any,
    val success: String
)
