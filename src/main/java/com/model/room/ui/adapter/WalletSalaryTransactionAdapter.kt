/*
 * Lists guild salary records in a wallet screen. Each row shows the guild name and formatted id,
 * the diamond balance and target, and the two salaries with a "$" suffix. The invoice view is
 * shown only when the record has an invoice URL, and taps on it are routed as child clicks.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import drarotia.GuildDetailsSalaryInfo
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.cheers.samer.R
import databinding.ItemWalletSalaryTransactionBinding

class WalletSalaryTransactionAdapter : BaseBindingAdapter<GuildDetailsSalaryInfo?, ItemWalletSalaryTransactionBinding>() {
    init {
        // Registering this id sends its taps to the adapter's child-click listener, not the row's
        // item click.
        addChildClickViewIds(R.id.clViewInvoice)
    }


    override fun convert(
        helper: ViewBindingHolder,
        item: GuildDetailsSalaryInfo?
    ) {
        val binding = helper.binding as ItemWalletSalaryTransactionBinding
        binding.tvItemTransactionName.text = item?.guildName
        binding.tvItemTransactionId.text = String.format(getStringById(R.string.text_id_format), item?.guildId)
        binding.tvDiamondBalance.text = item?.diamondBalance
        binding.tvDiamondTarget.text = item?.diamondTarget
        // The template prints a null salary, or a null item, as "null$".
        binding.tvHostSalary.text = "${item?.hostSalary}$"
        binding.tvDiamondSalary.text = "${item?.diamondSalary}$"

        // Both null and an empty invoiceUrl hide the invoice view as gone. Any non-empty URL makes
        // it visible.
        ViewUtils.setVisibleOrGone(binding.clViewInvoice, item?.invoiceUrl.isNullOrEmpty().not())

    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ItemWalletSalaryTransactionBinding {
        return ItemWalletSalaryTransactionBinding.inflate(layoutInflater, parent, false)
    }
}
