/*
 * Wraps a click lambda, and onClick forwards the given MenuItem to it.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.MenuItem

class MenuItemListener(
    private val listener: (menu: MenuItem) -> Unit
) {
    fun onClick(menu: MenuItem) {
        listener(menu)
    }
}
