/*
 * Fixes the response wrapper's payload type to a nullable friend-relation change.
 */
package cymerio

class FriendRelationResponse : ApiResponse<FriendRelationChangeBean?>()
