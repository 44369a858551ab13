package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcelable through the model's JSON form (Gson), for models that callers put in Intents or
 * write into other models' parcels. The companion object CREATOR of each such model is a
 * [JsonParcelableCreator] of its own class.
 */
abstract class JsonParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }
}

open class JsonParcelableCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
