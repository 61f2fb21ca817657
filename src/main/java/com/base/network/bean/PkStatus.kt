package com.base.network.bean

/**
 * The room PK states the back end reports (roomPkState, roomPkInfo.pkState and the PK push
 * events): READY before the start, PKING while the camps compete, END once it is over. START and
 * FINISH are the same states under the names the PK screens compare them by.
 */
object PkStatus {
    const val STATUS_READY = "READY"
    const val STATUS_PKING = "PKING"
    const val STATUS_START = STATUS_PKING
    const val STATUS_END = "END"
    const val STATUS_FINISH = STATUS_END

    /** The PK layout's state while its effect animation may play. */
    const val ANIM_STATUS = "ANIM"
}
