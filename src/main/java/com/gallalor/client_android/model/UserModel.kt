/*
 * The user's profile, covering names, contact details, gender, birth date, completed trips,
 * referral promo, photo, company and address. Every field is nullable.
 */
package com.gallalor.client_android.model

data class UserModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val completedTrips: Int? = null,
    val promoCode: ReferralPromo? = null,
    val photo: String? = null,
    val companyInfo: CompanyInfo? = null,
    val address: String? = null
)
