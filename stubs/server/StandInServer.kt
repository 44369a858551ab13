// Stands in for the app's REST backend (and its live socket), which can't be had here: a small
// working server on okhttp3's MockWebServer that answers the paths data/remote/ApiService.kt
// declares, from in-memory state and the seed data in seed.json beside this file.
// Card payment (Paymob) is billing: it answers unpaid until a test calls setCardPaymentPaid.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Serves the client's REST paths and a tracking WebSocket from MockWebServer. Accounts, sessions,
 * one-time codes, bookings and uploads are kept in memory, while catalogue data is read from the
 * parsed seed on each request. start installs a dispatcher that, under the instance lock, wraps
 * each request in Call and lets route pick a handler by method and path. A trip id encodes line,
 * day and departure, and seats, times and bus position are all derived from it plus the seed line.
 * Booking runs in two steps, initiate then make. Tests read and change the same state through the
 * synchronized public methods.
 */
typealias Obj = Map<String, Any?>

/**
 * When seedText is given it replaces the seed file, so a test can run on its own data. All state
 * belongs to this instance, so two servers share nothing.
 */
class StandInServer(seedText: String? = null) {

    // With LONG_OR_DOUBLE, whole numbers in the seed parse as Long instead of Gson's default
    // Double, so ids print as 12 rather than 12.0 when turned to text and compared.
    private val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    @Suppress("UNCHECKED_CAST")
    private val seed: Obj = gson.fromJson(seedText ?: loadSeed(), Map::class.java) as Obj
    private val web = MockWebServer()
    // Stays empty until start. Every media, file, event and avatar URL in an answer is this prefix
    // plus a relative seed path.
    private var base = ""

    // ---- state ----
    class User(
        val phone: String, var countryCodeName: String, var firstName: String, var lastName: String,
        var email: String, var password: String, var wallet: Int, var rating: Double = 5.0,
        var gender: String? = null, var birthDate: String? = null, var photo: String? = null,
        var companyName: String? = null, var companyStatus: String? = null,
        val referralCode: String = "R" + phone.takeLast(6), val usedPromos: MutableSet<String> = mutableSetOf(),
        val cards: MutableList<Obj> = mutableListOf(), var lastPaymentMethod: Int? = null, var lastCard: Any? = null, var address: String? = null
    )

    // Holds one login. access is the bearer token checked on each request and is replaced by
    // refresh, while refresh stays fixed for the session's life. Guest sessions pass the session
    // gate in route but not the user gate.
    class Session(val phone: String, val guest: Boolean, var access: String, var refresh: String)
    // The same object serves first as a booking request (status requested, kept in requests) and,
    // after make, as the booking itself under the same id; its status then moves to upcoming,
    // completed or cancelled. paid matters only for card payments, and card holds the token id
    // chosen at initiate.
    class Booking(
        val id: Int, val phone: String, val tripId: String, val from: Int, val to: Int, val seats: Int,
        val amount: Int, val discount: Int, val method: Int, val planId: String?, val promo: String?,
        var status: String = "upcoming", var rating: Int? = null, var cancelReason: Int? = null, var paid: Boolean = false, var card: Int? = null
    )

    // Keyed by phone, the same key every per-user map below and each Session use.
    private val users = linkedMapOf<String, User>()
    private val sessions = mutableListOf<Session>()
    // Holds the last one-time code per phone. It stays until register, reset or guest login
    // removes it, so verify_phone can check it first without using it up.
    private val codes = mutableMapOf<String, String>()
    // Push tokens keyed by device id. The id comes from the shared counter and is handed back to
    // the client, and logout removes the entry by the deviceId query parameter.
    private val devices = mutableMapOf<Int, Obj>()
    private val bookings = mutableListOf<Booking>()
    private val requests = mutableMapOf<Int, Booking>() // booking requests (initiate) by id; make turns one into a booking
    private val savedPlaces = mutableMapOf<String, MutableList<Obj>>()
    // Kept oldest first as mutable maps, so the read call can stamp readAt in place; the list
    // endpoint reverses them to give the newest first.
    private val notifications = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private val proposedCompanies = mutableListOf<Obj>()
    private val hireRequests = mutableListOf<Obj>()
    private val suggestions = mutableListOf<Obj>()
    private val ratings = mutableListOf<Obj>()
    private val errorLogs = mutableListOf<Obj>()
    // Keyed by guest route id. Seeded in init from guestRoutes and extended by addGuestPoint;
    // guestTolls below works the same way.
    private val guestStations = mutableMapOf<String, MutableList<Obj>>()
    private val guestTolls = mutableMapOf<String, MutableList<Obj>>()
    // Uploaded bytes with their content type, keyed by the f-prefixed id that storeFile hands out
    // and served back under files/.
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    // Ids of the stories already sent, kept per deviceId query value.
    private val seenStories = mutableMapOf<String, MutableSet<Int>>()
    // Each open socket is kept with the access token it was opened with, so pushTracking can build
    // a separate packet for each user.
    private val sockets = mutableListOf<Pair<WebSocket, String>>()
    // Copied from the seed so that setAppVersions can change the compared versions without
    // touching the shared seed map.
    private var appKey: MutableMap<String, Any?> = (seed["appKey"] as Obj).toMutableMap()
    // One counter feeds every generated id: bookings, requests, cards, devices, files, saved
    // places and guest points. Each use pre-increments it, so the first id is 1001 and no two
    // items of any kind share a number.
    private var nextId = 1000

    // Turns the seed users into User objects together with their past bookings, then gives
    // numbered ids to the seeded guest stations and tolls.
    init {
        list("users").forEach { u ->
            val user = User(
                u.s("phone")!!, u.s("countryCodeName")!!, u.s("firstName")!!, u.s("lastName")!!, u.s("email")!!,
                u.s("password")!!, u.i("wallet") ?: 0, u.d("rating") ?: 5.0, u.s("gender"), u.s("birthDate")
            )
            users[user.phone] = user
            // Each past booking falls daysAgo days before today on one of the seed line's
            // departures. It is priced at the line price times seats with no discount, paid by
            // wallet and already completed, so it lists as a past trip and can be rated.
            list("pastBookings", u).forEach { b ->
                val day = LocalDate.now().minusDays(b.i("daysAgo")!!.toLong())
                val tripId = tripId(b.i("lineId")!!, day, b.s("departure")!!)
                // For example, a line price of 25 with 2 seats gives 50.
                val amount = line(b.i("lineId")!!)!!.i("price")!! * b.i("seats")!!
                bookings += Booking(++nextId, user.phone, tripId, b.i("from")!!, b.i("to")!!, b.i("seats")!!, amount, 0, WALLET, null, null, "completed")
            }
        }
        for (g in list("guestRoutes")) {
            // Each seeded station and toll gets a prefixed id from the shared counter, such as
            // s1002 or t1003, so these ids cannot clash with points added later.
            guestStations[g.s("id")!!] = list("stations", g).map { it + ("id" to "s${++nextId}") }.toMutableList()
            guestTolls[g.s("id")!!] = list("tolls", g).map { it + ("id" to "t${++nextId}") }.toMutableList()
        }
    }

    // ---- test-facing surface ----
    /** Starts on 127.0.0.1 (port 0 = any free port) and gives the base URL, e.g. http://127.0.0.1:PORT/ */
    fun start(port: Int = 0): String {
        // Every request runs under the server's own lock, the same one the @Synchronized test
        // methods and the socket callbacks take, so a handler never sees state that another thread
        // has only half changed.
        web.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StandInServer) { handle(request) }
        })
        // Turns MockWebServer's own logging down to warnings, so only the one-line request log
        // from handle shows.
        java.util.logging.Logger.getLogger(MockWebServer::class.java.name).level = java.util.logging.Level.WARNING
        // Port 0 lets the system pick any free port; the chosen one is then read back from
        // web.port.
        web.start(InetAddress.getByName("127.0.0.1"), port)
        base = "http://127.0.0.1:${web.port}/"
        return base
    }

    fun shutdown() = web.shutdown()
    fun baseUrl() = base
    fun socketUrl() = base.replaceFirst("http", "ws") + "socket"
    fun helpUrl() = base + "faqs/home"

    /** The one-time code the server last made for this phone (as the SMS gateway would have sent it). */
    @Synchronized fun lastCodeFor(phone: String): String? = codes[phone]

    /** Billing stand-in: only a test may mark a card booking request as paid; a new card is then saved for the user. */
    @Synchronized fun setCardPaymentPaid(bookingRequestId: Int, maskedPan: String = "**** **** **** 4242") {
        // A request id that is not known is ignored without any error.
        val r = requests[bookingRequestId] ?: return
        r.paid = true
        val user = users[r.phone]!!
        // Reuses the saved card whose id equals the token id chosen at initiate. Otherwise a new
        // card is saved with one fresh number as both its id and its token id, because nextId is
        // read right after the increment; this keeps later card lookups by token id working.
        val card = user.cards.firstOrNull { it.i("id") == r.card } ?: mapOf("id" to ++nextId, "paymentId" to CARD, "cardSubType" to "VISA",
            "cardMaskedPan" to maskedPan, "expireDate" to "12/30", "cardModelName" to "VISA", "paymobTokenId" to nextId, "paymentMethod" to CARD,
            "isActive" to true).also { user.cards += it }
        // The credit-card list flags this card as lastUsed.
        user.lastCard = card["id"]
    }

    /** Card booking requests waiting for payment (ids a test may pass to setCardPaymentPaid). */
    @Synchronized fun unpaidCardRequests(): List<Int> = requests.values.filter { it.method == CARD && !it.paid && it.status == "requested" }.map { it.id }

    /** Changes the versions the key check compares (latest / minimum) against the installed one. */
    @Synchronized fun setAppVersions(latest: Int, minimum: Int) { appKey["latestVersion"] = latest; appKey["minimumVersion"] = minimum }

    @Synchronized fun walletOf(phone: String): Int? = users[phone]?.wallet
    @Synchronized fun passwordMatches(phone: String, password: String) = users[phone]?.password == password
    @Synchronized fun bookingsOf(phone: String): List<Booking> = bookings.filter { it.phone == phone }
    // A trip id that does not parse into a seeded line and departure gives 0.
    @Synchronized fun seatsLeft(tripId: String): Int = seatsLeftOf(tripId)
    @Synchronized fun hireBusRequests(): List<Obj> = hireRequests.toList()
    @Synchronized fun lineSuggestions(): List<Obj> = suggestions.toList()
    @Synchronized fun proposedCompanies(): List<Obj> = proposedCompanies.toList()
    @Synchronized fun savedPlacesOf(phone: String): List<Obj> = savedPlaces[phone].orEmpty().toList()
    // Both values are null for a phone with no account.
    @Synchronized fun companyOf(phone: String): Pair<String?, String?> = users[phone].let { it?.companyName to it?.companyStatus }
    @Synchronized fun profileOf(phone: String): Obj? = users[phone]?.let { userModel(it) }
    // Lists the tokens of every device registered by this phone, in the order they were stored.
    @Synchronized fun deviceTokensOf(phone: String): List<String?> = devices.values.filter { it["phone"] == phone }.map { it.s("token") }
    @Synchronized fun guestStationsOf(routeId: String): List<Obj> = guestStations[routeId].orEmpty().toList()

    /** Sends the current tracking packet to every open socket (as the live service would on a move). */
    @Synchronized fun pushTracking() = sockets.forEach { (ws, token) -> ws.send(gson.toJson(tracking(token))) }

    // ---- plumbing ----
    private fun loadSeed(): String =
        javaClass.getResourceAsStream("/server/seed.json")?.reader()?.readText()
            ?: listOf(System.getProperty("standin.seed"), "stubs/server/seed.json", "../stubs/server/seed.json")
                .filterNotNull().map(::File).first { it.exists() }.readText()

    // Wraps one request. The body is read into bytes once here because reading it consumes it, and
    // both the JSON view and the multipart parser in addGuestPoint then work from these bytes.
    private inner class Call(val raw: RecordedRequest) {
        val bytes: ByteArray = raw.body.readByteArray()
        val url = raw.requestUrl!!
        val lang = raw.getHeader("Accept-Language") ?: "en"
        // Any body that is not a JSON object, an empty body included, becomes an empty object.
        // Handlers then see every field as missing and answer 400 or use defaults instead of
        // failing.
        val json: JsonObject = runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrDefault(JsonObject())
        fun q(name: String): String? = url.queryParameter(name)
        fun qd(name: String): Double = q(name)?.toDoubleOrNull() ?: 0.0
        // Keys match regardless of case, and a JSON null counts as absent, so phone, Phone and
        // PHONE all read the same field.
        fun el(key: String): JsonElement? = json.entrySet().firstOrNull { it.key.equals(key, true) }?.value?.takeUnless { it.isJsonNull }
        // Objects and arrays come back as their JSON text, not as null.
        fun s(key: String): String? = el(key)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        // Goes through Double, so "3", 3 and 3.7 all give 3, while text that is not a number gives
        // null.
        fun i(key: String): Int? = s(key)?.toDoubleOrNull()?.toInt()
        // The bearer token must equal a current access token. A token replaced by refresh or
        // removed by logout or reset matches nothing.
        val session: Session? get() = raw.getHeader("Authorization")?.removePrefix("Bearer ")?.let { t -> sessions.firstOrNull { it.access == t } }
        // Gives null for guest sessions, which is what keeps guests out of the user-only routes.
        val user: User? get() = session?.takeIf { !it.guest }?.let { users[it.phone] }
        // With an Arabic Accept-Language, the key with Ar appended is tried first; when that key
        // is missing, the plain key is used.
        fun loc(o: Obj, key: String) = (if (lang.startsWith("ar")) o.s(key + "Ar") else null) ?: o.s(key)
    }

    // With no argument the body is an empty JSON object.
    private fun ok(body: Any? = emptyMap<String, Any>()) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** Error answers in the shape the app parses (ValidationResponse: error, businessError). */
    private fun err(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("error" to message, "businessError" to message)))

    // Built anew on each use, since it is a getter rather than a stored value.
    private val unauthorized get() = err(401, "Unauthorized")

    private fun handle(r: RecordedRequest): MockResponse {
        val c = Call(r)
        // The path keeps its percent-encoding and loses its leading slash. seg splits it so the
        // dynamic routes can take pieces by index.
        val p = c.url.encodedPath().trimStart('/')
        val seg = p.split('/')
        // Any exception thrown in a handler becomes a 500 carrying the exception text, so one bad
        // request does not break the dispatcher.
        val res = runCatching { route(r.method ?: "GET", p, seg, c) }.getOrElse { e -> e.printStackTrace(); err(500, "Server error: $e") }
        println("[stand-in server] ${r.method} ${r.path} -> ${res.status}")
        return res
    }

    // Branches are tried in order. Everything above the c.session check is open to all, the
    // branches between it and the c.user check need any session (guest or not), and the rest need
    // a registered user.
    private fun route(m: String, p: String, seg: List<String>, c: Call): MockResponse = when {
        m == "GET" && p == "api/customer/validate_app_key" -> validateAppKey()
        m == "POST" && p == "api/customer/AuthenticatePhone" -> authenticatePhone(c)
        m == "POST" && p == "api/customer/forget_password" -> forgetPassword(c)
        m == "POST" && p == "api/customer/verify_phone" -> verifyPhone(c)
        m == "POST" && p == "api/customer/register" -> register(c)
        m == "POST" && p == "api/customer/token" -> login(c)
        m == "POST" && p == "api/customer/refresh_token" -> refresh(c)
        m == "POST" && p == "api/customer/reset_password" -> resetPassword(c)
        m == "POST" && p == "api/customer/send_otp" -> sendOtp(c)
        m == "POST" && p == "api/customer/guest/login" -> guestLogin(c)
        m == "GET" && p == "faqs/home" -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(seed.s("helpPage")!!)
        // media/<name> decodes the base64 that the seed's media map holds for that name.
        m == "GET" && seg[0] == "media" -> media(seg.last())
        m == "GET" && seg[0] == "files" -> files[seg.last()]?.let { (type, data) -> MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data)) } ?: err(404, "Not found")
        m == "GET" && p == "socket" -> socket(c)
        // Stores only the request and response fields of the error log.
        m == "POST" && p == "api/customer/logs" -> { errorLogs += mapOf("request" to c.s("request"), "response" to c.s("response")); ok() }
        // City avatars are made absolute with base; names follow Accept-Language through loc.
        m == "GET" && p == "api/customer/cities" -> ok(mapOf("cities" to list("cities").map { mapOf("id" to it.i("id"), "name" to c.loc(it, "name"), "avatar" to base + it.s("avatar")) }))
        m == "GET" && p == "api/customer/lines" -> lines(c)
        m == "GET" && p == "api/customer/plans" -> plans(c)
        // Entries without an id (the places) are dropped here. The places autocomplete below keeps
        // both kinds and marks which entries are stations.
        m == "GET" && p == "api/customer/autocomplete" -> ok(mapOf("stationResult" to nearest(c).filter { it.i("id") != null }.map { stationShort(c, it) }))
        m == "GET" && p == "api/customer/places/autocomplete" -> ok(mapOf("stationResult" to nearest(c).map {
            mapOf("id" to it.i("id"), "title" to c.loc(it, "name"), "description" to c.loc(it, "area"), "lat" to it.d("lat"), "lng" to it.d("lng"), "isGallalorStation" to (it.i("id") != null))
        }))
        m == "GET" && p == "api/customer/trips/days" -> days(c)
        m == "GET" && p == "api/customer/trips/search" -> searchByDay(c)
        m == "GET" && p == "api/customer/trips/plan" -> searchByPlan(c)
        m == "GET" && p == "api/customer/stories" -> stories(c)
        // A missing or unknown bearer token stops here with 401.
        c.session == null -> unauthorized
        m == "GET" && p == "api/customer/routes/directions" -> routeDirections(c)
        // seg[4] is the route id and seg[5] picks which map to read. An unknown route gives an
        // empty list, not 404.
        m == "GET" && p.matches(Regex("api/customer/guest/routes/[^/]+/(stations|tolls)")) ->
            ok(mapOf("data" to (if (seg[5] == "stations") guestStations else guestTolls)[seg[4]].orEmpty()))
        m == "POST" && p == "api/customer/guest/stations" -> addGuestPoint(c, guestStations, "name", "s")
        m == "POST" && p == "api/customer/guest/tolls" -> addGuestPoint(c, guestTolls, "amount", "t")
        m == "GET" && p == "api/customer/companies" -> ok(mapOf("companies" to list("companies").map {
            mapOf("id" to it.i("id"), "name" to it.s("name"), "icon" to base + it.s("icon"), "address" to it.s("address"), "latitude" to it.s("lat"), "longitude" to it.s("lng"))
        }))
        // Guest sessions stop here, because c.user is null for them.
        c.user == null -> unauthorized
        m == "GET" && p == "api/customer/profile" -> ok(loginResponse(c.session!!))
        m == "PUT" && p == "api/customer/profile" -> editProfile(c)
        // The device id is the new counter value. It goes back in data for the client to send as
        // deviceId at logout.
        m == "PUT" && p == "api/customer/devices" -> ok(mapOf("data" to ++nextId).also { devices[nextId] = mapOf("phone" to c.user!!.phone, "token" to c.s("token")) })
        // Removes only the calling session. Other sessions of the same user stay valid, and a
        // missing or non-numeric deviceId removes no device.
        m == "POST" && p == "api/customer/logout" -> ok().also { devices.remove(c.q("deviceId")?.toIntOrNull()); sessions.remove(c.session) }
        m == "POST" && p == "api/customer/saved-destinations" -> saveDestination(c)
        m == "POST" && p == "api/customer/companies" -> addCompany(c)
        m == "POST" && p == "api/customer/companies/select" -> selectCompany(c)
        m == "POST" && p == "api/customer/bus/hire" -> hireBus(c)
        m == "POST" && p == "api/customer/trips/suggest" -> suggest(c)
        m == "GET" && p == "api/customer/notifications" -> ok(mapOf("data" to notifications[c.user!!.phone].orEmpty().reversed()))
        // Only unread notifications get a stamp, so earlier readAt values stay as they were.
        m == "PUT" && p == "api/customer/notifications/read" -> ok().also { notifications[c.user!!.phone]?.forEach { n -> if (n["readAt"] == null) n["readAt"] = now() } }
        // Each card is copied with a lastUsed flag, which is true for the one setCardPaymentPaid
        // marked last.
        m == "GET" && p == "api/customer/credit-cards" -> ok(c.user!!.let { u -> u.cards.map { it + ("lastUsed" to (it["id"] == u.lastCard)) } })
        m == "GET" && p == "api/customer/payment-methods" -> paymentMethods(c)
        m == "POST" && p == "api/customer/booking/initiate" -> initBooking(c)
        m == "POST" && p == "api/customer/booking/make" -> makeBooking(c)
        m == "GET" && p == "api/customer/trips" -> myTrips(c)
        m == "POST" && p == "api/customer/trips/cancel" -> cancelTrip(c)
        m == "POST" && p == "api/customer/trips/rate" -> rateTrip(c)
        else -> err(404, "Not found")
    }

    // ---- start-up ----
    private fun validateAppKey(): MockResponse {
        val installed = appKey.i("installedVersion")!!
        // For example, installed 5 with minimum 6 gives 2; installed 6 with minimum 6 and latest 7
        // gives 1; installed 7 with latest 7 gives 0.
        val status = when {
            installed < appKey.i("minimumVersion")!! -> 2
            installed < appKey.i("latestVersion")!! -> 1
            else -> 0
        }
        // The event and whatsNew objects from the seed get both their url and urlAr made absolute
        // with base; cancellation reasons and ratings pass through as the seed has them.
        return ok(mapOf("data" to mapOf(
            "status" to status, "url" to appKey.s("storeUrl"),
            "cancellationReasons" to seed["cancellationReasons"], "ratings" to seed["ratings"],
            "event" to (seed["event"] as Obj).let { it + ("url" to base + it.s("url")) + ("urlAr" to base + it.s("urlAr")) },
            "whatsNew" to (seed["whatsNew"] as Obj).let { it + ("url" to base + it.s("url")) + ("urlAr" to base + it.s("urlAr")) }
        )))
    }

    // ---- accounts ----
    private fun newCode(phone: String): String = codes.getOrPut(phone) {
        (1000 + (Math.random() * 9000).toInt()).toString().also { println("[stand-in server] one-time code for $phone: $it") }
    }

    // A missing code never matches, even for a phone with no stored code.
    private fun checkCode(phone: String, code: String?) = code != null && codes[phone] == code

    // Makes a code only for phones without an account. A phone already registered only gets
    // isNewUser false.
    private fun authenticatePhone(c: Call): MockResponse {
        val phone = c.s("phone") ?: return err(400, "phone is required")
        val isNew = phone !in users
        if (isNew) newCode(phone)
        return ok(mapOf("data" to mapOf("isNewUser" to isNew)))
    }

    // Only phones with an account get a code; newCode keeps any code already stored for the phone.
    private fun forgetPassword(c: Call): MockResponse {
        val phone = c.s("phone") ?: return err(400, "phone is required")
        if (phone !in users) return err(404, "No account with this phone number")
        newCode(phone)
        return ok()
    }

    // Checks the code without removing it, so register or reset can check the same code again
    // afterwards.
    private fun verifyPhone(c: Call): MockResponse {
        val phone = c.s("phone") ?: return err(400, "phone is required")
        return if (checkCode(phone, c.s("code"))) ok() else err(409, "The code is not correct")
    }

    private fun register(c: Call): MockResponse {
        // mobile takes priority over phone when both are sent.
        val phone = c.s("mobile") ?: c.s("phone") ?: return err(400, "mobile is required")
        if (phone in users) return err(409, "This phone number is already registered")
        if (!checkCode(phone, c.s("code"))) return err(409, "The code is not correct")
        // passwordHash takes priority over password. The value is stored as sent, and login
        // compares it to the sent password as plain text.
        val password = c.s("passwordHash") ?: c.s("password")
        if (password.isNullOrBlank() || c.s("email").isNullOrBlank() || c.s("firstName").isNullOrBlank())
            return err(400, "Missing fields")
        // The code is used up only after every check has passed, so a failed register can be
        // retried with the same code.
        codes.remove(phone)
        // The new wallet starts at the seed's welcomeCredit, or 0 when the seed has none.
        val user = User(phone, c.s("countryCodeName") ?: "", c.s("firstName")!!, c.s("lastName") ?: "", c.s("email")!!, password, seed.i("welcomeCredit") ?: 0)
        users[phone] = user
        notify(phone, "Welcome", "Welcome aboard, ${user.firstName}! Use WELCOME20 for 20% off your first ride.")
        return ok(mapOf("data" to userModel(user)))
    }

    // Both tokens are random UUIDs. The session is added to the list, so the access token works at
    // once.
    private fun newSession(phone: String, guest: Boolean) =
        Session(phone, guest, UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { sessions += it }

    // phone takes priority over mobile. An unknown phone and a wrong password both answer 409.
    private fun login(c: Call): MockResponse {
        val user = users[c.s("phone") ?: c.s("mobile")] ?: return err(409, "No account with this phone number")
        if (user.password != c.s("password")) return err(409, "Wrong password")
        return ok(loginResponse(newSession(user.phone, false)))
    }

    // Only the access token changes and the refresh token stays the same, so the old access token
    // stops working at once.
    private fun refresh(c: Call): MockResponse {
        val s = sessions.firstOrNull { it.refresh == c.s("refreshToken") } ?: return err(401, "Session expired")
        s.access = UUID.randomUUID().toString()
        return ok(loginResponse(s))
    }

    private fun resetPassword(c: Call): MockResponse {
        val phone = c.s("phone") ?: c.s("mobile") ?: return err(400, "phone is required")
        val user = users[phone] ?: return err(404, "No account with this phone number")
        if (!checkCode(phone, c.s("code"))) return err(409, "The code is not correct")
        if (c.s("password").isNullOrBlank()) return err(400, "password is required")
        user.password = c.s("password")!!
        codes.remove(phone)
        // Drops every session of this phone, so every device has to log in again with the new
        // password.
        sessions.removeIf { it.phone == phone }
        return ok()
    }

    // Keeps any code still stored for the phone instead of making a new one.
    private fun sendOtp(c: Call): MockResponse {
        newCode(c.s("mobile") ?: return err(400, "mobile is required"))
        return ok()
    }

    // A guest session carries only the phone and no User is made, so guests pass the session gate
    // but stop at the user gate in route.
    private fun guestLogin(c: Call): MockResponse {
        val phone = c.s("mobile") ?: return err(400, "mobile is required")
        if (!checkCode(phone, c.s("code"))) return err(409, "The code is not correct")
        codes.remove(phone)
        val s = newSession(phone, true)
        return ok(mapOf("userToken" to mapOf("tokenType" to "Bearer", "accessToken" to s.access, "refreshToken" to s.refresh,
            "userModel" to mapOf("phoneNumber" to phone))))
    }

    // userModel is null for a guest session, because no User exists for its phone.
    private fun loginResponse(s: Session) = mapOf("userToken" to mapOf(
        "tokenType" to "Bearer", "accessToken" to s.access, "refreshToken" to s.refresh,
        "userModel" to users[s.phone]?.let { userModel(it) }))

    private fun userModel(u: User): Obj {
        // completedTrips counts only bookings whose status is already completed; settle marks
        // passed trips as completed only when trips, cancel, rate or tracking run.
        val mine = bookings.filter { it.phone == u.phone }
        return mapOf(
            "firstName" to u.firstName, "lastName" to u.lastName, "email" to u.email, "phoneNumber" to u.phone,
            "countryCodeName" to u.countryCodeName, "address" to u.address, "gender" to u.gender, "birthDate" to u.birthDate, "photo" to u.photo,
            "completedTrips" to mine.count { it.status == "completed" }, "rating" to u.rating, "wallet" to u.wallet,
            "currency" to seed.s("currency"),
            "promoCode" to mapOf("code" to u.referralCode, "percentage" to seed.i("referralPercentage").toString(), "shortDescription" to "${seed.i("referralPercentage")}%"),
            "companyInfo" to u.companyName?.let { mapOf("name" to it, "status" to u.companyStatus) })
    }

    // Each known JSON key is matched regardless of case, and unknown keys are skipped. A null
    // clears gender, birth date, address and photo but leaves first name, last name and email
    // unchanged.
    private fun editProfile(c: Call): MockResponse {
        val u = c.user!!
        for ((k, v) in c.json.entrySet()) {
            // A value that is an object or array makes asString throw, which handle turns into a
            // 500. A photo arrives as base64, is stored through storeFile, and the profile keeps
            // the served URL.
            val value = if (v.isJsonNull) null else v.asString
            when (k.lowercase()) {
                "firstname" -> u.firstName = value ?: u.firstName
                "lastname" -> u.lastName = value ?: u.lastName
                "email" -> u.email = value ?: u.email
                "gender" -> u.gender = value
                "birthdate", "dateofbirth" -> u.birthDate = value
                "address" -> u.address = value
                "photo", "avatar", "image" -> u.photo = value?.let { storeFile("image/jpeg", Base64.getDecoder().decode(it)) }
            }
        }
        // Answers with the same token shape as login, carrying the updated profile.
        return ok(loginResponse(c.session!!))
    }

    // Each new notification starts unread, with readAt null, and is appended, so the list stays
    // oldest first.
    private fun notify(phone: String, title: String, body: String) {
        notifications.getOrPut(phone) { mutableListOf() } += mutableMapOf("title" to title, "body" to body, "readAt" to null, "timeStamp" to now())
    }

    // ---- catalogue ----
    private fun list(key: String, from: Obj = seed): List<Obj> = (from[key] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
    // A linear search of the seed lines, giving null for an unknown id.
    private fun line(id: Int) = list("lines").firstOrNull { it.i("id") == id }
    private fun station(id: Int) = list("stations").firstOrNull { it.i("id") == id }
    // The line's station ids in riding order. The minutes list at the same index gives each
    // station's offset from departure.
    private fun lineStations(l: Obj) = (l["stations"] as List<*>).map { (it as Number).toInt() }
    private fun minutes(l: Obj) = (l["minutes"] as List<*>).map { (it as Number).toLong() }
    private fun guestRoutesList() = list("guestRoutes")
    // Ids of the lines that take cash; CASH bookings on any other line are refused at make.
    private fun cashLines() = (seed["cashLines"] as List<*>).map { (it as Number).toInt() }

    // offset is the station's minute offset on l. With departure 07:30 and offset 12,
    // schedule_time is 07:42. Without a line or a departure, the time fields are null.
    private fun linesStation(c: Call, st: Obj, l: Obj? = null, departure: String? = null): Obj {
        val offset = l?.let { minutes(it)[lineStations(it).indexOf(st.i("id"))] }
        return mapOf("id" to st.i("id").toString(), "lat" to st.d("lat"), "lng" to st.d("lng"), "name" to c.loc(st, "name"),
            "type" to "station", "address" to c.loc(st, "area"), "isGallalorStation" to true,
            "schedule_time" to if (departure != null && offset != null) LocalTime.parse(departure).plusMinutes(offset).toString() else null,
            "distanceTime" to offset?.let { mapOf("time" to "$it", "travelMode" to "DRIVING") })
    }

    private fun stationShort(c: Call, st: Obj) = mapOf("id" to st.i("id"), "name" to c.loc(st, "name"), "areaName" to c.loc(st, "area"),
        "lat" to st.d("lat"), "lng" to st.d("lng"), "isGallalorStation" to true)

    // Here lat and lng go out as text, unlike linesStation and stationShort, which send numbers.
    private fun stations(c: Call, st: Obj) = mapOf("id" to st.i("id"), "name" to c.loc(st, "name"), "address" to c.loc(st, "area"),
        "area" to mapOf("name" to c.loc(st, "area")), "lat" to st.s("lat"), "lng" to st.s("lng"))

    // areaFrom comes from the first station and areaTo from the last. price is the line price
    // joined with the seed currency, such as 25 followed by the currency.
    private fun lineJson(c: Call, l: Obj): Obj {
        val st = lineStations(l).map { station(it)!! }
        return mapOf("id" to l.i("id"), "name" to c.loc(l, "name"), "type" to l.i("type"), "avatar" to base + "media/city.png",
            "areaFrom" to c.loc(st.first(), "area"), "areaTo" to c.loc(st.last(), "area"),
            "price" to "${l.i("price")} ${seed.s("currency")}", "stations" to st.map { linesStation(c, it, l) })
    }

    private fun lines(c: Call): MockResponse {
        val city = c.q("cityId")?.toIntOrNull()
        // A type of 0 or none means every type, and a missing cityId means every city.
        val type = c.q("type")?.toIntOrNull() ?: 0
        return ok(mapOf("lines" to list("lines").filter { (city == null || it.i("cityId") == city) && (type == 0 || it.i("type") == type) }.map { lineJson(c, it) }))
    }

    /** type "recommended" gives the recommended plans, any other type all plans; dayId > 0 keeps plans of that many days. */
    private fun plans(c: Call): MockResponse {
        val dayId = c.q("dayId")?.toIntOrNull() ?: 0
        return ok(mapOf("plans" to list("plans")
            .filter { (c.q("type") != "recommended" || it["recommended"] == true) && (dayId <= 0 || it.i("days") == dayId) }
            .map { planJson(c, it) }))
    }

    // Starts from the plan's line and then overrides id, name, price and avatar with the plan's
    // own values, because on Map plus the right side wins. The plan price is sent without a
    // currency.
    private fun planJson(c: Call, p: Obj): Obj {
        val l = line(p.i("lineId")!!)!!
        return lineJson(c, l) + mapOf("id" to p.i("id"), "planId" to p.i("id").toString(), "lineId" to l.i("id"), "name" to c.loc(p, "name"),
            "rides" to p.i("rides"), "days" to p.i("days"), "price" to "${p.i("price")}", "avatar" to base + p.s("avatar"))
    }

    /** Stations and places whose name or area holds the text, nearest to lat/lng first. */
    private fun nearest(c: Call): List<Obj> {
        // Empty text keeps everything. Matching ignores case and checks name, nameAr and area, and
        // a missing lat or lng counts as 0.0.
        val text = c.q("text").orEmpty().trim()
        return (list("stations") + list("places"))
            .filter { text.isEmpty() || listOf("name", "nameAr", "area").any { k -> it.s(k)?.contains(text, true) == true } }
            .sortedBy { dist(c.qd("lat"), c.qd("lng"), it) }
    }

    // Adds the latitude and longitude differences in degrees; this is only used to order results.
    // For example, 0.01 north and 0.02 east gives 0.03.
    private fun dist(lat: Double, lng: Double, o: Obj) = abs(o.d("lat")!! - lat) + abs(o.d("lng")!! - lng)

    // ---- trips on days ----
    private fun tripId(lineId: Int, day: LocalDate, departure: String) = "L$lineId-${day.format(dayFmt)}-${departure.replace(":", "")}"
    // Rebuilds the line, the day and an HH:mm departure from an id such as L3-yyyyMMdd-0730. It
    // gives null when the shape, the line or the departure does not match, so a made-up time on a
    // real line is rejected.
    private fun parseTrip(id: String): Triple<Obj, LocalDate, String>? {
        val m = Regex("L(\\d+)-(\\d{8})-(\\d{4})").matchEntire(id) ?: return null
        val l = line(m.groupValues[1].toInt()) ?: return null
        val dep = m.groupValues[3].let { it.take(2) + ":" + it.drop(2) }
        return Triple(l, LocalDate.parse(m.groupValues[2], dayFmt), dep).takeIf { dep in (l["departures"] as List<*>) }
    }

    // Only bookings count. Requests from initiate hold no seats, which is why make checks seats
    // again.
    private fun bookedSeats(tripId: String) = bookings.filter { it.tripId == tripId && it.status != "cancelled" }.sumOf { it.seats }
    private fun seatsLeftOf(tripId: String) = parseTrip(tripId)?.let { it.first.i("seats")!! - bookedSeats(tripId) } ?: 0

    // A line serves the pair only when from comes strictly before to. A station missing from the
    // line gives index -1 and fails the range check, so reverse rides and lines that skip either
    // station are left out.
    private fun servingLines(from: Int, to: Int) = list("lines").filter { l ->
        val st = lineStations(l); st.indexOf(from) in 0 until st.indexOf(to)
    }

    // weekdays holds DayOfWeek numbers, 1 for Monday through 7 for Sunday.
    private fun runs(l: Obj, day: LocalDate) = (l["weekdays"] as List<*>).any { (it as Number).toInt() == day.dayOfWeek.value }

    private fun times(l: Obj, day: LocalDate, from: Int, to: Int): List<Obj> {
        val st = lineStations(l); val mins = minutes(l)
        // A departure stays listed while its pickup at from, not its start at the first station,
        // is still ahead. For example, a 07:30 departure with a 12-minute offset shows until
        // 07:42.
        return (l["departures"] as List<*>).map { it as String }
            .filter { day.atTime(LocalTime.parse(it)).plusMinutes(mins[st.indexOf(from)]).isAfter(LocalDateTime.now()) }
            .map { dep ->
                val id = tripId(l.i("id")!!, day, dep)
                mapOf("tripId" to id, "pickupTime" to LocalTime.parse(dep).plusMinutes(mins[st.indexOf(from)]).toString(),
                    "dropOffTime" to LocalTime.parse(dep).plusMinutes(mins[st.indexOf(to)]).toString(), "availableSeats" to seatsLeftOf(id),
                    "price" to l.i("price"), "date" to day.toString())
            }
    }

    // Lines with no future departure that day are dropped, so an empty result means no bookable
    // trips. When only is given, it narrows the result to those lines.
    private fun tripResponses(c: Call, from: Int, to: Int, day: LocalDate, only: Collection<Obj>? = null) =
        servingLines(from, to).filter { (only == null || it in only) && runs(it, day) }
            .map { l -> mapOf("lineId" to l.i("id"), "lineName" to c.loc(l, "name"), "fromStation" to linesStation(c, station(from)!!, l),
                "toStation" to linesStation(c, station(to)!!, l), "times" to times(l, day, from, to)) }
            .filter { (it["times"] as List<*>).isNotEmpty() }

    /** Day: id yyyy-MM-dd (what trips/search takes as selectedDay), dayFormat the day as shown. */
    private fun dayJson(c: Call, d: LocalDate) = mapOf("id" to d.toString(),
        "dayFormat" to d.format(DateTimeFormatter.ofPattern("EEE d MMM", java.util.Locale.forLanguageTag(c.lang.take(2)))))

    /** Days (page from 1, pageSize days long) from today on which a line runs from fromId to toId; trips of the dayId-th of them. */
    private fun days(c: Call): MockResponse {
        // Station ids go through qd, so a missing one becomes 0, which matches no line and gives
        // no days.
        val from = c.qd("fromId").toInt(); val to = c.qd("toId").toInt()
        val size = c.qd("pageSize").toInt().takeIf { it > 0 } ?: 7
        // A page of 1, 0, a negative number or none starts today. Page 2 with a size of 7 starts
        // seven days on.
        val start = LocalDate.now().plusDays((c.qd("page").toLong() - 1).coerceAtLeast(0) * size)
        // Days without trips are dropped, so the list can be shorter than size or empty.
        val days = (0 until size).map { start.plusDays(it.toLong()) }.filter { d -> tripResponses(c, from, to, d).isNotEmpty() }
        // dayId is a zero-based index into the days that were kept. An index out of range or
        // missing falls back to the first day, and with no days there are no trips.
        val pick = days.getOrNull(c.qd("dayId").toInt()) ?: days.firstOrNull()
        return ok(mapOf("days" to days.map { dayJson(c, it) }, "trips" to pick?.let { tripResponses(c, from, to, it) }.orEmpty()))
    }

    /** Trips of selectedDay (a Day id) from station `source` to `toStationId`; `trips` may name line ids to keep. */
    private fun searchByDay(c: Call): MockResponse {
        // The return inside getOrElse leaves searchByDay itself with the 400.
        val day = runCatching { LocalDate.parse(c.q("selectedDay")) }.getOrElse { return err(400, "selectedDay must be yyyy-MM-dd") }
        // Reads line ids from the repeated trips parameters and drops unknown ones. If ids were
        // given but none is known, only is empty and no line passes.
        val only = c.url.queryParameterValues("trips").mapNotNull { it?.toIntOrNull() }.takeIf { it.isNotEmpty() }?.mapNotNull { line(it) }
        return ok(mapOf("days" to listOf(dayJson(c, day)), "trips" to tripResponses(c, c.qd("source").toInt(), c.qd("toStationId").toInt(), day, only)))
    }

    private fun searchByPlan(c: Call): MockResponse {
        // planId is compared as text with the seed id.
        val plan = list("plans").firstOrNull { it.i("id").toString() == c.q("planId") } ?: return err(404, "No such plan")
        val from = c.q("fromStationId")?.toIntOrNull() ?: 0; val to = c.q("toStationId")?.toIntOrNull() ?: 0
        // Limits the search to the plan's line; no line at all if its line id is unknown.
        val only = listOfNotNull(line(plan.i("lineId")!!))
        // Looks seven days ahead from today and lists the trips for the first day that has any.
        val days = (0L until 7L).map { LocalDate.now().plusDays(it) }.filter { tripResponses(c, from, to, it, only).isNotEmpty() }
        return ok(mapOf("days" to days.map { dayJson(c, it) }, "trips" to days.firstOrNull()?.let { tripResponses(c, from, to, it, only) }.orEmpty()))
    }

    // ---- booking ----
    private fun promoStatus(u: User, code: String?, planId: String?): Pair<Int, Obj>? {
        if (code.isNullOrBlank() || code == "0") return null // "0" is the app's mark for no promo
        // Referral codes are checked before the promo list, and case is ignored.
        val referrer = users.values.firstOrNull { it.referralCode.equals(code, true) }
        val pct = seed.i("referralPercentage")!!
        // Using your own code, or one already in usedPromos, gives 5. Any other referral gives 2
        // with the seed's referral percentage.
        if (referrer != null) return if (referrer === u || code.uppercase() in u.usedPromos) 5 to mapOf("description" to "This code can't be used")
            else 2 to mapOf("percentage" to pct, "shortDescription" to "$pct%", "description" to "Referral discount $pct%")
        // A code that is in neither the users nor the promo list gives 4.
        val p = list("promoCodes").firstOrNull { it.s("code").equals(code, true) } ?: return 4 to mapOf("description" to "Invalid promo code")
        // Checks run in order: expiry, then single use, then plan only. A code that passes gives 6
        // when it is plan-only and 1 otherwise; only 1, 2 and 6 give a discount in initBooking.
        return when {
            LocalDate.parse(p.s("expiryDate")).isBefore(LocalDate.now()) -> 3 to mapOf("description" to "This promo code has expired")
            p["singleUse"] == true && p.s("code")!! in u.usedPromos -> 5 to mapOf("description" to "You already used this promo code")
            p["planOnly"] == true && planId.isNullOrBlank() -> 7 to mapOf("description" to "This promo code is for plans only")
            else -> (if (p["planOnly"] == true) 6 else 1) to mapOf("percentage" to p.i("percentage"), "shortDescription" to "${p.i("percentage")}%", "description" to p.s("description"))
        }
    }

    // walletBooking needs the wallet both to cover the amount and to be above 0. For example,
    // wallet 30 and amount 50 give false, and the credit after stays 30.
    private fun paymentOptions(u: User, amount: Int, cash: Boolean = true) = mapOf(
        "payMobUserTokens" to u.cards.map { mapOf("id" to it["paymobTokenId"], "maskedPan" to it["cardMaskedPan"], "cardSubType" to it["cardSubType"]) },
        "walletBooking" to (u.wallet >= amount && u.wallet > 0), "cashBooking" to cash,
        "userCreditBeforeBooking" to u.wallet, "userCreditAfterBooking" to if (u.wallet >= amount) u.wallet - amount else u.wallet,
        "lastUsedPaymentMethodType" to u.lastPaymentMethod?.let { mapOf("id" to it, "name" to methodName(it)) })

    // Any id other than WALLET or CASH counts as card.
    private fun methodName(m: Int) = when (m) { WALLET -> "wallet"; CASH -> "cash"; else -> "card" }

    private fun initBooking(c: Call): MockResponse {
        val u = c.user!!
        val tripId = c.s("tripId").orEmpty()
        val (l, day, dep) = parseTrip(tripId) ?: return err(404, "No such trip")
        val from = c.i("originStationId") ?: 0; val to = c.i("destinationStationId") ?: 0
        val st = lineStations(l)
        // Refusals still answer 200, with a bookingStatusCode in the body rather than an HTTP
        // error; 1 means the request was accepted.
        fun status(code: Int, text: String) = ok(mapOf("data" to mapOf("bookingStatus" to mapOf("bookingStatusCode" to code, "bookingStatusText" to text))))
        // Code 3 when the pick-up is not before the drop-off on this line, or when either station
        // is not on it.
        if (st.indexOf(from) !in 0 until st.indexOf(to)) return status(3, "This trip doesn't go from this pick-up to this drop-off")
        // Code 4 once the pickup time at the origin station, not the line's departure, has passed.
        if (day.atTime(LocalTime.parse(dep)).plusMinutes(minutes(l)[st.indexOf(from)]).isBefore(LocalDateTime.now())) return status(4, "This trip has already left")
        // Counts at least one seat, even when 0 or a negative number is sent.
        val seats = (c.i("economySeats") ?: 1).coerceAtLeast(1)
        val left = seatsLeftOf(tripId)
        // Code 2 when more seats are asked for than are left.
        if (seats > left) return status(2, if (left == 0) "This trip is fully booked" else "Only $left seats are left on this trip")
        // A blank planId or the text "null" means no plan.
        val planId = c.s("planId")?.takeIf { it.isNotBlank() && it != "null" }
        val plan = planId?.let { id -> list("plans").firstOrNull { it.i("id").toString() == id } }
        // A plan's price replaces line price times seats whatever the seat count. For example,
        // line price 25 with 2 seats and no plan gives 50.
        val full = plan?.i("price") ?: (l.i("price")!! * seats)
        val promo = promoStatus(u, c.s("promoCode"), planId)
        // Only promo statuses 1, 2 and 6 give a discount. For example, 50 at 15% is 7.5, which
        // rounds to 8, so the amount is 42.
        val discount = if (promo != null && promo.first in listOf(1, 2, 6)) (full * promo.second.i("percentage")!! / 100.0).roundToInt() else 0
        val amount = full - discount
        // When paymentMethodId is missing, the booking is paid by wallet.
        val method = c.i("paymentMethodId") ?: WALLET
        val cash = l.i("id") in cashLines()
        // Stored with status requested; no seats or money are taken yet. The promo code is kept
        // only when it gave a discount, and a token id of 0 or less counts as no card.
        val req = Booking(++nextId, u.phone, tripId, from, to, seats, amount, discount, method, planId,
            c.s("promoCode")?.takeIf { promo?.first in listOf(1, 2, 6) }, "requested", card = c.i("paymobTokenId")?.takeIf { it > 0 })
        requests[req.id] = req
        val cur = seed.s("currency")
        return ok(mapOf("data" to mapOf(
            "bookingStatus" to mapOf("bookingStatusCode" to 1, "bookingStatusText" to "OK"),
            "promo" to promo?.let { (code, info) -> mapOf("statusCode" to code, "shortDescription" to info["shortDescription"], "description" to info["description"]) },
            "paymentMessage" to when (method) {
                // These texts only describe the payment; the wallet is charged at make.
                WALLET -> if (u.wallet >= amount) "$amount $cur will be taken from your wallet (${u.wallet} $cur)" else "Your wallet (${u.wallet} $cur) doesn't cover $amount $cur"
                CASH -> if (cash) "Pay $amount $cur in cash to the driver" else "Cash isn't taken on this line"
                else -> "$amount $cur will be charged to your card"
            },
            "price" to mapOf("amount" to amount.toDouble(), "currency" to cur, "fullAmount" to full.toDouble(), "discount" to discount.toDouble()),
            "availableEconomySeats" to left, "bookingRequestID" to req.id,
            "userPaymentOptions" to paymentOptions(u, amount, cash))))
    }

    private fun makeBooking(c: Call): MockResponse {
        val u = c.user!!
        val req = requests[c.i("bookingRequestID")] ?: return err(404, "No such booking request")
        if (req.phone != u.phone) return err(403, "Not your booking request")
        if (req.status != "requested") return err(409, "This booking was already made")
        // Seats are checked again because requests hold none, and other bookings may have taken
        // them since initiate.
        if (req.seats > seatsLeftOf(req.tripId)) return err(409, "Not enough seats are left on this trip")
        when (req.method) {
            // The wallet is charged only here; a wallet that falls short leaves the request
            // requested, so make can be retried.
            WALLET -> if (u.wallet < req.amount) return err(402, "Your wallet balance is not enough") else u.wallet -= req.amount
            // Cash is refused unless the trip's line is in cashLines.
            CASH -> if (parseTrip(req.tripId)!!.first.i("id") !in cashLines()) return err(409, "Cash isn't taken on this line")
            else -> if (!req.paid) return err(402, "The card payment was not completed")
        }
        // Saved in upper case, the form promoStatus looks for when it checks used referral codes.
        req.promo?.let { u.usedPromos += it.uppercase() }
        u.lastPaymentMethod = req.method
        req.status = "upcoming"
        // The request object itself becomes the booking under the same id. A second make finds
        // status upcoming and gets 409.
        bookings += req
        val (l, day, dep) = parseTrip(req.tripId)!!
        notify(u.phone, "Booking confirmed", "${req.seats} seat(s) on ${l.s("name")}, $day at $dep (${methodName(req.method)}, ${req.amount} ${seed.s("currency")})")
        return ok(mapOf("bookingId" to req.id))
    }

    private fun paymentMethods(c: Call): MockResponse {
        val u = c.user!!
        // Passes a dummy plan id, so plan-only codes come back as 6 rather than 7 and can be
        // listed. Expired, used and unknown codes are left out, and so are those not marked
        // listed.
        val promos = list("promoCodes").filter { it["listed"] == true && promoStatus(u, it.s("code"), "x")?.first in listOf(1, 6) }
            .map { mapOf("code" to it.s("code"), "title" to it.s("title"), "description" to it.s("description"), "expiryDate" to it.s("expiryDate"), "percentage" to it.i("percentage")) }
        return ok(mapOf("wallet" to u.wallet.toDouble(), "currency" to seed.s("currency"),
            "creditCards" to u.cards.map { mapOf("cardNumber" to it["cardMaskedPan"], "id" to it["id"], "paymobTokenId" to it["paymobTokenId"]) },
            "promoCodes" to promos))
    }

    // ---- the user's trips ----
    private fun tripJson(c: Call, b: Booking): Obj {
        val (l, day, dep) = parseTrip(b.tripId)!!
        val st = lineStations(l); val mins = minutes(l)
        val pickup = day.atTime(LocalTime.parse(dep)).plusMinutes(mins[st.indexOf(b.from)])
        val cur = seed.s("currency")
        // subscriptionId is null unless planId is numeric, and isConfirmed is 1 for every booking.
        // timeInterval counts the seconds to pickup and stays at 0 once pickup has passed.
        return mapOf("bookingTicketId" to b.id.toString(), "tripId" to b.tripId, "isConfirmed" to 1, "subscriptionId" to b.planId?.toIntOrNull(),
            "originStation" to stations(c, station(b.from)!!), "destinationStation" to stations(c, station(b.to)!!),
            "pickupTime" to iso(pickup), "dropOffTime" to iso(day.atTime(LocalTime.parse(dep)).plusMinutes(mins[st.indexOf(b.to)])),
            "driverDetails" to (l["driver"] as Obj).let { it + ("photo" to base + it.s("photo")) }, "allowCallDriver" to (b.status == "upcoming"),
            "callDriverMessage" to if (b.status == "upcoming") "" else "Calling the driver is open for upcoming trips only",
            "vehicle" to l["vehicle"], "price" to mapOf("amount" to b.amount.toDouble(), "currency" to cur), "paymentMethod" to methodName(b.method),
            "status" to mapOf("code" to b.status, "name" to b.status.replaceFirstChar { it.uppercase() }),
            "economySeats" to b.seats, "premiumSeats" to 0, "rating" to mapOf("rating" to b.rating),
            "userReceipt" to mapOf("subTotal" to "${b.amount + b.discount} $cur", "coupon" to "${b.discount} $cur", "taxes" to "0 $cur", "total" to "${b.amount} $cur"),
            "timeInterval" to java.time.Duration.between(LocalDateTime.now(), pickup).seconds.coerceAtLeast(0).toInt(), "isHoppedOn" to false)
    }

    private fun pickupOf(b: Booking) = parseTrip(b.tripId)!!.let { (l, day, dep) -> day.atTime(LocalTime.parse(dep)).plusMinutes(minutes(l)[lineStations(l).indexOf(b.from)]) }

    // Upcoming bookings whose pickup has passed become completed. This runs only at the start of
    // trips, cancel, rate and tracking, so status changes appear then.
    private fun settle() = bookings.filter { it.status == "upcoming" && pickupOf(it).isBefore(LocalDateTime.now()) }.forEach { it.status = "completed" }

    /** Upcoming (soonest first) and past (latest first) trips, each list paged by take / skip. */
    private fun myTrips(c: Call): MockResponse {
        settle()
        // Cancelled bookings appear in neither list.
        val mine = bookings.filter { it.phone == c.user!!.phone && it.status != "cancelled" }
        val upcoming = mine.filter { it.status == "upcoming" }.sortedBy { pickupOf(it) }
        val past = mine.filter { it.status == "completed" }.sortedByDescending { pickupOf(it) }
        // A take of 0 or less, or none, means no limit.
        val take = c.q("take")?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val skip = c.q("skip")?.toIntOrNull() ?: 0
        // The same skip and take apply to both lists. For example, skip 2 with take 5 gives items
        // 3 to 7 of each, while the total counts stay unpaged.
        fun page(l: List<Booking>) = l.drop(skip).take(take).map { tripJson(c, it) }
        return ok(mapOf("data" to mapOf("upcomingTrips" to page(upcoming), "pastTrips" to page(past),
            "upcomingTripsTotalCount" to upcoming.size, "pastTripsTotalCount" to past.size,
            "nextTrip" to upcoming.firstOrNull()?.let { tripJson(c, it) }, "lastTakenTrip" to past.firstOrNull()?.let { tripJson(c, it) },
            "userCredit" to "${c.user!!.wallet} ${seed.s("currency")}")))
    }

    // ticketId takes priority over tripId. Matching by trip id gives the caller's first active
    // booking on that trip.
    private fun findBooking(c: Call): Booking? = (c.s("ticketId") ?: c.s("tripId")).let { id -> bookings.firstOrNull { b -> b.phone == c.user!!.phone && (b.id.toString() == id || b.tripId == id) && b.status != "cancelled" } }

    /** Cancels an upcoming booking: frees its seats and gives wallet and card payments back to the wallet. */
    private fun cancelTrip(c: Call): MockResponse {
        // Runs settle first, so a trip whose pickup has passed is completed and can no longer be
        // cancelled.
        settle()
        val b = findBooking(c) ?: return err(404, "No such trip")
        if (b.status != "upcoming") return err(409, "Only upcoming trips can be cancelled")
        // reasonId must be one of the seed's cancellationReasons ids.
        if (list("cancellationReasons").none { it.i("id") == c.i("reasonId") }) return err(400, "Choose a reason")
        b.status = "cancelled"; b.cancelReason = c.i("reasonId")
        // Card and wallet payments both go back to the wallet; cash bookings get nothing back.
        if (b.method != CASH) c.user!!.wallet += b.amount
        notify(b.phone, "Trip cancelled", "Your booking ${b.id} was cancelled" + if (b.method != CASH) "; ${b.amount} ${seed.s("currency")} went back to your wallet" else "")
        return ok()
    }

    private fun rateTrip(c: Call): MockResponse {
        settle()
        val b = findBooking(c) ?: return err(404, "No such trip")
        if (b.status != "completed") return err(409, "Only past trips can be rated")
        // Anything outside 1 to 5, or missing, answers 400.
        val value = c.i("rateValue")?.takeIf { it in 1..5 } ?: return err(400, "Rate from 1 to 5")
        b.rating = value
        // The rating itself goes on the booking; this list keeps the reason and comment as well.
        ratings += mapOf("bookingId" to b.id, "rateValue" to value, "reasonId" to c.i("reasonId"), "comment" to c.s("comment"))
        return ok()
    }

    // ---- places, companies, requests ----
    private fun saveDestination(c: Call): MockResponse {
        val type = c.s("type") ?: return err(400, "type is required")
        val lat = c.s("lat")?.toDoubleOrNull() ?: return err(400, "lat is required")
        val lng = c.s("lng")?.toDoubleOrNull() ?: return err(400, "lng is required")
        // Finds the nearest station or place, used for the address when none is sent.
        val near = (list("stations") + list("places")).minByOrNull { dist(lat, lng, it) }
        val places = savedPlaces.getOrPut(c.user!!.phone) { mutableListOf() }
        // One home and one work per user: saving a type again keeps its id, so the app's cache replaces the row.
        val item = mapOf("id" to (places.firstOrNull { it["type"] == type }?.get("id") ?: ++nextId), "lat" to c.s("lat"), "lng" to c.s("lng"), "type" to type,
            "address" to (c.s("address") ?: near?.let { "${c.loc(it, "name")}, ${c.loc(it, "area")}" }))
        // Removes the old row of the same type before adding the new one, so each type keeps at
        // most one row.
        places.apply { removeIf { it["type"] == type }; add(item) }
        return ok(mapOf("data" to item))
    }

    private fun addCompany(c: Call): MockResponse {
        // Both name and address must be non-blank; lat and lng are optional.
        if (c.s("name").isNullOrBlank() || c.s("address").isNullOrBlank()) return err(400, "Name and address are required")
        val u = c.user!!
        proposedCompanies += mapOf("name" to c.s("name"), "address" to c.s("address"), "lat" to c.s("lat"), "lng" to c.s("lng"), "by" to u.phone)
        // The user's company status becomes pending until something else changes it.
        u.companyName = c.s("name"); u.companyStatus = "pending"
        return ok()
    }

    private fun selectCompany(c: Call): MockResponse {
        // companyId is compared as text with the seed id.
        val co = list("companies").firstOrNull { it.i("id").toString() == c.s("companyId") } ?: return err(404, "No such company")
        val u = c.user!!
        // A company marked requiresApproval leaves the user pending; any other company approves
        // them at once.
        u.companyName = co.s("name"); u.companyStatus = if (co["requiresApproval"] == true) "pending" else "approved"
        notify(u.phone, "Company", "You joined ${co.s("name")} (${u.companyStatus})")
        return ok()
    }

    private fun hireBus(c: Call): MockResponse {
        val keys = listOf("phone", "passengerNumber", "pickUpLat", "pickUpLng", "pickUpAddress", "dropOffLat", "dropOffLng", "dropOffAddress", "time")
        // Answers with the first missing or blank key, in the order listed.
        keys.firstOrNull { c.s(it).isNullOrBlank() }?.let { return err(400, "$it is required") }
        // Stores every primitive field as text, objects and arrays as null, and adds the caller's
        // phone.
        hireRequests += c.json.entrySet().associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else null) } + ("by" to c.user!!.phone)
        return ok()
    }

    private fun suggest(c: Call): MockResponse {
        if (c.s("latLngFrom").isNullOrBlank() || c.s("latLngTo").isNullOrBlank()) return err(400, "Pick-up and drop-off are required")
        // numberOfPersons defaults to 1; deviceId comes from the query, not the body.
        suggestions += mapOf("from" to c.s("latLngFrom"), "to" to c.s("latLngTo"), "persons" to (c.i("numberOfPersons") ?: 1), "by" to c.user!!.phone, "deviceId" to c.q("deviceId"))
        return ok()
    }

    // ---- stories, media ----
    private fun stories(c: Call): MockResponse {
        // Stories are tracked per deviceId; callers that send no deviceId share a single set.
        val seen = seenStories.getOrPut(c.q("deviceId").orEmpty()) { mutableSetOf() }
        // The answer reports what had been seen before this call. Every story is then marked seen,
        // so the next call shows all of them as seen.
        val out = list("stories").map { s ->
            val a = s["action"] as Obj?
            mapOf("id" to s.i("id"), "seen" to (s.i("id") in seen), "description" to s.s("description"), "media" to base + s.s("media"),
                "action" to a?.let { it + ("url" to base + it.s("url")) })
        }
        seen += list("stories").mapNotNull { it.i("id") }
        return ok(out)
    }

    private fun media(name: String): MockResponse {
        // An unknown name gives 404; every known one is served as a PNG.
        val b64 = (seed["media"] as Obj).s(name) ?: return err(404, "Not found")
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Base64.getDecoder().decode(b64)))
    }

    private fun storeFile(type: String, data: ByteArray): String {
        // Returns the absolute URL that the files route serves the data under.
        val id = "f${++nextId}"
        files[id] = type to data
        return base + "files/" + id
    }

    // ---- guest routes ----
    private fun routeDirections(c: Call): MockResponse {
        // Answers with the first seeded guest route whatever the request asks, so guest_route_id
        // is that route's id.
        val g = guestRoutesList().first()
        // Each point is a pair of latitude and longitude.
        val pts = (g["points"] as List<*>).map { (it as List<*>).map { v -> (v as Number).toDouble() } }
        // The bounds are the largest and smallest latitude and longitude over all points.
        return ok(mapOf("guest_route_id" to g.s("id"), "routes" to listOf(mapOf(
            "bounds" to mapOf("northeast" to mapOf("lat" to pts.maxOf { it[0] }, "lng" to pts.maxOf { it[1] }),
                "southwest" to mapOf("lat" to pts.minOf { it[0] }, "lng" to pts.minOf { it[1] })),
            "overview_polyline" to mapOf("points" to polyline(pts))))))
    }

    /** Google's encoded polyline of the points. */
    private fun polyline(pts: List<List<Double>>): String {
        val sb = StringBuilder(); var pLat = 0L; var pLng = 0L
        // Shifts left one bit and inverts negative values so the sign sits in the lowest bit. It
        // then writes 5-bit groups lowest first, setting 0x20 on all but the last, and adds 63 to
        // reach printable characters. For example, a delta of 0 writes ? and 1 writes A.
        fun enc(v: Long) { var x = if (v < 0) (v shl 1).inv() else v shl 1; while (x >= 0x20) { sb.append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }; sb.append((x + 63).toInt().toChar()) }
        // Coordinates are rounded to 1e-5 degrees, and each point writes only its change from the
        // previous point, starting from 0,0.
        for (p in pts) { val lat = (p[0] * 1e5).roundToLong(); val lng = (p[1] * 1e5).roundToLong(); enc(lat - pLat); enc(lng - pLng); pLat = lat; pLng = lng }
        return sb.toString()
    }

    /** Multipart form: the text fields plus an optional "voice" file, kept and served back under files/. */
    private fun addGuestPoint(c: Call, into: MutableMap<String, MutableList<Obj>>, key: String, prefix: String): MockResponse {
        // Takes the boundary from the Content-Type header, with any quotes removed; without one
        // the request is refused.
        val boundary = c.raw.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: ""
        if (boundary.isEmpty()) return err(400, "multipart form expected")
        // ISO-8859-1 maps each byte to one char and back, so binary voice data survives splitting
        // the body as text.
        val text = String(c.bytes, Charsets.ISO_8859_1)
        // drop(1) skips the text before the first boundary, and dropLast(1) skips the closing --
        // tail. Each part becomes its field name, its content type and its body without the
        // trailing CRLF.
        val parts = text.split("--$boundary").drop(1).dropLast(1).map { part ->
            val head = part.substringBefore("\r\n\r\n")
            Triple(Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1), Regex("(?i)content-type: *(.*)").find(head)?.groupValues?.get(1)?.trim(),
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
        // Turns a text field back into its bytes and reads them as UTF-8.
        fun field(n: String) = parts.firstOrNull { it.first == n }?.third?.let { String(it.toByteArray(Charsets.ISO_8859_1)) }
        val route = field("guest_route_id") ?: return err(400, "guest_route_id is required")
        // The route must be one of the seeded guest routes.
        if (guestRoutesList().none { it.s("id") == route }) return err(404, "No such route")
        // The field named by key (name for stations, amount for tolls) and coordinates are both
        // required.
        if (field(key).isNullOrBlank() || field("coordinates").isNullOrBlank()) return err(400, "$key and coordinates are required")
        // A voice part without a content type is stored as audio/mpeg.
        val voice = parts.firstOrNull { it.first == "voice" }?.let { storeFile(it.second ?: "audio/mpeg", it.third.toByteArray(Charsets.ISO_8859_1)) }
        into.getOrPut(route) { mutableListOf() } += mapOf("id" to "$prefix${++nextId}", key to field(key), "coordinates" to field("coordinates"), "voice" to voice)
        return ok()
    }

    // ---- live socket ----
    private fun socket(c: Call): MockResponse {
        // Only the part after the last space is compared, so both "Bearer <token>" and a bare
        // token work.
        val token = c.q("token")?.substringAfterLast(' ').orEmpty()
        // An unknown token is refused before the upgrade, so no socket opens.
        if (sessions.none { it.access == token }) return err(401, "Unauthorized")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(this@StandInServer) {
                // Sends a first packet as soon as the socket opens.
                sockets += webSocket to token; webSocket.send(gson.toJson(tracking(token))); Unit
            }
            // Any incoming text is answered with a fresh packet; its content is not read.
            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@StandInServer) { webSocket.send(gson.toJson(tracking(token))); Unit }
            // Answers a close from the client with a normal close, code 1000.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            // Closed and failed sockets both leave the list, so pushTracking skips them.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(this@StandInServer) { sockets.removeIf { it.first == webSocket }; Unit }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(this@StandInServer) { sockets.removeIf { it.first == webSocket }; Unit }
        })
    }

    /** Where the bus of the user's next trip is now: between the line's stations by the clock, or at its first station before departure. */
    private fun tracking(token: String): Obj {
        // Runs settle first, so a trip whose pickup has passed no longer counts as the next one.
        settle()
        val phone = sessions.firstOrNull { it.access == token }?.phone
        // Takes the caller's upcoming booking with the earliest pickup.
        val b = bookings.filter { it.phone == phone && it.status == "upcoming" }.minByOrNull { pickupOf(it) }
            ?: return mapOf("type" to "tracking", "tripId" to null, "status" to "no_trip")
        val (l, day, dep) = parseTrip(b.tripId)!!
        val st = lineStations(l).map { station(it)!! }; val mins = minutes(l)
        // Minutes since the line left its first station; negative before departure.
        val elapsed = java.time.Duration.between(day.atTime(LocalTime.parse(dep)), LocalDateTime.now()).toMinutes().toDouble()
        // i is the last station whose offset has been reached, held to a valid segment start
        // between 0 and the second-to-last station.
        val i = mins.indexOfLast { it <= elapsed }.coerceAtLeast(0).coerceAtMost(st.size - 2)
        // The fraction of segment i covered so far. For example, offsets 0, 10 and 25 with 15
        // minutes elapsed give i 1 and f (15-10)/(25-10) = 1/3; before departure f is 0, so the
        // bus sits at the first station.
        val f = if (elapsed <= 0) 0.0 else ((elapsed - mins[i]) / (mins[i + 1] - mins[i])).coerceIn(0.0, 1.0)
        // Moves linearly from station i toward station i+1 by f; lng below does the same.
        val lat = st[i].d("lat")!! + (st[i + 1].d("lat")!! - st[i].d("lat")!!) * f
        val lng = st[i].d("lng")!! + (st[i + 1].d("lng")!! - st[i].d("lng")!!) * f
        // Minutes until pickup at the booking's origin station, sent as 0 once it has passed.
        val eta = java.time.Duration.between(LocalDateTime.now(), pickupOf(b)).toMinutes()
        return mapOf("type" to "tracking", "tripId" to b.tripId, "bookingTicketId" to b.id.toString(), "lat" to lat, "lng" to lng,
            "eta" to eta.coerceAtLeast(0), "status" to if (elapsed < 0) "waiting" else "moving", "timeStamp" to now())
    }

    // take(19) cuts off fractional seconds, leaving yyyy-MM-ddTHH:mm:ss.
    private fun iso(t: LocalDateTime) = t.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).take(19)
    private fun now() = iso(LocalDateTime.now())

    private companion object {
        // Payment method ids as paymentMethodId carries them. methodName names these ids, and any
        // id other than WALLET or CASH is treated as card.
        const val CARD = 1
        const val CASH = 3
        const val WALLET = 4
        // The day part of a trip id, as in L3-yyyyMMdd-0730.
        val dayFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        // Whole Doubles print without .0, so 5.0 gives 5 and 5.5 stays 5.5; ids compare the same
        // whichever number type they parsed as.
        fun Obj.s(k: String): String? = this[k]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
        // Takes a number, or text that reads as a whole number. Text such as "3.5" gives null.
        fun Obj.i(k: String): Int? = (this[k] as? Number)?.toInt() ?: s(k)?.toIntOrNull()
        fun Obj.d(k: String): Double? = (this[k] as? Number)?.toDouble() ?: s(k)?.toDoubleOrNull()
    }
}
