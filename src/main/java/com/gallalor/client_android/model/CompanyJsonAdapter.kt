/*
 * Converts Company objects to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson walks the keys once and matches each against a fixed name table by index. It requires
 * an integer id, builds the object from that id, and then overlays only the string fields whose
 * keys were present. toJson writes the six keys in a fixed order and maps the lat and lng
 * properties to the JSON keys latitude and longitude.
 */
package com.gallalor.client_android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
/**
 * selectName returns the position in this list, so the indices 0 to 5 in fromJson must stay in
 * step with this order.
 */
private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "address", "latitude", "longitude")
private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
/**
 * One adapter serves all five string keys, and each of them accepts JSON null.
 */
private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")
override fun fromJson(reader: JsonReader): Company {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    var address: String? = null
    var latitude: String? = null
    var longitude: String? = null
    // The flags tell a key sent as null apart from a missing key: both leave the variable null,
    // but only a sent key overrides the default.
    var name_Set: Boolean = false
    var icon_Set: Boolean = false
    var address_Set: Boolean = false
    var latitude_Set: Boolean = false
    var longitude_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for id fails here, while an absent id fails only after the whole
            // object has been read.
            id = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            name_Set = true
        }
        2 -> {
            icon = nullableStringAdapter.fromJson(reader)
            icon_Set = true
        }
        3 -> {
            address = nullableStringAdapter.fromJson(reader)
            address_Set = true
        }
        4 -> {
            latitude = nullableStringAdapter.fromJson(reader)
            latitude_Set = true
        }
        5 -> {
            longitude = nullableStringAdapter.fromJson(reader)
            longitude_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built from id alone so its own defaults fill the rest; copy replaces a field
    // only if its key appeared, e.g. {"id":3,"name":null} gives name null but keeps the default
    // icon.
    return Company(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
    ).let {
        it.copy(
            name = if (name_Set) name else it.name,
            icon = if (icon_Set) icon else it.icon,
            address = if (address_Set) address else it.address,
            lat = if (latitude_Set) latitude else it.lat,
            lng = if (longitude_Set) longitude else it.lng
        )
    }
}

override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key gets its value, including null, in the same order as the read table; whether null
    // entries reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }

override fun toString(): String = "GeneratedJsonAdapter(Company)"
}
