/*
 * Parcelable stats entry holding referrals, income and level, all kept as strings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerProgramStat(
    val referrals: String,
    val income: String,
    val level: String
) : Parcelable
