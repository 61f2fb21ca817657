package message

// The room's lucky-bag push, under the names the animation fragments import it by.
typealias LuckyBagMessage = app.room.data.LuckyBagMessage
typealias RoomMsg = app.room.data.LuckyBagMessage
