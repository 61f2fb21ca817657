package databinding

/** The diamond transaction list, built by WalletDiamondTransactionFragment. */
typealias FragmentWalletWithdrawBinding = app.ui.binding.RefreshListBinding3
