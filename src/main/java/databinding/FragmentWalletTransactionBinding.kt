package databinding

/** The coin transaction list, built by WalletCoinTransactionFragment. */
typealias FragmentWalletTransactionBinding = app.ui.binding.RefreshListDetailBinding
