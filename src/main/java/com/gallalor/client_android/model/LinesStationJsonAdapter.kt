/*
 * Converts between JSON objects and LinesStation values with Moshi, using one delegate adapter per
 * value type. fromJson streams the object's keys and matches each against a fixed options table by
 * index. It then builds the result by constructing a station from lat and lng and copying in the
 * other fields. Per-field flags separate a key sent as null from a key left out, so only keys
 * actually present replace constructor defaults. toJson writes the same nine keys back in table
 * order.
 */
package com.gallalor.client_android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinesStationJsonAdapter(moshi: Moshi) : JsonAdapter<LinesStation>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering every branch there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "lat", "lng", "name", "type", "address", "schedule_time", "isGallalorStation", "distanceTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGallalorStation")
    private val nullableDistanceTimeAdapter: JsonAdapter<DistanceTime?> = moshi.adapter(DistanceTime::class.java, emptySet(), "distanceTime")

    override fun fromJson(reader: JsonReader): LinesStation {
        reader.beginObject()
        var id: String? = null
        var lat: Double? = null
        var lng: Double? = null
        // Each xxxSet flag becomes 1 once its key is read. For example, "name": null sets name to
        // null and nameSet to 1, so the result's name is null rather than the constructor default.
        var name: String? = null; var nameSet = 0
        var type: String? = null; var typeSet = 0
        var address: String? = null; var addressSet = 0
        var scheduleTime: String? = null; var scheduleTimeSet = 0
        var isGallalor: Boolean? = null; var isGallalorSet = 0
        var distance: DistanceTime? = null; var distanceSet = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails the parse. A missing id key leaves id null, and
                    // the constructor default is used below.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                // lat and lng have no flags, so a missing key and a null value both hand null to
                // the constructor.
                1 -> lat = nullableDoubleAdapter.fromJson(reader)
                2 -> lng = nullableDoubleAdapter.fromJson(reader)
                3 -> { name = nullableStringAdapter.fromJson(reader); nameSet = 1 }
                4 -> { type = nullableStringAdapter.fromJson(reader); typeSet = 1 }
                5 -> { address = nullableStringAdapter.fromJson(reader); addressSet = 1 }
                6 -> { scheduleTime = nullableStringAdapter.fromJson(reader); scheduleTimeSet = 1 }
                7 -> { isGallalor = nullableBooleanAdapter.fromJson(reader); isGallalorSet = 1 }
                8 -> { distance = nullableDistanceTimeAdapter.fromJson(reader); distanceSet = 1 }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields not present in the JSON keep the constructor defaults
        val ctor: LinesStation = LinesStation(
            lat = lat, lng = lng
        )

        return ctor.copy(
            id = id ?: ctor.id,
            name = if (nameSet == 1) name else ctor.name,
            type = if (typeSet == 1) type else ctor.type,
            areaName = if (addressSet == 1) address else ctor.areaName,
            scheduleTime = if (scheduleTimeSet == 1) scheduleTime else ctor.scheduleTime,
            isGallalorStation = if (isGallalorSet == 1) isGallalor else ctor.isGallalorStation,
            distanceTime = if (distanceSet == 1) distance else ctor.distanceTime
        )
    }

    override fun toJson(writer: JsonWriter, value: LinesStation?) {
        // Null cannot be written directly; wrapping this adapter with nullSafe() handles null
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("lat"); nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng"); nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.name("address"); nullableStringAdapter.toJson(writer, value.areaName)
        writer.name("schedule_time"); nullableStringAdapter.toJson(writer, value.scheduleTime)
        writer.name("isGallalorStation"); nullableBooleanAdapter.toJson(writer, value.isGallalorStation)
        writer.name("distanceTime"); nullableDistanceTimeAdapter.toJson(writer, value.distanceTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinesStation)"
}
