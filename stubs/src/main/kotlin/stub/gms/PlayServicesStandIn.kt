// Stand-in for Google Play services, a host no machine here has: under Robolectric it installs a
// "com.google.android.gms" package and answers the push-token request that firebase-messaging
// sends to it, so the real library hands the app a token. Wired by the tests and the start.
package stub.gms

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

object PlayServicesStandIn {
    private const val PACKAGE = "com.google.android.gms"

    /** Installs the package and answers each token request with [token]. */
    fun install(token: String) {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 231818044
        })
        val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(request: Message) {
                val reply = Message.obtain().apply {
                    arg1 = request.arg1
                    data = Bundle().apply {
                        // Every request gets this same token whatever sender it names; Play
                        // services give each sender its own.
                        putBundle("data", Bundle().apply { putString("registration_id", token) })
                    }
                }
                request.replyTo.send(reply)
            }
        })
        val shadowApplication: ShadowApplication = shadowOf(application)
        shadowApplication.setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE),
            ComponentName(PACKAGE, "$PACKAGE.gcm.RegisterService"),
            messenger.binder
        )
    }
}
