package databinding

/** The rocket activity layer, built by RoomAnimRocketActFragment. */
typealias RocketActBinding = app.ui.binding.PlayEffectBinding
