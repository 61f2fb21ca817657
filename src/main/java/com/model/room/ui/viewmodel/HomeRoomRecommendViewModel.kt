/*
 * Backs the home room recommend screen: it keeps the chosen room filter and a per-user filter
 * history saved as JSON in MMKV, pages recommended rooms by offset, and publishes banners,
 * rankings and regions through LiveData. Selecting a filter rewrites the history, then reloads the
 * filter list and restarts paging at offset zero. Requests at offsets up to agentPosition fetch
 * agent rooms first, so the first page can splice them in. Later pages go straight to the room
 * request. roomPageIndex is shared state: each successful page advances it, and it decides whether
 * a response counts as a refresh.
 */
package com.model.room.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.room.bean.RoomFilterRecordBean as HomeRoomFilter
import com.model.room.bean.HomeRoomRecommendItem
import com.model.room.bean.HomeRoomRecommendListData
import com.model.room.bean.HomeRoomRecommendListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import drarotia.GuildBean
import drarotia.HomeBannerInfoBean
import drarotia.HomeOverallRankingListInfoBean
import drarotia.UserRegionBean as RegionBean
import drarotia.RankingTodayPkDataBean as TodayPkRankingBean
import com.base.network.utils.ToastUtils
import com.base.network.http.ApiRequest
import storage.MmkvUtils

class HomeRoomRecommendViewModel : BaseViewModel() {

    // 缓存key后缀 过滤
    private val filterKeySuffix = "filter"
    /**
     * The key combines the cached user id with the suffix, so each user keeps a separate filter
     * history.
     */
    private fun getFilterCacheKey(): String {
        val userId = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: ""
        return "${userId}_${filterKeySuffix}"
    }

    // 当前选中的过滤器
    private var currentFilter: HomeRoomFilter? = null
    // agent 房间
    private var agentList: List<GuildBean>? = null

    // agent 列表插入位置
    private val agentPosition = 4

    // 房间列表偏移
    private var roomPageIndex: Int = 0

    // 缓存过滤记录的最大条数
    private val pageSize = 20

    val banners = MutableLiveData<List<HomeBannerInfoBean>?>()
    //房间页
    val roomListResult = MutableLiveData<HomeRoomRecommendListData?>()
    val overallRankingListInfo = MutableLiveData<HomeOverallRankingListInfoBean?>() // 总榜单
    val pkRanking = MutableLiveData<TodayPkRankingBean?>() // pk
    val regionList = MutableLiveData<List<RegionBean>?>() // 地区
    val regionChildren = MutableLiveData<List<RegionBean.Child>?>() // 子地区
    val filterList = MutableLiveData<List<HomeRoomFilter>?>() // 过滤器列表


    /**
     * 读取缓存过滤记录并更新过滤器列表
     * @param isFirstLoad 是否选中缓存中已选的过滤器
     */
    fun updateFilter(isFirstLoad: Boolean) {
        viewModelScope.launch {
            // A parse failure or a missing record both end up as an empty list, so the default
            // entry below still applies.
            val localList: MutableList<HomeRoomFilter> = try {
                withContext(Dispatchers.IO) {
                    val json = MmkvUtils.getString(getFilterCacheKey(), "")
                    val type = object : TypeToken<List<HomeRoomFilter>>() {}.type
                    Gson().fromJson<List<HomeRoomFilter>>(json, type)?.toMutableList() ?: arrayListOf()
                }
            } catch (e: Exception) {
                Log.d(javaClass.name, "转换过滤记录异常：$e")
                arrayListOf()
            }
            if (localList.isEmpty()){
                localList.add(HomeRoomFilter("Popular", null, true, true, true))
            }
            if (isFirstLoad){
                // 默认选中
                val firstSelect = localList.first { it.isSelectedAndTop() == true }
                updateRoomFilter(firstSelect)
            }
            // 更新列表
            filterList.value = localList
        }
    }

    fun getTodayPkRankingData() {
        ApiRequest.create(request = NetworkManager.getInstance().getTodayPkRanking(),
            success = {
                pkRanking.value = it?.data
            }).request(requestScope)
    }

    fun getVoiceRoomRecommendList(index: Int) {
        // The offset is stored before the request. The success callback reads the stored value,
        // not the argument, to decide whether this is the first page.
        roomPageIndex = index
        ApiRequest.create(request = NetworkManager.getInstance()
            .getRecommendRooms(roomPageIndex, currentFilter?.name),
            success = {
                val dataList = it?.data
                val isFirst: Boolean = (roomPageIndex == 0)
                val hasMore = dataList?.hasMore() ?: false
                // 更新下一页数据
                roomPageIndex += dataList?.list?.size ?: 0
                var data: List<HomeRoomRecommendItem>? = null
                val roomList = dataList?.list
                // 第一页前三名单独样式并插入 agent 列表数据 含有工会
                if (isFirst){
                    if (roomList != null) {
                        // On the first page, positions 0 to 2 get the three top styles and every
                        // other room gets the plain room type.
                        val list: MutableList<HomeRoomRecommendItem> = roomList.mapIndexed { position, item ->
                            val type = when (position) {
                                0 -> HomeRoomRecommendListType.ROOM_TOP1
                                1 -> HomeRoomRecommendListType.ROOM_TOP2
                                2 -> HomeRoomRecommendListType.ROOM_TOP3
                                else -> HomeRoomRecommendListType.ROOM
                            }
                            HomeRoomRecommendItem(type, item)
                        }.toMutableList()
                        // The agent row goes in at index 4 only when the page has more than four
                        // rooms. With 10 rooms it becomes the fifth item and the list grows to 11.
                        // With exactly four rooms no agent row is added.
                        if ((list.size) > agentPosition){
                            // agent 没有数据时不显示
                            if (agentList?.isNotEmpty() == true){
                                list.add(agentPosition, HomeRoomRecommendItem(type = HomeRoomRecommendListType.AGENT, agentData = agentList))
                            }
                        }
                        data = list
                    }
                } else if (roomList != null) {
                    data = roomList.map { item -> HomeRoomRecommendItem(HomeRoomRecommendListType.ROOM, item) }
                }
                // 房间列表 或者工会房间列表
                roomListResult.value = HomeRoomRecommendListData(
                    list = data,
                    hasNext = hasMore,
                    isRefresh = isFirst,
                )
            },
            failure = { code, msg ->
                roomListResult.value = null
                ToastUtils.show(msg)
            }).request(requestScope)
    }

    /**
     * 更新选择
     */
    fun updateRoomFilter(selected: HomeRoomFilter?){
        viewModelScope.launch {
            try {
                // 标记为选中
                selected?.isSelected = true
                currentFilter = selected
                val current: ArrayList<HomeRoomFilter> = filterList.value?.let { ArrayList(it) } ?: arrayListOf()
                try {
                    // The entries are copied, so clearing isSelected below does not touch the
                    // objects held by the filterList LiveData.
                    val filterList =
                        ArrayList(current.map { HomeRoomFilter.copyOf(it) })
                    // 缓存到缓存中
                    withContext(Dispatchers.IO) {
                        // 没有记录时添加默认过滤器
                        if (filterList.isEmpty()){
                            filterList.add(HomeRoomFilter("Popular", null, true, true, true))
                        }
                        // 移除与选中项同名的记录
                        filterList.removeAll { it.name == selected?.name }
                        filterList.forEach {
                            it.isSelected = false
                        }
                        if (selected != null) {
                            val addSelect = HomeRoomFilter.copyOf(selected)
                            // 添加新的数据,置顶的插入到第一个,否则插入到第二个
                            filterList.add(if (addSelect.isToTop == true) 0 else 1, addSelect)
                        }
                        // 超出个数移除
                        while (filterList.size > pageSize){
                            filterList.removeAt(filterList.size - 1)
                        }
                        // 保存到缓存中
                        val json = Gson().toJson(filterList)
                        Log.d(javaClass.name, "更新结果筛选json：$json")
                        MmkvUtils.putString(getFilterCacheKey(), json)
                    }
                } catch (e: Exception) {
                    Log.d(javaClass.name, "更新缓存过滤记录异常：$e")
                }
            } finally {
                // This runs in finally, so the filter list reloads and paging restarts at zero
                // even when writing the cache failed.
                updateFilter(false)
                getRoomRecommendList(0)
            }
        }
    }

    fun getRoomRecommendList(index: Int) {
        // 请求 agent 房间数据
        if (index > agentPosition){
            getVoiceRoomRecommendList(index)
        }else{
            ApiRequest.create(request = NetworkManager.getInstance().getAgentRooms(), success = {
                agentList = it?.data
            }, completion = {
                getVoiceRoomRecommendList(index)
            }).request(requestScope)
        }
    }

    fun getVoiceBannerInfo() {
        ApiRequest.create(request = NetworkManager.getInstance().getBanners(4), success = {
            banners.value = it?.data
        }, isFromCache = true).request(requestScope)
    }

    override fun onRelease() {
        super.onRelease()
        // Clearing the page result means observers attached later do not receive a stale room
        // list.
        roomListResult.value = null
    }

    fun getOverallRankingListInfo() {
        ApiRequest.create(request = NetworkManager.getInstance().getOverallRankingInfo(),
            success = {
                overallRankingListInfo.value = it?.data
            }).request(requestScope)
    }

    // The recommend screen's names: the agent row, the header's banners and regions, the first
    // load (the cached filter is selected, then page one loads), the paging offset, the chosen
    // filter and the dialog's countries.
    fun getLastAgent() {
        // This only refreshes agentList. The change shows up the next time a first page is built,
        // not in the list already shown.
        ApiRequest.create(request = NetworkManager.getInstance().getAgentRooms(), success = {
            agentList = it?.data
        }).request(requestScope)
    }

    fun getHeaderData() {
        getVoiceBannerInfo()
        getRegionResponseData()
    }

    /**
     * This and setLoading both just rerun updateFilter with the same flag.
     */
    fun getRecommendRoomList(isFirstLoad: Boolean) = updateFilter(isFirstLoad)

    fun setLoading(isFirstLoad: Boolean) = updateFilter(isFirstLoad)

    /**
     * The filter dialog's regions come from the same request as the header's regions.
     */
    fun loadFilters() = getRegionResponseData()

    fun resetPage() {
        // This resets only the offset. The next response is treated as a refresh only if the page
        // request also starts at zero.
        roomPageIndex = 0
    }

    /**
     * This is the offset for the next page request, which equals the number of rooms loaded since
     * the last reset.
     */
    val nextPage get() = roomPageIndex

    fun selectFilter(filter: HomeRoomFilter?) = updateRoomFilter(filter)

    /**
     * This is the same LiveData as regionChildren, not a copy.
     */
    val countryList get() = regionChildren

    fun getRegionResponseData() {
        ApiRequest.create(request = NetworkManager.getInstance().getCountryTagGroups(),
            success = {
                val result = it?.data ?: emptyList()
                if (result.isNotEmpty()) {
                    // The first group is marked selected, and its children become the initial
                    // sub-region list. When the result is empty, regionChildren keeps its old
                    // value while regionList is set to the empty list.
                    result[0].isSelected = true
                    regionChildren.value = result[0].children
                }
                regionList.value = result
            }).request(requestScope)
    }
}
