/*
 * Reads and writes the booking-start request body as a JSON object with Moshi. All nine fields are
 * optional: integer fields use a nullable Int adapter and string fields a nullable String adapter,
 * so no key is required and any of them may be null. fromJson matches keys by their index in the
 * name table and records which ones appeared. It then overlays those onto a default-constructed
 * InitBookingRequest, while toJson writes all nine keys in the table's order.
 */
package com.gallalor.client_android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitBookingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitBookingRequest>() {
/**
 * The table mixes int and string keys, and index k here must match case k in fromJson. For
 * example, index 3 is tripId and uses the string adapter, so reordering this list without the when
 * branches would send values to the wrong fields or adapters.
 */
private val options: JsonReader.Options = JsonReader.Options.of("originStationId", "premiumSeats", "paymentMethodId",
      "tripId", "promoCode", "destinationStationId", "paymobTokenId", "economySeats", "planId")
/**
 * javaObjectType requests the boxed Integer adapter, which accepts JSON null where the primitive
 * int adapter would throw.
 */
private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "originStationId")
/**
 * Shared by tripId, promoCode and planId.
 */
private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "tripId")
override fun fromJson(reader: JsonReader): InitBookingRequest {
    var originStationId: Int? = null
    var premiumSeats: Int? = null
    var paymentMethodId: Int? = null
    var tripId: String? = null
    var promoCode: String? = null
    var destinationStationId: Int? = null
    var paymobTokenId: Int? = null
    var economySeats: Int? = null
    var planId: String? = null
    // Without these flags an explicit null could not be told apart from an absent key, so it could
    // never clear a non-null default.
    var originStationId_Set: Boolean = false
    var premiumSeats_Set: Boolean = false
    var paymentMethodId_Set: Boolean = false
    var tripId_Set: Boolean = false
    var promoCode_Set: Boolean = false
    var destinationStationId_Set: Boolean = false
    var paymobTokenId_Set: Boolean = false
    var economySeats_Set: Boolean = false
    var planId_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last occurrence wins because each branch simply reassigns.
      when (reader.selectName(options)) {
        0 -> {
            originStationId = nullableIntAdapter.fromJson(reader)
            originStationId_Set = true
        }
        1 -> {
            premiumSeats = nullableIntAdapter.fromJson(reader)
            premiumSeats_Set = true
        }
        2 -> {
            paymentMethodId = nullableIntAdapter.fromJson(reader)
            paymentMethodId_Set = true
        }
        3 -> {
            tripId = nullableStringAdapter.fromJson(reader)
            tripId_Set = true
        }
        4 -> {
            promoCode = nullableStringAdapter.fromJson(reader)
            promoCode_Set = true
        }
        5 -> {
            destinationStationId = nullableIntAdapter.fromJson(reader)
            destinationStationId_Set = true
        }
        6 -> {
            paymobTokenId = nullableIntAdapter.fromJson(reader)
            paymobTokenId_Set = true
        }
        7 -> {
            economySeats = nullableIntAdapter.fromJson(reader)
            economySeats_Set = true
        }
        8 -> {
            planId = nullableStringAdapter.fromJson(reader)
            planId_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Calling the constructor with no arguments relies on every property having a default. copy
    // then takes a value only where its flag is set, e.g. {"tripId":"T1","promoCode":null} sets
    // tripId to T1 and promoCode to null and leaves the other seven at their defaults.
    return InitBookingRequest().let {
        it.copy(
            originStationId = if (originStationId_Set) originStationId else it.originStationId,
            premiumSeats = if (premiumSeats_Set) premiumSeats else it.premiumSeats,
            paymentMethodId = if (paymentMethodId_Set) paymentMethodId else it.paymentMethodId,
            tripId = if (tripId_Set) tripId else it.tripId,
            promoCode = if (promoCode_Set) promoCode else it.promoCode,
            destinationStationId = if (destinationStationId_Set) destinationStationId else it.destinationStationId,
            paymobTokenId = if (paymobTokenId_Set) paymobTokenId else it.paymobTokenId,
            economySeats = if (economySeats_Set) economySeats else it.economySeats,
            planId = if (planId_Set) planId else it.planId
        )
    }
}

override fun toJson(writer: JsonWriter, value_: InitBookingRequest?) {
    // A null request is refused with an exception rather than encoded as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow the read table's order, and null values are handed to the writer, which emits or
    // drops them according to its serializeNulls setting.
    writer.beginObject()
    writer.name("originStationId")
    nullableIntAdapter.toJson(writer, value_.originStationId)
    writer.name("premiumSeats")
    nullableIntAdapter.toJson(writer, value_.premiumSeats)
    writer.name("paymentMethodId")
    nullableIntAdapter.toJson(writer, value_.paymentMethodId)
    writer.name("tripId")
    nullableStringAdapter.toJson(writer, value_.tripId)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value_.promoCode)
    writer.name("destinationStationId")
    nullableIntAdapter.toJson(writer, value_.destinationStationId)
    writer.name("paymobTokenId")
    nullableIntAdapter.toJson(writer, value_.paymobTokenId)
    writer.name("economySeats")
    nullableIntAdapter.toJson(writer, value_.economySeats)
    writer.name("planId")
    nullableStringAdapter.toJson(writer, value_.planId)
    writer.endObject()
  }

override fun toString(): String = "GeneratedJsonAdapter(InitBookingRequest)"
}
