/*
 * Parcelable partner program rule with name and level; rewards is optional and defaults to null.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerProgramRule(
    val rule_name: String,
    val rewards: String? = null,
    val level: String
) : Parcelable
