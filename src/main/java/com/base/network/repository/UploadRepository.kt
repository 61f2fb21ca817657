package com.base.network.repository

import com.base.network.http.NetworkManager
import drarotia.AppTosUploadFileListBean
import drarotia.AppUploadFileTokenBean
import drarotia.MediaFileInfo
import model.BaseResponse

/** Upload addresses for local files, one a file, from the back end's storage service. */
object UploadRepository {
    suspend fun getUploadFileTokens(files: List<MediaFileInfo>): BaseResponse<List<AppUploadFileTokenBean>?> =
        NetworkManager.apiService.getBatchUploadUrls(AppTosUploadFileListBean(files))
}
