/*
 * Checks NimAttachParser, which turns an IM custom attachment's JSON into a NimAttachment whose
 * mergeAttachment holds the room pushes it recognised. One test round-trips a barrage built in
 * code through NimBarrageTextAttachment.toJson. Another feeds hand-written JSON to see which
 * entries survive and which push types they get. The last shows which inputs give null instead of
 * an attachment.
 */
package com.model.room

import app.room.data.PkEventWrapper
import com.model.room.bean.BarrageMsgBean
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.NimAttachment
import com.model.room.bean.msgattachments.SendGiftAttachment
import com.model.room.bean.msgattachments.nim.NimAttachParser
import com.model.room.bean.msgattachments.nim.NimBarrageTextAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Room messages travel as IM custom attachments: a JSON array of room pushes, each named by
 * "top" (the module) and "secondly" (the push type), which NimAttachParser turns into the push
 * classes of the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMessagesTest {

    private val parser = NimAttachParser()

    @Test
    fun barrageSentAsIMAttachmentIsParsedBackIntoTheSameText() {
        val sent = BarrageTextAttachment().apply {
            setVoiceRoomModule()
            msgType = "send_text"
            data = BarrageMsgBean("hello room", null, null, null)
        }

        // toJson(false) yields the JSON the IM layer carries, and parsing it back must rebuild the
        // same text under the same module and type.
        val received = parser.parse(NimBarrageTextAttachment(sent).toJson(false)) as NimAttachment

        val pushes = received.mergeAttachment.attachments
        assertEquals(1, pushes.size)
        val barrage = pushes[0] as BarrageTextAttachment
        assertEquals("hello room", barrage.data?.text)
        assertEquals(8, barrage.pushType())
    }

    @Test
    fun onlyRoomPushesOfKnownTypesAreKept() {
        val json = """[
            {"top":"voice_room","secondly":"send_gift","data":{"giftId":3,"giftNum":"2",
                "recvUserInfo":[{"userId":"1","nick":"a"},{"userId":"2","nick":"b"}]}},
            {"top":"voice_room","secondly":"pk_state","data":{"pkState":"PKING","time":42,"roomId":"7"}},
            {"top":"chat","secondly":"send_gift","data":{}},
            {"top":"voice_room","secondly":"no_such_type","data":{}}
        ]"""

        val pushes = (parser.parse(json) as NimAttachment).mergeAttachment.attachments

        // Of the four entries, the one under the "chat" module and the one with an unknown
        // "secondly" are dropped. The gift and the PK state remain, in their input order.
        assertEquals(2, pushes.size)
        val gift = pushes[0] as SendGiftAttachment
        // A gift to more than one receiver is the multi-receiver gift message.
        assertEquals(18, gift.pushType())
        assertEquals(3, gift.data?.getGiftId())
        val pk = pushes[1] as PkEventWrapper
        assertEquals("PKING", pk.data?.pkState)
        // The JSON number 42 for "time" reads back as a Long.
        assertEquals(42L, pk.data?.time)
        assertTrue(pk.pushType() == 33)
    }

    @Test
    fun attachmentThatIsNotAListOfRoomPushesIsNoRoomMessage() {
        // A single object rather than an array yields null, and so does an array whose only entry
        // comes from a module other than voice_room.
        assertNull(parser.parse("""{"top":"voice_room","secondly":"send_text"}"""))
        assertNull(parser.parse("""[{"top":"chat","secondly":"send_text","data":{}}]"""))
    }
}
