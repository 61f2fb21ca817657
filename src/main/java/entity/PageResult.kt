package entity

/**
 * A paged list as a screen keeps it: everything loaded so far, the page that came last, whether
 * that page started the list over, and whether more pages follow.
 */
class PageResult<T>(
    val list: ArrayList<T> = ArrayList(),
    var pageItems: List<T> = emptyList(),
    var isRefresh: Boolean = true,
    var hasNext: Boolean = false
) {
    // The same under the names the PK record list uses.
    val items: ArrayList<T> get() = list

    var newItems: List<T>
        get() = pageItems
        set(value) {
            pageItems = value
        }

    var refresh: Boolean
        get() = isRefresh
        @JvmName("refreshValue") set(value) {
            isRefresh = value
        }
}
