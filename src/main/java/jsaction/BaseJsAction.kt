/*
 * Exposes telrabex's BaseSyncAction to the jsaction package as BaseJsAction.
 */
package jsaction

typealias BaseJsAction = telrabex.BaseSyncAction
