package storage

import com.google.gson.Gson
import android.app.Application
import com.tencent.mmkv.MMKV
import language.LanguageConfig

object AppStorage {
    
    /**
     * Volatile makes the first unlocked check see a finished instance; the lock stops two threads
     * initializing at once.
     */
    @Volatile
    private var mmkv: MMKV? = null
    private val gson = Gson()
    
    fun initialize(application: Application) {
        if (mmkv != null) return
        synchronized(this) {
            if (mmkv == null) {
                MMKV.initialize(application)
                mmkv = MMKV.defaultMMKV()
            }
        }
    }
    
    fun putString(key: String, value: String?) {
        requireMmkv().encode(key, value)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return requireMmkv().decodeString(key, defaultValue)
    }
    
    /**
     * Argument order is default first, then key, unlike getString.
     */
    fun getInt(defaultValue: Int, key: String): Int {
        return requireMmkv().decodeInt(key, defaultValue)
    }
    
    fun putObject(value: Any?, key: String) {
        // Storing null deletes the key, so getObject then returns null.
        if (value == null) {
            remove(key)
            return
        }
        putString(key, gson.toJson(value))
    }
    
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key, null) ?: return null
        // Malformed or mismatched JSON gives null instead of throwing.
        return runCatching {
            gson.fromJson(json, clazz)
        }.getOrNull()
    }

    fun remove(key: String) {
        requireMmkv().removeValueForKey(key)
    }

    fun requireMmkv(): MMKV {
        // Every read and write throws until initialize has run.
        return mmkv ?: throw IllegalStateException("AppStorage has not been initialized")
    }

    /** Same argument order as getInt: the value first, then the key. */
    fun putInt(value: Int, key: String) {
        requireMmkv().encode(key, value)
    }

    /**
     * The language id the user chose, or defaultId when none is stored (choosing the default
     * deletes the key). Only the id is stored, so defaultName is not read.
     */
    fun resolveLanguageId(defaultId: Int, defaultName: String?): Int {
        return getInt(defaultId, LanguageConfig.KEY_LANGUAGE)
    }

    // The same store under the other names callers use.
    fun getStore(): AppStorage = this

    fun getInstance(): MMKV = requireMmkv()

    fun setString(key: String, value: String?) = putString(key, value)

    fun string(key: String, defaultValue: String?): String? = getString(key, defaultValue)
}

typealias MmkvStore = AppStorage
typealias MmkvHelper = AppStorage
typealias MmkvUtils = AppStorage
typealias KvStore = AppStorage
typealias Cache = AppStorage
typealias PrefsStore = AppStorage
typealias PreferenceUtil = AppStorage
