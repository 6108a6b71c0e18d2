/*
 * Row kinds for a contacts list: a heading with an optional image id, or one park contact with its
 * image id.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.domain.models.ParkContact

sealed class ParkContactsType {

    data class Title(val contactsTitleImageId: Int?, val contactsTitle: String) : ParkContactsType()
    data class ContactItem(val contactItemImageId: Int, val contact: ParkContact) : ParkContactsType()
}
