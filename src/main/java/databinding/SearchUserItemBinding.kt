package databinding

/** The user row of room search, built by SelectUserAdapter. */
typealias SearchUserItemBinding = app.ui.binding.UserMedalCardBinding
