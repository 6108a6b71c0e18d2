// Part of the backend stand-in (see BackendServer.kt): shifts (open with car photos and odometer,
// close) and photo controls.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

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
            "income" to "0.00", "trips" to "0", "tariff_name" to settings.s("_tariff"), "_car_id" to car.s("car_id"), "_odometer_start" to car.get("_odometer"),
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
    // The open shift moves to the past ones; data is its id.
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
        current.addProperty("end", end)
        current.addProperty("duration", durationSince(current.s("start")!!))
        detail.addProperty("end", end)
        detail.addProperty("duration", current.s("duration"))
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
