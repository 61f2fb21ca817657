/*
 * Logs WebView load failures to Android's log and to LogPoint, with the constructor's type string
 * as the tag for both. Each of the three error callbacks first runs the base client's handling and
 * then builds one message line. The overrides are final, so subclasses can extend this client but
 * cannot replace its logging.
 */
package com.model.room.ui.dialog.game

import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.base.common.utils.LogPoint

import webclient.BaseWebViewClient

open class WebViewErrorClient(val type:String)  : BaseWebViewClient(){
    final override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error:
    WebResourceError?
    ) { super.onReceivedError(view, request, error)
         try {
             // Each null part of the callback data falls back to -1 or an "unknown" text, so the
             // message can always be built.
             val code = error?.errorCode ?: -1
             val url = request?.url?.toString() ?: "unknown url"
             val desc = error?.description?.toString() ?: "unknown"

             val msg = "onReceivedError: - code=$code  - url=$url - desc=$desc"
             Log.e(type, msg)
             LogPoint.log(type, msg)
         }catch (e:Exception){

         }
    }

    final override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?,
                                     errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        try {
            val code = errorResponse?.statusCode ?: -1
            val url = request?.url?.toString() ?: "unknown url"
            // A missing header map prints as an empty map.
            val header = errorResponse?.responseHeaders ?: mapOf()

            val msg = "onReceivedHttpError: - code:$code - url:$url - head:$header"
            Log.e(type, msg)
            LogPoint.log(type, msg)
        }catch (e:Exception){

        }
    }

    final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Whether the connection goes on or is cancelled is left to the base client. This override
        // only logs the error's string form.
        super.onReceivedSslError(view, handler, error)
        try {
            Log.e(type, "onReceivedSslError:$error")
            LogPoint.log(type, "onReceivedSslError:$error")
        }catch (e:Exception){
        }
    }
}
