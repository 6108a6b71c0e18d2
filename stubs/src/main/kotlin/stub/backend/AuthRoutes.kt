// Part of the backend stand-in (see BackendServer.kt): sign-in, registration and the push token.
// The code it "sends" by SMS (6 digits) or call (4 digits) is printed and kept per phone.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Random

private val random = Random()

/**
 * "Sends" a code to [phone]: a resend the same way repeats the code still waiting; the other way
 * (an SMS after a call) gives a new code of its own length.
 */
private fun State.sendCode(phone: String, length: Int, via: String) {
    val code = pendingCodes[phone]?.takeIf { it.length == length } ?: (1..length).map { random.nextInt(10) }.joinToString("")
    pendingCodes[phone] = code
    lastCodes[phone] = code
    println("BackendServer: sign-in code $code sent to +$phone by $via")
}

private fun State.checkCode(phone: String, code: String) {
    val expected = pendingCodes[phone] ?: throw ApiError(401, "Код устарел. Запросите новый код")
    if (code != expected) throw ApiError(422, "Неверный код подтверждения")
    pendingCodes.remove(phone)
}

private fun State.driverByPhone(phone: String): JsonObject? = drivers.firstOrNull { it.s("phone") == phone }

internal fun State.authRoutes(): Map<String, Handler> = mapOf(
    // Without a code it sends one; with the right code it creates the driver (no parks yet).
    "registration" to { b ->
        val phone = digits(need(b, "phone"))
        if (driverByPhone(phone) != null) throw ApiError(409, "Этот номер уже зарегистрирован. Войдите по номеру телефона")
        val code = b.s("code")
        if (code.isNullOrEmpty()) {
            sendCode(phone, 6, "SMS")
            ok("Код подтверждения отправлен по SMS на номер +$phone", "auth_token" to null, "service" to "sms")
        } else {
            checkCode(phone, code)
            val token = java.util.UUID.randomUUID().toString().replace("-", "")
            val name = listOfNotNull(need(b, "last_name"), need(b, "first_name"), b.s("middle_name")).joinToString(" ")
            data.a("drivers").add(obj("phone" to phone, "token" to token, "signed_in" to true, "push_token" to null,
                "name" to name, "parks" to JsonArray()))
            ok("OK", "auth_token" to token, "service" to "sms")
        }
    },
    "auth/check/token" to { b -> driver(b); ok() },
    // A phone in the middle of registration may ask for the code again too.
    "auth/send/code" to { b ->
        val phone = digits(need(b, "phone"))
        if (driverByPhone(phone) == null && phone !in pendingCodes) throw ApiError(404, "Номер не зарегистрирован. Пройдите регистрацию")
        sendCode(phone, 6, "SMS")
        ok("Код подтверждения отправлен по SMS на номер +$phone")
    },
    "auth/send/call" to { b ->
        val phone = digits(need(b, "phone"))
        if (driverByPhone(phone) == null) throw ApiError(404, "Номер не зарегистрирован. Пройдите регистрацию")
        sendCode(phone, 4, "call")
        ok("Вам поступит звонок. Введите последние 4 цифры номера", "service" to "call")
    },
    "auth/check/code" to { b ->
        val phone = digits(need(b, "phone"))
        val driver = driverByPhone(phone) ?: throw ApiError(404, "Номер не зарегистрирован. Пройдите регистрацию")
        checkCode(phone, need(b, "code"))
        driver.addProperty("signed_in", true)
        ok("OK", "auth_token" to driver.s("token"))
    },
    "auth/confirm/push/code" to { b -> driver(b); need(b, "push_id"); ok() },
    // Signing out ends the session and forgets this device's push token.
    "auth/kill" to { b ->
        val driver = driver(b)
        driver.addProperty("signed_in", false)
        if (driver.s("push_token") == b.s("push_token")) driver.add("push_token", null)
        ok("Вы вышли из аккаунта")
    },
    // Replies with the first park's cabinet_id and user_id.
    "user/set/push/token" to { b ->
        val driver = driver(b)
        driver.addProperty("push_token", need(b, "push_token"))
        val cabinet = driver.a("parks").objs().firstOrNull()?.o("cabinet")
        ok("OK", "data" to cabinet?.let { obj("cabinet_id" to it.get("cabinet_id"), "user_id" to it.get("user_id")) })
    }
)
