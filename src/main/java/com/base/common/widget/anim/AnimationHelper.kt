package com.base.common.widget.anim

/** Holder the lucky-rebate screen keeps for its animations; it declares no members. */
class AnimationHelper
