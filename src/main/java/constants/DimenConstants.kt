package constants

import com.base.common.utils.ScreenUtils

/**
 * @Description 尺寸常量
 */
object DimenConstants {

    /** 默认尺寸 */
    val defaultSize = ScreenUtils.dp2px(30f)
}
