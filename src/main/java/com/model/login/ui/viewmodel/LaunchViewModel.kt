/*
 * Runs the launch screen: it loads a banner, turns it into State events on events, runs a
 * three-second countdown and then resolves the user once to send the View to login or main.
 * getLaunchBanner feeds dispatchBanner, which stores bannerInfo and starts the countdown for image
 * banners. The countdown's end, play, navigate and navigateNext all funnel into getUserInfo, which
 * the navigated flag lets run only once. bannerInfo is forwarded with navigation only while
 * showBanner is true.
 */
package com.model.login.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.SystemConfigHelper
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import drarotia.HomeBannerInfoBean
import storage.MmkvHelper

/**
 * 启动页的ViewModel：启动流程的数据与倒计时
 */
class LaunchViewModel : BaseViewModel() {

    /**
     * 启动页的ViewModel事件
     */
    sealed class State {
        //更新倒计时
        data class UpdateLaunchTime(val seconds: Long) : State()
        //显示广告图
        data class ShowWeekRanking(val info: HomeBannerInfoBean) : State()
        //显示无广告：播放启动动画
        object PlayVideo : State()
        //显示名人礼物榜
        data class ShowCelebrityGiftTopRank(val info: HomeBannerInfoBean) : State()
        //显示充值周榜
        data class UpdateCountdown(val info: HomeBannerInfoBean) : State()
        //显示加载页
        object HideBanner : State()
        //跳登录，带 banner 信息
        data class ToLoginActivity(val info: HomeBannerInfoBean?) : State()
        //跳主页，带 banner 信息
        data class ToMainActivity(val info: HomeBannerInfoBean?) : State()
        //用户信息无效时发出，无 banner 信息
        object ToLoginWithoutBanner : State()
    }

    //暴露给 View 消费的事件
    val events = MutableLiveData<State>()

    //启动倒计时
    private var countdownDisposable: Disposable? = null

    //是否已经跳转登录页/主页
    private var navigated = false

    //获取到的 banner 信息
    @JvmField
    var bannerInfo: HomeBannerInfoBean? = null

    //是否显示广告
    var showBanner = false

    //开始倒计时，每秒依次发出 2、1、0，结束或出错后获取用户信息
    fun startCountdown() {
        // Drops any running timer so a second call does not interleave two sets of ticks.
        countdownDisposable?.dispose()
        // Interval ticks 0, 1, 2 at 1s, 2s and 3s; map turns them into 2, 1, 0, and take(3) then
        // completes. Ticks are moved to the main thread because they set events.value.
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(3)
            .map { 2 - it }
            .subscribe(
                { count ->
                    //只通知 View 展示当前秒数
                    events.value = State.UpdateLaunchTime(count)
                },
                {
                    // An error still moves on to navigation, so the launch screen never stalls.
                    getUserInfo()
                },
                {
                    getUserInfo()
                }
            )
        // Kept separately so getUserInfo can stop the timer, and also registered in disposables.
        countdownDisposable = disposable
        disposable.addTo(disposables)
    }

    //获取系统配置
    fun getConfigSystem() {
        val configSystemObservable = NetworkManager.getInstance().getConfigSystem()
        val subscriptionConfig =
            configSystemObservable.request({ baseResponse ->
                val bean = baseResponse?.data
                SystemConfigHelper.appWelcomeSplashInfo = bean
                MmkvHelper.putObject(bean, "SystemConfigAvatar")
            })
        subscriptionConfig.addTo(disposables)
        SystemConfigHelper.loadSystemConfig()
    }

    /**
     * 根据 banner 信息分发事件：推荐榜 / 无图 / 广告
     *
     * @param bean banner 信息
     */
    fun dispatchBanner(bean: HomeBannerInfoBean?) {
        // Rank types are checked before the image test, so a CELEBRITY_GIFT_TOP_RANK bean with an
        // empty image still shows its rank view, not PlayVideo.
        if (bean != null && bean.jumpType == "RECHARGE_WEEK_RANK") {
            bannerInfo = bean
            events.value = State.UpdateCountdown(bean)
            startCountdown()
        } else if (bean != null && bean.jumpType == "CELEBRITY_GIFT_TOP_RANK") {
            bannerInfo = bean
            events.value = State.ShowCelebrityGiftTopRank(bean)
            startCountdown()
        } else if (bean?.image.isNullOrEmpty()) {
            bannerInfo = null
            events.value = State.PlayVideo
        } else if (bean != null) {
            bannerInfo = bean
            // Any other jumpType that has an image is shown as the generic banner.
            events.value = State.ShowWeekRanking(bean)
            startCountdown()
        }
    }

    //获取启动页面 banner；有用户 id 时请求用户 banner，否则请求通用 banner；无 token、失败或无数据则展示无图
    fun getLaunchBanner() {
        // Without a token no banner request is sent and the video plays.
        if (NetworkManager.getUserToken().isEmpty()) {
            dispatchBanner(null)
            return
        }
        // A cached user id selects the per-user endpoint.
        val userId = UserInfoBean.getUserInfoCache()?.id
        val observable = if (userId != null) {
            NetworkManager.getInstance().getUserBanner(userId)
        } else {
            NetworkManager.getInstance().getLaunchBanner()
        }
        // Only the first list item is used. An empty list gives null and so PlayVideo. Failure or
        // the 3s timeout also falls back to PlayVideo.
        val subscription = observable.request({
            dispatchBanner(it?.data?.firstOrNull())
        }, { _, _ ->
            dispatchBanner(null)
        }, timeoutSeconds = 3L)
        subscription.addTo(disposables)
    }


    //启动动画结束、点击跳过或广告：获取用户信息并跳转
    fun play() = getUserInfo()

    fun navigate() = getUserInfo()

    fun navigateNext() = getUserInfo()

    //从登录页返回并要求进入主页
    fun goToMain() {
        // Skips the navigated guard and the user lookup entirely.
        events.value = State.ToMainActivity(null)
    }

    //获取用户信息，并决定跳转登录页/主页；只执行一次
    fun getUserInfo() {
        if (navigated) {
            return
        }
        // Set before any async work, so a countdown completion and a skip tap arriving together
        // still navigate only once.
        navigated = true
        // Stops further UpdateLaunchTime ticks after the banner is hidden.
        countdownDisposable?.dispose()
        events.value = State.HideBanner

        // 未登录状态：没有 token 时直接跳转登录页
        if (TextUtils.isEmpty(MmkvHelper.getString("login_user_token", ""))) {
            UserInfoBean.clear()
            // showBanner starts false, so the banner is forwarded only once it has been set true.
            events.value = State.ToLoginActivity(if (showBanner) bannerInfo else null)
            return
        }
        val observable = NetworkManager.getInstance().getUserInfo()
        val subscription = observable.request({
            val userInfoResponse = it?.data
            val userInfo = userInfoResponse?.user
            // Both caches are overwritten even when the response has no user.
            UserInfoBean.setUserBean(userInfo)
            UserInfoBean.setUserInfo(userInfoResponse?.userInfo)
            //根据用户信息决定跳转主页或登录页
            if (userInfo != null && !userInfo.isInvalid) {
                events.value = State.ToMainActivity(if (showBanner) bannerInfo else null)
            } else {
                // A missing or invalid user goes to login without the banner.
                events.value = State.ToLoginWithoutBanner
            }
        }, { _, msg ->
            LogUtils.log("getUserInfo:$msg")
            // A request error or the 10s timeout clears the cached user before going to login.
            UserInfoBean.clear()
            events.value = State.ToLoginActivity(if (showBanner) bannerInfo else null)
        }, timeoutSeconds = 10L)
        subscription.addTo(disposables)
    }
}
