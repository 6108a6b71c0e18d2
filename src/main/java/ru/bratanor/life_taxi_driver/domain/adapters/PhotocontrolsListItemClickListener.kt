/*
 * Wraps a lambda so the photocontrols adapter can pass a tapped item to it through onClick.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListItem

class PhotocontrolsListItemClickListener(private val listener: (PhotocontrolsListItem) -> Unit) {
    fun onClick(photocontrol: PhotocontrolsListItem) = listener(photocontrol)
}
