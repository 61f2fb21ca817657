package shopbinding

/** The shop goods page, built by ShopGoodsFragment. */
typealias FragmentShopGoodsBinding = app.ui.binding.ConstraintRecyclerRefreshBinding
