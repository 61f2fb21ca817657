/*
 * A () -> Unit callback whose invoke does nothing.
 */
package com.base.common.widget.anim

import kotlin.jvm.internal.Lambda

/**
 * 等级提升动画的空回调
 */
internal class GiftLevelTransitionManagerPlayLevelUpgradeAnimation1  : Lambda<Unit>(0), (() -> Unit)  {
    override fun invoke() { }

}
