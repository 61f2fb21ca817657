package giftnode

/**
 * A leg of a gift's flight and the legs that start when it ends.
 */
class TrajectoryNode(val info: NodeInfo) {
    val children = ArrayList<TrajectoryNode>()
}
