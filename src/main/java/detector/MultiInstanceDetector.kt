/*
 * Decides whether the app runs as a cloned or parallel instance by running three heuristics in
 * turn: data-directory path checks, the user id taken from the process UID, and a small suspicion
 * score from parent-directory keywords and install-path shape. detect stops at the first heuristic
 * that returns true. Each heuristic logs what it finds and catches its own exceptions, so a
 * failure counts as no evidence.
 */
package detector

import android.content.Context
import detection.BaseDetector

internal class MultiInstanceDetector : BaseDetector() {




    override fun detect(): String {
        // Without a Context none of the checks can run, so the result is "UNKNOWN" rather than
        // either verdict.
        val context = context ?: return "UNKNOWN"

        // 依次进行多种检测，任一命中即可判定
        if (checkDataDirectory(context)) return "MULTI_INSTANCE"
        // Later checks neither run nor log once an earlier one reports true.
        if (checkUidAnomaly()) return "MULTI_INSTANCE"
        if (checkSpecialFiles(context)) return "MULTI_INSTANCE"

        return "SINGLE_INSTANCE"
    }



    /**
     * 1. 检查应用目录结构是否异常
     * 应用正常运行时, filesDir 和 cacheDir 应该都指向真实的应用数据目录,
     * 其中应该包含包名 (packageName), 不存在分身/插件路径特征
     */
    private fun checkDataDirectory(context: Context): Boolean {
        try {
            // 1.1 获取 filesDir/cacheDir 的完整路径
            // files, cache: /data/data/com.example.myapp/files  /data/data/com.example.myapp/cache
            val filesDir = context.filesDir?.path ?: return false
            val cacheDir = context.cacheDir?.path ?: return false
            val packageName = context.packageName

            log("filesDir: $filesDir")
            log("cacheDir: $cacheDir")
            log("packageName: $packageName")

            // 1.2 校验路径中是否包含包名
            val filesContainsPkg = filesDir.contains(packageName)
            // This is a plain substring test, so the package name may appear anywhere in the path.
            val cacheContainsPkg = cacheDir.contains(packageName)

            if (!filesContainsPkg || !cacheContainsPkg) {
                log("数据目录路径异常：不包含包名")
                return reportDualInstance()
            }

            // /data/user/ 在路径中出现多次视为路径嵌套
            val fileResult = filesDir.split("/data/user/").size - 1

            if (fileResult > 1) {
                log("检测到路径嵌套 (/data/user/ 出现 $fileResult 次) ")
                return reportDualInstance()
            }

            // 1.3 双开/插件路径特征
            val cloneDirIndicators = listOf(
                "/virtual/",
                "/plugin/",
                "/app_plugin/",
                "/chaos/",
                "/gameplugins/",
                "com.py.cloneapp",
                "com.lbe.parallel",
                "com.ludashi.dualspace"
            )

            for (indicator in cloneDirIndicators) {
                // Matching is case-sensitive here, unlike the keyword scan in checkSpecialFiles.
                if (filesDir.contains(indicator, ignoreCase = false) ||
                    cacheDir.contains(indicator, ignoreCase = false)
                ) {
                    log("数据目录包含双开特征: $indicator +25分")
                    return reportDualInstance()
                }
            }
        } catch (e: Exception) {
            log("checkDataDirectory 异常: ${e.message}")
            e.printStackTrace()
        }

        return false
    }


    private fun reportDualInstance(): Boolean {
        log("数据目录路径异常 判定结果: 应用双开")
        return true
    }

    /**
     * 2. UID 检测
     */
    private fun checkUidAnomaly(): Boolean {
        try {
            val processUid = android.os.Process.myUid()
            // Each user gets a block of 100000 UIDs, so division gives the user id: UID 10123
            // gives 0, and UID 1010123 gives 10.
            val processUserId = processUid / 100000

            log("当前 UID: $processUid")
            log("UserId: $processUserId")

            if (processUserId != 0) {
                log("检测到运行在非主用户空间 (userId=$processUserId)")
                log("用户ID非法: 应用双开")
                return true
            }
        } catch (e: Exception) {
            log("checkUidAnomaly 异常: ${e.message}")
            e.printStackTrace()
        }

        return false
    }

    /**
     * 3. 检查特殊文件路径
     */
    private fun checkSpecialFiles(context: Context): Boolean {
        try {
            var suspicionScore = 0

            // 3.1 检查应用父级目录
            val dataDir = context.filesDir?.parentFile?.parentFile?.path
            log("应用父级目录: $dataDir")
            dataDir?.let {
                val parentKeywords = listOf(
                    "clone",
                    "parallel",
                    "dual",
                    "virtual",
                    "sandbox",
                    "chaos",
                    "gameplugins"
                )
                for (keyword in parentKeywords) {
                    if (it.contains(keyword, ignoreCase = true)) {
                        log("父级目录包含可疑关键词: $keyword +5分")
                        suspicionScore += 5
                        // The break caps this section at 5 points however many keywords match.
                        break
                    }
                }
            }

            // 3.2 检查完整安装路径
            val codePath = context.packageCodePath
            log("完整安装路径: $codePath")
            codePath?.let {
                val pathParts = it.split("/")

                // The leading "/" yields an empty first element, so
                // "/data/app/com.example.myapp/base.apk" has 5 parts.
                if (pathParts.size > 8) {
                    log("路径深度异常 (深度=${pathParts.size}) +3分")
                    suspicionScore += 3
                }

                // 检查是否包含多个data目录
                val dataCount = pathParts.count { it == "data" }
                if (dataCount > 2) {
                    log("路径包含多个data段 (count=$dataCount) +2分")
                    suspicionScore += 2
                }
            }

            // A keyword hit alone (5) or depth plus data count alone (3+2) is not enough; a
            // keyword plus either of the others is.
            return suspicionScore > 5
        } catch (e: Exception) {
            log("checkSpecialFiles 异常: ${e.message}")
            e.printStackTrace()
            return false
        }
    }


}
