package norrivik

/**
 * 预览状态事件
 */
data class PreviewStateEvent(
    val isOk: Boolean
)
