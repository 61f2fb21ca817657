package bean

/** A found user, under the names the search and transfer screens import. */
typealias SearchUserBean = user.RoomUser
typealias UserDetailBean = user.RoomUser
