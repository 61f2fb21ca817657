package level

/** What a level-up custom message carries: the upgrade notice the dialog shows. */
typealias LevelUpData = popup.DialogBean
