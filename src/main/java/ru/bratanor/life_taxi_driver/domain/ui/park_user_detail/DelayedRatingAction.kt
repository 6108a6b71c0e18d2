/*
 * Records one more rating postponement: saves delayedRatingCount + 1 (2 becomes 3) and the current
 * epoch millis, written asynchronously by apply().
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import android.content.SharedPreferences

internal class DelayedRatingAction(
    private val sharedPreferences: SharedPreferences,
    private val delayedRatingCount: Int
) : () -> Unit {
    override fun invoke() {
        sharedPreferences.edit()
            .putInt("delayed_rating_count_redesign", delayedRatingCount + 1)
            .putLong("last_time_delayed_redesign", System.currentTimeMillis())
            .apply()
    }
}
