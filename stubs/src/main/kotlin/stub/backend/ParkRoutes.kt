// Part of the backend stand-in (see BackendServer.kt): parks, news, contacts, partner program,
// tops and the driver's profile.
package stub.backend

import com.google.gson.JsonObject

private fun State.news(park: JsonObject, b: JsonObject): JsonObject =
    park.a("news").objs().firstOrNull { it.s("news_id") == b.s("news_id") } ?: throw ApiError(404, "Новость не найдена")

/** Fields of SaveProfileSettingsBody that are kept in the profile. */
private val profileFields = listOf("last_name", "first_name", "middle_name", "gender", "phone", "email", "birthday", "passport",
    "passport_issue", "passport_issued_by", "driver_license", "driver_license_issue", "address")

internal fun State.parkRoutes(): Map<String, Handler> = mapOf(
    "user/get/cabinets" to { b ->
        val parks = driver(b).a("parks").objs()
        // A driver just registered is in no park yet; the parks screen shows the message then.
        val message = if (parks.isEmpty()) "Вы пока не состоите ни в одном автопарке. Обратитесь в автопарк, чтобы вас подключили" else "OK"
        ok(message, "total" to parks.size, "cabinets" to parks.map { it.o("cabinet").deepCopy().apply { addProperty("balance", money(balance(it))) } })
    },
    // The balance is the sum of the accounts; max_amount what the main account holds; the chats
    // menu item carries the count of unread messages.
    "user/get/cabinet/accounts" to { b ->
        val park = park(b)
        val detail = park.o("detail").deepCopy()
        detail.o("balance").addProperty("amount", money(balance(park)))
        detail.o("payout").addProperty("max_amount", detail.a("accounts").objs().first().s("balance"))
        detail.o("user").addProperty("total_accounts", driver(b).a("parks").size())
        val unread = park.a("chats").objs().sumOf { unreadCount(it) }
        detail.a("menu").objs().filter { it.s("id") == "chats" && unread > 0 }.forEach { it.addProperty("badge", unread) }
        detail.add("announcements", announcements(park))
        detail.add("banners", park.a("banners"))
        ok("OK", "data" to detail)
    },
    // The list items are the news records (NewsDetailData carries every NewsListItem field).
    "park/get/news/list" to { b ->
        val park = park(b)
        ok("OK", "data" to obj("banners" to park.a("banners"), "list" to park.a("news"), "announcements" to announcements(park),
            "count" to park.a("news").size()))
    },
    // A confirmed news no longer asks for confirmation.
    "park/get/news/record" to { b ->
        val news = news(park(b), b).deepCopy()
        news.addProperty("confirmation_request", news.get("confirmation_request").asBoolean && news.get("_confirmed")?.asBoolean != true)
        ok("OK", "data" to news)
    },
    "park/set/news/record/confirm" to { b -> news(park(b), b).addProperty("_confirmed", true); ok("Ознакомление подтверждено") },
    "park/get/contacts" to { b ->
        val park = park(b)
        ok("OK", "data" to park.o("contacts").deepCopy().apply { add("announcements", announcements(park)) })
    },
    "user/get/partner/program/data" to { b ->
        val park = park(b)
        ok("OK", "data" to park.o("partner_program").deepCopy().apply { add("announcements", announcements(park)) })
    },
    // data: the park's tops, a list of {top_id, title, period, position, value, prize} (all strings).
    "user/get/tops" to { b -> ok("OK", "data" to park(b).a("tops")) },
    "user/get/cabinet/profile/settings" to { b ->
        val park = park(b)
        ok("OK", "data" to park.o("profile").deepCopy().apply { add("announcements", announcements(park)) })
    },
    // Saves the fields sent; the name also shows in the park's cabinet.
    "user/set/cabinet/profile/settings" to { b ->
        val park = park(b)
        val profile = park.o("profile")
        if (profile.o("permissions").get("edit_itself")?.asBoolean == false) throw ApiError(403, "Изменение профиля запрещено парком")
        val email = b.s("email")
        if (!email.isNullOrEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email))
            throw ApiError(422, "Неверный адрес электронной почты", mapOf("error_form_id" to "#email"))
        // The app sends dates and the phone as shown (dd.mm.yyyy, "+7 (900) 123-45-67"); the profile
        // keeps and returns dates as yyyy-mm-dd and the phone as its digits.
        profileFields.forEach { f -> b.s(f)?.let { profile.addProperty(f, Regex("(\\d{2})\\.(\\d{2})\\.(\\d{4})").matchEntire(it)?.destructured?.let { (d, m, y) -> "$y-$m-$d" } ?: it) } }
        b.s("phone")?.let { profile.addProperty("phone", digits(it)) }
        val name = listOfNotNull(profile.s("last_name"), profile.s("first_name"), profile.s("middle_name")).joinToString(" ")
        park.o("cabinet").addProperty("user_name", name)
        park.o("detail").o("user").addProperty("name", name)
        ok("Профиль сохранён", "logout" to false)
    },
    "user/get/cabinet/photos" to { b -> ok("OK", "data" to obj("photos" to park(b).o("profile_photos"))) },
    // A new document photo waits for the park's check (confirmed 0); data is its URL.
    "user/set/cabinet/photos" to { b ->
        val photos = park(b).o("profile_photos")
        val type = need(b, "photo_type")
        val url = saveFile(need(b, "file_base64"), type).second
        photos.add(type, obj("name" to (photos.get(type)?.asJsonObject?.s("name") ?: type), "url" to url, "confirmed" to 0))
        ok("Фото загружено", "data" to url)
    },
    // The avatar shows in the profile, the cabinet and the park detail; data is its URL.
    "user/update/avatar" to { b ->
        val park = park(b)
        val url = saveFile(need(b, "file_base64"), "avatar").second
        park.o("profile").addProperty("user_photo", url)
        park.o("cabinet").addProperty("user_photo", url)
        park.o("detail").o("user").addProperty("photo", url)
        ok("Фото профиля обновлено", "data" to url)
    }
)
