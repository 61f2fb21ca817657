/*
 * Accepts any message, null or blank included, and changes no state.
 */
package telrabex

/**
 * 不做任何处理
 */
class NoOpResultAction : BaseSyncAction() {

    override fun handle(jsonBean: String?) {
    }

}
