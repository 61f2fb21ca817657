package message

import cymerio.ApiResponse
import model.FriendRelation

/** IM custom message telling that another user's relation to this one changed. */
class FriendRelationMessage : ApiResponse<FriendRelation>()

/** What a pay-success custom message carries: the charge order. */
typealias PaySuccessData = cymerio.ChargeBean
