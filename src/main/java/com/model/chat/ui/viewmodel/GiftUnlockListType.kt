package com.model.chat.ui.viewmodel

import com.base.network.bean.ChatGiftUnlockBean
import com.google.gson.reflect.TypeToken

// 礼物解锁列表的 Gson 解析类型
class GiftUnlockListType : TypeToken<ArrayList<ChatGiftUnlockBean>>()
