package com.model.room.utils

import app.room.data.BasePush as RoomAttachment
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds a Gson that reads attachments by their message type.
 */
private class GsonProvider : () -> Gson {
    /**
     * RoomAttachment values go through MsgTypeDeserializer to pick the concrete subclass.
     */
    override fun invoke(): Gson = GsonBuilder().registerTypeAdapter(RoomAttachment::class.java, MsgTypeDeserializer()).create()
}
