package dynamicpost

// The feed's post-view listeners, under the names the adapters import them by.
internal typealias PostClickListener = meltatec.PostClickListener
internal typealias AnimEndListener = meltatec.TagAnimationListener
