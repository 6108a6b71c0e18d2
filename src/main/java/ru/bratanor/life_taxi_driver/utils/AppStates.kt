package ru.bratanor.life_taxi_driver.utils

import android.content.Context
import android.net.ConnectivityManager

var isChatScreenResume = false
var isChatListScreenResume = false
var isAppResume = false
var currentUserId = ""
var currentCabinetId = ""
var profilePhoto = ""

// Plain setters for callers that do not assign the properties; the JVM names differ from the
// properties' own setters.
@JvmName("updateAppResume")
fun setAppResume(resume: Boolean) { isAppResume = resume }

@JvmName("updateProfilePhoto")
fun setProfilePhoto(photo: String) { profilePhoto = photo }

/**
 * True when a network is connected or still connecting, so a link that is coming up already counts
 * as online.
 */
fun isInternetConnection(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = cm.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}
