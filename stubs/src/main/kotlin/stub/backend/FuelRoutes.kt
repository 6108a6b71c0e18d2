// Part of the backend stand-in (see BackendServer.kt): fuel. The CRM side keeps the fuel balance
// and the fueling orders; Benzuber and FuelUp list stations, columns and prices, answer the column
// ping, and Benzuber takes the order (status OrderCreated, sent once the CRM has registered it) and
// its cancel. An order moves on one step at each status check: OrderCreated, Fueling (half poured;
// only once Benzuber has the order), Completed (the sum leaves the fuel balance).
package stub.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

private fun State.bzStation(id: String?): JsonObject =
    data.o("benzuber").a("stations").objs().firstOrNull { it.get("StationID").asString == id } ?: throw ApiError(404, "АЗС не найдена")

private fun bzColumn(station: JsonObject, id: String?): JsonObject =
    station.a("_columns").objs().firstOrNull { it.get("columnId").asString == id } ?: throw ApiError(404, "Колонка не найдена")

private fun State.fuStation(id: String?): JsonObject =
    data.o("fuelup").a("stations").objs().firstOrNull { it.s("Id") == id } ?: throw ApiError(404, "АЗС не найдена")

/** FuelUp column [id] of the station, or a 404; a column in the station's _locked list is busy (423). */
private fun fuColumn(station: JsonObject, id: String?): JsonObject {
    val column = station.o("Columns").get(id ?: "")?.asJsonObject ?: throw ApiError(404, "Колонка не найдена")
    if (station.get("_locked")?.asJsonArray?.any { it.asString == id } == true) throw ApiError(423, "Колонка занята")
    return column
}

private fun State.orders(): List<JsonObject> =
    drivers.flatMap { it.a("parks").objs() }.flatMap { it.a("fuel_orders").objs() }

private fun fuel(park: JsonObject): JsonObject = park.o("detail").o("fuel")

private fun active(order: JsonObject) = order.s("status") in listOf("OrderCreated", "Fueling")

/**
 * Station name, address, fuel name and price of fuel [fuelId] at column [columnId] of a Benzuber or
 * FuelUp station; a busy column is a 426 reply (the app then reloads the station).
 */
private fun State.offer(stationId: String, columnId: String, fuelId: String): List<String> {
    val bz = data.o("benzuber").a("stations").objs().firstOrNull { it.get("StationID").asString == stationId }
    if (bz != null) {
        val column = bzColumn(bz, columnId)
        if (column.get("columnLocked").asBoolean) throw ApiError(426, "Колонка занята, выберите другую")
        val product = column.a("products").objs().firstOrNull { it.s("productId") == fuelId } ?: throw ApiError(404, "Топливо не найдено")
        return listOf(bz.s("Name")!!, bz.s("Address")!!, product.s("productName")!!, product.s("productPrice")!!)
    }
    val fu = fuStation(stationId)
    val column = try { fuColumn(fu, columnId) } catch (e: ApiError) { throw ApiError(if (e.status == 423) 426 else e.status, e.message!!) }
    if (column.a("Fuels").none { it.asString == fuelId }) throw ApiError(404, "Топливо не найдено")
    val price = data.o("fuelup").a("prices").objs().firstOrNull { it.s("StationId") == stationId && it.s("ProductId") == fuelId }
        ?: throw ApiError(404, "Нет цены на топливо")
    return listOf(fu.s("Name")!!, fu.s("Address")!!, price.s("ProductName")!!, price.s("Price")!!)
}

internal fun State.fuelRoutes(): Map<String, Handler> = mapOf(
    // data: the fuel balance, a string of roubles.
    "fuel/get/balance" to { b -> ok("OK", "data" to fuel(park(b)).s("balance")) },
    // order_type "Money" orders sum roubles, "Liters" litre litres, at the station's current price
    // (another price_fuel is a 426 reply). data is the order id.
    "fuel/order/init" to { b ->
        val park = park(b)
        val (name, address, fuelName, priceText) = offer(need(b, "station_id"), need(b, "column_id"), need(b, "fuel_id"))
        val price = num(priceText)
        if (Math.abs(num(b.s("price_fuel")) - price) > 0.005) throw ApiError(426, "Цена топлива изменилась. Проверьте заказ")
        if (park.a("fuel_orders").objs().any { active(it) }) throw ApiError(409, "У вас уже есть активный заказ")
        val (litre, sum) = when (b.s("order_type")) {
            "Money" -> num(b.s("sum")).let { it / price to it }
            "Liters" -> num(b.s("litre")).let { it to it * price }
            else -> throw ApiError(422, "Неизвестный тип заказа")
        }
        if (sum <= 0) throw ApiError(422, "Укажите объём заказа")
        if (sum > num(fuel(park).s("balance"))) throw ApiError(402, "Недостаточно средств на топливном балансе")
        val id = "fo" + nextId()
        park.a("fuel_orders").prepend(obj("order_id" to id, "status" to "OrderCreated", "column_number" to need(b, "column_number"),
            "fuel_name" to fuelName, "litre_completed" to null, "sum_completed" to null, "litre" to money(litre), "price_fuel" to money(price),
            "date_start" to now(), "reason" to null, "station_name" to name, "station_address" to address, "_sum" to money(sum)))
        ok("Заказ создан", "data" to id)
    },
    "fuel/order/active" to { b ->
        val order = park(b).a("fuel_orders").objs().firstOrNull { active(it) }
        ok(if (order == null) "Нет активного заказа" else "OK", "data" to order?.let { obj("status" to it.get("status"), "order_id" to it.get("order_id")) })
    },
    // Each check moves an active order on one step; a cancelled one carries its reason as message.
    "fuel/order/status" to { b ->
        val park = park(b)
        val order = park.a("fuel_orders").objs().firstOrNull { it.s("order_id") == b.s("order_id") } ?: throw ApiError(404, "Заказ не найден")
        val litre = num(order.s("litre"))
        val sum = num(order.s("_sum"))
        when (order.s("status")) {
            "OrderCreated" -> if (order.get("_benzuber") != null) {
                order.addProperty("status", "Fueling")
                order.addProperty("litre_completed", money(litre / 2))
                order.addProperty("sum_completed", money(sum / 2))
            }
            "Fueling" -> {
                order.addProperty("status", "Completed")
                order.addProperty("litre_completed", money(litre))
                order.addProperty("sum_completed", money(sum))
                fuel(park).addProperty("balance", money(num(fuel(park).s("balance")) - sum))
            }
        }
        val data = obj(*listOf("status", "litre_completed", "sum_completed", "litre", "station_address", "fuel_name", "price_fuel", "column_number")
            .map { it to order.get(it) }.toTypedArray())
        ok(if (order.s("status") == "Canceled") order.s("reason") ?: "Заказ отменён" else "OK", "data" to data)
    },
    "fuel/order/list" to { b -> ok("OK", "data" to park(b).a("fuel_orders")) }
)

/** Benzuber: stations, a station's columns, the column ping, and the order (created, or cancelled). */
internal fun State.benzuber(method: String, path: String, query: Map<String, String>, body: () -> JsonObject): JsonElement = when {
    method == "GET" && path == "stations" -> data.o("benzuber").a("stations")
    method == "GET" && Regex("stations/[^/]+/columns").matches(path) -> bzStation(path.split("/")[1]).a("_columns")
    method == "GET" && path == "ping" -> {
        if (bzColumn(bzStation(query["stationId"]), query["columnId"]).get("columnLocked").asBoolean) throw ApiError(423, "Колонка занята")
        obj("status" to "online")
    }
    method == "POST" && path == "order" -> {
        val b = body()
        val order = orders().firstOrNull { it.s("order_id") == b.s("id") } ?: throw ApiError(404, "Заказ не найден")
        if (b.s("status") !in listOf("OrderCreated", "UserCanceled")) throw ApiError(400, "Неизвестный статус заказа")
        if (!active(order)) throw ApiError(409, "Заказ уже завершён")
        if (b.s("status") == "OrderCreated") {
            order.add("_benzuber", b)
        } else {
            order.addProperty("status", "Canceled")
            order.addProperty("reason", b.s("reason") ?: "Заказ отменён")
        }
        obj("id" to order.get("order_id"), "status" to b.s("status"))
    }
    else -> throw ApiError(404, "Не найдено")
}

/** FuelUp: stations, a station's prices, and the column ping. */
internal fun State.fuelUp(path: String, query: Map<String, String>): JsonElement = when (path) {
    "station" -> data.o("fuelup").a("stations")
    "price" -> {
        fuStation(query["station_id"])
        json(data.o("fuelup").a("prices").objs().filter { it.s("StationId") == query["station_id"] })
    }
    "ping" -> {
        fuColumn(fuStation(query["stationId"]), query["columnId"])
        obj("status" to "online")
    }
    else -> throw ApiError(404, "Не найдено")
}
