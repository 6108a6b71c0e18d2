package ru.bratanor.life_taxi_driver

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.texts
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.chat.ChatFragment
import ru.bratanor.life_taxi_driver.domain.ui.chats_list.ChatsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.chats_list.ChatsListViewModel
import ru.bratanor.life_taxi_driver.domain.ui.news_detail.NewsDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.news_list.NewsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_contacts.ParkContactsFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_contacts.ParkContactsViewModel
import ru.bratanor.life_taxi_driver.domain.ui.partner_program.PartnerProgramFragment
import ru.bratanor.life_taxi_driver.domain.ui.profile_settings.ProfileSettingsFragment
import ru.bratanor.life_taxi_driver.domain.ui.tops.TopsFragment

/** J19-J26: profile settings, chats, news, contacts, partner program and tops, opened from the home menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CommunicationJobsTest {

    // J19
    @Test
    fun profileSettingsSavedAndDocumentPhotosShown() {
        val activity = openFromMenu("Профиль")
        val screen = waitFor<ProfileSettingsFragment>(activity)
        // The edit is made only after the seeded surname shows, so it lands in a form already
        // filled from the server.
        waitUntil("profile loaded") { screen.view!!.findViewWithText("Иванов") != null }

        screen.view!!.findViewById<EditText>(R.id.nameText)!!.setText("Пётр")
        // The test expects the save bar to appear only after a field has changed.
        waitUntil("save button") { screen.binding.saveChangesContainer.visibility == View.VISIBLE }
        screen.binding.saveChangesButton.performClick()
        waitUntil("saved") { dialogTexts().any { it == activity.getString(R.string.f_profile_settings_save_success) } }
        val saved = api("user/get/cabinet/profile/settings").getJSONObject("data")
        assertEquals("Пётр", saved.getString("first_name"))
        // Gender and phone are kept as they were, and shown so after the reload.
        assertEquals("1", saved.getString("gender"))
        assertEquals("79001234567", saved.getString("phone"))
        // The save bar hiding again marks that the profile has been reloaded after the save.
        waitUntil("reloaded") { screen.binding.saveChangesContainer.visibility != View.VISIBLE }
        assertTrue(texts(screen.view!!).containsAll(listOf("Мужской", "+7 (900) 123-45-67")))

        screen.binding.photosTab.performClick()
        // The slot titles come from the photo names in the server response, so seeing them shows
        // that the photo list arrived and filled the slots.
        waitUntil("document photos") { screen.view!!.findViewWithText("Паспорт: главная страница") != null }
        assertTrue(texts(screen.view!!).contains("Водительское удостоверение: оборот"))
    }

    // J19 rule: the park refuses a malformed e-mail; nothing is saved
    @Test
    fun profileWithMalformedEmailIsRefused() {
        val activity = openFromMenu("Профиль")
        val screen = waitFor<ProfileSettingsFragment>(activity)
        waitUntil("profile loaded") { screen.view!!.findViewWithText("Иванов") != null }

        screen.view!!.findViewById<EditText>(R.id.emailText)!!.setText("ivanov-mail")
        waitUntil("save button") { screen.binding.saveChangesContainer.visibility == View.VISIBLE }
        screen.binding.saveChangesButton.performClick()
        // The error text is checked exactly as the dialog shows it, prefix included.
        waitUntil("error dialog") { dialogTexts().any { it == "Ошибка: Неверный адрес электронной почты" } }
        // The stored e-mail is still the seeded one, proving the refused save changed nothing.
        assertEquals("ivanov@mail.example", api("user/get/cabinet/profile/settings").getJSONObject("data").getString("email"))
    }

    // J19 rule: an address written with quotes is saved as typed
    @Test
    fun profileAddressWithQuotesIsSaved() {
        val activity = openFromMenu("Профиль")
        val screen = waitFor<ProfileSettingsFragment>(activity)
        waitUntil("profile loaded") { screen.view!!.findViewWithText("Иванов") != null }

        // The address field lives on the documents tab, so the test waits for it to be inflated
        // before typing.
        screen.binding.documentsTab.performClick()
        waitUntil("documents") { screen.view!!.findViewById<EditText>(R.id.addressText) != null }
        screen.view!!.findViewById<EditText>(R.id.addressText)!!.setText("г. Москва, ЖК \"Парус\", д. 1")
        waitUntil("save button") { screen.binding.saveChangesContainer.visibility == View.VISIBLE }
        screen.binding.saveChangesButton.performClick()
        waitUntil("saved") { dialogTexts().any { it == activity.getString(R.string.f_profile_settings_save_success) } }
        // An exact match shows that the inner double quotes survive the save unchanged.
        assertEquals("г. Москва, ЖК \"Парус\", д. 1", api("user/get/cabinet/profile/settings").getJSONObject("data").getString("address"))
    }

    // J20
    @Test
    fun chatsListedAndChatCreatedWithListedTopic() {
        val activity = openFromMenu("Чаты")
        val screen = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { screen.view!!.findViewWithText("Вопрос по выплате") != null }

        tapCreateChat(screen)
        chooseTopic("Вопрос по смене")
        val chat = waitFor<ChatFragment>(activity)
        val titles = chatTitles()
        assertTrue(titles.toString(), titles.contains("Вопрос по смене"))
        assertTrue(chat.view != null)
    }

    // J20: a topic of one's own needs five characters; the chat is created under it
    @Test
    fun chatWithOwnTopicCreated() {
        val activity = openFromMenu("Чаты")
        val screen = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { screen.view!!.findViewWithText("Вопрос по выплате") != null }

        tapCreateChat(screen)
        val sheet = ShadowDialog.getLatestDialog()
        // "abc" has three characters, so the button must stay disabled. "Вопрос о графике" is long
        // enough to enable it.
        sheet.findViewById<EditText>(R.id.newTopicText)!!.setText("abc")
        assertFalse(sheet.findViewById<View>(R.id.writeButton)!!.isEnabled)
        sheet.findViewById<EditText>(R.id.newTopicText)!!.setText("Вопрос о графике")
        assertTrue(sheet.findViewById<View>(R.id.writeButton)!!.isEnabled)
        sheet.findViewById<View>(R.id.writeButton)!!.performClick()

        waitFor<ChatFragment>(activity)
        assertTrue(chatTitles().contains("Вопрос о графике"))
    }

    // J21
    @Test
    fun messageSentInChat() {
        val activity = openFromMenu("Чаты")
        val list = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { list.view!!.findViewWithText("Вопрос по выплате") != null }
        // The text view itself has no listener; click() climbs up to the list row that does.
        click(list.view!!.findViewWithText("Вопрос по выплате")!!)

        val chat = waitFor<ChatFragment>(activity)
        waitUntil("messages") { chat.view!!.findViewWithText("Квитанция во вложении.") != null }
        chat.view!!.findViewById<EditText>(R.id.newMessage)!!.setText("Спасибо, получил")
        chat.view!!.findViewById<View>(R.id.send)!!.performClick()

        waitUntil("sent") { messages("ch11").contains("Спасибо, получил") }
        waitUntil("shown") { chat.view!!.findViewWithText("Спасибо, получил") != null }
    }

    // J21 rule: a chat of ten or more messages lists them in the order they were written
    @Test
    fun longChatListedInOrder() {
        // The new chat's id comes back as the data field. Eleven numbered messages are then posted
        // into it, more than the ten this rule is about.
        val chatId = api("user/create/chat", "title" to "Вопрос по смене").getString("data")
        repeat(11) { api("user/add/chat/message", "chat_id" to chatId, "text" to "Сообщение ${it + 1}") }
        val activity = openFromMenu("Чаты")
        val list = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { list.view!!.findViewWithText("Вопрос по смене") != null }
        click(list.view!!.findViewWithText("Вопрос по смене")!!) // the newest chat comes first

        val chat = waitFor<ChatFragment>(activity)
        waitUntil("messages") { chat.chatAdapter.currentList.any { it.item.message == "Сообщение 11" } }
        val ids = chat.chatAdapter.currentList.map { it.item.messageId.toInt() }
        // More than eleven ids means at least one message besides the added ones is present.
        // Ascending ids mean the list runs from oldest to newest.
        assertTrue(ids.toString(), ids.size > 11 && ids == ids.sorted())
    }

    // J21: completing a chat closes it on the park's side
    @Test
    fun chatCompleted() {
        val activity = openFromMenu("Чаты")
        val list = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { list.view!!.findViewWithText("Вопрос по выплате") != null }
        tapCreateChat(list)
        chooseTopic("Другое")

        val chat = waitFor<ChatFragment>(activity)
        val complete = chat.view!!.findViewById<View>(R.id.completeChatMenu)!!
        // The complete action is expected to appear only once the new chat can be closed.
        waitUntil("closeable") { complete.visibility == View.VISIBLE }
        complete.performClick()
        waitUntil("completed") { chatStatus("Другое") == 8 }
        assertEquals(View.GONE, complete.visibility)
    }

    // J21 rule: a completed chat opens read-only (no input)
    @Test
    fun completedChatOpensWithoutInput() {
        val activity = openFromMenu("Чаты")
        val list = waitFor<ChatsListFragment>(activity)
        waitUntil("chats") { list.view!!.findViewWithText("Технические проблемы") != null }
        click(list.view!!.findViewWithText("Технические проблемы")!!)

        val chat = waitFor<ChatFragment>(activity)
        // Waits until at least one message row is laid out, so the input area's state is read
        // after the chat has loaded.
        waitUntil("messages") { chat.view!!.findViewById<View>(R.id.chatRecycler)!!.let { it is ViewGroup && it.childCount > 0 } }
        assertEquals(View.GONE, chat.view!!.findViewById<View>(R.id.bottomContainer)!!.visibility)
    }

    // J22
    @Test
    fun chatCreatedFromParkContacts() {
        val activity = openFromMenu("Контакты")
        val screen = waitFor<ParkContactsFragment>(activity)
        waitUntil("contacts") { screen.view!!.findViewWithText("Смирнова Ольга") != null }
        // The chat button ignores a tap until the park's topics have come.
        val topics = ViewModelProvider(screen)[ParkContactsViewModel::class.java].parkChatTitles
        waitUntil("the topics") { topics.value?.data != null }

        // A chat with this title may already exist, so the test compares counts: exactly one more
        // must exist afterwards.
        val before = chatTitles().count { it == "Технические проблемы" }
        screen.view!!.findViewById<View>(R.id.createChatMenu)!!.performClick()
        chooseTopic("Технические проблемы")
        waitFor<ChatFragment>(activity)
        assertEquals(before + 1, chatTitles().count { it == "Технические проблемы" })
    }

    // J23
    @Test
    fun newsListedAndReadingConfirmed() {
        val activity = openFromMenu("Новости")
        val list = waitFor<NewsListFragment>(activity)
        waitUntil("news") { list.view!!.findViewWithText("Новые правила выплат") != null }
        assertTrue(texts(list.view!!).contains("Скидки на шиномонтаж"))
        click(list.view!!.findViewWithText("Новые правила выплат")!!)

        val detail = waitFor<NewsDetailFragment>(activity)
        val confirm = detail.view!!.findViewById<View>(R.id.confirmReadingButton)!!
        waitUntil("confirmation asked") { confirm.visibility == View.VISIBLE }
        confirm.performClick()
        // Confirms the MaterialDialog that asks whether the news was read.
        positive()
        waitUntil("confirmed") { confirm.visibility != View.VISIBLE }
        val record = api("park/get/news/record", "news_id" to "n11").getJSONObject("data")
        assertFalse(record.getBoolean("confirmation_request"))

        // "Обсудить" opens a chat about the news.
        detail.view!!.findViewById<View>(R.id.commentButton)!!.performClick()
        waitFor<ChatFragment>(activity)
        // The title of the discussion chat embeds the news title in «» quotes.
        assertTrue(chatTitles().contains("Комментарий к новости «Новые правила выплат»"))
    }

    // J24
    @Test
    fun parkContactsShown() {
        val activity = openFromMenu("Контакты")
        val screen = waitFor<ParkContactsFragment>(activity)
        // Waits for the dispatch e-mail so the contact list has loaded before the texts are read.
        waitUntil("contacts") { screen.view!!.findViewWithText("dispatch@north.crm-host.example") != null }
        val shown = texts(screen.view!!)
        assertTrue(shown.toString(), shown.contains("Смирнова Ольга"))
        // A substring match, because the dispatch row's text holds more than the word itself.
        assertTrue(shown.toString(), shown.any { it.contains("Диспетчерская") })
    }

    // J25
    @Test
    fun partnerProgramShown() {
        val activity = openFromMenu("Партнёрская программа")
        val screen = waitFor<PartnerProgramFragment>(activity)
        waitUntil("promo code") { screen.view!!.findViewWithText("IVAN2025") != null }
        screen.view!!.findViewById<View>(R.id.conditionsTab)!!.performClick()
        // The partner program conditions show only on their own tab.
        waitUntil("conditions") { texts(screen.view!!).contains("1000 ₽ после 50 поездок") }
    }

    // J26
    @Test
    fun topsShown() {
        val activity = openFromMenu("Топы")
        val screen = waitFor<TopsFragment>(activity)
        // Prefix matches, because the rows add more text after the heading.
        waitUntil("tops") { texts(screen.view!!).any { it.startsWith("Лучший водитель недели") } }
        assertTrue(texts(screen.view!!).any { it.startsWith("Больше всего часов на линии") })
    }

    /**
     * Runs after every test so no activity or server state leaks into the next one.
     */
    @After
    fun close() = TestHost.closeAll()

    // --- helpers ---

    /** Home, then the menu tab, then the menu row titled [title]. */
    private fun openFromMenu(title: String): MainActivity {
        val activity = TestHost.home()
        // The menu tab opens once the park's menu has come with the park user detail.
        waitUntil("menu row $title") {
            // The menu tab is clicked again on each poll, because it opens only once the park's
            // menu has arrived.
            activity.findViewById<View>(R.id.menuContainer)!!.performClick()
            activity.findViewById<View>(R.id.menuRecycler)?.findViewWithText(title) != null
        }
        click(activity.findViewById<View>(R.id.menuRecycler)!!.findViewWithText(title)!!)
        return activity
    }

    /** In the new-chat sheet: opens the topic list, picks [topic], writes. */
    /** The chats list's create button ignores a tap until the park's topics have come. */
    private fun tapCreateChat(list: ChatsListFragment) {
        // The same topic LiveData the create button waits on; a tap before it has data would be
        // ignored.
        val topics = ViewModelProvider(list)[ChatsListViewModel::class.java].parkChatTitles
        waitUntil("the topics") { topics.value?.data != null }
        list.view!!.findViewById<View>(R.id.createChatButton)!!.performClick()
    }

    private fun chooseTopic(topic: String) {
        // The new-chat sheet is kept, because opening the topic list makes a new dialog the latest
        // one.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.chooseTopicContainer)!!.performClick()
        val titles = ShadowDialog.getLatestDialog()
        waitUntil("topic $topic") { titles.window!!.decorView.findViewWithText(topic) != null }
        click(titles.window!!.decorView.findViewWithText(topic)!!)
        // The sheet must now show the chosen topic before writing.
        assertEquals(topic, sheet.findViewById<TextView>(R.id.chooseTopic)!!.text.toString())
        sheet.findViewById<View>(R.id.writeButton)!!.performClick()
    }

    private fun positive() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    /** Clicks [view] or the nearest ancestor that listens for clicks (list rows). */
    private fun click(view: View) {
        var v: View? = view
        // Walks up the parents to the first view with a click listener. If none has one, the !!
        // below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun View.findViewWithText(text: String): View? {
        // A hidden view and all of its children are skipped even if they hold the text. The search
        // is depth-first, returns the first exact match, and compares whole strings only.
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithText(text)?.let { return it }
        return null
    }

    private fun chatTitles(): List<String> {
        val list = api("user/get/chats").getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("title") }
    }

    private fun chatStatus(title: String): Int {
        val list = api("user/get/chats").getJSONObject("data").getJSONArray("list")
        // Throws if no chat has the title; the first chat with a matching title decides.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("title") == title }.getInt("status")
    }

    private fun messages(chatId: String): List<String> {
        val list = api("user/get/chat/messages", "chat_id" to chatId).getJSONObject("data").getJSONArray("messages")
        // optString gives an empty string for a message without text, so attachment-only messages
        // still count as entries.
        return (0 until list.length()).map { list.getJSONObject(it).optString("text") }
    }

    /** Asks the backend stand-in directly (as the signed-in driver in the first park). */
    private fun api(path: String, vararg fields: Pair<String, String>): JSONObject {
        // Every call acts as the seeded driver, with the shared test token, cabinet 101 and user
        // 5001; extra fields are added on top.
        val body = JSONObject().put("auth_token", TestHost.TOKEN).put("cabinet_id", "101").put("user_id", "5001")
        fields.forEach { body.put(it.first, it.second) }
        val connection = URL(TestHost.backend.baseUrl() + "crm/v2/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // The body is read whole as UTF-8. An error status makes HttpURLConnection throw here,
        // which fails the test.
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
