package layoutbinding

/** The wall pages' bottom selection bar, bound by valretec.RecordStatusBinding.bind. */
typealias LayoutBottomBarBinding = valretec.RecordStatusBinding
