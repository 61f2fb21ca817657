package bean

/** A user in the room's member list, under the name the member list imports. */
typealias MemberInfo = drarotia.RoomOnlineMemberBean
