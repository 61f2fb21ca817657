package com.base.common.utils.pictureSelector

/**
 * Quality defaults to 100; the tag stays the same whatever the quality.
 */
class ImageCompressConfig(val quality: Int = 100) {

    val tag: String = "ImageCompressFileEngine"
}
