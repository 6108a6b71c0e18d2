/*
 * Receives Firebase Cloud Messaging data pushes and turns them into system notifications, except
 * for auth pushes, which are sent to the repository for confirmation. Each push makes sure the
 * channels exist, then goes through sendNotification. That method fills a
 * MainActivityNotificationBundle from the data map, picks a channel by action, reports an
 * analytics event to AppMetrica and MyTracker, and posts the notification. For an auth push it
 * instead stores the title and text in fields and starts confirmation. The observer registered in
 * onCreate posts that notification when the repository reports code 200, and onDestroy detaches
 * the observer.
 */
package ru.bratanor.life_taxi_driver.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PushAuthenticationResponse
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.domain.models.MainActivityNotificationBundle

class FCMService : FirebaseMessagingService() {

    companion object {
        const val NOTIFICATION_BUNDLE_KEY = "notificationBundle"

        const val IS_NOTIFICATION_KEY = "isNotification"

        private const val NEWS_CHANNEL_ID = "news"
        private const val CHATS_CHANNEL_ID = "chats"
        private const val OTHERS_CHANNEL_ID = "others"
        private const val PHOTOCONTROLS_CHANNEL_ID = "others"
    }

    /**
     * Counter shared by sendNotification and the auth observer. It goes up by one before each
     * push, so the first id used is 1. After Int.MAX_VALUE it wraps back to 1, not 0.
     */
    private var notificationId: Int = 0
    /**
     * The title and text fields hold values from the most recent push, because sendNotification
     * overwrites them on every call. The auth observer reads them later, so it shows whatever push
     * arrived last.
     */
    private var title: String? = null
    private var text: String? = null
    /**
     * Kept so that onDestroy can remove the same observer instance that observeForever attached.
     */
    private var authObserver: Observer<PushAuthenticationResponse?>? = null

    /**
     * Empty override: a refreshed token is not passed anywhere here.
     */
    override fun onNewToken(token: String) {
    }

    override fun onCreate() {
        super.onCreate()
        observeConfirmAuthChange()
    }

    override fun onDestroy() {
        val preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitService = ApiService.retrofitApi
        // Removal only works if getRepository returns the repository whose LiveData the observer
        // was attached to in observeConfirmAuthChange, which calls it with the same arguments.
        val repository = AuthRepository.getRepository(retrofitService, preferences)
        authObserver?.let { repository.pushAuthenticationResponse.removeObserver(it) }
        authObserver = null
        repository.resetPushAuthenticationResponse()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Channels are created before every post. On API 26 and above, creating an existing
        // channel id again does not duplicate it; below 26 each helper does nothing.
        createNewsNotificationChannel()
        createMessagesNotificationChannel()
        createOthersNotificationChannel()
        createPhotocontrolNotificationChannel()
        sendNotification(message)
    }

    private fun sendNotification(message: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(this)
        // Example: after ids 1, 2 and 3 the next push gets 4. From Int.MAX_VALUE the next push
        // gets 1 rather than overflowing.
        notificationId =
            if (notificationId == Int.MAX_VALUE) {
                1
            } else {
                notificationId + 1
            }

        val action = message.data["action"]
        val cabinetId = message.data["cabinet_id"]
        val userId = message.data["user_id"]

        // Only the action, cabinet and user ids are set for every push. The when below adds the
        // action-specific ids, and any other action leaves them unset.
        val bundle = MainActivityNotificationBundle(action, cabinetId, userId)
        when (action) {
            "news" -> {
                bundle.newsId = message.data["news_id"]
                bundle.title = message.data["text"]
            }
            "chats" -> {
                bundle.title = message.data["chat_title"]
                bundle.chatId = message.data["chat_id"]
                bundle.messageId = message.data["message_id"]
                bundle.messageText = message.data["text"]
            }
            "photo_control" -> {
                bundle.title = message.data["text"]
                bundle.photocontrolId = message.data["photo_control_id"]
            }
        }

        // These are read for every action, including auth, so the auth observer later has
        // something to show.
        title = message.data["title"]
        text = message.data["text"]
        val iconColor = ContextCompat.getColor(baseContext, R.color.notification_icon)

        val args = Bundle().apply {
            putParcelable(NOTIFICATION_BUNDLE_KEY, bundle)
            putBoolean(IS_NOTIFICATION_KEY, true)
        }

        // Opens startFragment with the bundle and the isNotification flag. It is built for every
        // push but attached only to validated news, chats and photo_control notifications.
        val pendingIntent = NavDeepLinkBuilder(baseContext).setGraph(R.navigation.main_navigation)
            .setDestination(R.id.startFragment).setArguments(args).createPendingIntent()

        // photo_control uses PHOTOCONTROLS_CHANNEL_ID, whose value is "others", so it posts on the
        // same channel as the else branch. The analytics event is reported here, before
        // validation, so it is counted even if the push is dropped below.
        val builder = when (action) {
            "chats" -> {
                YandexMetrica.reportEvent(getString(R.string.metrica_event_push_chat_message_received))
                MyTracker.trackEvent(getString(R.string.metrica_event_push_chat_message_received))
                NotificationCompat.Builder(this, CHATS_CHANNEL_ID)
            }
            "news" -> {
                YandexMetrica.reportEvent(getString(R.string.metrica_event_push_news_received))
                MyTracker.trackEvent(getString(R.string.metrica_event_push_news_received))
                NotificationCompat.Builder(this, NEWS_CHANNEL_ID)
            }
            "photo_control" -> {
                YandexMetrica.reportEvent(getString(R.string.metrica_event_push_photocontrol))
                MyTracker.trackEvent(getString(R.string.metrica_event_push_photocontrol))
                NotificationCompat.Builder(this, PHOTOCONTROLS_CHANNEL_ID)
            }
            else -> {
                YandexMetrica.reportEvent(getString(R.string.metrica_event_push_other_received))
                MyTracker.trackEvent(getString(R.string.metrica_event_push_other_received))
                NotificationCompat.Builder(this, OTHERS_CHANNEL_ID)
            }
        }
        // PRIORITY_HIGH covers devices below API 26. On newer devices the IMPORTANCE_HIGH of the
        // channel applies instead.
        builder.setContentTitle(title).setContentText(text).setSmallIcon(R.mipmap.ic_notification)
            .setColor(iconColor).setPriority(NotificationCompat.PRIORITY_HIGH)

        // For these three actions, a missing or empty required id ends the method with nothing
        // posted. Example: a chats push with chat_id but an empty message_id returns at the second
        // chats check.
        if (action == "news" || action == "chats" || action == "photo_control") {
            if (bundle.cabinetId.isNullOrEmpty()) {
                return
            }
            if (bundle.userId.isNullOrEmpty()) {
                return
            }
            if (action == "news") {
                if (bundle.newsId.isNullOrEmpty()) {
                    return
                }
            }
            if (action == "chats") {
                if (bundle.chatId.isNullOrEmpty()) {
                    return
                }
                if (bundle.messageId.isNullOrEmpty()) {
                    return
                }
            }

            if (action == "photo_control") {
                if (bundle.photocontrolId.isNullOrEmpty()) {
                    return
                }
            }

            // Auto-cancel removes the notification when tapped. Pushes with any other action,
            // apart from auth, are posted without a tap intent.
            builder.setContentIntent(pendingIntent).setAutoCancel(true)
        }
        // Auth pushes are not shown directly; the notification is posted once the confirmation succeeds
        if (action == "auth") {
            // Only auth takes this branch. The title and text have already been stored, and the
            // notification is posted by the observer if the confirmation returns 200.
            val pushId = message.data["push_id"]
            val phone = message.data["phone"]
            val preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
            val retrofitService = ApiService.retrofitApi
            val repository = AuthRepository.getRepository(retrofitService, preferences)
            CoroutineScope(Dispatchers.Main).launch {
                // Confirmation is skipped when the push carries no push_id, phone, cabinet or user id.
                if (pushId != null && phone != null && cabinetId != null && userId != null) {
                    // The cabinet and user ids are taken from the push data read above.
                    repository.confirmPushAuthentication(cabinetId, userId, pushId, phone)
                }
            }
        } else {
            // Each post uses a fresh id, so earlier notifications are kept rather than replaced.
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * The four channel helpers differ only in id and name string. The photocontrol helper uses the
     * "others" id together with the chats name string.
     */
    private fun createNewsNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_news)
            val channel =
                NotificationChannel(NEWS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createMessagesNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_chats)
            val channel =
                NotificationChannel(CHATS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createPhotocontrolNotificationChannel() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_chats)
            val channel = NotificationChannel(PHOTOCONTROLS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createOthersNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_other)
            val channel =
                NotificationChannel(OTHERS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun observeConfirmAuthChange() {
        val preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitService = ApiService.retrofitApi
        val repository = AuthRepository.getRepository(retrofitService, preferences)


        // Null responses and any code other than 200 are ignored. On 200 it posts on the "others"
        // channel using the current notificationId, title and text, then resets the response
        // through the repository.
        val authResponseObserver = Observer<PushAuthenticationResponse?> {
            if (it != null) {
                when (it.code) {
                    200 -> {
                        YandexMetrica.reportEvent(getString(R.string.metrica_event_mobile_auth))
                        MyTracker.trackEvent(getString(R.string.metrica_event_mobile_auth))
                        val iconColor =
                            ContextCompat.getColor(baseContext, R.color.notification_icon)

                        val builder =
                            NotificationCompat.Builder(this, OTHERS_CHANNEL_ID)
                        val notificationManager = NotificationManagerCompat.from(this)
                        builder.setContentTitle(title).setContentText(text)
                            .setSmallIcon(R.mipmap.ic_notification).setColor(iconColor)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                        notificationManager.notify(notificationId, builder.build())
                        repository.resetPushAuthenticationResponse()
                    }
                }
            }
        }

        authObserver = authResponseObserver
        // LiveData.observeForever must be called on the main thread, so it is launched on
        // Dispatchers.Main; onCreate itself returns without waiting.
        CoroutineScope(Dispatchers.Main).launch {
            // observeForever is used because a service has no lifecycle owner. The observer stays
            // attached until the service is destroyed.
            repository.pushAuthenticationResponse.observeForever(authResponseObserver)
        }
    }
}
