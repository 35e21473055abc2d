/*
 * Callback that receives a possibly null WalletBalance or a failure message.
 */
package com.meldelia.interfaces

import com.meldelia.model.WalletBalance

interface WalletBalanceInterface {
    fun onWalletBalance(body : WalletBalance?)
    fun onFailureWallet(errorMessage: String)
}
