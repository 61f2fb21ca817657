package com.model.chat.constants

/** The kind of private message a pre-send check is asked about. */
enum class MsgSendTypeEnum {
    TEXT,
    IMAGE,
    VOICE,
    CARD,
    GIFT,
}
