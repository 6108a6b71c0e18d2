// Part of the backend stand-in (see BackendServer.kt): transactions, trips, payouts, payout
// settings and requisites, and balance top-ups.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private val requisiteTypes = listOf("card", "bank", "qiwi")

/** Checks the payout fields of a method type; a bad one is a 422 reply naming the form field. */
private fun checkRequisites(type: String, b: JsonObject) {
    fun bad(field: String, message: String): Nothing = throw ApiError(422, message, mapOf("error_form_id" to "#$field"))
    when (type) {
        "card" -> if (digits(b.s("card_number").orEmpty()).length !in 16..19) bad("card_number", "Неверный номер карты")
        "qiwi" -> if (digits(b.s("qiwi_number").orEmpty()).length != 11) bad("qiwi_number", "Неверный номер QIWI-кошелька")
        else -> {
            if (digits(b.s("payment_bic").orEmpty()).length != 9) bad("payment_bic", "БИК должен содержать 9 цифр")
            if (digits(b.s("payment_account").orEmpty()).length != 20) bad("payment_account", "Номер счёта должен содержать 20 цифр")
        }
    }
}

/** Amount, commission and amount to receive for a payout of [amount] (or to receive [result]) in [mode]. */
private fun commission(park: JsonObject, amount: String?, result: String?, mode: String?): Triple<Double, Double, Double> {
    val rates = park.o("commission").let { it.get(mode ?: "0")?.asJsonObject ?: it.o("0") }
    val percent = rates.get("percent").asDouble
    val min = rates.get("min").asDouble
    return if (!amount.isNullOrEmpty()) {
        val total = num(amount)
        val c = maxOf(min, total * percent / 100)
        Triple(total, c, total - c)
    } else {
        val net = num(result)
        val c = maxOf(min, net * percent / (100 - percent))
        Triple(net + c, c, net)
    }
}

/** Why a payout of [amount] can't be made now, or null. */
private fun payoutProblem(park: JsonObject, amount: Double): String? {
    val payout = park.o("detail").o("payout")
    val main = park.o("detail").a("accounts").objs().first()
    return when {
        !payout.get("available").asBoolean -> "Выплаты сейчас недоступны"
        amount < num(payout.s("min_amount")) -> "Минимальная сумма выплаты ${payout.s("min_amount")} ₽"
        amount > num(main.s("balance")) -> "Недостаточно средств на балансе"
        num(payout.s("daily_payout_used")) + amount > num(payout.s("daily_payout_limit")) -> "Превышен дневной лимит выплат"
        else -> null
    }
}

private fun savedRequisites(park: JsonObject): JsonObject =
    park.o("payout_settings").o("settings").o("saved_requisites")

private fun permission(park: JsonObject, name: String) {
    if (park.o("payout_settings").o("permissions").get(name)?.asBoolean != true) throw ApiError(403, "Изменение реквизитов запрещено парком")
}

internal fun State.moneyRoutes(): Map<String, Handler> = mapOf(
    // The whole filtered list (the app pages it itself, 50 a page) with its totals.
    "user/get/transactions" to { b ->
        val park = park(b)
        val filter = b.get("filters")?.asJsonObject
        val list = park.a("transactions").objs().filter {
            inPeriod(it.s("dateTime"), filter) && (filter.pick("direction") == null || it.s("direction") == filter.pick("direction"))
        }
        val amounts = list.map { it to num(it.s("amount")) }
        fun sums(key: String, income: Boolean) = amounts.filter { (it.second > 0) == income }
            .groupBy { it.first.s(key) ?: "" }.mapValues { (_, v) -> money(v.sumOf { it.second }) }
        val income = amounts.filter { it.second > 0 }.sumOf { it.second }
        val expense = amounts.filter { it.second < 0 }.sumOf { it.second }
        ok("OK", "data" to obj("total" to money(income + expense), "income" to money(income), "expense" to money(-expense),
            "total_hold" to money(amounts.filter { it.first.get("antifraud_block")?.asInt == 1 }.sumOf { it.second }),
            "total_block" to money(amounts.filter { it.first.get("payouts_block")?.asInt == 1 }.sumOf { it.second }),
            "transactions_income_by_types" to sums("type", true), "transactions_expense_by_types" to sums("type", false),
            "transactions_income_by_accounts" to sums("account", true), "transactions_expense_by_accounts" to sums("account", false),
            "transactions" to list, "announcements" to announcements(park)))
    },
    // The list items are the trip records (TripDetailData fields plus trip_id and duration) without
    // their transactions.
    "user/get/trips" to { b ->
        val park = park(b)
        val trips = park.a("trips").objs().filter { inPeriod(it.s("booked"), b.get("filters")?.asJsonObject) }
            .map { it.deepCopy().apply { remove("transactions") } }
        ok("OK", "data" to obj("trips" to trips, "announcements" to announcements(park)))
    },
    "user/trip/stats" to { b ->
        ok("OK", "data" to (park(b).a("trips").objs().firstOrNull { it.s("trip_id") == b.s("trip_id") } ?: throw ApiError(404, "Поездка не найдена")))
    },
    "user/get/cabinet/payout/history" to { b ->
        val park = park(b)
        val filter = b.get("filter")?.asJsonObject
        val list = park.a("payouts").objs()
            .filter { inPeriod(it.s("dateTime"), filter) && (filter.pick("method") == null || it.s("method") == filter.pick("method")) }
        ok("OK", "data" to obj("list" to list, "count" to list.size, "announcements" to announcements(park), "banners" to park.a("banners")))
    },
    "user/get/cabinet/payout/settings" to { b ->
        val park = park(b)
        ok("OK", "data" to park.o("payout_settings").deepCopy().apply { add("announcements", announcements(park)) })
    },
    // payment_method and payment_period are the ids of a method and a period.
    "user/set/cabinet/payout/settings" to { b ->
        val park = park(b)
        permission(park, "edit_payment_settings")
        val ps = park.o("payout_settings")
        val method = ps.a("methods").objs().firstOrNull { it.s("id") == b.s("payment_method") }
            ?: throw ApiError(422, "Выберите способ выплаты", mapOf("error_form_id" to "payment_method"))
        val period = ps.a("periods").objs().firstOrNull { it.s("id") == b.s("payment_period") }
            ?: throw ApiError(422, "Выберите период выплат", mapOf("error_form_id" to "payment_period"))
        checkRequisites(method.s("type").orEmpty(), b)
        ps.a("methods").objs().forEach { it.addProperty("selected", it === method) }
        ps.a("periods").objs().forEach { it.addProperty("selected", it === period) }
        listOf("payment_bic", "payment_account", "payment_receiver", "payment_receiver_inn", "card_number", "qiwi_number")
            .forEach { f -> b.s(f)?.let { ps.o("settings").addProperty(f, it) } }
        ok("Настройки выплат сохранены")
    },
    // A failed check is a 200 reply with success false and the text in error (the screen shows it).
    "user/set/cabinet/payout/commission" to { b ->
        val park = park(b)
        val (amount, c, result) = commission(park, b.s("payout_amount"), b.s("payout_amount_result"), b.s("payouts_mode"))
        val problem = payoutProblem(park, amount)
        if (problem != null) obj("success" to false, "message" to problem, "error" to problem, "timestamp" to System.currentTimeMillis(), "code" to 200)
        else ok("OK", "error" to null, "data" to obj("amount" to money(amount), "commission" to money(c), "amount_result" to money(result)))
    },
    // payout_amount includes the commission; it leaves the main account at once. created is
    // "dd.MM.yyyy HH:mm", as the payouts list reads it (dateTime serves the date filter).
    "user/make/cabinet/payout" to { b ->
        val park = park(b)
        val (amount, c, result) = commission(park, need(b, "payout_amount"), null, b.s("payouts_mode"))
        payoutProblem(park, amount)?.let { throw ApiError(422, it) }
        val main = park.o("detail").a("accounts").objs().first()
        val left = num(main.s("balance")) - amount
        main.addProperty("balance", money(left))
        val payout = park.o("detail").o("payout")
        payout.addProperty("daily_payout_used", money(num(payout.s("daily_payout_used")) + amount))
        val id = nextId()
        val method = park.o("payout_settings").a("methods").objs().firstOrNull { it.get("selected").asBoolean }?.s("type") ?: "card"
        park.a("payouts").prepend(obj("dateTime" to now(), "id" to id, "created" to now("dd.MM.yyyy HH:mm"), "amount" to money(amount), "method" to method,
            "accounts" to main.s("name"), "commission" to money(c), "amount_result" to money(result), "status" to "Новая",
            "status_text" to "Новая", "status_code" to 0, "comment" to ""))
        park.a("transactions").prepend(obj("account" to main.s("name"), "type" to "Выплата", "direction" to "expense",
            "amount" to money(-amount), "balance" to money(left), "dateTime" to now(), "description" to "Выплата №$id",
            "is_changed" to 0, "antifraud_block" to 0, "payouts_block" to 0))
        ok("Заявка на выплату №$id принята")
    },
    "user/payouts/requisite/add" to { b ->
        val park = park(b)
        permission(park, "edit_payment_data")
        val type = need(b, "type")
        if (type !in requisiteTypes) throw ApiError(422, "Неизвестный тип реквизитов", mapOf("error_form_id" to "type"))
        checkRequisites(type, b)
        val id = "r" + nextId()
        val data = when (type) {
            "card" -> obj("card_id" to id, "card_number" to digits(b.s("card_number")!!), "bank_name" to null)
            "qiwi" -> obj("qiwi_number" to digits(b.s("qiwi_number")!!))
            else -> obj("payment_account" to b.s("payment_account"), "payment_bic" to b.s("payment_bic"), "payment_bic_bank_name" to null,
                "payment_receiver" to b.s("payment_receiver"), "payment_receiver_inn" to b.s("payment_receiver_inn"))
        }
        val saved = savedRequisites(park)
        if (!saved.has(type) || saved.get(type).isJsonNull) saved.add(type, JsonObject())
        saved.o(type).add(id, obj("requisite_name" to (b.s("requisite_name")?.takeIf { it.isNotEmpty() } ?: "Реквизиты $id"),
            "selected" to false, "data" to data))
        ok("Реквизиты добавлены")
    },
    // Selects the requisite within its type and makes its data the payout settings.
    "user/payouts/requisite/set" to { b ->
        val park = park(b)
        val saved = savedRequisites(park)
        val type = requisiteTypes.firstOrNull { saved.get(it)?.takeIf { e -> e.isJsonObject }?.asJsonObject?.has(b.s("requisite_id")) == true }
            ?: throw ApiError(404, "Реквизиты не найдены")
        saved.o(type).entrySet().forEach { (id, r) -> r.asJsonObject.addProperty("selected", id == b.s("requisite_id")) }
        val data = saved.o(type).o(b.s("requisite_id")!!).o("data")
        val names = mapOf("bank_name" to "card_number_bank_name", "payment_bic_bank_name" to "payment_bank_name")
        data.entrySet().filter { it.key != "card_id" }.forEach { (k, v) -> park.o("payout_settings").o("settings").add(names[k] ?: k, v) }
        ok("Реквизиты выбраны")
    },
    "user/payouts/requisite/delete" to { b ->
        val park = park(b)
        permission(park, "edit_payment_data")
        val saved = savedRequisites(park)
        requisiteTypes.firstOrNull { saved.get(it)?.takeIf { e -> e.isJsonObject }?.asJsonObject?.remove(b.s("requisite_id")) != null }
            ?: throw ApiError(404, "Реквизиты не найдены")
        ok("Реквизиты удалены")
    },
    // accounts: the park's active accounts by type, with their balances.
    "replenishment/data/get" to { b ->
        val park = park(b)
        val accounts = park.o("detail").a("accounts").objs().filter { it.get("active").asBoolean }
            .associate { it.s("type") to obj("name" to it.get("name"), "balance" to it.get("balance")) }
        ok("OK", "data" to park.o("replenishment").deepCopy().apply { add("accounts", json(accounts)) })
    },
    // Gives the payment form's URL; the chosen card becomes the last used one, a new card is kept
    // when remember_card is set.
    "replenishment/create" to { b ->
        val park = park(b)
        val account = park.o("detail").a("accounts").objs().firstOrNull { it.s("type") == b.s("account") }
            ?: throw ApiError(404, "Счёт не найден")
        val rep = park.o("replenishment")
        val card = need(b, "card")
        if (!rep.o("cards_list").has(card)) throw ApiError(404, "Карта не найдена")
        val amount = num(b.s("amount"))
        if (amount <= 0) throw ApiError(422, "Неверная сумма пополнения")
        val id = nextId()
        if (card != "new_card") rep.addProperty("last_payment_card", card)
        else if (b.get("remember_card")?.asBoolean == true) {
            rep.o("cards_list").addProperty("card$id", "Карта, привязанная ${now().take(10)}")
            rep.addProperty("last_payment_card", "card$id")
        }
        if (!park.has("payments")) park.add("payments", JsonArray())
        park.a("payments").add(obj("id" to id, "account_name" to account.s("name"), "amount" to money(amount), "card" to card))
        ok("OK", "data" to obj("message" to "Перейдите к оплате", "formUrl" to "{base}pay/$id"))
    },
    "replenishment/card/unbind" to { b ->
        val rep = park(b).o("replenishment")
        val card = need(b, "card_id")
        if (card == "new_card" || rep.o("cards_list").remove(card) == null) throw ApiError(404, "Карта не найдена")
        if (rep.s("last_payment_card") == card) rep.add("last_payment_card", null)
        ok("Карта отвязана", "data" to card)
    }
)
