/*
 * Generic holder for a fixed but growable item list, a replaceable current list and two flags, all
 * defaulted.
 */
package drarotia

data class AppOffsetViewData<T>(
  val allList:ArrayList<T> = arrayListOf(),
  var currentList:List<T> = listOf(),
  var isFirst:Boolean = true,
  var hasNext:Boolean = true
){

  override fun toString(): String {
      return "AppOffsetViewDataBean(allList=$allList, currentList=$currentList, isFirst=$isFirst, hasNext=$hasNext)"
  }
}
