package app.compress

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import androidx.camera.core.SharedCallback

import com.base.common.base.base.BaseNavigator
import com.base.common.utils.pictureSelector.LubanLogger
import com.base.common.utils.pictureSelector.LubanLogSource
import com.blankj.utilcode.util.sazenipcmer_2
import com.luck.picture.lib.basic.PictureCommonFragment
import naming.UniqueNames
import pathutil.PathJoiner

import java.io.File
import java.io.IOException
import java.util.Locale

import top.zibin.luban.Checker

class ImageCompressor : Handler.Callback {

    /**
     * When non-null, the output gets a "CMP_" name, and its target is cast to LubanLogSource only
     * to supply a log tag.
     */
    var renameListener: SharedCallback? = null
    /**
     * Only its nullness is read: when set, any resolved ".webp" path is returned uncompressed.
     */
    var compressFilter: BaseNavigator? = null
    /**
     * Threshold handed to Checker.needCompress together with the resolved source path.
     */
    var leastCompressSize = 0

    /**
     * When null, handleMessage ignores every message.
     */
    var logger: LubanLogger? = null
    var handler: Handler? = null
    /**
     * Null or empty means compressFile fills it from diskCacheDir; if that returns null, the !!
     * throws NullPointerException.
     */
    var cacheDir: String? = null

    /**
     * Holds a source list and a Context, and has no methods of its own.
     */
    class Builder {
        var mFiles: ArrayList<Any?>? = null
        var mContext: Context? = null
    }

    /**
     * what 0 carries the source string under "source" and a File in obj; what 1 carries nothing;
     * what 2 carries an error string under "source" and a Throwable in obj. Other codes are
     * ignored.
     */
    override fun handleMessage(message: Message): Boolean {
        // Copied into a local so the null check in each branch can smart-cast; a mutable property
        // cannot be smart-cast.
        val logger = logger
        when (message.what) {
            0 -> if (logger != null) {
                val source = message.data.getString("source")
                // The cast allows null: the log then prints "null" and the listener receives a
                // null absolute path.
                val lubanFile = message.obj as File?
                sazenipcmer_2.samswcjwmer(
                    (logger.logSource as LubanLogSource).tag,
                    "Luban onSuccess",
                    lubanFile.toString(),
                    source
                )
                (logger.resultListener as PictureCommonFragment.sagnbrlamer)
                    .sagnbrlamer(source, lubanFile?.absolutePath)
            }

            1 -> if (logger != null) {
                sazenipcmer_2.samswcjwmer((logger.logSource as LubanLogSource).tag, "Luban Start")
            }

            2 -> if (logger != null) {
                val error = message.data.getString("source")
                // The cast does not allow null, so an error message whose obj is null throws here.
                val throwable = message.obj as Throwable
                logger.onLubanError(error, throwable)
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }


    @Throws(IOException::class)
    fun compressFile( context: Context, lubanSource: ImageSource): File {

        val realSourcePath = lubanSource.path
        var outFile: File?
        var path: String

        var ext: String = ".jpg"
        // inJustDecodeBounds reads only the header, so no pixels are allocated, and outMimeType
        // such as "image/png" becomes ".png". If opening or decoding fails, or outMimeType is
        // null, the exception is caught and ext stays ".jpg".
        var options: BitmapFactory.Options? = BitmapFactory.Options()
        options!!.inJustDecodeBounds = true
        var toc: Checker? = Checker.SINGLE
        try {
            BitmapFactory.decodeStream(lubanSource.open(), null, options)
            ext = options.outMimeType.replace("image/", ".")
        } catch (e: Exception) {

        }
        // An empty ext, for example from a MIME type of just "image/", falls back to ".jpg".
        val suffix = if (TextUtils.isEmpty(ext)) ".jpg" else ext

        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = diskCacheDir(context)!!.absolutePath
        }

        // Gives "<cacheDir>/<millis><0..999><suffix>", for example a time of 1000 ms, a random 427
        // and ".png" give "<cacheDir>/1000427.png". The random part lowers the chance that two
        // calls in the same millisecond collide.
        val cacheBuilder = StringBuilder()
            .append(cacheDir)
            .append("/")
            .append(System.currentTimeMillis())
            .append((Math.random() * 1000).toInt())
            .append(suffix)
        path = cacheBuilder.toString()
        outFile = File(path)
        val realPath: String?
        if (!TextUtils.isEmpty(realSourcePath) && realSourcePath.startsWith("content://")) {
            val uri = Uri.parse(lubanSource.path)
            val context1 = context.applicationContext
            val sdkVersion = Build.VERSION.SDK_INT
            if (DocumentsContract.isDocumentUri(context1, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").dropLastWhile { it.isEmpty() }
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", giving "<storage root>/DCIM/a.jpg". Ids on any other volume
                    // resolve to "".
                    realPath = if ("primary".equals(split[0], ignoreCase = true)) {
                        // On API 29 and above, the path is also built under the storage root.
                        if (sdkVersion >= 29) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    } else {
                        ""
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val downloadDocId = DocumentsContract.getDocumentId(uri)
                    val downloadId = downloadDocId.toLongOrNull()
                    realPath = if (downloadDocId.startsWith("raw:")) {
                        downloadDocId.substring(4)
                    } else if (downloadId == null) {
                        GooglePayManager.getDataColumn(context1, uri, null, null)
                    } else {
                        val downloadUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            downloadId
                        )
                        GooglePayManager.getDataColumn(context1, downloadUri, null, null)
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId1 = DocumentsContract.getDocumentId(uri)
                    // "image:123" gives type "image" and row _id 123. An id without ":" makes
                    // split1[1] throw, and an unknown type leaves contentUri null for the query.
                    val split1 = docId1.split(":").dropLastWhile { it.isEmpty() }
                    val type = split1[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split1[1])
                    realPath =
                        GooglePayManager.getDataColumn(context1, contentUri, selection, selectionArgs)
                } else {
                    realPath = ""
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For this authority, the URI's last segment is taken as the path instead of
                // querying the provider.
                realPath = if ("com.google.android.apps.photos.content" == uri.authority) {
                    uri.lastPathSegment
                } else {
                    GooglePayManager.getDataColumn(context1, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                realPath = uri.path
            } else {
                realPath = ""
            }
        } else {
            realPath = realSourcePath
        }
        // With a renameListener, the output becomes a unique "CMP_" name that keeps the source
        // extension, or ".jpg" when the path is null or has no dot.
        if (this.renameListener != null) {
            // ".jpg" is kept when filename is null, because the elvis default of -1 skips the
            // substring.
            val filename = realPath

            sazenipcmer_2.samswcjwmer(
                (this.renameListener!!.target as LubanLogSource).tag,
                "setRenameListener",
                "filePath",
                filename
            )

            var ext1: String? = ".jpg"
            val img_index = filename?.lastIndexOf(".") ?: -1
            if (img_index != -1) {
                ext1 = filename!!.substring(img_index)
            }
            val generate = UniqueNames.generate("CMP_")
            val new_name = "$generate$ext1"
            if (TextUtils.isEmpty(cacheDir)) {
                cacheDir = diskCacheDir(context)!!.absolutePath
            }
            outFile = File(PathJoiner.join(StringBuilder(), cacheDir, "/", new_name))
        }
        // Captured once so both branches below pass the same threshold to needCompress.
        val compressCache = leastCompressSize

         return run {
            // Since && binds tighter than ||, the test reads as empty path OR (not ".webp" AND
            // needCompress). For example, "/x/a.WEBP" is lowercased, matches, and is returned as a
            // File whatever needCompress says.
            if (compressFilter != null) {
                val toc1: Checker = Checker.SINGLE
                // The filter passes every path but ".webp" ones; a source whose path could not be
                // resolved is compressed from its stream, as no File can stand for it.
                if (TextUtils.isEmpty(realPath) || !realPath!!.lowercase(Locale.ROOT)
                        .endsWith(".webp") && Checker.needCompress(compressCache, realPath)
                ) {
                    // Receives outFile, which is the time-based name or the "CMP_" name chosen
                    // above.
                    CompressEngine(
                        lubanSource,
                        outFile
                    ).compress()
                } else {
                    // Returns the source file itself, so nothing is written to outFile.
                    File(realPath)
                }
            } else {
                val toc1: Checker = Checker.SINGLE
                // When needCompress is false for leastCompressSize, the source path is returned as
                // a File and nothing is written; an unresolved path is always compressed.
                val shouldCompress = TextUtils.isEmpty(realPath) || Checker.needCompress(compressCache, realPath)
                if (shouldCompress) CompressEngine(
                    lubanSource,
                    outFile
                ).compress() else File(realPath)
            }
        }
    }


    companion object {
        /**
         * Returns "luban_disk_cache" under the external cache dir. mkdirs is true when the
         * directory is created, and an existing directory is also accepted. The result is null
         * when external cache is unavailable or the name exists as a plain file. The error is
         * logged only when the "Luban" tag is loggable at ERROR.
         */
        @JvmStatic
        fun diskCacheDir(context: Context): File? {
            val cacheDir = context.externalCacheDir
            if (cacheDir != null) {
                val mediaCache = File(cacheDir, "luban_disk_cache")
                if ((mediaCache.mkdirs() || mediaCache.exists() && mediaCache.isDirectory)) {
                    return mediaCache
                }
            } else {
                if (Log.isLoggable("Luban", Log.ERROR)) {
                    Log.e("Luban", "default disk cache dir is null")
                }
            }
            return null
        }
    }
}
