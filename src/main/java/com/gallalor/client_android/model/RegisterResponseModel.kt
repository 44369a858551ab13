/*
 * Registration response holding a UserModel, which is null by default.
 */
package com.gallalor.client_android.model

data class RegisterResponseModel(val data: UserModel? = null)
