/*
 * Gson type token for ChatNimBroadcastMessageBean with a wildcard type argument.
 */
package com.base.common.utils

import com.google.gson.reflect.TypeToken
import drarotia.ChatNimBroadcastMessageBean

class ImBroadcastMessageTypeToken : TypeToken<ChatNimBroadcastMessageBean<*>>()
