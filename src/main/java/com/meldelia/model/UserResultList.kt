/*
 * Holds one user's record: contact details, activity flag, tier level and numeric user id.
 */
package com.meldelia.model

data class UserResultList (

    val added_on: String,
    val email: String,
    val firstname: String,
    val is_active: Int,
    val lastname: String,
    val phone: String,
    val tier_level: Int,
    val user_id: Int

)
