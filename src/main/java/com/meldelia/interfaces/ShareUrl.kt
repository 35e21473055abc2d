/*
 * Callback pair that reports either a server response string or an error string.
 */
package com.meldelia.interfaces

interface ShareUrl {
    fun OnSuccessfully(serverResponse : String)
    fun onFaild(errorResponse : String)
}
