/*
 * Carries one ReplenishBalanceArgs value into the replenish-balance screen through a navigation
 * Bundle. toBundle and fromBundle must agree on the key "replenishBalanceArgs" and on how the
 * value is stored. The class, not the runtime value, decides whether Parcelable or Serializable
 * storage is used.
 */
package ru.bratanor.life_taxi_driver.domain.ui.replenish_balance

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs

data class ReplenishBalanceFragmentArgs(
    val replenishBalanceArgs: ReplenishBalanceArgs
) : NavArgs {
    // Метод для преобразования аргументов в Bundle
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
            result.putParcelable("replenishBalanceArgs", replenishBalanceArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
            result.putSerializable("replenishBalanceArgs", replenishBalanceArgs as Serializable)
        } else {
            // Reached only when ReplenishBalanceArgs implements neither interface; every call then
            // fails in the same way.
            throw UnsupportedOperationException("${ReplenishBalanceArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplenishBalanceFragmentArgs {
            // Without the app's class loader, the Bundle may not be able to rebuild app-defined
            // Parcelable or Serializable classes when it reads them.
            bundle.classLoader = ReplenishBalanceFragmentArgs::class.java.classLoader

            // Проверка, содержит ли Bundle аргумент "replenishBalanceArgs"
            if (!bundle.containsKey("replenishBalanceArgs")) {
                throw IllegalArgumentException("Required argument \"replenishBalanceArgs\" is missing and does not have an android:defaultValue")
            }

            // Извлечение аргумента, если он реализует Parcelable или Serializable
            val replenishBalanceArgs = if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
                // The cast is nullable so that a stored null reaches the explicit check below. A
                // value of another type under this key throws ClassCastException here.
                bundle.get("replenishBalanceArgs") as ReplenishBalanceArgs?
            } else {
                throw UnsupportedOperationException("${ReplenishBalanceArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // Проверка на то, что аргумент не null
            if (replenishBalanceArgs == null) {
                // A key that is present but holds null is rejected here, apart from the
                // missing-key error above.
                throw IllegalArgumentException("Argument \"replenishBalanceArgs\" is marked as non-null but was passed a null value.")
            }

            // Возвращаем новый экземпляр аргументов
            return ReplenishBalanceFragmentArgs(replenishBalanceArgs)
        }
    }
}
