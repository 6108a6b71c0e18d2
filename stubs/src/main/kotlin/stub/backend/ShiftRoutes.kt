// Part of the backend stand-in (see BackendServer.kt): shifts (open with car photos and odometer,
// close) and photo controls.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.abs

private fun car(park: JsonObject, carId: String?): JsonObject =
    park.o("shift_settings").a("cars").objs().firstOrNull { it.s("car_id") == carId } ?: throw ApiError(404, "Автомобиль не найден")

/** The id the next shift will have; its car photos are kept under it until it opens. */
private fun State.nextShiftId(park: JsonObject): String {
    val settings = park.o("shift_settings")
    if (!settings.has("_shift_id")) {
        settings.addProperty("_shift_id", nextId())
        settings.add("_photos", JsonObject())
    }
    return settings.s("_shift_id")!!
}

private fun checkOdometer(car: JsonObject, value: String?) {
    val last = car.get("_odometer").asDouble
    if (value.isNullOrEmpty() || num(value) < last)
        throw ApiError(422, "Показания одометра не могут быть меньше ${last.toLong()} км", mapOf("error_form_id" to "odometer"))
}

private fun photocontrol(park: JsonObject, b: JsonObject): JsonObject =
    park.a("photocontrols").objs().firstOrNull { it.s("photo_control_id") == b.s("photo_control_id") }
        ?: throw ApiError(404, "Фотоконтроль не найден")

/** Replaces the photo of [type] in a list of {type, url}. */
private fun putPhoto(photos: JsonArray, type: String, url: String) {
    photos.objs().firstOrNull { it.s("type") == type }?.let { photos.remove(it) }
    photos.add(obj("type" to type, "url" to url))
}

/**
 * Calculates a shift closed after [minutes] with the park's tariff (shift_settings._tariff) from the
 * trips booked in it (none: zeros): the park's commission is the tariff's percent of the income
 * after the aggregator's commission, part of which the tariff's compensation types give back.
 * Transactions keep their sign (the detail lists those at or below zero); the amounts the detail
 * writes after "минус" are magnitudes. The list row gets the driver's income and the trip count.
 */
private fun calculate(park: JsonObject, shift: JsonObject, minutes: Long) {
    val tariff = park.o("shift_settings").o("_tariff")
    val trips = park.a("trips").objs().filter { it.s("booked")!! in shift.s("start")!!..shift.s("end")!! }
    fun sum(key: String) = trips.sumOf { num(it.s(key)) }
    val cash = sum("cash")
    val aggregator = sum("aggregator_commission")
    val dirty = sum("tariff") + sum("bonus") + sum("tips")
    val percent = tariff.o("percents").entrySet().first().value.asString
    val parkCommission = (dirty - aggregator) * num(percent) / 100
    val transactions = mapOf("Заказ" to sum("paid") - cash, "Наличные" to cash, "Бонус" to sum("bonus"), "Чаевые" to sum("tips"),
        "Комиссия агрегатора" to -aggregator, "Комиссия парка" to -parkCommission).filterValues { it != 0.0 }
    val compensations = tariff.o("compensation_types").entrySet().associate { (type, rates) ->
        type to abs(transactions[type] ?: 0.0) * rates.asJsonObject.entrySet().sumOf { num(it.value.asString) } / 100
    }
    val income = dirty - aggregator - parkCommission + compensations.values.sum()
    val tripMinutes = trips.sumOf { num(it.s("time_total_sec")).toLong() } / 60
    fun perHour(v: Double) = String.format(Locale.US, "%.0f", if (minutes > 0) v * 60 / minutes else 0.0)
    val detail = shift.o("_detail")
    val distance = detail.o("shift").s("distance")
    detail.o("shift").apply {
        addProperty("duration_trips", minutesText(tripMinutes))
        addProperty("duration_other", minutesText((minutes - tripMinutes).coerceAtLeast(0)))
        addProperty("calculate_shift", 1)
    }
    detail.add("tariff", tariff.deepCopy())
    detail.add("info", obj(
        "transactions" to transactions.mapValues { money(it.value) },
        "compensation_transactions" to compensations.mapValues { money(it.value) },
        "trips" to obj("trips_total" to trips.size.toString(), "trips_success" to trips.count { it.get("status").asInt == 1 }.toString(),
            "trips_errors" to trips.count { it.get("status").asInt != 1 }.toString(),
            "trips_distance" to String.format(Locale.US, "%.0f", sum("distance") * 1000)),
        "params" to obj("user_dirty_amount" to money(dirty), "user_dirty_commission_amount" to money(dirty - aggregator),
            "park_commission_percent" to percent, "user_income" to money(income), "park_income" to money(parkCommission),
            "user_aggregator_commission" to money(aggregator), "park_aggregator_commission" to money(0.0),
            "minus_types_amounts" to mapOf("Комиссия агрегатора" to money(aggregator)), "tariff" to money(sum("tariff")),
            "payed" to money(sum("paid")), "cash" to money(cash), "non_cash" to money(sum("paid") - cash), "bonus" to money(sum("bonus")),
            "subsidy" to money(0.0), "tips" to money(sum("tips")), "aggregator_commission" to money(aggregator),
            "park_commission" to money(parkCommission), "to_balance" to money(income - cash)),
        "stats" to obj("total_time_text" to minutesText(minutes), "trips_total_time_text" to minutesText(tripMinutes),
            "out_of_trips_total_time_text" to minutesText((minutes - tripMinutes).coerceAtLeast(0)),
            "total_odometer_distance" to distance?.let { (num(it) * 1000).toLong().toString() },
            "tariff_per_hour" to perHour(sum("tariff")), "user_income_per_hour" to perHour(income),
            "park_income_per_hour" to perHour(parkCommission))))
    shift.addProperty("income", money(income))
    shift.addProperty("trips", trips.size.toString())
}

internal fun State.shiftRoutes(): Map<String, Handler> = mapOf(
    "user/get/shifts" to { b ->
        val shifts = park(b).o("shifts").deepCopy()
        shifts.get("current").takeIf { it.isJsonObject }?.asJsonObject?.let { it.addProperty("duration", durationSince(it.s("start")!!)) }
        ok("OK", "data" to shifts)
    },
    "user/shift/stats" to { b ->
        val shifts = park(b).o("shifts")
        val shift = (listOf(shifts.get("current")) + shifts.a("past")).filter { it.isJsonObject }.map { it.asJsonObject }
            .firstOrNull { it.s("shift_id") == b.s("shift_id") } ?: throw ApiError(404, "Смена не найдена")
        val detail = shift.o("_detail").deepCopy()
        detail.o("shift").addProperty("duration", shift.s("end")?.let { shift.s("duration") } ?: durationSince(shift.s("start")!!))
        ok("OK", "data" to detail)
    },
    "user/get/shift/open/settings" to { b ->
        val park = park(b)
        if (park.o("shifts").get("current").isJsonObject) throw ApiError(409, "Смена уже открыта")
        ok("OK", "data" to park.o("shift_settings").deepCopy().apply { addProperty("shift_id", nextShiftId(park)) })
    },
    "car/check/odometer" to { b ->
        checkOdometer(car(park(b), b.s("car_id")), b.s("shift_odometer_start"))
        ok("Показания одометра приняты")
    },
    // data: {photo_type, file_url}; aspect repeats photo_type.
    "user/shift/add/photo" to { b ->
        val park = park(b)
        if (b.s("shift_id") != nextShiftId(park)) throw ApiError(404, "Смена не найдена")
        val type = need(b, "photo_type")
        if (park.o("shift_settings").a("photos").none { it.asString == type }) throw ApiError(422, "Этот ракурс не нужен")
        val url = saveFile(need(b, "file_base64"), type).second
        park.o("shift_settings").o("_photos").addProperty(type, url)
        ok("Фото загружено", "data" to obj("photo_type" to type, "file_url" to url), "aspect" to type)
    },
    // Needs every required car photo and (when asked) the odometer; the photos also make a passed
    // photo control. data is the shift id.
    "user/shift/open" to { b ->
        val park = park(b)
        val shifts = park.o("shifts")
        val settings = park.o("shift_settings")
        if (shifts.get("current").isJsonObject) throw ApiError(409, "Смена уже открыта")
        val id = nextShiftId(park)
        if (b.s("shift_id") != id) throw ApiError(404, "Смена не найдена")
        val car = car(park, b.s("car_id"))
        val photos = settings.o("_photos")
        if (settings.get("shift_photo_control").asInt == 1 && settings.a("photos").any { !photos.has(it.asString) })
            throw ApiError(422, "Сделайте все фотографии автомобиля")
        if (settings.get("is_odometer_necessary").asInt == 1) {
            checkOdometer(car, b.s("shift_odometer_start"))
            car.addProperty("_odometer", num(b.s("shift_odometer_start")))
        }
        val start = now()
        shifts.add("current", obj("shift_id" to id, "car" to car.s("name"), "start" to start, "end" to null, "duration" to "0 мин",
            "income" to "0.00", "trips" to "0", "tariff_name" to settings.o("_tariff").s("tariff_name"), "_car_id" to car.s("car_id"), "_odometer_start" to car.get("_odometer"),
            "_detail" to obj("car" to obj("name" to car.s("name"), "photo" to car.s("photo")),
                "shift" to obj("start" to start, "end" to null, "duration" to "0 мин", "duration_trips" to "0 мин",
                    "duration_other" to "0 мин", "distance" to null, "calculate_shift" to 0))))
        if (photos.size() > 0) {
            val cabinet = park.o("cabinet")
            park.a("photocontrols").prepend(obj("photo_control_id" to "pc$id", "date" to start, "status" to "1", "user" to cabinet.s("user_name"),
                "car" to car.s("name"), "creator" to "Открытие смены", "title" to "Фотоконтроль при открытии смены", "_source" to "shift",
                "_photos" to photos.entrySet().map { obj("type" to it.key, "url" to it.value) }))
        }
        settings.remove("_shift_id")
        settings.remove("_photos")
        ok("Смена открыта", "data" to id)
    },
    // The open shift moves to the past ones, calculated; data is its id.
    "user/shift/close" to { b ->
        val park = park(b)
        val shifts = park.o("shifts")
        val current = shifts.get("current").takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(409, "Нет открытой смены")
        val detail = current.o("_detail").o("shift")
        if (park.o("shift_settings").get("is_odometer_necessary").asInt == 1) {
            val car = car(park, current.s("_car_id"))
            checkOdometer(car, b.s("shift_odometer_end"))
            car.addProperty("_odometer", num(b.s("shift_odometer_end")))
            detail.addProperty("distance", (num(b.s("shift_odometer_end")) - current.get("_odometer_start").asDouble).toLong().toString())
        }
        val end = now()
        val minutes = minutesSince(current.s("start")!!)
        current.addProperty("end", end)
        current.addProperty("duration", minutesText(minutes))
        detail.addProperty("end", end)
        detail.addProperty("duration", current.s("duration"))
        calculate(park, current, minutes)
        shifts.a("past").prepend(current)
        shifts.add("current", null)
        ok("Смена закрыта", "data" to current.s("shift_id"))
    },
    // filter: dates, creator (the source: shift, rent or event) and status.
    "user/get/photocontrols" to { b ->
        val park = park(b)
        val filter = b.get("filter")?.asJsonObject
        val list = park.a("photocontrols").objs().filter {
            inPeriod(it.s("date"), filter) && (filter.pick("creator") == null || it.s("_source") == filter.pick("creator")) &&
                (filter.pick("status") == null || it.s("status") == filter.pick("status"))
        }
        ok("OK", "data" to obj("photo_controls" to list, "announcements" to announcements(park)))
    },
    "car/get/photocontrol/settings" to { b -> ok("OK", "data" to park(b).o("photocontrol_settings")) },
    "car/get/photocontrol" to { b ->
        val pc = photocontrol(park(b), b)
        ok("OK", "data" to obj("id" to pc.get("photo_control_id"), "car" to pc.get("car"), "user" to pc.get("user"),
            "creator" to pc.get("creator"), "date" to (pc.s("date") ?: ""), "photos" to pc.a("_photos")))
    },
    // data: {photo_type, file_url}; aspect repeats photo_type.
    "car/photocontrol/add/photo" to { b ->
        val park = park(b)
        val pc = photocontrol(park, b)
        if (pc.s("status") != "0") throw ApiError(409, "Фотоконтроль уже пройден")
        val type = need(b, "photo_type")
        if (park.o("photocontrol_settings").a("photos").none { it.asString == type }) throw ApiError(422, "Этот ракурс не нужен")
        val url = saveFile(need(b, "file_base64"), type).second
        putPhoto(pc.a("_photos"), type, url)
        ok("Фото загружено", "data" to obj("photo_type" to type, "file_url" to url), "aspect" to type)
    },
    // Passed (status "1") once every required photo is there.
    "car/photocontrol/commit" to { b ->
        val park = park(b)
        val pc = photocontrol(park, b)
        if (pc.s("status") != "0") throw ApiError(409, "Фотоконтроль уже пройден")
        val done = pc.a("_photos").objs().map { it.s("type") }
        if (park.o("photocontrol_settings").a("photos").any { it.asString !in done }) throw ApiError(422, "Сделайте все фотографии автомобиля")
        pc.addProperty("status", "1")
        pc.addProperty("date", now())
        ok("Фотоконтроль отправлен", "data" to obj("photo_control_id" to pc.s("photo_control_id")))
    }
)
