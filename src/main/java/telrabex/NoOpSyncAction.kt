/*
 * Sync handler whose handle ignores its input and changes nothing.
 */
package telrabex

class NoOpSyncAction : BaseSyncAction() {

    override fun handle(jsonBean: String?) {
    }

}
