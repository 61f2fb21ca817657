/*
 * Holds a room tag read by Gson whose fields stay mutable, with name aliasing tagName and a static
 * copy helper.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoomCreateTagBean(
        @SerializedName("id") var id: String? = null,
        @SerializedName("tagName") var tagName: String? = null) : Serializable{
    var name: String?
        get() = tagName
        set(value) {
            tagName = value
        }

    companion object{

        @JvmStatic
        fun copyOf(bean:RoomCreateTagBean):RoomCreateTagBean{
            // Builds a separate instance, so later edits to the copy leave bean unchanged.
            return RoomCreateTagBean(bean.id,bean.tagName)
        }
    }
}
