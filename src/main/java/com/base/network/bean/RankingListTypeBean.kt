package com.base.network.bean

enum class RankingListTypeBean {
    CHARM,   //魅力值排行榜
    WEALTH,  //财富值排行榜
}
