// Part of the backend stand-in (see BackendServer.kt): the in-memory state, seeded from
// backend-data.json, and the helpers the endpoint handlers share.
package stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale

/** A handler takes the request body and gives the reply object. */
typealias Handler = (JsonObject) -> JsonObject

/** An error reply: HTTP [status] with a JSON body carrying message, timestamp and [extra] fields. */
class ApiError(val status: Int, message: String, val extra: Map<String, Any?> = emptyMap()) : Exception(message)

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** Builds a JSON object from pairs; values may be JSON elements, strings, numbers, booleans, lists or null. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, json(v)) } }

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), json(x)) } }
    else -> gson.toJsonTree(v)
}

/** A string field, or null when absent or JSON null. */
internal fun JsonObject.s(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.o(key: String): JsonObject = getAsJsonObject(key)
internal fun JsonObject.a(key: String): JsonArray = getAsJsonArray(key)
internal fun JsonArray.objs(): List<JsonObject> = map { it.asJsonObject }

/** Puts [e] first in the array (newest first, as the lists are kept). */
internal fun JsonArray.prepend(e: JsonElement) {
    add(e)
    for (i in size() - 1 downTo 1) set(i, get(i - 1))
    set(0, e)
}

/** A field the request must carry; a missing or empty one is a 400 reply. */
internal fun need(b: JsonObject, key: String): String =
    b.s(key)?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Не заполнено поле $key")

internal fun num(s: String?): Double = s?.replace(',', '.')?.trim()?.toDoubleOrNull() ?: 0.0
internal fun money(d: Double): String = String.format(Locale.US, "%.2f", d)
internal fun digits(s: String): String = s.filter { it.isDigit() }
internal fun now(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.US).format(Date())

/** Whole minutes from a start "yyyy-MM-dd HH:mm:ss" to now. */
internal fun minutesSince(start: String): Long =
    ((Date().time - SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start).time) / 60000).coerceAtLeast(0)

/** "3 ч 5 мин" for [minutes]. */
internal fun minutesText(minutes: Long): String = if (minutes >= 60) "${minutes / 60} ч ${minutes % 60} мин" else "$minutes мин"

/** "3 ч 5 мин" from a start "yyyy-MM-dd HH:mm:ss" to now. */
internal fun durationSince(start: String): String = minutesText(minutesSince(start))

/**
 * Whether [dateTime] ("yyyy-MM-dd ...") falls in the filter's date_start..date_end, both "dd.MM.yyyy"
 * or "FALSE" (no bound). A record without a date matches only when neither bound is set.
 */
internal fun inPeriod(dateTime: String?, filter: JsonObject?): Boolean {
    fun day(v: String?) = v?.takeIf { it != "FALSE" && it.isNotEmpty() }?.split(".")?.takeIf { it.size == 3 }
        ?.let { "${it[2]}-${it[1]}-${it[0]}" }
    val from = day(filter?.s("date_start"))
    val to = day(filter?.s("date_end"))
    if (from == null && to == null) return true
    val d = dateTime?.take(10) ?: return false
    return (from == null || d >= from) && (to == null || d <= to)
}

/** The value of a "FALSE"-means-any filter field, or null for any. */
internal fun JsonObject?.pick(key: String): String? = this?.s(key)?.takeIf { it != "FALSE" && it.isNotEmpty() }

class State {
    val data: JsonObject = BackendServer::class.java.getResourceAsStream("/stub/backend/backend-data.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

    /** Sign-in codes waiting to be entered, and the last one sent, by phone digits. */
    val pendingCodes = HashMap<String, String>()
    val lastCodes = HashMap<String, String>()

    /** Uploaded files by stored name: the name they were sent with and their bytes. */
    val files = HashMap<String, Pair<String, ByteArray>>()

    val drivers: List<JsonObject> get() = data.a("drivers").objs()

    fun nextId(): String {
        val id = data.get("next_id").asInt + 1
        data.addProperty("next_id", id)
        return id.toString()
    }

    /** The signed-in driver whose token the request carries; otherwise a 401 reply. */
    fun driver(b: JsonObject): JsonObject {
        val token = b.s("auth_token")
        return drivers.firstOrNull { it.s("token") == token && it.get("signed_in").asBoolean }
            ?: throw ApiError(401, "Сессия истекла. Войдите в приложение снова")
    }

    /** The driver's park chosen by the request's cabinet_id and user_id; otherwise a 404 reply. */
    fun park(b: JsonObject): JsonObject = driver(b).a("parks").objs().firstOrNull {
        it.o("cabinet").s("cabinet_id") == b.s("cabinet_id") && it.o("cabinet").s("user_id") == b.s("user_id")
    } ?: throw ApiError(404, "Кабинет не найден")

    /** Total of the park's account balances. */
    fun balance(park: JsonObject): Double = park.o("detail").a("accounts").objs().sumOf { num(it.s("balance")) }

    /** The news the driver still has to confirm, as announcements. */
    fun announcements(park: JsonObject): JsonArray = json(park.a("news").objs()
        .filter { it.get("confirmation_request").asBoolean && it.get("_confirmed")?.asBoolean != true }
        .map { obj("news_id" to it.get("news_id"), "date" to it.get("date"), "title" to it.get("title"), "creator_name" to it.get("creator_name")) }
    ).asJsonArray

    /**
     * Keeps an uploaded file (base64, with or without a data: prefix) and gives the name it is kept
     * under and its URL. A [name] without an extension gets one from the content (png, pdf or jpg).
     */
    fun saveFile(base64: String, name: String): Pair<String, String> {
        val bytes = try {
            Base64.getMimeDecoder().decode(base64.substringAfter("base64,"))
        } catch (e: IllegalArgumentException) {
            throw ApiError(400, "Файл повреждён")
        }
        if (bytes.isEmpty()) throw ApiError(400, "Файл пуст")
        if (bytes.size > 10 shl 20) throw ApiError(413, "Файл больше 10 МБ")
        val ext = when {
            name.contains('.') -> ""
            bytes.size > 3 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte() -> ".png"
            bytes.size > 3 && String(bytes, 0, 4) == "%PDF" -> ".pdf"
            else -> ".jpg"
        }
        val stored = nextId() + "_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_") + ext
        files[stored] = name to bytes
        return stored to "{base}files/$stored"
    }
}

/** A success reply: success, message, timestamp and code 200, then [fields]. */
internal fun ok(message: String = "OK", vararg fields: Pair<String, Any?>): JsonObject =
    obj("success" to true, "message" to message, "timestamp" to System.currentTimeMillis(), "code" to 200, *fields)

/** An error reply body: success false, message, timestamp, code and any extra fields. */
internal fun errorBody(status: Int, message: String, extra: Map<String, Any?> = emptyMap()): JsonObject =
    obj("success" to false, "message" to message, "timestamp" to System.currentTimeMillis(), "code" to status)
        .apply { extra.forEach { (k, v) -> add(k, json(v)) } }

/** What goes on the wire: a copy without the internal "_" fields, with "{base}" made this server's URL. */
internal fun pub(e: JsonElement, base: String): JsonElement = when {
    e.isJsonObject -> JsonObject().apply {
        e.asJsonObject.entrySet().filter { !it.key.startsWith("_") }.forEach { add(it.key, pub(it.value, base)) }
    }
    e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(pub(it, base)) } }
    e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.contains("{base}") -> JsonPrimitive(e.asString.replace("{base}", base))
    else -> e
}
