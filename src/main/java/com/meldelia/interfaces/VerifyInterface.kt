/*
 * Callback that receives a possibly null EmailVerify body or the error text.
 */
package com.meldelia.interfaces

import com.meldelia.model.EmailVerify

interface VerifyInterface {
    fun onSuccessResponse(body : EmailVerify?)
    fun onFailedResponse(error: String)
}
