/*
 * Turns a WhatsApp number and optional contact name into a ParkContact whose display fields are
 * HTML links to wa.me.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import ru.bratanor.life_taxi_driver.domain.models.ParkContact
import ru.bratanor.life_taxi_driver.domain.models.ParkContactType

data class Whatsapp(
    val whatsapp_number: String,
    val whatsapp_contact_name: String?,
) {
    /**
     * Removes spaces, plus signs, parentheses and hyphens for use in the link, e.g. "+7 (900)
     * 123-45-67" becomes "79001234567".
     */
    private val numberFormatted: String = whatsapp_number
        .replace(" ", "")
        .replace("+", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "")

    fun toDomainModel(): ParkContact {
        return ParkContact(
            ParkContactType.WHATSAPP,
            whatsapp_number,
            "<a style=\"text-decoration:none\" href=\"https://wa.me/${numberFormatted}\" >$whatsapp_number</a>",
            whatsapp_contact_name?.let {
                "<a style=\"text-decoration:none\" href=\"https://wa.me/${numberFormatted}\" >$whatsapp_contact_name</a>"
            }
        )
    }
}
