package com.model.room.bean.msgattachments

import roomdata.BaseAttachment
import com.model.room.bean.RoomSendGiftInfo
import java.io.Serializable

//房间送礼
class SendGiftRoomAttachment : BaseAttachment<RoomSendGiftInfo>(),Serializable {

    override fun getType(): Int {
        // Null data or receiver list counts as zero; only two or more receivers give 18, else 15.
        val length:Int=if (getData()!=null&&getData()?.getRecvUserInfo()!=null){
            getData()!!.getRecvUserInfo()!!.size
        }else{
            0
        }
        return  if (length>1){
            18
        }else{
            15
        }
    }
}
