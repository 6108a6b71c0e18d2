/*
 * Compile-time constants shared across the app: mostly string keys and names, plus two numeric
 * settings, the count TIMES_ALLOWED_SHOW_RATING_DIALOG and the RATING_DELAY_PERIOD duration in
 * milliseconds.
 */
package ru.bratanor.life_taxi_driver.utils

const val TAG = "Redesign"
const val MY_TRACKER_KEY = "YOUR_MY_TRACKER_KEY"
const val APP_METRICA_KEY = "YOUR_APP_METRICA_KEY"
const val APP_PREFERENCES_NAME = "preferences"
const val AUTH_TOKEN_KEY = "token"
const val ACCESS_CODE_KEY = "access_code"
const val PHONE_NUMBER_KEY = "phone_number"
const val APP_VERSION_NAME = "2.1.13"
const val APP_STORE_NAME = "play_market"
const val APP_ID = "YOUR_APP_ID"
const val DEVICE_ID_KEY = "device_id"
const val FINGERPRINT_KEY = "fingerprint"
const val TIMES_ALLOWED_SHOW_RATING_DIALOG = 3
const val IS_SHOWN_LAST_TIME_RATING_DIALOG = "is_shown_last_time_rating_dialog"
const val LAST_TIME_DELAYED = "last_time_delayed"
const val IS_RATED = "is_rated"
const val REQUESTED_PAYOUT_COUNT = "requested_payout_count"

// 48h * 60m * 60s * 1000ms
const val RATING_DELAY_PERIOD = (48 * 60 * 60 * 1000).toLong() // 172 800 000 ms (2days)
const val DELAYED_RATING_COUNT = "delayed_rating_count"

/**
 * Each key in this group is an earlier key with a _redesign suffix, so the two sets name separate
 * entries and a value saved under one set is never read through the other.
 */
const val IS_SHOWN_LAST_TIME_RATING_DIALOG_REDESIGN = "is_shown_last_time_rating_dialog_redesign"
const val LAST_TIME_DELAYED_REDESIGN = "last_time_delayed_redesign"
const val IS_RATED_REDESIGN = "is_rated_redesign"
const val REQUESTED_PAYOUT_COUNT_REDESIGN = "requested_payout_count_redesign"
const val DELAYED_RATING_COUNT_REDESIGN = "delayed_rating_count_redesign"

const val SECRET_KEY = "YOUR_SECRET_KEY"
