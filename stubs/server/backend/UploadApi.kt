// Stands in for the app's own REST back end and its object storage, which can't be had: upload
// URLs for the files the app names, which it then PUTs to this server (BackendServer.files) and
// later refers to by file id.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Uploads {
    /** A stored file by id (or by its URL, as some requests send that instead). */
    fun file(idOrUrl: String): StoredFile =
        Store.files[idOrUrl] ?: Store.files.values.firstOrNull { it.url == idOrUrl }
            ?: throw ApiError(Codes.NOT_FOUND, "no such file: $idOrUrl")
}

fun Routes.uploadApi() {
    // One upload slot per file the request lists (the first JSON list in the body).
    on("tos/tosBatchUploadUrls") { c ->
        val u = c.user
        val list = firstArray(c.json) ?: throw ApiError(Codes.BAD_REQUEST, "no files listed")
        list.filterIsInstance<JsonObject>().map { f ->
            fun s(name: String) = f.get(name)?.takeIf { !it.isJsonNull }?.asString
            val name = (s("fileName") ?: s("name") ?: "file").substringAfterLast('/')
            val file = StoredFile(Store.nextId(), name, u.id)
            file.md5 = s("md5")
            Store.files[file.id] = file
            mapOf("id" to file.id, "fileId" to file.id, "objectKey" to (s("key") ?: s("objectKey") ?: s("fileName") ?: name),
                "url" to file.url, "md5" to file.md5)
        }
    }
}

private fun firstArray(e: com.google.gson.JsonElement?): JsonArray? = when (e) {
    is JsonArray -> e
    is JsonObject -> e.entrySet().firstNotNullOfOrNull { firstArray(it.value) }
    else -> null
}
