package holder

import imageviewer.ImageViewer

/**
 * Kotlin object, so the viewer is built once on first access and then shared.
 */
object ImageViewerHolder {
    // 全局共享的 viewer 实例
    val viewer = ImageViewer()
}
