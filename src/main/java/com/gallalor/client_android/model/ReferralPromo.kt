/*
 * The user's referral code and percentage, both kept as strings.
 */
package com.gallalor.client_android.model

data class ReferralPromo(val code: String? = null, val percentage: String? = null)
