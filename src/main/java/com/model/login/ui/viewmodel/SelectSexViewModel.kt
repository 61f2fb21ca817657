/*
 * Holds the sign-up profile form (gender, nickname, birthday, country selection, default avatar
 * URL and picked avatar) and submits it. upDataUserInfo first sends the profile to the server.
 * Only if that succeeds does it log into the IM service with the stored account and token through
 * LoginCallback, which reads avatarFile and defaultRegion back from this view model. Results reach
 * the UI as one-shot UiEvent values, along with a loading flag. A chosen country is only sent if
 * loadCountryList has filled countryLiveData; otherwise the network country code is sent.
 */
package com.model.login.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.base.common.base.app.BaseApplication
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.SystemConfigHelper
import com.base.network.bean.UserInfoBean
import com.base.network.bean.UserSelectCountryBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.DeviceInfo2
import com.cheers.samer.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import livedata.SingleLiveEvent
import picker.PickedImage
import storage.AppStorage as KeyValueStore
import java.util.Locale
import java.util.WeakHashMap

class SelectSexViewModel:BaseViewModel() {

    /**
     * These are the values posted to uiEvents. A toast or dialog reports a failed profile request,
     * and the navigate events carry the IM login code: 200, the failure code, or -1.
     */
    sealed class UiEvent{
        data class ShowToast(val message: String) :UiEvent()
        data class ShowDialog(val message: String) :UiEvent()
        /**更新失败*/
        data class NavigateToLogin(val code: Int) : UiEvent()
        /**更新成功*/
        data class NavigateToMain(val code: Int) : UiEvent()
    }

    /**
     * First is the country list and second the selected index. After loading, the index is the
     * position of the network country code, -1 if that code is absent, or null when no list came
     * back.
     */
    val countryLiveData = MutableLiveData<Pair<List<UserSelectCountryBean>?, Int?>>()

    var birthYear: Int = 1995
    var birthMonth: Int = 1
    var birthDay: Int = 1

    /**
     * The initial value uses fixed zero padding and gives 1995-01-01. Nothing here rebuilds it
     * when the three fields change, so formatBirthday is used only if this value is null.
     */
    val birthdayLiveData =
        MutableLiveData<String?>("$birthYear-0$birthMonth-0$birthDay") //日期生日年月日

    /**
     * This is the default avatar URL, which starts as the male avatar from the splash config. It
     * is uploaded after IM login only when avatarFile is null.
     */
    val defaultRegion = MutableLiveData<String?>(SystemConfigHelper.getSplashInfo()?.maleAvatar)

    val uiEvents = SingleLiveEvent<UiEvent>() //更新结果

    val loading = SingleLiveEvent(false) //加载显示

    var nickname : String? = ""

    /** SexPage avatar参数*/
    var gender: String? = "M"
    /**
     * When this is set, setSex no longer changes defaultRegion and LoginCallback uploads this
     * image instead.
     */
    var avatarFile: PickedImage? = null




    /**
     * 昵称
     */
    @JvmName("setNicknameChecked")
    fun setNickname(name : String?){
        // Null or empty input falls back to "User" plus the current user id. With no user bean
        // this gives "Usernull".
        var saltName = name
        if(saltName==null||saltName.isEmpty()){
            saltName = "User"+UserInfoBean.getUserBean()?.id

        }
        this.nickname = saltName
    }


    fun loadCountryList(){
        NetworkManager.getApiService()
            .getCountryList()
            .request(onSuccess = {
                    var cur : Int? = null
                    it?.data?.apply {

                        kotlin.run {
                            // indexOfFirst gives -1 when the code is missing, and upDataUserInfo
                            // then sends the network country code itself.
                            cur = this.indexOfFirst {userSelectCountryBean -> userSelectCountryBean.code == NetworkManager.getCountryCode() }
                        }
                    }
                    countryLiveData.value = Pair(it?.data,cur)
                })
            .addTo(disposables)
    }

    //选择国家/地区：列表中的下标
    fun setSelectedCountry(index: Int) {
        // Keeps the loaded list and replaces only the index. The index is range-checked only
        // later, in upDataUserInfo.
        countryLiveData.value = Pair(countryLiveData.value?.first, index)
    }

    /**
     * The padding is chosen from the month and day arguments;
     * (2000, 3, 7) gives "2000-03-07".
     */
    fun formatBirthday(year : Int, month: Int, day: Int) = "$year${if (month < 10) "-0$month" else "-$month"}${if (day < 10) "-0${day}" else "-${day}"}"


    fun setRegion(regionStr: String?) {
        var region = regionStr
        // Null or empty input falls back to the male avatar URL. If that is also missing, the
        // value becomes an empty string, which LoginCallback skips.
        if (TextUtils.isEmpty(region)) {
            region = SystemConfigHelper.getSplashInfo()?.maleAvatar
        }
        defaultRegion.value = region ?: ""
    }

    fun setSex(gender : String){
        // Gender is stored upper-cased, so "f" and "F" behave alike.
        this.gender = gender.uppercase(Locale.ROOT)

        if(avatarFile!=null){
            return
        }
        // "M" picks the male avatar and "F" the female one. Any other value passes the current
        // defaultRegion back through setRegion, which replaces it only if it is empty.
        this.setRegion(if ( gender.uppercase(Locale.ROOT)=="M") (SystemConfigHelper.getSplashInfo()?.maleAvatar) else {if (gender.uppercase(Locale.ROOT)=="F"){SystemConfigHelper.getSplashInfo()?.femaleAvatar}else{defaultRegion.value}})
    }

    fun upDataUserInfo() {
        loading.value = true

        // Failures clear loading and post a dialog or toast. Success keeps loading on until
        // LoginCallback calls onComplete.
        val sendResult = { isSuccess: Boolean, code: Int, apiMsg: String ->
            if (!isSuccess) {
                loading.value = false
                when(code){
                    // Code 101039 gets its own result type; every other failure code maps to
                    // ShowToast.
                    101039->uiEvents.value = UiEvent.ShowDialog(apiMsg)
                    else->uiEvents.value = UiEvent.ShowToast(apiMsg)
                }
            } else {
                //api 请求成功后，再调用 imLogin
                val onComplete = { isIMSuccess: Boolean, code: Int ->
                    loading.value = false
                    if (!isIMSuccess) {
                        uiEvents.value = UiEvent.NavigateToLogin(code)
                    } else {
                        uiEvents.value = UiEvent.NavigateToMain(code)
                    }
                }
                //执行imLogin
                val paramMap = WeakHashMap<String, String?>() //参数map
                paramMap["id"] = UserInfoBean.getUserBean()?.id.toString()
                paramMap["name"] = nickname
                paramMap["gender"] = gender
                paramMap["region"] = UserInfoBean.getUserBean()?.region
                paramMap["channel"] = DeviceInfo2.fetchChannelName()
                // Both values default to empty strings. LoginCallback writes the same keys again
                // on success.
                val info = LoginInfo(KeyValueStore.getString("login_user_im_name", ""), KeyValueStore.getString("login_user_im_token", ""))
                NIMClient.getService(AuthService::class.java)
                    .login(info)
                    .setCallback(
                        LoginCallback(
                            info,
                            this,
                            onComplete
                        )
                    )
            }
        }
        val birthdayStr = birthdayLiveData.value ?: formatBirthday(birthYear, birthMonth, birthDay)
        val country = this.countryLiveData.value
        var regionCode = ""
        // The selected country is used only if the list is non-empty and the index is in range.
        // For a list of 3, index 3 or -1 falls back to the network country code.
        if(!country?.first.isNullOrEmpty()&& (country?.second ?:-1)>=0 &&(country?.second ?:-1)< (country?.first?.size ?:0)){
            regionCode = country?.first?.get(country.second?:0)?.code ?:""
        }else{
            regionCode = NetworkManager.getCountryCode()
        }

        NetworkManager.getApiService()
            .improveUserInfo(gender, nickname, birthdayStr, regionCode)
            .request(onSuccess = {
                    //更新UserInfoBean内部
                    val userBean = UserInfoBean.getUserBean()?.apply {
                        // The cached user bean gets the submitted gender and nickname before
                        // success is reported. With no cached bean, setUserBean receives null.
                        this.gender = this@SelectSexViewModel.gender
                        this.nickname = this@SelectSexViewModel.nickname
                    }
                    UserInfoBean.setUserBean(userBean)
                    val msg =
                        BaseApplication.getContext().getString(R.string.text_success)
                    sendResult(true, 200, msg)
                },
                onError = { code: Int, msg: String ->
                    sendResult(false, code, msg)
                }
            )
            .addTo(disposables)
    }





}
