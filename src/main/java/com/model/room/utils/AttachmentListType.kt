/*
 * Gson type token for a list of attachments of any payload type.
 */
package com.model.room.utils

import app.room.data.BasePush as RoomAttachment
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AttachmentListType : TypeToken<ArrayList<RoomAttachment<*>>>()
