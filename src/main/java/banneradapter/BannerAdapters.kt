package banneradapter

// The banner adapter whose pages come from a view binding, as the room top bar names it.
typealias BaseBannerAdapter<T, VH> = adapter.ItemBinder<T, VH>
typealias BindingHolder<VB> = banner.BindingBannerHolder<VB>
