package databinding

/** The lucky bag list row, built by LuckyBagListDialogFragment. */
typealias LuckyBagFloatBinding = ItemLuckyBagListBinding
