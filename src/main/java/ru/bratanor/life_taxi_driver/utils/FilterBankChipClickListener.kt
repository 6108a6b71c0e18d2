/*
 * On a click, it resets the payout-method chips through releaseSelectedPayoutMethodChip, then
 * marks the bank chip via setSelectedChip. It writes "bank" into the shared Ref, so the code that
 * created the listener and holds the same Ref reads the choice afterwards.
 */
package ru.bratanor.life_taxi_driver.utils

import android.view.View
import kotlin.jvm.internal.Ref
import ru.bratanor.life_taxi_driver.databinding.LayoutFilterDateBinding

internal class FilterBankChipClickListener(
    private val filterBinding: LayoutFilterDateBinding,
    private val selectedPayoutMethod: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        releaseSelectedPayoutMethodChip(filterBinding)
        setSelectedChip(
            filterBinding.root.context, filterBinding.chipBank,
            filterBinding.chipBankText
        )
        selectedPayoutMethod.element = "bank"
    }
}
