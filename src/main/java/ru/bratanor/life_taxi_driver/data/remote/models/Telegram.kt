package ru.bratanor.life_taxi_driver.data.remote.models

import ru.bratanor.life_taxi_driver.domain.models.ParkContact
import ru.bratanor.life_taxi_driver.domain.models.ParkContactType

data class Telegram (
        val telegram_number: String,
        val telegram_contact_name: String?
){

        private val numberFormatted: String = "<a href=\"tg://resolve?domain=$telegram_number\">$telegram_number</a>"
        /**
         * Stays null when telegram_contact_name is null; otherwise the name becomes the visible
         * text of the same number link.
         */
        private val nameFormatted: String? =
                if (telegram_contact_name!=null){
                        "<a  href=\"tg://resolve?domain=$telegram_number\">$telegram_contact_name</a>"
                }else{
                        null
                }

        /**
         * Passes the type, raw number, number link and optional name link in ParkContact's
         * positional order.
         */
        fun toDomainModel(): ParkContact {
                return ParkContact(
                        ParkContactType.TELEGRAM,
                        telegram_number,
                        numberFormatted,
                        nameFormatted
                )
        }
}
