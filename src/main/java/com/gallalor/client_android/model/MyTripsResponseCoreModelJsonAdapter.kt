/*
 * Converts MyTripsResponseCoreModel to and from JSON with Moshi, mapping 21 JSON keys onto the
 * model's properties, two of them under different names: bookingTicketId becomes ticketID and
 * allowCallDriver becomes isCallAllowed. Each property type gets one delegate adapter, built once
 * from the Moshi instance passed in, and fromJson and toJson share these delegates and the options
 * table. Reading collects each key into a local value plus a flag, then copies them onto a
 * default-constructed model. Missing keys keep their defaults, while explicit nulls override them.
 * Writing emits every key in table order.
 */
package com.gallalor.client_android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only during construction to resolve delegates; all fields are read-only
 * adapters, so the adapter keeps no per-call state between reads and writes.
 */
class MyTripsResponseCoreModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyTripsResponseCoreModel>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches in
     * fromJson are numbered to match. Inserting or reordering a key means renumbering those
     * branches; for example, index 0 is bookingTicketId, which fills ticketID.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingTicketId",
            "tripId", "isConfirmed", "subscriptionId", "originStation", "destinationStation",
            "pickupTime", "dropOffTime", "driverDetails", "allowCallDriver", "callDriverMessage",
            "vehicle", "price", "paymentMethod", "status", "economySeats", "premiumSeats", "rating",
            "userReceipt", "timeInterval", "isHoppedOn")

    /**
     * Shared by all six string properties in both directions; the trailing string is the model
     * property name, not the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ticketID")

    /**
     * javaObjectType gives the boxed Integer, so JSON null is a valid value here; this adapter
     * serves isConfirmed, subscriptionId, economySeats and premiumSeats.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isConfirmed")

    /**
     * One adapter serves both originStation and destinationStation.
     */
    private val nullableStationsAdapter: JsonAdapter<Stations?> =
            moshi.adapter(Stations::class.java, emptySet(), "originStation")

    /**
     * The nested-model adapters below come from Moshi, so the JSON shape of those objects is
     * decided by how their types are handled there, not in this class.
     */
    private val nullableDriverDetailsModelAdapter: JsonAdapter<DriverDetailsModel?> =
            moshi.adapter(DriverDetailsModel::class.java, emptySet(), "driverDetails")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCallAllowed")

    private val nullableVehicleModelAdapter: JsonAdapter<VehicleModel?> =
            moshi.adapter(VehicleModel::class.java, emptySet(), "vehicle")

    private val nullableTripPriceModelAdapter: JsonAdapter<TripPriceModel?> =
            moshi.adapter(TripPriceModel::class.java, emptySet(), "price")

    private val nullableTicketStatusModelAdapter: JsonAdapter<TicketStatusModel?> =
            moshi.adapter(TicketStatusModel::class.java, emptySet(), "status")

    private val nullableRatingModelAdapter: JsonAdapter<RatingModel?> =
            moshi.adapter(RatingModel::class.java, emptySet(), "rating")

    private val nullableUserReceiptModelAdapter: JsonAdapter<UserReceiptModel?> =
            moshi.adapter(UserReceiptModel::class.java, emptySet(), "userReceipt")

    /**
     * Int::class.java is the primitive int type, so unlike nullableIntAdapter it does not produce
     * null for a JSON null; only timeInterval is read through it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "timeInterval")

    /**
     * Primitive boolean counterpart of intAdapter, used only for isHoppedOn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isHoppedOn")

    /**
     * Expects the reader positioned at a JSON object and consumes it completely. Each property
     * keeps a value and a Set flag so that an explicit null differs from an absent key: {"tripId":
     * null} sets tripIDSet and yields tripID = null even if the default is non-null, while
     * omitting tripId keeps the default. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): MyTripsResponseCoreModel {
        reader.beginObject()
        var ticketID: String? = null
        var ticketIDSet = false
        var tripID: String? = null
        var tripIDSet = false
        // isConfirmed is read as a nullable number, not as a boolean.
        var isConfirmed: Int? = null
        var isConfirmedSet = false
        var subscriptionId: Int? = null
        var subscriptionIdSet = false
        var originStation: Stations? = null
        var originStationSet = false
        var destinationStation: Stations? = null
        var destinationStationSet = false
        var pickupTime: String? = null
        var pickupTimeSet = false
        var dropOffTime: String? = null
        var dropOffTimeSet = false
        var driverDetails: DriverDetailsModel? = null
        var driverDetailsSet = false
        var isCallAllowed: Boolean? = null
        var isCallAllowedSet = false
        var callDriverMessage: String? = null
        var callDriverMessageSet = false
        var vehicle: VehicleModel? = null
        var vehicleSet = false
        var price: TripPriceModel? = null
        var priceSet = false
        var paymentMethod: String? = null
        var paymentMethodSet = false
        var status: TicketStatusModel? = null
        var statusSet = false
        var economySeats: Int? = null
        var economySeatsSet = false
        var premiumSeats: Int? = null
        var premiumSeatsSet = false
        var rating: RatingModel? = null
        var ratingSet = false
        var userReceipt: UserReceiptModel? = null
        var userReceiptSet = false
        // These two have no Set flags because a successful read never leaves them null, so null
        // alone means the key was absent.
        var timeInterval: Int? = null
        var isHoppedOn: Boolean? = null
        // Each iteration consumes exactly one name and its value, so the loop ends at the object's
        // closing brace.
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    ticketID = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, which lets the copy below
                    // store that null over the default.
                    ticketIDSet = true
                }

                1 -> {
                    tripID = nullableStringAdapter.fromJson(reader)
                    tripIDSet = true
                }

                2 -> {
                    isConfirmed = nullableIntAdapter.fromJson(reader)
                    isConfirmedSet = true
                }

                3 -> {
                    subscriptionId = nullableIntAdapter.fromJson(reader)
                    subscriptionIdSet = true
                }

                4 -> {
                    originStation = nullableStationsAdapter.fromJson(reader)
                    originStationSet = true
                }

                5 -> {
                    destinationStation = nullableStationsAdapter.fromJson(reader)
                    destinationStationSet = true
                }

                6 -> {
                    pickupTime = nullableStringAdapter.fromJson(reader)
                    pickupTimeSet = true
                }

                7 -> {
                    dropOffTime = nullableStringAdapter.fromJson(reader)
                    dropOffTimeSet = true
                }

                8 -> {
                    driverDetails = nullableDriverDetailsModelAdapter.fromJson(reader)
                    driverDetailsSet = true
                }

                9 -> {
                    // The JSON key allowCallDriver lands in isCallAllowed here.
                    isCallAllowed = nullableBooleanAdapter.fromJson(reader)
                    isCallAllowedSet = true
                }

                10 -> {
                    callDriverMessage = nullableStringAdapter.fromJson(reader)
                    callDriverMessageSet = true
                }

                11 -> {
                    vehicle = nullableVehicleModelAdapter.fromJson(reader)
                    vehicleSet = true
                }

                12 -> {
                    price = nullableTripPriceModelAdapter.fromJson(reader)
                    priceSet = true
                }

                13 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    paymentMethodSet = true
                }

                14 -> {
                    status = nullableTicketStatusModelAdapter.fromJson(reader)
                    statusSet = true
                }

                15 -> {
                    economySeats = nullableIntAdapter.fromJson(reader)
                    economySeatsSet = true
                }

                16 -> {
                    premiumSeats = nullableIntAdapter.fromJson(reader)
                    premiumSeatsSet = true
                }

                17 -> {
                    rating = nullableRatingModelAdapter.fromJson(reader)
                    ratingSet = true
                }

                18 -> {
                    userReceipt = nullableUserReceiptModelAdapter.fromJson(reader)
                    userReceiptSet = true
                }

                19 -> {
                    // A JSON null here fails the whole read with JsonDataException carrying the
                    // reader path, such as $.timeInterval for a top-level object, instead of
                    // falling back to the default.
                    timeInterval = intAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'timeInterval' was null at ${reader.path}")
                }

                20 -> {
                    isHoppedOn = booleanAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'isHoppedOn' was null at ${reader.path}")
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without it the caller's reader would still be inside this
        // object.
        reader.endObject()
        // Fields absent from the JSON keep the model's default values
        val result = MyTripsResponseCoreModel()
        // Every property is passed explicitly, as either the read value or the default. A property
        // added to the model without a line here would always keep its default when read.
        return result.copy(
            ticketID = if (ticketIDSet) ticketID else result.ticketID,
            tripID = if (tripIDSet) tripID else result.tripID,
            isConfirmed = if (isConfirmedSet) isConfirmed else result.isConfirmed,
            subscriptionId = if (subscriptionIdSet) subscriptionId else result.subscriptionId,
            originStation = if (originStationSet) originStation else result.originStation,
            destinationStation = if (destinationStationSet) destinationStation else result.destinationStation,
            pickupTime = if (pickupTimeSet) pickupTime else result.pickupTime,
            dropOffTime = if (dropOffTimeSet) dropOffTime else result.dropOffTime,
            driverDetails = if (driverDetailsSet) driverDetails else result.driverDetails,
            isCallAllowed = if (isCallAllowedSet) isCallAllowed else result.isCallAllowed,
            callDriverMessage = if (callDriverMessageSet) callDriverMessage else result.callDriverMessage,
            vehicle = if (vehicleSet) vehicle else result.vehicle,
            price = if (priceSet) price else result.price,
            paymentMethod = if (paymentMethodSet) paymentMethod else result.paymentMethod,
            status = if (statusSet) status else result.status,
            economySeats = if (economySeatsSet) economySeats else result.economySeats,
            premiumSeats = if (premiumSeatsSet) premiumSeats else result.premiumSeats,
            rating = if (ratingSet) rating else result.rating,
            userReceipt = if (userReceiptSet) userReceipt else result.userReceipt,
            timeInterval = timeInterval ?: result.timeInterval,
            isHoppedOn = isHoppedOn ?: result.isHoppedOn
        )
    }

    /**
     * Writes the keys in the same order as options and maps ticketID back to bookingTicketId and
     * isCallAllowed back to allowCallDriver, so the output can be read again by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: MyTripsResponseCoreModel?) {
        // A null model is rejected; wrapping this adapter with nullSafe() makes Moshi write JSON
        // null for it instead.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookingTicketId")
        // Under Moshi's default writer settings, a null value here drops the key from the output;
        // enabling serializeNulls on the writer keeps it as null.
        nullableStringAdapter.toJson(writer, value.ticketID)
        writer.name("tripId")
        nullableStringAdapter.toJson(writer, value.tripID)
        writer.name("isConfirmed")
        nullableIntAdapter.toJson(writer, value.isConfirmed)
        writer.name("subscriptionId")
        nullableIntAdapter.toJson(writer, value.subscriptionId)
        writer.name("originStation")
        nullableStationsAdapter.toJson(writer, value.originStation)
        writer.name("destinationStation")
        nullableStationsAdapter.toJson(writer, value.destinationStation)
        writer.name("pickupTime")
        nullableStringAdapter.toJson(writer, value.pickupTime)
        writer.name("dropOffTime")
        nullableStringAdapter.toJson(writer, value.dropOffTime)
        writer.name("driverDetails")
        nullableDriverDetailsModelAdapter.toJson(writer, value.driverDetails)
        writer.name("allowCallDriver")
        nullableBooleanAdapter.toJson(writer, value.isCallAllowed)
        writer.name("callDriverMessage")
        nullableStringAdapter.toJson(writer, value.callDriverMessage)
        writer.name("vehicle")
        nullableVehicleModelAdapter.toJson(writer, value.vehicle)
        writer.name("price")
        nullableTripPriceModelAdapter.toJson(writer, value.price)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("status")
        nullableTicketStatusModelAdapter.toJson(writer, value.status)
        writer.name("economySeats")
        nullableIntAdapter.toJson(writer, value.economySeats)
        writer.name("premiumSeats")
        nullableIntAdapter.toJson(writer, value.premiumSeats)
        writer.name("rating")
        nullableRatingModelAdapter.toJson(writer, value.rating)
        writer.name("userReceipt")
        nullableUserReceiptModelAdapter.toJson(writer, value.userReceipt)
        writer.name("timeInterval")
        // Written as a plain number, since the model's timeInterval is a non-null Int.
        intAdapter.toJson(writer, value.timeInterval)
        writer.name("isHoppedOn")
        // The last key before endObject closes the object opened by beginObject above.
        booleanAdapter.toJson(writer, value.isHoppedOn)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; the capacity of 50 only presizes the
     * StringBuilder.
     */
    override fun toString(): String =
            buildString(50) {
                append("GeneratedJsonAdapter(").append("MyTripsResponseCoreModel")
                append(')')
            }
}
