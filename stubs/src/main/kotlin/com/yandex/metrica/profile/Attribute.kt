// Stand-in for the AppMetrica analytics SDK (see YandexMetrica.kt): profile attributes.
package com.yandex.metrica.profile

object Attribute {
    @JvmStatic
    fun customString(key: String) = StringAttribute(key)
}

class StringAttribute internal constructor(private val key: String) {
    fun withValue(value: String) = UserProfileUpdate(key, value)
}
