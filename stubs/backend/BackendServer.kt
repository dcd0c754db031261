// Replacement backend for the app's REST service: a small HTTP server on 127.0.0.1 (a port of its
// choosing) that answers every call network.Api declares with real logic over its own data - the
// seed (seed.json) and the users' accounts, codes, tokens, favorites, history, comments, reports
// and subscriptions kept in Store. Images are served from one placeholder (placeholder.png) except
// uploaded profile images. The app is pointed at it by the system property "xflix.baseUrl".
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One request: its path parameters, body, JSON fields, multipart parts and the raw token sent in
 * the Authorization header.
 */
class Call(exchange: HttpExchange, val params: List<String>, private val body: ByteArray) {
    val token: String? = exchange.requestHeaders.getFirst("Authorization")
    private val contentType: String? = exchange.requestHeaders.getFirst("Content-Type")
    val json: JsonObject by lazy {
        runCatching { JsonParser().parse(String(body, Charsets.UTF_8)).asJsonObject }
            .getOrNull() ?: JsonObject()
    }
    val parts: List<Part> by lazy { Multipart.parse(contentType, body) }

    fun text(key: String): String? = json.get(key)?.takeIf { !it.isJsonNull }
        ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun part(key: String): String? = parts.firstOrNull { it.name == key }?.text
}

class BackendServer private constructor(private val store: Store) {

    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService
    private val random = SecureRandom()
    private val placeholder = BackendServer::class.java.getResourceAsStream("/backend/placeholder.png")!!
        .use { it.readBytes() }
    private val routes = ArrayList<Triple<String, Regex, (Call) -> JsonElement>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The last code issued for [email] (also printed to the log), or null when none was. */
    fun code(email: String): String? = synchronized(store) { store.lastCodes[email.lowercase()] }

    private fun route(method: String, path: String, handler: (Call) -> JsonElement) {
        routes.add(Triple(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]*)")), handler))
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            val body = exchange.requestBody.readBytes()
            if (exchange.requestMethod == "GET" && path.startsWith("images/")) {
                val upload = synchronized(store) { store.uploads[path] }
                val type = if (upload != null && Regex(".*\\.jpe?g").matches(path)) "image/jpeg" else "image/png"
                return send(exchange, 200, upload ?: placeholder, type)
            }
            val matching = routes.mapNotNull { route -> route.second.matchEntire(path)?.let { route to it } }
            val (route, match) = matching.firstOrNull { it.first.first == exchange.requestMethod }
                ?: throw if (matching.isEmpty()) HttpError(404, "Not found.")
                else HttpError(405, "Method not allowed.")
            val call = Call(exchange, match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }, body)
            val answer = synchronized(store) { route.third(call) }
            sendJson(exchange, 200, absolute(answer.deepCopy()))
        } catch (e: HttpError) {
            val data = JsonObject()
            e.fields.forEach { (field, message) -> data.add(field, JsonArray().apply { add(message) }) }
            sendJson(exchange, e.status, obj("message" to e.message, "data" to data))
        } catch (e: Exception) {
            e.printStackTrace()
            sendJson(exchange, 500, obj("message" to "Server error.", "data" to JsonObject()))
        } finally {
            exchange.close()
        }
    }

    private fun sendJson(exchange: HttpExchange, status: Int, json: JsonElement) =
        send(exchange, status, json.toString().toByteArray(), "application/json; charset=UTF-8")

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Image paths are kept relative; answers carry them under this server's base URL. */
    private fun absolute(element: JsonElement): JsonElement {
        when {
            element.isJsonArray -> element.asJsonArray.forEach { absolute(it) }
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { entry ->
                val value = entry.value
                if (entry.key.endsWith("image_url") && value.isJsonPrimitive && !value.asString.startsWith("http")) {
                    entry.setValue(JsonPrimitive(baseUrl + value.asString))
                } else absolute(value)
            }
        }
        return element
    }

    // ---- shaping ----

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (key, value) -> add(key, element(value)) }
    }

    private fun element(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is List<*> -> JsonArray().apply { value.forEach { add(element(it)) } }
        else -> JsonPrimitive(value.toString())
    }

    private fun pick(source: JsonObject, vararg keys: String): JsonObject = JsonObject().apply {
        keys.forEach { key -> source.get(key)?.let { add(key, it.deepCopy()) } }
    }

    private fun names(ids: List<Int>, from: List<JsonObject>): String? =
        ids.mapNotNull { id -> from.firstOrNull { it.int("id") == id }?.get("name")?.asString }
            .takeIf { it.isNotEmpty() }?.joinToString(", ")

    private fun videoJson(video: JsonObject): JsonObject = pick(video, "id", "title", "description",
        "director", "duration").apply {
        addProperty("genres", names(video.ints("genre_ids"), store.genres))
        addProperty("countrys", names(video.ints("country_ids"), store.countries))
        add("category", store.categories.firstOrNull { it.int("id") == video.int("category_id") }
            ?.let { pick(it, "name") } ?: JsonNull.INSTANCE)
        addProperty("image_url", "images/")
        listOf("thumbnail", "thumbnail_vertical", "tmdb_rating", "type", "is_series", "video_type",
            "url", "video", "trailer", "comment_on_off", "season_id", "updated_at")
            .forEach { key -> video.get(key)?.let { add(key, it.deepCopy()) } }
    }

    private fun videos(list: List<JsonObject>) = list.map { videoJson(it) }

    private fun userJson(user: User) = obj("id" to user.id, "name" to user.name,
        "email" to user.email, "phone" to user.phone, "image_url" to user.image,
        "login_provider" to user.loginProvider)

    private fun dataOf(key: String, vararg keys: String) =
        obj("data" to store.seed.getAsJsonArray(key).map { pick(it.asJsonObject, *keys) })

    private fun message(text: String) = obj("message" to text)

    // ---- checks ----

    private fun user(call: Call): User =
        store.userByToken(call.token) ?: throw HttpError(401, "Unauthenticated.")

    private fun invalid(fields: Map<String, String>): Nothing =
        throw HttpError(422, fields.values.first(), fields)

    private fun required(value: String?, field: String, label: String = field): String =
        value?.trim()?.takeIf { it.isNotEmpty() } ?: invalid(mapOf(field to "The $label field is required."))

    private fun email(value: String?): String {
        val email = required(value, "email")
        if (!EMAIL.matches(email)) invalid(mapOf("email" to "The email must be a valid email address."))
        return email
    }

    private fun existing(value: String?): User {
        val email = email(value)
        return store.userByEmail(email)
            ?: invalid(mapOf("email" to "We can't find a user with that email address."))
    }

    /** The name, email and phone errors of an account; [owner] may keep the email it has. */
    private fun contactErrors(name: String, email: String, phone: String, owner: User?): MutableMap<String, String> {
        val errors = LinkedHashMap<String, String>()
        if (name.isEmpty()) errors["name"] = "The name field is required."
        when {
            email.isEmpty() -> errors["email"] = "The email field is required."
            !EMAIL.matches(email) -> errors["email"] = "The email must be a valid email address."
            store.userByEmail(email).let { it != null && it.id != owner?.id } ->
                errors["email"] = "The email has already been taken."
        }
        if (phone.isEmpty()) errors["phone"] = "The phone field is required."
        return errors
    }

    /** The password errors of a new password and its confirmation, if any. */
    private fun passwordErrors(password: String?, confirmation: String?): Map<String, String> = when {
        (password ?: "").length < 6 -> mapOf("password" to "The password must be at least 6 characters.")
        password != confirmation ->
            mapOf("password_confirmation" to "The password confirmation does not match.")
        else -> emptyMap()
    }

    private fun id(value: String?, field: String): Int =
        value?.trim()?.toIntOrNull() ?: invalid(mapOf(field to "The $field field must be a number."))

    private fun videoOrMissing(id: Int): JsonObject =
        store.video(id) ?: throw HttpError(404, "Video not found.")

    private fun login(user: User) = obj("message" to "Login successful.",
        "data" to obj("token" to store.newToken(user), "user" to userJson(user)))

    // ---- content ----

    private fun homeContent(categoryId: Int?): JsonObject {
        val pool = store.videos.filter { categoryId == null || it.int("category_id") == categoryId }
        val sections = store.seed.getAsJsonObject("home_sections")
        fun section(key: String) =
            sections.ints(key).mapNotNull { id -> pool.firstOrNull { it.int("id") == id } }
        val rows = if (categoryId == null) {
            store.categories.map { category ->
                obj("name" to category.get("name").asString,
                    "video_data" to videos(pool.filter { it.int("category_id") == category.int("id") }))
            }
        } else null // each content has one kind of rows: the app shows sub-category rows in their place
        val subRows = if (categoryId != null) {
            store.genres.map { genre ->
                genre.get("name").asString to pool.filter { genre.int("id") in it.ints("genre_ids") }
            }.filter { it.second.isNotEmpty() }
                .map { (name, list) -> obj("name" to name, "video_data" to videos(list)) }
        } else null
        return obj(
            "status" to "success",
            "top_featured_video" to section("top_featured").mapIndexed { index, video ->
                obj("id" to index + 1, "video_id" to video.int("id"), "video" to videoJson(video),
                    "created_at" to video.get("created_at").asString,
                    "updated_at" to video.get("updated_at").asString, "created_by" to 1)
            },
            "trending_video" to videos(pool.sortedByDescending { it.int("views") ?: 0 }),
            "just_added_video" to videos(pool.sortedByDescending { it.get("created_at").asString }),
            "populer_video" to videos(pool.sortedByDescending {
                it.get("tmdb_rating")?.asString?.toDoubleOrNull() ?: 0.0
            }),
            "dont_miss_video" to videos(section("dont_miss")),
            "category_video" to rows,
            "sub_category_video" to subRows,
            "video_settings" to store.seed.getAsJsonArray("video_settings").map { setting ->
                pick(setting.asJsonObject, "id", "name", "show_page", "category_id",
                    "sub_category_id", "horizontal_image", "vertical_image", "video_number").apply {
                    addProperty("created_at", Store.isoDate(store.started))
                    addProperty("updated_at", Store.isoDate(store.started))
                }
            }
        )
    }

    private fun videoShow(call: Call): JsonObject {
        val id = call.params[0].toIntOrNull() ?: throw HttpError(404, "Video not found.")
        val video = videoOrMissing(id)
        video.addProperty("views", (video.int("views") ?: 0) + 1)
        store.userByToken(call.token)?.let { user ->
            val watched = store.history.getOrPut(user.id) { ArrayList() }
            watched.remove(id)
            watched.add(0, id)
        }
        val seriesId = video.int("series_id") ?: id.takeIf { video.get("is_series")?.asString == "on" }
        val answer = obj(
            "video" to videoJson(video),
            "you_may" to videos(store.videos.filter {
                it.int("category_id") == video.int("category_id") && it.int("id") != (seriesId ?: id)
            }),
            "celebrity" to video.ints("celebrity_ids").mapNotNull { celebrityId ->
                store.celebrities.firstOrNull { it.int("id") == celebrityId }
                    ?.let { pick(it, "id", "name", "image_url") }
            },
            "comments" to store.comments.filter { it.videoId == id }.reversed().map { comment ->
                val author = store.users.first { it.id == comment.userId }
                obj("user_name" to author.name, "user_image_url" to author.image,
                    "comment" to comment.text, "added_on" to Store.planDate(comment.at))
            }
        )
        // only a series has seasons; a movie answers none, so the app shows no season list
        if (seriesId != null) {
            answer.add("season", element(store.seasons.filter { it.int("video_id") == seriesId }
                .map { pick(it, "id", "name") }))
        }
        return answer
    }

    private fun videosWhere(filter: (JsonObject) -> Boolean) =
        obj("data" to videos(store.videos.filter(filter)))

    init {
        // accounts
        route("POST", "api/register") { call ->
            val name = call.text("name")?.trim().orEmpty()
            val email = call.text("email")?.trim().orEmpty()
            val phone = call.text("phone")?.trim().orEmpty()
            val password = call.text("password")
            val errors = contactErrors(name, email, phone, null)
            errors.putAll(passwordErrors(password, call.text("password_confirmation")))
            if (errors.isNotEmpty()) invalid(errors)
            store.addUser(name, email, phone, password, false, null, "email")
            store.issueCode(email)
            obj("email" to email)
        }
        route("POST", "api/phone-verify") { call ->
            val user = existing(call.text("email"))
            store.checkCode(user.email, call.text("verification_code"))
            user.verified = true
            message("Your account is verified. Please log in.")
        }
        route("POST", "api/user-verify") { call ->
            val user = existing(call.text("email"))
            store.checkCode(user.email, call.text("verification_code"))
            store.allowReset(user.email)
            message("The code is verified. Please set your new password.")
        }
        route("POST", "api/resend-code") { call ->
            val user = existing(call.text("email"))
            store.issueCode(user.email)
            message("A new code was sent to ${user.email}.")
        }
        route("POST", "api/resend-register-otp") { call ->
            val user = existing(call.text("email"))
            if (user.verified) invalid(mapOf("email" to "This account is already verified."))
            store.issueCode(user.email)
            message("A new code was sent to ${user.email}.")
        }
        route("POST", "api/forgot-password") { call ->
            val user = existing(call.text("email"))
            store.issueCode(user.email)
            obj("email" to user.email)
        }
        route("POST", "api/change-password") { call ->
            val user = existing(call.text("email"))
            val password = call.text("password")
            passwordErrors(password, call.text("password_confirmation"))
                .takeIf { it.isNotEmpty() }?.let { invalid(it) }
            if (!store.takeReset(user.email)) {
                throw HttpError(403, "Please verify the code sent to your email first.")
            }
            user.password = password
            user.verified = true
            message("Your password has been changed.")
        }
        route("POST", "api/login") { call ->
            val email = email(call.text("email"))
            val password = required(call.text("password"), "password")
            val user = store.userByEmail(email)
                ?: invalid(mapOf("email" to "These credentials do not match our records."))
            if (user.password == null || user.password != password) {
                throw HttpError(422, "The password is incorrect.",
                    mapOf("password" to "The password is incorrect."))
            }
            if (!user.verified) {
                throw HttpError(403, "Please verify your email before logging in.",
                    mapOf("email" to "This email is not verified yet."))
            }
            login(user)
        }
        route("POST", "api/social-login") { call ->
            val providerId = call.text("userid")?.trim().orEmpty()
            val email = call.text("email")?.trim().takeIf { !it.isNullOrEmpty() }
                ?: if (providerId.isNotEmpty()) "$providerId@social.local"
                else invalid(mapOf("email" to "The email field is required."))
            val user = store.userByEmail(email) ?: store.addUser(
                call.text("name")?.trim().takeIf { !it.isNullOrEmpty() } ?: email.substringBefore('@'),
                email, call.text("phone")?.trim()?.takeIf { it.isNotEmpty() }, null, true,
                call.text("image")?.trim()?.takeIf { it.isNotEmpty() },
                call.text("provider")?.trim()?.takeIf { it.isNotEmpty() } ?: "social"
            )
            login(user)
        }
        route("GET", "api/profile") { call -> obj("data" to userJson(user(call))) }
        route("POST", "api/logout") { call ->
            user(call)
            store.endToken(call.token!!)
            message("You have been logged out.")
        }
        route("POST", "api/profile/update") { call ->
            val user = user(call)
            val name = call.part("name")?.trim().orEmpty()
            val email = call.part("email")?.trim().orEmpty()
            val phone = call.part("phone")?.trim().orEmpty()
            val password = call.part("password")
            val errors = contactErrors(name, email, phone, user)
            if (password != null) {
                if (user.password != null && call.part("old_password") != user.password) {
                    errors["old_password"] = "The current password is incorrect."
                }
                errors.putAll(passwordErrors(password, call.part("password_confirmation")))
            }
            if (errors.isNotEmpty()) invalid(errors)
            user.name = name
            user.email = email
            user.phone = phone
            if (password != null) user.password = password
            message("Profile updated successfully.")
        }
        route("POST", "api/profile/image") { call ->
            val user = user(call)
            val image = call.parts.firstOrNull { it.name == "image" && it.bytes.isNotEmpty() }
                ?: invalid(mapOf("image" to "Please choose an image."))
            val extension = image.fileName?.substringAfterLast('.', "")?.lowercase()
                ?.takeIf { it.isNotEmpty() } ?: "png"
            val path = "images/profile/${user.id}-${store.uploads.size + 1}.$extension"
            store.uploads[path] = image.bytes
            user.image = path
            message("Profile image updated successfully.")
        }
        route("GET", "api/basic-settings") { obj("data" to store.seed.getAsJsonObject("basic_settings")) }
        route("GET", "api/ads") {
            dataOf("ads", "ad_type", "google_status", "facebook_status", "custom_status",
                "startup_status", "image_url", "banner_id", "banner_link", "banner_image",
                "interesticial_id", "interesticial_image", "interesticial_link", "interesticial_click",
                "native_id", "native_link", "native_image", "startup_id", "native_per_video_like",
                "native_per_video_series")
        }
        route("GET", "api/onesignal-keys") {
            obj("data" to pick(store.seed.getAsJsonObject("onesignal_keys"), "api_id"))
        }

        // lists
        route("GET", "api/categories") { dataOf("categories", "id", "name") }
        route("GET", "api/genres") { dataOf("genres", "id", "name", "image_url") }
        route("GET", "api/countries") { dataOf("countries", "id", "name", "image_url") }
        route("GET", "api/celebrities") { dataOf("celebrities", "id", "name", "image_url") }
        route("GET", "api/years") { dataOf("years", "year") }
        route("GET", "api/tv-channels") { dataOf("tv_channels", "id", "image_url", "stream_type", "url") }
        route("GET", "api/notifications") { dataOf("notifications", "video_title", "description") }
        route("GET", "api/banners") { dataOf("banners", "image_url", "banner_type", "url", "video_id") }
        route("GET", "api/sponsors") { dataOf("sponsors", "image_url", "banner_type", "url", "video_id") }

        // videos
        route("GET", "api/home-content") { homeContent(null) }
        route("POST", "api/category-content") { call ->
            val categoryId = id(call.text("category_id"), "category_id")
            if (store.categories.none { it.int("id") == categoryId }) {
                throw HttpError(404, "Category not found.")
            }
            homeContent(categoryId)
        }
        route("GET", "api/videos") { videosWhere { true } }
        route("POST", "api/videos/search") { call ->
            val text = call.text("search")?.trim().orEmpty()
            videosWhere { it.get("title").asString.contains(text, ignoreCase = true) }
        }
        route("POST", "api/videos/country") { call ->
            val countryId = id(call.text("country_id"), "country_id")
            videosWhere { countryId in it.ints("country_ids") }
        }
        route("POST", "api/videos/year") { call ->
            val year = required(call.text("year"), "year")
            videosWhere { it.get("year")?.asString == year }
        }
        route("POST", "api/videos/celebrity") { call ->
            val celebrityId = id(call.text("celebrity_id"), "celebrity_id")
            videosWhere { celebrityId in it.ints("celebrity_ids") }
        }
        route("POST", "api/videos/genre") { call ->
            val genreId = id(call.text("genre_id"), "genre_id")
            videosWhere { genreId in it.ints("genre_ids") }
        }
        route("GET", "api/videos/{videoId}/user/{userId}") { call -> videoShow(call) }
        route("POST", "api/season-episodes") { call ->
            val seasonId = id(call.text("season_id"), "season_id")
            if (store.seasons.none { it.int("id") == seasonId }) throw HttpError(404, "Season not found.")
            obj("episode" to videos(store.episodes.filter { it.int("season_id") == seasonId }))
        }

        // per user
        route("GET", "api/history") { call ->
            obj("data" to videos(store.history[user(call).id].orEmpty().mapNotNull { store.video(it) }))
        }
        route("POST", "api/history/remove/{id}") { call ->
            val watched = store.history[user(call).id]
            val id = call.params[0].toIntOrNull()
            if (watched == null || !watched.remove(id)) throw HttpError(404, "This video is not in your history.")
            message("Removed from your watch history.")
        }
        route("POST", "api/history/clear") { call ->
            store.history.remove(user(call).id)
            message("Your watch history is cleared.")
        }
        route("GET", "api/favorite-videos") { call ->
            obj("data" to videos(store.favorites[user(call).id].orEmpty().reversed()
                .mapNotNull { store.video(it) }))
        }
        route("POST", "api/favorite") { call ->
            val user = user(call)
            val id = id(call.text("video_id"), "video_id")
            videoOrMissing(id)
            val favorites = store.favorites.getOrPut(user.id) { LinkedHashSet() }
            when (call.text("status")) {
                "checked" -> {
                    favorites.remove(id)
                    favorites.add(id)
                    message("Add your favorite list")
                }
                "unchecked" -> {
                    favorites.remove(id)
                    message("Remove from your favorite list")
                }
                else -> invalid(mapOf("status" to "The status must be checked or unchecked."))
            }
        }
        route("POST", "api/comment") { call ->
            val user = user(call)
            val id = id(call.text("video_id"), "video_id")
            val video = videoOrMissing(id)
            val text = required(call.text("comment"), "comment")
            if (video.get("comment_on_off")?.asString == "off") {
                throw HttpError(403, "Comments are turned off for this video.")
            }
            store.comments.add(Comment(store.comments.size + 1, id, user.id, text, Date()))
            message("Your comment was added.")
        }
        route("POST", "api/report") { call ->
            val user = user(call)
            val id = id(call.text("video_id"), "video_id")
            if (store.video(id) == null && store.tvChannels.none { it.int("id") == id }) {
                throw HttpError(404, "Video not found.")
            }
            val text = call.text("report")?.trim().orEmpty()
            if (text.isEmpty()) invalid(mapOf("report" to "Please write what is wrong."))
            store.reports.add(Report(store.reports.size + 1, id, user.id, text, Date()))
            message("Thank you, your report was sent.")
        }

        // subscription
        route("GET", "api/packages") {
            dataOf("packages", "id", "title", "description", "price", "validity")
        }
        route("GET", "api/payment-gateway") {
            obj("data" to pick(store.seed.getAsJsonObject("payment_gateway"),
                "paypal_client_id", "stripe_publishable_key"))
        }
        route("POST", "api/stripe-payment") { call ->
            val user = user(call)
            val amount = call.text("amount")?.trim()?.toDoubleOrNull()
            if (amount == null || amount <= 0) invalid(mapOf("amount" to "The amount must be a positive number."))
            fun secret() = ByteArray(12).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            // The payment intent, customer and ephemeral key are random local strings that
            // Stripe's service never issued, unlike a backend that creates them through Stripe's
            // API.
            val intent = "pi_local_${secret()}"
            obj("payment_intent" to "${intent}_secret_${secret()}", "customer" to "cus_local_${user.id}",
                "ephemeral_key" to "ek_local_${secret()}")
        }
        route("POST", "api/subscribe-package") { call ->
            val user = user(call)
            val userId = call.text("user_id")?.trim().orEmpty()
            if (userId.isNotEmpty() && userId != user.id.toString()) {
                throw HttpError(403, "You can only subscribe for your own account.")
            }
            val packageId = id(call.text("package_id"), "package_id")
            val pack = store.packages.firstOrNull { it.int("id") == packageId }
                ?: invalid(mapOf("package_id" to "The selected package is invalid."))
            val method = required(call.text("payment_method"), "payment_method", "payment method")
            store.subscribe(user, pack, method)
            message("Package subscribed successfully.")
        }
        route("GET", "api/my-subscription/{userId}") { call ->
            val user = user(call)
            if (call.params[0] != user.id.toString()) {
                throw HttpError(403, "You can only see your own subscription.")
            }
            obj("data" to store.subscriptionOf(user.id)?.let { plan ->
                obj("package_name" to plan.pack.get("title").asString,
                    "package_price" to plan.pack.get("price").asString,
                    "start_date" to Store.planDate(plan.start), "end_date" to Store.planDate(plan.end))
            })
        }
    }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

        /** Binds 127.0.0.1 at a free port, loads the seed and starts answering. */
        fun start(): BackendServer {
            val backend = BackendServer(Store.load())
            backend.server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            backend.executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "backend").apply { isDaemon = true }
            }
            backend.server.executor = backend.executor
            backend.server.createContext("/") { backend.handle(it) }
            backend.server.start()
            return backend
        }
    }
}

/** Runs the backend on its own and prints where it listens. */
fun main() {
    val backend = BackendServer.start()
    println("Backend listening at ${backend.baseUrl}")
}
