package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.PayoutCommissionBody
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class PayoutCommissionRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val amount: String,
    private val payoutsMode: String,
    private val amountWithCommission: String
) {

    operator fun invoke() {
        val token = repository.sharedPreferences.getString("token", "")!!
        val time = Date().time

        val body = PayoutCommissionBody(
            token = token,
            payout_park_id = parkId,
            payout_user_id = userId,
            full_amount = amountWithCommission,
            account_amount = amount,
            payouts_mode = payoutsMode,
            time = time
        )
        val bodyJson = body.toString()
        // Request signature: SHA-1 over the body JSON with the shared key
        val sign = JSONObject(bodyJson).getSha1("YOUR_SIGNATURE_KEY")

        repository.network.getPayoutCommission(body, sign).enqueue(PayoutCommissionCallback(this, body))
    }
}
