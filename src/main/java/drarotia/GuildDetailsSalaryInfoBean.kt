/*
 * Holds one guild member's salary settlement record as Gson parses it from JSON. Every field is a
 * nullable String, balances and salaries included, so callers convert amounts themselves and
 * handle keys that are missing.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GuildDetailsSalaryInfoBean(
    @SerializedName("agencySalary")
    val agencySalary: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("curStatus")
    val curStatus: String?,
    @SerializedName("diamondBalance")
    val diamondBalance: String?,
    @SerializedName("diamondSalary")
    val diamondSalary: String?,
    @SerializedName("diamondTarget")
    val diamondTarget: String?,
    @SerializedName("hostSalary")
    val hostSalary: String?,
    @SerializedName("moreThanFourHourOnMicDay")
    val moreThanFourHourOnMicDay: String?,
    @SerializedName("moreThanOneHourOnMicDay")
    val moreThanOneHourOnMicDay: String?,
    @SerializedName("moreThanTwoHourOnMicDay")
    val moreThanTwoHourOnMicDay: String?,
    @SerializedName("guildName")
    val guildName: String?,
    @SerializedName("paymentVoucher")
    val paymentVoucher: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("salaryBalance")
    val salaryBalance: String?,
    @SerializedName("salaryOverdrawn")
    val salaryOverdrawn: String?,
    @SerializedName("guildId")
    val guildId: String?,
    @SerializedName("settlementId")
    val settlementId: String?,
) {
    /** The settlement's payment voucher, shown as its invoice. */
    val invoiceUrl get() = paymentVoucher
}

/**
 * GuildDetailsSalaryInfo and GuildDetailsSalaryInfoBean name the same type, so either name can be
 * used.
 */
typealias GuildDetailsSalaryInfo = GuildDetailsSalaryInfoBean
