package com.base.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import callbacks.CallbackConfig
import host.CallbackHost

/** Permission checks, and the request run with its outcome told to a host. */
object PermissionUtils {

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

    /** Whether the permission of the app's permission type (see PermissionHelper) is granted. */
    fun checkPermission(type: Int, context: Context): Boolean = isGranted(context, PermissionHelper.getPermission(type))

    fun request(request: CallbackConfig, host: CallbackHost) = request.attach(host)
}

/**
 * The app's permission types: 1 the photo album, 3 audio files, 4 the camera. The album and audio
 * files are read through the media permissions from Android 13 on, through storage before.
 */
object PermissionHelper {

    fun getPermission(type: Int): String = when (type) {
        1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        3 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        4 -> Manifest.permission.CAMERA
        else -> throw IllegalArgumentException("unknown permission type $type")
    }

    fun of(type: Int): String = getPermission(type)

    fun ofType(type: Int): String = getPermission(type)

    fun forType(type: Int): String = getPermission(type)

    fun hasPermission(type: Int, context: Context): Boolean = PermissionUtils.checkPermission(type, context)

    fun isGranted(type: Int, context: Context): Boolean = PermissionUtils.checkPermission(type, context)

    /** Asks, telling block only whether all were granted. */
    fun request(request: CallbackConfig, block: (Boolean) -> Unit) = request.setCallback(block)
}

fun requestAlbumPermission(request: CallbackConfig, host: CallbackHost) = request.attach(host)

fun subscribeResult(request: CallbackConfig, block: (Boolean) -> Unit) = request.setCallback(block)
