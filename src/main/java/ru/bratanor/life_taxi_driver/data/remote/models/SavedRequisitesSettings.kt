/*
 * Holds the saved payout requisites decoded by Moshi, grouped into three optional maps keyed by a
 * string id. It turns each group into a list of SavedRequisitesTypesDomain wrappers. The three
 * conversion methods are independent and share no state. Each one walks a single map, passes the
 * key through as the first domain argument, and copies the selection flag, the name and the nested
 * data fields.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedBankRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedCardRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedQiwiRequisiteDomain

@JsonClass(generateAdapter = true)
data class SavedRequisitesSettings(
    val bank: Map<String, SavedRequisitesBank>? = null,
    val card: Map<String, SavedRequisitesCard>? = null,
    val qiwi: Map<String, SavedRequisitesQiwi>? = null
) {

    /**
     * Returns an empty list when bank is null or empty. Otherwise it adds one Bank entry per map
     * entry, in the map's iteration order, so two keys give two entries.
     */
    fun bankItemsToDomainModels(): List<SavedRequisitesTypesDomain> {
        return mutableListOf<SavedRequisitesTypesDomain>().apply {
            bank?.forEach { (key, value) ->
                add(
                    SavedRequisitesTypesDomain.Bank(
                        SavedBankRequisiteDomain(
                            key,
                            value.selected,
                            value.requisite_name,
                            value.data.payment_account,
                            value.data.payment_bic,
                            value.data.payment_bic_bank_name,
                            value.data.payment_receiver,
                            value.data.payment_receiver_inn
                        )
                    )
                )
            }
        }
    }

    /**
     * Copies card_number and bank_name from the nested data. A null requisite_name or bank_name is
     * passed on unchanged, and a null card map gives an empty list.
     */
    fun cardItemsToDomainModels(): List<SavedRequisitesTypesDomain> {
        return mutableListOf<SavedRequisitesTypesDomain>().apply {
            card?.forEach { (key, value) ->
                add(
                    SavedRequisitesTypesDomain.Card(
                        SavedCardRequisiteDomain(
                            key,
                            value.selected,
                            value.requisite_name,
                            value.data.card_number,
                            value.data.bank_name
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds Qiwi entries from the key, the flag, the name and qiwi_number. A null qiwi map gives
     * an empty list.
     */
    fun qiwiItemsToDomainModels(): List<SavedRequisitesTypesDomain> {
        return mutableListOf<SavedRequisitesTypesDomain>().apply {
            qiwi?.forEach { (key, value) ->
                add(
                    SavedRequisitesTypesDomain.Qiwi(
                        SavedQiwiRequisiteDomain(
                            key,
                            value.selected,
                            value.requisite_name,
                            value.data.qiwi_number
                        )
                    )
                )
            }
        }
    }
}
