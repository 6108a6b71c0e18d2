// Stand-in for the three servers the app talks to, which can't be had here: the fleet CRM API,
// Benzuber and FuelUp. A small HTTP server on 127.0.0.1 serves all three on one port, under
// crm/v2/, benzuber/v1/ and fuelup/v2/, answering the endpoints the app calls from an in-memory
// state seeded from backend-data.json; requests that change state change it. It also serves the
// files uploaded to it and a small PNG for the photo URLs of its data under files/. The sign-in
// code it "sends" is printed and kept (lastCode). Signatures and API keys are not checked.
package stub.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class BackendServer private constructor(private val server: HttpServer) {
    private val state = State()
    private val crm: Map<String, Handler> =
        state.authRoutes() + state.parkRoutes() + state.moneyRoutes() + state.shiftRoutes() + state.chatRoutes() + state.fuelRoutes()

    val port: Int get() = server.address.port

    fun baseUrl(): String = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    /** The last sign-in code sent to [phone] (any format; its digits count). */
    fun lastCode(phone: String): String? = synchronized(state) { state.lastCodes[digits(phone)] }

    /** Points the app's three base URLs (JVM system properties) at this server. */
    fun useAsAppBackend() {
        System.setProperty("api.base.url", baseUrl() + "crm/v2/")
        System.setProperty("api.benzuber.base.url", baseUrl() + "benzuber/v1/")
        System.setProperty("api.fuelup.base.url", baseUrl() + "fuelup/v2/")
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            synchronized(state) {
                when {
                    path.startsWith("files/") -> file(path.removePrefix("files/")).also { type = it.first }.second
                    path.startsWith("pay/") -> payPage(path.removePrefix("pay/")).also { type = "text/html; charset=utf-8" }
                    else -> gson.toJson(pub(answer(ex.requestMethod, path, query, body), baseUrl())).toByteArray()
                }
            }
        } catch (e: ApiError) {
            status = e.status
            gson.toJson(errorBody(e.status, e.message ?: "", e.extra)).toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            gson.toJson(errorBody(500, "Внутренняя ошибка сервера")).toByteArray()
        }
        println("BackendServer: ${ex.requestMethod} /$path -> $status")
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(method: String, path: String, query: Map<String, String>, body: String): JsonElement {
        fun bodyJson(): JsonObject = try {
            JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
        } catch (e: RuntimeException) {
            throw ApiError(400, "Неверный формат запроса")
        }
        val crmPath = path.removePrefix("crm/v2/")
        return when {
            path.startsWith("crm/v2/") && method == "POST" ->
                (crm[crmPath] ?: throw ApiError(404, "Метод $crmPath не найден"))(bodyJson())
            path.startsWith("benzuber/v1/") -> state.benzuber(method, path.removePrefix("benzuber/v1/"), query) { bodyJson() }
            path.startsWith("fuelup/v2/") && method == "GET" -> state.fuelUp(path.removePrefix("fuelup/v2/"), query)
            else -> throw ApiError(404, "Не найдено")
        }
    }

    /** An uploaded file, or a small solid PNG (colour from its name) for the data's photo URLs. */
    private fun file(name: String): Pair<String, ByteArray> {
        state.files[name]?.let { (_, bytes) ->
            val type = when (name.substringAfterLast('.').lowercase()) {
                "png" -> "image/png"
                "jpg", "jpeg" -> "image/jpeg"
                "pdf" -> "application/pdf"
                else -> "application/octet-stream"
            }
            return type to bytes
        }
        if (!name.endsWith(".png")) throw ApiError(404, "Файл не найден")
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor((name.hashCode() and 0xFF) / 255f, 0.45f, 0.85f)
            fillRect(0, 0, 64, 48)
            dispose()
        }
        return "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The payment form a top-up (replenishment/create) links to. */
    private fun payPage(id: String): ByteArray {
        val payment = state.drivers.flatMap { it.a("parks").objs() }.flatMap { it.get("payments")?.asJsonArray?.objs().orEmpty() }
            .firstOrNull { it.s("id") == id } ?: throw ApiError(404, "Платёж не найден")
        return ("<html><body><h3>Пополнение баланса</h3><p>Сумма: ${payment.s("amount")} ₽</p>" +
                "<p>Счёт: ${payment.s("account_name")}</p></body></html>").toByteArray()
    }

    companion object {
        /** Starts the server on 127.0.0.1:[port] (0: any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = BackendServer(http)
            http.createContext("/") { backend.handle(it) }
            http.start()
            return backend
        }

        /** Starts the server on port 8080 (or the first argument) and prints its base URLs. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in running:")
            println("  CRM API   ${backend.baseUrl()}crm/v2/")
            println("  Benzuber  ${backend.baseUrl()}benzuber/v1/")
            println("  FuelUp    ${backend.baseUrl()}fuelup/v2/")
        }
    }
}
