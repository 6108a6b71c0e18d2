// Part of the backend stand-in (see BackendServer.kt): chats with the park, their messages and
// attachments.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Incoming messages the driver has not read yet. */
internal fun unreadCount(chat: JsonObject): Int =
    chat.a("_messages").objs().count { it.s("direction") == "in" && it.get("read_status").asInt == 0 }

private fun chat(park: JsonObject, b: JsonObject): JsonObject =
    park.a("chats").objs().firstOrNull { it.s("chat_id") == b.s("chat_id") } ?: throw ApiError(404, "Чат не найден")

/** A message of the chat written by the requesting user (others' messages can't be changed). */
private fun ownMessage(chat: JsonObject, b: JsonObject): JsonObject {
    val message = chat.a("_messages").objs().firstOrNull { it.s("message_id") == b.s("message_id") }
        ?: throw ApiError(404, "Сообщение не найдено")
    if (message.s("user_id") != b.s("user_id")) throw ApiError(403, "Можно изменять только свои сообщения")
    return message
}

/** Status 5 and 8 close a chat. */
private fun closed(chat: JsonObject) = chat.get("status").asInt in listOf(5, 8)

private fun stripHtml(text: String) = text.replace(Regex("<[^>]*>"), "")

internal fun State.chatRoutes(): Map<String, Handler> = mapOf(
    "user/get/chat/titles" to { b -> ok("OK", "data" to park(b).a("chat_titles")) },
    "user/get/chats" to { b ->
        val filter = b.get("filter")?.asJsonObject
        val list = park(b).a("chats").objs().filter { inPeriod(it.s("date"), filter) }.map { chat ->
            chat.deepCopy().apply {
                add("last_message_dateTime", json(chat.a("_messages").objs().mapNotNull { it.s("dateTime") }.maxOrNull()))
                addProperty("unread_messages", unreadCount(chat))
            }
        }
        ok("OK", "data" to obj("count" to list.size, "list" to list))
    },
    "user/get/chat/data" to { b ->
        val chat = chat(park(b), b)
        val messages = chat.a("_messages").objs()
        ok("OK", "data" to obj("title" to chat.get("title"), "creator_user_name" to chat.get("creator_name"),
            "creator_user_photo" to chat.get("_creator_photo"), "target_user_name" to chat.get("target_name"), "target_user_photo" to null,
            "responsible_user_name" to chat.get("responsible_name"), "responsible_user_photo" to chat.get("_responsible_photo"),
            "dateTime" to chat.get("date"), "message_dateTime" to messages.mapNotNull { it.s("dateTime") }.maxOrNull(),
            "status" to chat.get("status"), "message_count" to messages.size))
    },
    // Reading the chat marks its incoming messages read; a delayed message (status 4) whose time has
    // come is sent.
    "user/get/chat/messages" to { b ->
        val chat = chat(park(b), b)
        val messages = chat.a("_messages").objs()
        messages.filter { it.s("direction") == "in" && it.get("read_status").asInt == 0 }.forEach { it.addProperty("read_status", 2) }
        messages.filter { it.get("status").asInt == 4 && it.s("dateTime")!! <= now() }.forEach { it.addProperty("status", 1) }
        ok("OK", "data" to obj("closeable" to (chat.get("_closeable").asBoolean && !closed(chat)), "messages" to messages))
    },
    // files: the uploaded files' names (user/add/chat/file's data.file_name) joined by ":";
    // date_time: when to send it (a delayed message). data is the new message id.
    "user/add/chat/message" to { b ->
        val park = park(b)
        val chat = chat(park, b)
        if (closed(chat)) throw ApiError(409, "Чат завершён")
        val text = b.s("text").orEmpty().replace("&quot;", "\"")
        val attached = b.s("files").orEmpty().split(":").filter { it.isNotEmpty() }.map { name ->
            val (original, _) = files[name] ?: throw ApiError(422, "Вложение не найдено")
            obj("file_id" to name, "file_name" to original, "file_url" to "{base}files/$name")
        }
        if (text.isBlank() && attached.isEmpty()) throw ApiError(422, "Введите сообщение")
        val messages = chat.a("_messages")
        val id = ((messages.objs().mapNotNull { it.s("message_id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
        val delayed = b.s("date_time")?.takeIf { it.isNotEmpty() }
        val cabinet = park.o("cabinet")
        messages.add(obj("message_id" to id, "chat_id" to chat.s("chat_id"), "user_name" to cabinet.s("user_name"),
            "user_photo" to cabinet.s("user_photo"), "text" to text, "text_without_html" to stripHtml(text), "user_id" to b.s("user_id"),
            "dateTime" to (delayed ?: now()), "read_status" to 1, "direction" to "out", "status" to if (delayed != null) 4 else 1,
            "files" to attached))
        ok("Сообщение отправлено", "data" to id)
    },
    "user/complete/chat" to { b ->
        val chat = chat(park(b), b)
        if (closed(chat)) throw ApiError(409, "Чат уже завершён")
        if (!chat.get("_closeable").asBoolean) throw ApiError(403, "Этот чат нельзя завершить")
        chat.addProperty("status", 8)
        ok("Чат завершён")
    },
    // data.file_name is the name the file is kept under: it names the file in user/add/chat/message.
    "user/add/chat/file" to { b ->
        chat(park(b), b)
        val (name, url) = saveFile(need(b, "file_base64"), need(b, "file_name"))
        ok("Файл загружен", "data" to obj("file_name" to name, "file_url" to url))
    },
    // Any title: one from the park's list or the driver's own. A repeated request with the same
    // unique_id (the news detail sends its news id) gives the chat it created; data is the chat id.
    "user/create/chat" to { b ->
        val park = park(b)
        val title = need(b, "title")
        val unique = b.s("unique_id")
        val existing = park.a("chats").objs().firstOrNull { unique != null && it.s("_unique_id") == unique }
        val id = existing?.s("chat_id") ?: ("ch" + nextId())
        val cabinet = park.o("cabinet")
        val staff = park.o("staff")
        if (existing == null) park.a("chats").prepend(obj("chat_id" to id, "title" to title, "creator_name" to cabinet.s("user_name"),
            "target_name" to cabinet.s("cabinet_name"), "responsible_name" to staff.s("name"), "date" to now(), "status" to 1,
            "_closeable" to true, "_creator_photo" to cabinet.s("user_photo"), "_responsible_photo" to staff.s("photo"),
            "_unique_id" to unique, "_messages" to JsonArray()))
        ok("Чат создан", "data" to id)
    },
    // An edited message has status 6 and its editing time.
    "user/edit/chat/message" to { b ->
        val message = ownMessage(chat(park(b), b), b)
        val text = need(b, "text").replace("&quot;", "\"")
        message.addProperty("text", text)
        message.addProperty("text_without_html", stripHtml(text))
        message.addProperty("editing_dateTime", now())
        message.addProperty("status", 6)
        ok("Сообщение изменено")
    },
    "user/delete/chat/message" to { b ->
        val chat = chat(park(b), b)
        chat.a("_messages").remove(ownMessage(chat, b))
        ok("Сообщение удалено")
    }
)
