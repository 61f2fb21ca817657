package saeehvejmer

/** EventBus's @Subscribe under its short name. */
typealias saecomwvmer_2 = org.greenrobot.eventbus.Subscribe
