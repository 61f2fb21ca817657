package backend

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.base.common.event.UnreadMineEvent
import com.base.common.utils.VoiceRoomManager
import com.base.common.utils.domain.DomainSwitchHelper
import com.base.network.http.HttpConfig
import com.base.network.http.NetworkManager
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import storage.AppStorage

/**
 * Points the app's own network settings (the API and the in-app pages) at a freshly started back-end stand-in, signed
 * out and in no room. Each test has a new Application in the same process, so the key-value store and ARouter, which
 * keep the first one, start again on it, the page addresses, an open domain dialog's flag and the unread counts kept
 * for the process are dropped, a room an earlier test entered is no longer the process's current room, and the IM
 * stand-in's messages, which it keeps for the process while the back end gives out the same ids again, are gone.
 */
fun useBackend(app: Application) {
    MMKV::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    AppStorage::class.java.getDeclaredField("mmkv").apply { isAccessible = true }.set(null, null)
    val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
    router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    Utils.init(app)
    AppStorage.initialize(app)
    BackendServer.start()
    BackendServer.settings().forEach { (key, value) -> AppStorage.putString(key, value) }
    HttpConfig.h5BaseUrl = null
    HttpConfig.webBaseUrl = null
    DomainSwitchHelper.isDialogShowing = false
    NetworkManager.service = null
    NetworkManager.userToken = ""
    VoiceRoomManager.currentRoomId = null
    val im = Class.forName("com.netease.nimlib.service.SdkState").getDeclaredField("msg").apply { isAccessible = true }.get(null)
    (im.javaClass.getDeclaredField("mailboxes").apply { isAccessible = true }.get(im) as MutableMap<*, *>).clear()
    UnreadMineEvent.unreadCount = 0
    UnreadMineEvent.unreadTotal = 0
    UnreadMineEvent.refresh()
}
