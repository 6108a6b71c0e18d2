/*
 * Sends a signed payout-commission request for one user in one park. The request is built from the
 * stored auth token, the current time and both amounts. UserRepositoryGetPayoutCommissionCallback
 * handles the reply and receives the repository and this same body.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class PayoutCommissionRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val amount: String?,
    private val payoutsMode: String?,
    private val amountWithCommission: String
) {

    operator fun invoke() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val time = Date().time

        // Mind the mapping here: payout_amount takes amountWithCommission, while
        // payout_amount_result takes amount. The nullable amount and payoutsMode pass through
        // unchanged.
        val body = PayoutCommissionBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            payout_amount = amountWithCommission,
            payout_amount_result = amount,
            payouts_mode = payoutsMode,
            timestamp = time
        )
        val bodyJson = body.toString()
        // Request signature: SHA-1 over the body JSON with the shared key
        val sign = JSONObject(bodyJson).getSha1("YOUR_SIGNATURE_KEY")

        repository.network.getPayoutCommission(body, sign).enqueue(UserRepositoryGetPayoutCommissionCallback(repository, body))
    }
}
