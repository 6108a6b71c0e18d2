// Stand-in for the AppMetrica analytics SDK (see YandexMetrica.kt): a user profile of attributes.
package com.yandex.metrica.profile

class UserProfile private constructor(val attributes: Map<String, String>) {
    class Builder internal constructor() {
        private val attributes = linkedMapOf<String, String>()

        fun apply(update: UserProfileUpdate): Builder {
            attributes[update.key] = update.value
            return this
        }

        fun build() = UserProfile(attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class UserProfileUpdate internal constructor(val key: String, val value: String)
