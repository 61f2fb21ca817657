package anim

/** A callback run once an animation step is done; MallRunnable posts it as its type 28. */
typealias AnimCallback = () -> Unit
