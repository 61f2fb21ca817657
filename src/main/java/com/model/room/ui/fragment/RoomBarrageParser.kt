package com.model.room.ui.fragment

import parser.BaseDanmakuParser

// 空解析器,弹幕由 LiveData 实时添加
class RoomBarrageParser: BaseDanmakuParser() {

}
