package gameaction

typealias JsNativeHandler = telrabex.BaseSyncAction
