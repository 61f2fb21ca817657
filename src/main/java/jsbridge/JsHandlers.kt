package jsbridge

// The BaiShun game's calls into the app, each run by its sync action.
typealias Js2NativeHandler = telrabex.BaseSyncAction
typealias GameStartHandler = telrabex.NoOpSyncAction
typealias GameOverHandler = telrabex.GameResultAction
typealias SyncMicSeatInfoHandler = telrabex.SyncMicSeatInfoAction
typealias KickUserHandler = telrabex.NoOpResultAction
typealias UpMicFailHandler = telrabex.UpMicFailAction
