package detector

/**
 * Stand-in for the emulator check library's default strategy (the library is not served):
 * DetectCat's default is the app's EmulatorChecker.
 */
typealias DefaultDetectStrategy = emulator.EmulatorChecker
