package databinding

/** The open-lucky-bag dialog, built by OpenLuckBagDialog. */
typealias OpenLuckBagBinding = app.ui.binding.SvgaImageBinding
