/*
 * Wraps one IMMessage as a data class value.
 */
package prirelix

import com.netease.nimlib.sdk.msg.model.IMMessage

data class ImMsgInfo(val imMessage: IMMessage)
