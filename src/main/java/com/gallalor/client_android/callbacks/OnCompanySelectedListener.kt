/*
 * Single-method callback that passes one chosen Company to its listener.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.Company

interface OnCompanySelectedListener {
    fun onCompanySelected(company: Company)
}
