/*
 * Response wrapper whose data is a MyTripsMidResponseCoreModel, null by default.
 */
package com.gallalor.client_android.model

data class MyTripsModelResponse(val data: MyTripsMidResponseCoreModel? = null)
