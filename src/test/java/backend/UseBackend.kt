package backend

import android.app.Application
import com.base.network.http.NetworkManager
import com.blankj.utilcode.util.Utils
import storage.AppStorage

/** Points the app's own network setting at a freshly started back-end stand-in, signed out. */
fun useBackend(app: Application) {
    Utils.init(app)
    AppStorage.initialize(app)
    AppStorage.putString("domain_config.Base_Url", BackendServer.start())
    NetworkManager.service = null
    NetworkManager.userToken = ""
}
