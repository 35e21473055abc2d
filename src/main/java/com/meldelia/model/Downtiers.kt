/*
 * Response holder with a message, success text and a list of user results.
 */
package com.meldelia.model

data class Downtiers(val message: String, val result: List<UserResultList>, val success: String)
