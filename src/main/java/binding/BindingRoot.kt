package binding

// The project binding interface, as the room preview names it.
typealias BindingRoot = sayjadthmer.sagnbrlamer_2
