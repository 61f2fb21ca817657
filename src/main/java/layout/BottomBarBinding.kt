package layout

/** The wall pages' bottom selection bar, bound by valretec.RecordStatusBinding.bind. */
typealias BottomBarBinding = valretec.RecordStatusBinding
