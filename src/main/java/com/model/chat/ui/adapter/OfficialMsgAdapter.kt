package com.model.chat.ui.adapter

import com.base.common.utils.EnglishDateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import drarotia.OfficialNotifyBean

/** The official messages: each row shows its title, text and time (the server's, in the user's zone). */
class OfficialMsgAdapter : BaseQuickAdapter<OfficialNotifyBean, BaseViewHolder>(R.layout.item_official_msg) {
    override fun convert(holder: BaseViewHolder, item: OfficialNotifyBean) {
        holder.setText(R.id.tvOfficialTitle, item.title)
        holder.setText(R.id.tvOfficialContent, item.content)
        holder.setText(R.id.tvOfficialTime, EnglishDateUtils.getInstance().format(item.createTime))
    }
}
