package com.base.common.utils

/** The foreground/background tracker that MainApplication registers, under the name it uses. */
typealias AppBackgroundCallbacks = ActivityLifecycleTracker
