package bean

/** A page of users (friends, followings, followers), under the name the friend list imports. */
typealias UserListPage = drarotia.UserFollowListBean
typealias CpTokenBean = drarotia.CpProposeTokenBean
typealias LangCodeBean = jsbridge.LangCode
