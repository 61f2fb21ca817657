package sudbase

// The game-state actions run by SudEnumAction are the binders of the SUD game.
typealias BaseSudAction = telvavia.SudGameBinder
typealias SudAction = telvavia.SudGameBinder
typealias SudGamePlayerReadyAction = telvavia.SudGamePlayerReadyBinder
typealias SudGameSyncMicAction = telvavia.SudGameMicBinder
