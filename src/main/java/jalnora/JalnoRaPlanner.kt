/*
 * Plans a gift's flight across the room screen as a tree of trajectory nodes and hands it to the
 * trajectory view. sendTrajectory picks the start point: the fixed point near the bottom for the
 * current user, the sender's seat, or none. It then looks up each receiver's seat and passes these
 * to buildNodes. buildNodes chains an entry step, a scale-up and a short shrink at the centre,
 * then fans out one branch per receiver seat.
 */
package jalnora

import com.base.common.base.app.BaseApplication
import com.base.common.utils.ScreenUtils
import com.base.common.widget.trajectory_anim.GiftTrajectoryGLTextureView
import com.base.network.bean.UserInfoBean
import com.model.room.bean.RoomSendGiftInfo.RecvUser
import giftanim.TimedTrajectoryPath
import giftnode.NodeInfo
import giftnode.TrajectoryNode

object JalnoRaPlanner {

    /**
     * The x value is the horizontal screen centre. The y value is 235 dp minus 33.5 dp above the
     * bottom, each converted to pixels with round-half-up; at density 2 that is 470 and 67 px, so
     * y = screen height − 403.
     */
    val topCenter = intArrayOf(
        ScreenUtils.getScreenWidth() / 2,
        ScreenUtils.getScreenHeight() - run {
            (235f * BaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()
        } + run {
            (33.5f * BaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    )

    val screenCenter =
        intArrayOf(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2)

    /**
     * Every scale below is its fraction times this factor, e.g. scaleQuarter ≈ 0.379 and scaleMax
     * ≈ 2.652; scaleNone is 0.
     */
    private val percentage = 1.5151515f
    val scaleNone = (0.00 * percentage).toFloat()
    val scaleQuarter = (0.25 * percentage).toFloat()
    val scaleHalf = (0.50 * percentage).toFloat()
    val scaleWide = (1.25 * percentage).toFloat()
    val scaleMax = (1.75 * percentage).toFloat()

    fun sendTrajectory(
        recvUserInfo: ArrayList<RecvUser>,
        sendGiftUserId: String, micSeatLocation: HashMap<String, IntArray>,
        giftUrl: String,
        view: GiftTrajectoryGLTextureView
    ) {
        // Receivers with no entry in micSeatLocation are skipped in every branch, so with none
        // seated the tree ends at the centre steps. The branches differ only in the start point.
        when {
            // The current-user check runs first, so the gift flies in from topCenter even if this
            // user also has a seat.
            sendGiftUserId == UserInfoBean.getCurrentUser()?.id -> {
                val points = recvUserInfo.map { micSeatLocation[it.userId?.toString() ?: ""] }.filterNotNull()
                view.addGift(giftUrl, buildNodes(topCenter, screenCenter, points))
            }
            // containsKey makes the lookup below non-null even though its type is nullable.
            micSeatLocation.containsKey(sendGiftUserId) -> {
                val mic = micSeatLocation[sendGiftUserId]
                val points = recvUserInfo.map { micSeatLocation[it.userId?.toString() ?: ""] }.filterNotNull()
                view.addGift(giftUrl, buildNodes(mic, screenCenter, points))
            }
            else -> {
                val points = recvUserInfo.map { micSeatLocation[it.userId?.toString() ?: ""] }.filterNotNull()
                view.addGift(giftUrl, buildNodes(null, screenCenter, points))
            }
        }
    }

    /**
     * Returns the root of root → scaleUpNode → turntableNode, with one child of turntableNode per
     * target point in list order; an empty list leaves turntableNode a leaf. Every point array is
     * read as [x, y].
     */
    fun buildNodes(
        sourcePoint: IntArray?, centerPoint: IntArray,
        targetPoints: List<IntArray>
    ): TrajectoryNode {
        val rootNode = TrajectoryNode(with(sourcePoint) {
            // With no source this is a zero-length step that ends at the centre with zero scale.
            if (this == null) {
                NodeInfo(
                    0, 0, centerPoint[0], centerPoint[1], path = TimedTrajectoryPath(0),
                    startScale = scaleNone, targetScale = scaleNone
                )
            } else {
                // The gift moves from the source to the centre with a path of 400, growing from
                // scaleQuarter to scaleHalf.
                NodeInfo(
                    this[0], this[1],
                    centerPoint[0], centerPoint[1],
                    path = TimedTrajectoryPath(400),
                    startScale = scaleQuarter, targetScale = scaleHalf
                )
            }
        })

        // The node stays at the centre and grows to scaleMax; without a source it also fades in
        // from alpha 0.15, since no earlier step showed it.
        val scaleUpNode = TrajectoryNode(with(sourcePoint) {
            if (this == null) {
                NodeInfo(
                    centerPoint[0], centerPoint[1], centerPoint[0], centerPoint[1],
                    path = TimedTrajectoryPath(280), startScale = scaleQuarter, targetScale = scaleMax,
                    startAlpha = 0.15f, targetAlpha = 1f,

                    )
            } else {
                NodeInfo(
                    centerPoint[0], centerPoint[1], centerPoint[0], centerPoint[1],
                    path = TimedTrajectoryPath(280), startScale = scaleHalf, targetScale = scaleMax,
                    startAlpha = 1f, targetAlpha = 1f
                )
            }
        })
        rootNode.children.add(scaleUpNode)

        val turntableNode = TrajectoryNode(
            NodeInfo(
                centerPoint[0], centerPoint[1], centerPoint[0], centerPoint[1],
                path = TimedTrajectoryPath(150), startScale = scaleMax, targetScale = scaleWide
            )
        )
        scaleUpNode.children.add(turntableNode)

        targetPoints.forEach {
            // Each branch starts at the root's target, which is centerPoint in both cases, and
            // flies to one seat while shrinking to scaleHalf.
            val turntableRevolvingNode = TrajectoryNode(
                NodeInfo(
                    rootNode.info.targetX, rootNode.info.targetY, it[0], it[1],
                    path = TimedTrajectoryPath(1300),
                    startScale = scaleWide, targetScale = scaleHalf,
                    startAlpha = 3f, targetAlpha = 0.4f
                )
            )
            turntableNode.children.add(turntableRevolvingNode)
        }

        return rootNode
    }
}
