/*
 * Describes one way to pay inside a channel, with its type, icon, name and a chosen flag, all
 * private, so outside code reaches them only through equals, hashCode and toString;
 * AppChannelXBean compares its lists of these through that equals.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppPayTypeVOListBean(@SerializedName(value = "payType") private var payType: String?,
                           @SerializedName(value = "payTypeIcon") private var payTypeIcon: String?,
                           @SerializedName(value = "payTypeName") private var payTypeName: String?,
                           @SerializedName(value = "isChoose") private var isChoose: Boolean = false) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPayTypeVOListBean) return false

        if (payType != other.payType) return false
        if (payTypeIcon != other.payTypeIcon) return false
        if (payTypeName != other.payTypeName) return false
        if (isChoose != other.isChoose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payType?.hashCode() ?: 0
        result = 31 * result + (payTypeIcon?.hashCode() ?: 0)
        result = 31 * result + (payTypeName?.hashCode() ?: 0)
        // isChoose is the last step and adds 1 or 0, so two entries differing only in that flag
        // hash exactly one apart.
        result = 31 * result + (if (isChoose) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AppPayTypeVOListBean(payType=$payType, payTypeIcon=$payTypeIcon, payTypeName=$payTypeName, isChoose=$isChoose)"
    }
}
