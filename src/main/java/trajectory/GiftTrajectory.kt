package trajectory

// The gift trajectory planner and its surface under the names the room's anim fragment and the
// surface's lifecycle observer import.
typealias GiftTrajectory = jalnora.JalnoRaPlanner

typealias GiftTrajectoryRenderer = jalnora.JalnoRaTextureView
