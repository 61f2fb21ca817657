package com.base.common.widget.anim

/** The PK screens' animator listener: kinds 1 and 2 of [KindedAnimatorListener]. */
typealias PkAnimatorListener = KindedAnimatorListener
