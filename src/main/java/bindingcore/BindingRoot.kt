package bindingcore

// The project binding interface, as the withdrawal-account dialog names it.
typealias BindingRoot = sayjadthmer.sagnbrlamer_2
