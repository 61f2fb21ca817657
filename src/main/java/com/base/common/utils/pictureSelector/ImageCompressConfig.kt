package com.base.common.utils.pictureSelector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.engine.CompressFileEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Quality defaults to 100; the tag stays the same whatever the quality.
 * As the selector's compress engine it shrinks each picked picture with Luban, small ones too (the
 * selector keeps only a compressed file Luban wrote); a failed one is reported with no compressed path.
 */
class ImageCompressConfig(val quality: Int = 100) : CompressFileEngine {

    val tag: String = "ImageCompressFileEngine"

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(0).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                call?.onCallback(source, null)
            }
        }).launch()
    }
}
