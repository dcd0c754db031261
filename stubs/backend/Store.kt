// Replacement backend (part): the server's data - the seed content (videos, episodes, lists,
// settings) and what users make of it (accounts, codes, tokens, favorites, history, comments,
// reports, subscriptions, uploaded images). Callers hold its lock for each request.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A failed request: the HTTP status, the message and the per-field errors the app shows.
 */
class HttpError(val status: Int, message: String, val fields: Map<String, String> = emptyMap()) :
    Exception(message)

class User(
    val id: Int,
    var name: String,
    var email: String,
    var phone: String?,
    var password: String?,
    var verified: Boolean,
    var image: String?,
    val loginProvider: String
)

class Subscription(
    val id: Int,
    val userId: Int,
    val pack: JsonObject,
    val paymentMethod: String,
    val start: Date,
    val end: Date
)

class Comment(val id: Int, val videoId: Int, val userId: Int, val text: String, val at: Date)

class Report(val id: Int, val videoId: Int, val userId: Int, val text: String, val at: Date)

class Store(val seed: JsonObject) {

    private val random = SecureRandom()
    val started = Date()

    val categories = list("categories")
    val genres = list("genres")
    val countries = list("countries")
    val celebrities = list("celebrities")
    val tvChannels = list("tv_channels")
    val seasons = list("seasons")
    val packages = list("packages")
    val videos = list("videos").onEach { dated(it) }
    /** Episodes carry their series' category, genres, countries, cast and settings. */
    val episodes = list("episodes").map { episode ->
        val season = seasons.first { it.int("id") == episode.int("season_id") }
        val series = videos.first { it.int("id") == season.int("video_id") }
        val merged = series.deepCopy()
        listOf("trailer", "views", "url", "video", "video_type").forEach { merged.remove(it) }
        episode.entrySet().forEach { (key, value) -> merged.add(key, value) }
        merged.addProperty("series_id", series.int("id"))
        dated(merged)
    }

    val users = ArrayList<User>()
    private val codes = HashMap<String, String>()
    /** The last code issued per email, kept after it is used. */
    val lastCodes = HashMap<String, String>()
    private val resetAllowed = HashSet<String>()
    private val tokens = HashMap<String, Int>()
    val favorites = HashMap<Int, LinkedHashSet<Int>>()
    val history = HashMap<Int, MutableList<Int>>()
    val comments = ArrayList<Comment>()
    val reports = ArrayList<Report>()
    val subscriptions = ArrayList<Subscription>()
    val uploads = HashMap<String, ByteArray>()

    private fun list(key: String): List<JsonObject> =
        seed.getAsJsonArray(key).map { it.asJsonObject }

    /** Turns the seed's "days_ago" into creation and update times counted back from start. */
    private fun dated(video: JsonObject): JsonObject {
        val days = video.remove("days_ago")?.asInt ?: 0
        val at = isoDate(Date(started.time - days * 86_400_000L))
        video.addProperty("created_at", at)
        video.addProperty("updated_at", at)
        return video
    }

    fun video(id: Int): JsonObject? =
        videos.firstOrNull { it.int("id") == id } ?: episodes.firstOrNull { it.int("id") == id }

    // ---- users, codes, tokens ----

    fun userByEmail(email: String): User? = users.firstOrNull { it.email.equals(email, true) }

    fun addUser(
        name: String, email: String, phone: String?, password: String?, verified: Boolean,
        image: String?, provider: String
    ): User {
        val user = User(
            (users.maxOfOrNull { it.id } ?: 0) + 1, name, email, phone, password, verified, image,
            provider
        )
        users.add(user)
        return user
    }

    /** A new six-digit code for [email], replacing the last one, printed to the server's log. */
    fun issueCode(email: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[email.lowercase()] = code
        lastCodes[email.lowercase()] = code
        println("[backend] verification code for $email: $code")
        return code
    }

    /** Checks the code for [email]; the right one is used up. */
    fun checkCode(email: String, code: String?) {
        val key = email.lowercase()
        if (codes[key] == null || codes[key] != code?.trim()) {
            throw HttpError(
                422, "The verification code is invalid.",
                mapOf("verification_code" to "The verification code is invalid.")
            )
        }
        codes.remove(key)
    }

    fun allowReset(email: String) = resetAllowed.add(email.lowercase())

    fun takeReset(email: String): Boolean = resetAllowed.remove(email.lowercase())

    fun newToken(user: User): String {
        val bytes = ByteArray(20).also { random.nextBytes(it) }
        val token = user.id.toString() + "|" + bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return token
    }

    fun endToken(token: String) = tokens.remove(token)

    fun userByToken(token: String?): User? =
        token?.let { tokens[it.trim()] }?.let { id -> users.firstOrNull { it.id == id } }

    // ---- subscriptions ----

    /** Records [pack] for [user] from today for the package's validity in days. */
    fun subscribe(user: User, pack: JsonObject, paymentMethod: String): Subscription {
        val start = Date()
        val end = Calendar.getInstance().apply {
            time = start
            add(Calendar.DAY_OF_MONTH, pack.get("validity").asInt)
        }.time
        val subscription =
            Subscription(subscriptions.size + 1, user.id, pack, paymentMethod, start, end)
        subscriptions.add(subscription)
        return subscription
    }

    fun subscriptionOf(userId: Int): Subscription? = subscriptions.lastOrNull { it.userId == userId }

    companion object {
        fun load(): Store {
            val text = Store::class.java.getResourceAsStream("/backend/seed.json")!!
                .bufferedReader().use { it.readText() }
            return Store(JsonParser().parse(text).asJsonObject)
        }

        fun isoDate(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        /** The plan dates as the app reads them back, in the device's language. */
        fun planDate(date: Date): String =
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)
    }
}

fun JsonObject.int(key: String): Int? =
    get(key)?.takeIf { !it.isJsonNull }?.asString?.trim()?.toIntOrNull()

fun JsonObject.ints(key: String): List<Int> =
    (get(key) as? JsonArray)?.map { it.asInt } ?: emptyList()
