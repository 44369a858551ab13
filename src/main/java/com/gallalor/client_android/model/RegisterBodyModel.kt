/*
 * Registration body in which every field is required, including the code and passwordHash strings.
 */
package com.gallalor.client_android.model

data class RegisterBodyModel(
    val mobile: String,
    val countryCodeName: String,
    val email: String,
    val firstName: String,
    val passwordHash: String,
    val lastName: String,
    val code: String
)
