/*
 * Wraps a lambda; onClick passes the tapped row's title straight to it.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

class OneLineListAdapterClickListener(private val specialityClick: (title:String) -> Unit) {
    fun onClick(title:String) = specialityClick(title)
}
