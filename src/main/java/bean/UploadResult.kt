package bean

/** One uploaded file (its id, key and address), under the name the feedback form imports. */
typealias UploadResult = drarotia.AppUploadFileTokenBean
