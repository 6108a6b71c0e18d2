package ru.bratanor.life_taxi_driver.data.remote.models

import ru.bratanor.life_taxi_driver.domain.models.ParkContact
import ru.bratanor.life_taxi_driver.domain.models.ParkContactType

data class Email(
    val email: String,
    val email_contact_name: String?
) {
    /**
     * Both links are mailto links to the address. contactName shows the contact name in #222222
     * and is null when there is no name.
     */
    fun toDomainModel(): ParkContact {
        return ParkContact(
            type = ParkContactType.EMAIL,
            contact = email,
            contactData = "<a href=\"mailto:$email\" >$email</a>",
            contactName = if (email_contact_name != null)
                "<a href=\"mailto:$email\" style=\"color:#222222;\">$email_contact_name</a>" else null
        )
    }
}
