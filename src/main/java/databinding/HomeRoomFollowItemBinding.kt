package databinding

/** The followed-rooms row, built by HomeRoomFollowListAdapter. */
typealias HomeRoomFollowItemBinding = app.ui.binding.MemberListItemBinding
