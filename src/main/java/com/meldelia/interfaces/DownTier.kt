/*
 * Callback contract that delivers a possibly null user list or an error message.
 */
package com.meldelia.interfaces

import com.meldelia.model.UserResultList

interface DownTier {
    fun onSuccess( list: List<UserResultList>?)
    fun onFailure(errorMessage: String)

}
