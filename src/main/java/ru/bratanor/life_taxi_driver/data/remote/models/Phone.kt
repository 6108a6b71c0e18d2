/*
 * Turns a phone entry into a PHONE-type ParkContact carrying HTML tel links.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import ru.bratanor.life_taxi_driver.domain.models.ParkContact
import ru.bratanor.life_taxi_driver.domain.models.ParkContactType

data class Phone (
    val phone: String,
    val phone_contact_name: String?
){
    /**
     * Removes spaces, plus signs, parentheses and hyphens, e.g. "+7 (900) 123-45-67" becomes
     * "79001234567".
     */
    private val numberFormatted = phone.replace(" ","")
        .replace("+","")
        .replace("(","")
        .replace(")","")
        .replace("-","")


    /**
     * The first link keeps phone as given; the named link dials the stripped number, and a null
     * name gives null.
     */
    fun toDomainModel(): ParkContact {
        return ParkContact(
            ParkContactType.PHONE,
            phone,
            "<a href=\"tel:$phone\" >$phone</a>",
            if (phone_contact_name == null) null else "<a href=\"tel:$numberFormatted\" >$phone_contact_name</a>"
        )
    }
}
