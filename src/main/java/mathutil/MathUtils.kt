package mathutil

// AndroidX core's clamp helpers under the name the gift trajectory view imports.
typealias MathUtils = androidx.core.math.MathUtils
