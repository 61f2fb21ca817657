package com.base.common.utils

import io.reactivex.functions.Consumer

/** The unpacked folder of a game's zip, handed to the result. */
class ZipGameSuccessCallback(private val onResult: (String) -> Unit) : Consumer<String> {
    override fun accept(folderPath: String) = onResult(folderPath)
}

/** A failed unpack, handed to the result as no folder. */
class ZipGameErrorCallback(private val onResult: (String) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) = onResult("")
}
