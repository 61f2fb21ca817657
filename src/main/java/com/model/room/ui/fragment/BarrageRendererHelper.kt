/*
 * Declares an empty proxy that the barrage fragment passes to setCacheStuffer.
 */
package com.model.room.ui.fragment

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

class BarrageRendererHelper: BaseCacheStuffer.Proxy() {

}
