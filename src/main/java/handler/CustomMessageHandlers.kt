package handler

/** The handlers of the pay-success and friend-relation custom messages. */
typealias PaySuccessHandler = landalix.PayStateHandler
typealias FriendRelationHandler = landalix.FriendRelationChangeHandler
