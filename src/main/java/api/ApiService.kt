package api

import com.base.network.bean.AppPriceListBean
import com.base.network.bean.AppSignTaskListBean
import com.base.network.bean.AppWelcomeSplashInfoBean
import com.base.network.bean.RoomFollowListBean as FollowListPage
import com.base.network.bean.GameListBean
import com.base.network.bean.HomeCheckAppUpdateBean
import com.base.network.bean.InviteUpMicListBean
import com.base.network.bean.MainVoiceRoomRecommendListBean
import com.base.network.bean.MallBean
import com.base.network.bean.PkDevoteRankListBean
import com.base.network.bean.PkResultBean
import com.base.network.bean.PkRewardConfigInfoBean
import com.base.network.bean.RoomApplyUpMicListBean
import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.bean.RoomCreateTagBean
import com.base.network.bean.RoomEmoticonsBean
import com.base.network.bean.RoomGiftBean
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.RoomMicModeWithGroupBean
import com.base.network.bean.RoomPkStateBean
import com.base.network.bean.RoomRankingUserBean
import com.base.network.bean.RoomUserInfoBean
import com.base.network.bean.RoomVipBean
import com.base.network.bean.UserBuyBaseBean
import com.base.network.bean.UserCarInfoBean
import com.base.network.bean.UserFirstRechargeBean
import com.base.network.bean.UserPayInfoBean
import com.base.network.bean.UserSelectCountryBean
import com.base.network.bean.UserWearStatusBean

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Observable as ApiCall

import drarotia.MainActivitiesBean as ActivityBannerPageBean
import drarotia.RoomActivityDetailBean as ActivityDescBean
import drarotia.RoomActivityBean as ActivityItemBean
import drarotia.AppRewardDetail as ActivityRewardRecordBean
import drarotia.SystemNoticeBean as AppDialogBean
import drarotia.AppUpgradeBean as AppStartInfoBean
import drarotia.RoomIdBean as AssignGameRoomBean
import drarotia.UserHeadwearHonorWallBean as AvatarFrameHonorWallBean
import drarotia.UserHeadwearListBean as AvatarFrameHonorWallInfoBean
import model.BaseResponse
import drarotia.UserInfoListBean as BlockListBean
import drarotia.UserBootIndexInfoBean as BootIndexInfoBean
import drarotia.RankCountDownBean as CountdownBean
import drarotia.UserRegionBean as CountryTagGroupBean
import drarotia.CpProposeTokenBean as CpConfItemBean
import drarotia.CpStateInfoBean
import drarotia.LoginBannerBean
import drarotia.SystemConfigBean
import drarotia.UserCheckListParamsBean as CpUidsRequest
import drarotia.UserCustomizeBackgroundConfigBean as CustomizedBgConfigBean
import drarotia.UserCustomizeBackgroundSubmitBean as CustomizedBgUploadBean
import drarotia.GameSudCodeBean as GameCodeBean
import drarotia.AppGameInfoBean as GameCustomInfoBean
import drarotia.GameInfoBean
import drarotia.GamePostInfoBean as GameListRequest
import drarotia.ActionResultBean as GameMatchingBean
import drarotia.GiftHonorWallBean
import drarotia.UserGiftListBean as GiftHonorWallInfoBean
import drarotia.UserSupportersListResponseItemBean
import drarotia.Chat1v1SendGiftParamsBean as GiftSendBody
import model.GiftSendResult as GiftSendBodyResult
import model.GiftSendResult
import drarotia.GuildBean as GoldAgentRoomBean
import drarotia.UserCheckNoCpBean as HasCpUidsBean
import drarotia.HomeBannerInfoBean
import drarotia.UserHonorWallStatusBean as HonorWallOpenStatusBean
import model.HotGamesInfoBean
import model.SystemMessageBean
import drarotia.InviteRewardDescBean
import drarotia.InviteRewardBean as InviteRewardPageBean
import drarotia.InviteUserDescBean
import model.InviteUserPageBean
import drarotia.UserBindInfoBean as LoginMethodBean
import drarotia.LoginResultBean
import drarotia.GiftLuckBagCheckBean as LuckBagCheckBean
import drarotia.GiftLuckBagReceiveResultBean as LuckBagReceiveBean
import drarotia.GiftLuckyBagListBean as LuckyBagBean
import drarotia.GiftSendLuckyBagPageInfoBean as LuckyBagInfoBean
import drarotia.MallHeadWearBean as MallItemPageBean
import drarotia.UserMedalHonorWallBean as MedalHonorWallBean
import drarotia.UserMedalListBean as MedalHonorWallInfoBean
import drarotia.UserNameplateHonorWallBean as NameplateHonorWallBean
import drarotia.UserTitleListBean as NameplateHonorWallInfoBean
import drarotia.UserFollowNewCountBean as NewRelationCountBean
import drarotia.ChatMessageSettingsBean as NotifyConfigBean
import drarotia.ChatConversationNotificationBean as NotifyDataBean
import drarotia.UserNotificationListBean as NotifyListBean
import drarotia.OfficialNotifyListBean
import drarotia.HomeOverallRankingListInfoBean as OverallRankingListInfoBean
import drarotia.UserCreatePayOrderBean as PayOrderBean
import drarotia.PkDurationBean
import drarotia.PkOverallRanking
import drarotia.PkPreWeekRankingBean
import drarotia.UserVisitorSettingsBean as PrivacySettingUpdateBody
import drarotia.UserVisitorSettingsBean as PrivacySettingsBean
import drarotia.UserVehicleHonorWallBean as RideHonorWallBean
import drarotia.UserVehicleListBean as RideHonorWallInfoBean
import drarotia.AppShowBadgeWithNumberBean as RoomAgreementBean
import drarotia.RoomBackgroundTypeBean
import drarotia.RoomBlacklistInfoBean as RoomBlacklistBean
import drarotia.RoomCoinDetailList
import drarotia.RoomCreateBean
import drarotia.RoomDiamondToCoin
import drarotia.RoomGameListBean
import drarotia.RoomAdminListBean as RoomIdentityUserListBean
import drarotia.RoomOnlineMemberBean as RoomOnlineUserBean
import drarotia.RankListByRoom as RoomOverallRankingBean
import drarotia.RoomPkRecordPage
import drarotia.HomeSearchRoomBean as RoomSearchBean
import drarotia.RoomSettingsBean
import drarotia.RoomUpMicBean
import drarotia.AppRefreshTokenBean as RtcTokenBean
import drarotia.UserOtherInfoBean as SceneUserInfoBean
import drarotia.GiftSendRequestBean as SendGiftRequest
import drarotia.ChatServiceContactBean as ServiceContactBean
import drarotia.SignStatusBean as SignEndTimeBean
import drarotia.RankingTodayPkDataBean as TodayPkRankingBean
import drarotia.AppTosUploadFileListBean as TosBatchUploadRequest
import drarotia.AppUploadFileTokenBean as TosUploadUrlBean
import prirelix.ChatTextTranslateBean as TranslateResultBean
import drarotia.UserNotificationUnReadCountBean as UnreadCountBean
import drarotia.CuteIdCardBean as UseCuteIdCardBean
import drarotia.AppImagesBean as UserAlbumBean
import drarotia.UserBlacklistPrecheckBean
import drarotia.UserBlockStatusBean
import drarotia.UserDetailBean as UserDetailInfoBean
import drarotia.UserFollowStatusBean
import drarotia.UserFriendListBean
import drarotia.UserProfileBean as UserInfoUpdateBody
import drarotia.UserInviteInfoBean
import drarotia.UserLevelInfoBean as UserLevelBean
import drarotia.RankRichListBean as UserOverallRankingBean
import drarotia.UserQueryRoomBean
import drarotia.ChatPrivateUserRelationBean as UserRelationCheckBean
import drarotia.UserFollowListBean as UserRelationPageBean
import user.RoomUser as UserSearchBean
import drarotia.UserVideoBean as UserVideoListBean
import drarotia.UserVisitorListBean
import drarotia.UserWalletBean

interface ApiService{
    /**
     * 查询钻石收支明细
     * @param offset 偏移
     * @param optDate 操作日期
     * @param filterType 过滤类型
     * @param category 币种类型
     */
    @POST("wallet/diamond/queryDiamondDetails")
    @FormUrlEncoded
    fun queryDiamondDetails(
        @Field("offset") offset: Int?,
        @Field("optDate") optDate: String?,
        @Field("filterType") filterType: String?,
        @Field("category") category: String?
    ): ApiCall<BaseResponse<RoomCoinDetailList?>>

    /**
     * All three values are strings, so the caller formats the amount. A null giver or receiver id
     * drops that key from the form. The reply is typed Any?, so the outcome can only be read from
     * BaseResponse itself.
     */
    @POST("agent/give/gold")
    @FormUrlEncoded
    fun giveGold(
        @Field("giveGoldNum") giveGoldNum: String?,
        @Field("givenUserId") givenUserId: String?,
        @Field("giveUserId") giveUserId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Has no parameters, so Retrofit sends a POST with an empty body. The data field is a nullable
     * list, so callers must handle null as well as an empty list.
     */
    @POST("recharge/countryList")
    fun getPayCountries(): ApiCall<BaseResponse<List<String>?>>

    /**
     * The Detail path returns the same AvatarFrameHonorWallBean that submitHeadWear receives after
     * an update. getUserHeadWear calls the Info path instead and gets a different list type.
     */
    @POST("user/honorWall/avatarFrameHonorWallDetail")
    @FormUrlEncoded
    fun getHeadWearList(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<AvatarFrameHonorWallBean?>>

    /**
     * 启动信息（同步调用）
     */
    @POST("app/start/info")
    fun getStartInfoCall(): Call<BaseResponse<AppStartInfoBean?>>

    /**
     * Sends the token and server auth code from Google sign-in, together with an emulator-status
     * string supplied by the caller. login and loginAsVisitor return the same LoginResultBean, so
     * one handler can process the result of all three login paths.
     */
    @POST("user/login/google")
    @FormUrlEncoded
    fun loginByGoogle(
        @Field("token") token: String?,
        @Field("serverAuthCode") serverAuthCode: String?,
        @Field("emulatorStatus") emulatorStatus: String?
    ): ApiCall<BaseResponse<LoginResultBean?>>

    /**
     * Posts roomId, userId and identity to the manager del path. setMemberRole sends exactly the
     * same three keys to the manager add path, so only the path tells these two requests apart.
     */
    @POST("voice-room/conf/manager/del")
    @FormUrlEncoded
    fun setRole(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("identity") identity: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The whole selection travels as one displayItemIdStr string, so any choice of several items
     * must be packed into that single value by the caller. The medal, avatar-frame and ride update
     * calls use the same key.
     */
    @POST("user/honorWall/nameplateHonorWallUpdate")
    @FormUrlEncoded
    fun saveNameplate(
        @Field("displayItemIdStr") displayItemIdStr: String?
    ): ApiCall<BaseResponse<NameplateHonorWallBean?>>

    /**
     * muteDuration is a string and is not checked on the client. unmuteUser posts the same room
     * and user pair to the unBanMuteUser path.
     */
    @POST("voice-room/mic/muteUser")
    @FormUrlEncoded
    fun muteUser(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("muteDuration") muteDuration: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Returns RoomSettingsBean, the same type editRoomInfo sends back as a request body, so a
     * fetched object can be changed and posted again without mapping it to another type.
     */
    @POST("voice-room/conf/info/get")
    @FormUrlEncoded
    fun getRoomSetInfo(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomSettingsBean?>>

    /**
     * The purchase token, product id and signature are each nullable. A null value drops its key,
     * so an incomplete purchase record produces a request with missing fields rather than a
     * client-side error.
     */
    @POST("google/consumeGoogleIAP")
    @FormUrlEncoded
    fun consumeGoogleIap(
        @Field("token") token: String?,
        @Field("productId") productId: String?,
        @Field("signature") signature: String?
    ): ApiCall<BaseResponse<UserPayInfoBean?>>

    /**
     * Uses the same roomId, userId and micNum keys as inviteUpMic but posts them to the
     * invite/process path.
     */
    @POST("voice-room/mic/invite/process")
    @FormUrlEncoded
    fun processMicInvite(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * getRewardList takes the same roomId and activityCode pair, and getActivityList pairs roomId
     * with an activitySource string instead.
     */
    @POST("activity/getActivityDesc")
    @FormUrlEncoded
    fun getActivityDetail(
        @Field("roomId") roomId: String?,
        @Field("activityCode") activityCode: String?
    ): ApiCall<BaseResponse<ActivityDescBean?>>

    /**
     * toUserId is a non-null Int here, so it is always sent, as decimal digits (42 becomes
     * toUserId=42). blockUser and unblockUser send the same key from a nullable String.
     */
    @POST("user/black/checkBeforeSendMessage")
    @FormUrlEncoded
    fun preSendCheck(
        @Field("toUserId") toUserId: Int
    ): ApiCall<BaseResponse<UserBlacklistPrecheckBean?>>

    @POST("user/cp/hasCpUIds")
    fun checkUserList(@Body body: CpUidsRequest): ApiCall<BaseResponse<HasCpUidsBean?>>

    /**
     * Only the fileId string is sent; no file content travels in this request. removeUserAlbum
     * later deletes an entry by a separate imageId key.
     */
    @POST("user/uploadAlbumImage")
    @FormUrlEncoded
    fun uploadAlbumImage(
        @Field("fileId") fileId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Unlike most write calls here, the reply is typed, and it returns the resulting
     * UserFollowStatusBean.
     */
    @POST("user/relation/follow")
    @FormUrlEncoded
    fun followUser(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<UserFollowStatusBean?>>

    /**
     * Sends only the room id. cancelMicRequest and applyMicRequest post the same single key to the
     * request cancel and request up paths.
     */
    @POST("voice-room/mic/request/list/clear")
    @FormUrlEncoded
    fun clearMicRequestList(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Shares banner/boot with getLaunchBanner. This variant adds a userId field, while the other
     * posts an empty body; both read a list of HomeBannerInfoBean.
     */
    @POST("banner/boot")
    @FormUrlEncoded
    fun getUserBanner(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<List<HomeBannerInfoBean>?>>

    /**
     * Pages by offset. getFansList and getFollowList use the same key and the same
     * UserRelationPageBean reply, but getFriendList calls user/friendList and returns
     * UserFriendListBean.
     */
    @POST("user/relation/friends")
    @FormUrlEncoded
    fun getFriends(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<UserRelationPageBean?>>

    /**
     * Several users' ids go in one userIdsStr string. The reply element type is written with its
     * package because it is not among the imports.
     */
    @POST("user/getUserOnlineStatusV2")
    @FormUrlEncoded
    fun getUserOnlineStatus(
        @Field("userIdsStr") userIdsStr: String?
    ): ApiCall<BaseResponse<List<drarotia.ChatShareToContactBean>?>>

    /**
     * The form key is userId even though the reply describes a room, so callers pass a user id,
     * not a room id.
     */
    @POST("voice-room/queryUserRoom")
    @FormUrlEncoded
    fun getRoomStatus(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<UserQueryRoomBean?>>

    /**
     * Posts with no fields. applyCancelAccount calls a separate cancelAccountApply path that also
     * has no fields.
     */
    @POST("user/cancelAccount")
    fun cancelAccount(): ApiCall<BaseResponse<Any?>>

    /**
     * lockMic, unlockMic, openMic and closeMic all send the same roomId and micNum pair; only the
     * path differs. micNum is a string, so the caller decides how the seat index is written.
     */
    @POST("voice-room/mic/lock")
    @FormUrlEncoded
    fun lockMic(
        @Field("roomId") roomId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * One of three getUserInfo overloads. Kotlin picks the overload by argument count: two strings
     * reach the room personality card, one string reaches user/search, and none reaches
     * user/userDetailInfo.
     */
    @POST("voice-room/user/online/personality/Card")
    @FormUrlEncoded
    fun getUserInfo(
        @Field("userId") userId: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomUserInfoBean?>>

    /**
     * Sends the same two Google values as loginByGoogle but no emulator status, and its reply is
     * untyped.
     */
    @POST("user/loginMethod/bindGoogle")
    @FormUrlEncoded
    fun bindGoogle(
        @Field("token") token: String?,
        @Field("serverAuthCode") serverAuthCode: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * getPkRewardConfigInfo sends exactly these two keys, so the same type and statistic values
     * can drive both the ranking list and its reward config.
     */
    @POST("ranking/getPkOverallRankingList")
    @FormUrlEncoded
    fun getPkOverallRankingList(
        @Field("pkRankingListType") pkRankingListType: String?,
        @Field("pkRankingListStatisticType") pkRankingListStatisticType: String?
    ): ApiCall<BaseResponse<PkOverallRanking?>>

    @POST("user/data/car/info")
    @FormUrlEncoded
    fun getUserCarInfo(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<UserCarInfoBean?>>

    /**
     * This path starts with voiceroom without a hyphen, as do the other background and
     * privilege-prop paths; changing the prefix would reach a different endpoint.
     */
    @POST("voiceroom/voiceRoomBackground/listV2")
    @FormUrlEncoded
    fun getRoomBackgroundList(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomBackgroundTypeBean?>>

    @POST("activity/invite/getUserInviteInfo")
    fun getUserInviteInfo(): ApiCall<BaseResponse<UserInviteInfoBean?>>

    /**
     * Same roomId, userId and micNum triple as processMicInvite.
     */
    @POST("voice-room/mic/invite")
    @FormUrlEncoded
    fun inviteUpMic(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The id chosen from getDiamondToCoinsList is sent under the key id. The reply is the same
     * RoomDiamondToCoin list type, so callers can replace the options they show with it.
     */
    @POST("wallet/diamond2Gold/exchange")
    @FormUrlEncoded
    fun exchangeDiamondToGold(
        @Field("id") id: String?
    ): ApiCall<BaseResponse<List<RoomDiamondToCoin>?>>

    /**
     * Shares the sensitiveWord/filter path with sendBarrage. This variant reads the data as a
     * string-to-string map, while sendBarrage reads it as a map with nullable keys and values; a
     * non-string value in the reply fits only the second type.
     */
    @POST("user/sensitiveWord/filter")
    @FormUrlEncoded
    fun sendSensitiveCheck(
        @Field("text") text: String?
    ): ApiCall<BaseResponse<Map<String, String>?>>

    /**
     * The single-argument getUserInfo overload, served by user/search and read as a RoomUser,
     * imported here under the alias UserSearchBean.
     */
    @POST("user/search")
    @FormUrlEncoded
    fun getUserInfo(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<UserSearchBean?>>

    /**
     * Posts with no fields and reads a GameSudCodeBean, imported here as GameCodeBean.
     */
    @POST("voice-room/getGameNewCode")
    fun newGameCode(): ApiCall<BaseResponse<GameCodeBean?>>

    /** The room's seats while a game runs (a game view model asks once when it binds). */
    @POST("voice-room/game/micList")
    @FormUrlEncoded
    fun getGameMicList(@Field("roomId") roomId: String?): ApiCall<BaseResponse<List<RoomInfoBean.MicInfo>?>>

    @POST("voice-room/gold/agent/room")
    fun getAgentRooms(): ApiCall<BaseResponse<List<GoldAgentRoomBean>?>>

    /**
     * gameId and channel are both nullable; passing null for channel drops the key rather than
     * sending it empty.
     */
    @POST("game/customInfo")
    @FormUrlEncoded
    fun getGameCustomInfo(
        @Field("gameId") gameId: String?,
        @Field("channel") channel: String?
    ): ApiCall<BaseResponse<GameCustomInfoBean?>>

    /**
     * The form carries only an offset, not a room id, so the request itself does not name a room.
     * offset is a non-null Int and is always sent, for example offset=20.
     */
    @POST("voice-room/user/online/list")
    @FormUrlEncoded
    fun getOnlineMembers(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<List<RoomOnlineUserBean>?>>

    /**
     * Same toUserId key as blockUser, sent as a nullable String.
     */
    @POST("user/black/unBlockUser")
    @FormUrlEncoded
    fun unblockUser(
        @Field("toUserId") toUserId: String?
    ): ApiCall<BaseResponse<Any?>>

    @POST("user/loginMethod")
    fun fetchBindInfo(): ApiCall<BaseResponse<LoginMethodBean?>>

    /**
     * Only emojiId is sent; the form has no room key.
     */
    @POST("voice-room/emoji/sendEmoji")
    @FormUrlEncoded
    fun sendRoomEmoji(
        @Field("emojiId") emojiId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The Info path returns UserHeadwearListBean (AvatarFrameHonorWallInfoBean here), unlike the
     * Detail and Update paths, which return the honor-wall bean.
     */
    @POST("user/honorWall/avatarFrameHonorWallInfo")
    @FormUrlEncoded
    fun getUserHeadWear(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<AvatarFrameHonorWallInfoBean?>>

    /**
     * Fetches one game's info by gameId from the infoV2 path.
     */
    @POST("game/infoV2")
    @FormUrlEncoded
    fun getGameInfo(
        @Field("gameId") gameId: String?
    ): ApiCall<BaseResponse<GameInfoBean?>>

    /**
     * Same displayItemIdStr format as saveNameplate. The reply is the medal honor-wall bean that
     * getUserMedalList also returns.
     */
    @POST("user/honorWall/medalHonorWallUpdate")
    @FormUrlEncoded
    fun saveSelectMedal(
        @Field("displayItemIdStr") displayItemIdStr: String?
    ): ApiCall<BaseResponse<MedalHonorWallBean?>>

    @POST("game/listV2")
    fun gameList(@Body body: GameListRequest): ApiCall<BaseResponse<GameListBean?>>

    /**
     * Posts the invite code string under the key inviteCode.
     */
    @POST("activity/invite/inputInviteCode")
    @FormUrlEncoded
    fun inputInviteCode(
        @Field("inviteCode") inviteCode: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The same app/start/info endpoint as getStartInfoCall, returned as an Observable for reactive
     * callers. The Call variant can be executed synchronously, but a given Call instance can run
     * only once; it must be cloned to repeat the request.
     */
    @POST("app/start/info")
    fun getStartInfo(): ApiCall<BaseResponse<AppStartInfoBean?>>

    /**
     * pauseMusic and playMusic send only the room id and differ only by their stop and start
     * paths.
     */
    @POST("voice-room/music/stopPlayMusic")
    @FormUrlEncoded
    fun pauseMusic(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Deletes by imageId even though the item is a video; removeUserAlbum uses the same key.
     */
    @POST("user/image/removeUserVideo")
    @FormUrlEncoded
    fun removeUserVideo(
        @Field("imageId") imageId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Returns a list rather than a page, so the request has no offset key.
     */
    @POST("activity/getActivityRewardRecord")
    @FormUrlEncoded
    fun getRewardList(
        @Field("roomId") roomId: String?,
        @Field("activityCode") activityCode: String?
    ): ApiCall<BaseResponse<List<ActivityRewardRecordBean>?>>

    /**
     * Same offset paging and UserRelationPageBean reply as getFriends and getFollowList.
     */
    @POST("user/relation/followers")
    @FormUrlEncoded
    fun getFansList(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<UserRelationPageBean?>>

    /**
     * startGame, enterGame and leaveRoom each send only roomId, while setGameReady and
     * changeGameCost add their own string fields.
     */
    @POST("voice-room/startGame")
    @FormUrlEncoded
    fun startGame(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same key pair as lockMic.
     */
    @POST("voice-room/mic/open")
    @FormUrlEncoded
    fun openMic(
        @Field("roomId") roomId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads HomeCheckAppUpdateBean.
     */
    @POST("user/setting/checkUpdate")
    fun getAppUpdate(): ApiCall<BaseResponse<HomeCheckAppUpdateBean?>>

    /**
     * The level category is passed as a free string under the key type.
     */
    @POST("user/userLevel")
    @FormUrlEncoded
    fun getLevelInfo(
        @Field("type") type: String?
    ): ApiCall<BaseResponse<UserLevelBean?>>

    /**
     * Reads a plain list of strings. touchBadge with a businessId posts to the matching voice-room
     * badge path.
     */
    @POST("voice-room/badge/showBadge")
    fun getShowBadgeList(): ApiCall<BaseResponse<List<String>?>>

    /**
     * The returned items are CpProposeTokenBean values, imported here as CpConfItemBean.
     */
    @POST("user/cp/cpConfItems")
    fun getCpConfItems(): ApiCall<BaseResponse<List<CpConfItemBean>?>>

    /**
     * Sends an encrypted room id and a signature rather than a plain room id. reconnectEnterRoom
     * sends the same pair to a reconnect path and gets the same RoomInfoBean, and refreshRtcToken
     * adds refreshSource to the pair.
     */
    @POST("voice-room/enterV2")
    @FormUrlEncoded
    fun enterRoom(
        @Field("roomIdEncrypt") roomIdEncrypt: String?,
        @Field("signature") signature: String?
    ): ApiCall<BaseResponse<RoomInfoBean?>>

    /**
     * Mirrors queryDiamondDetails with one extra key, goldChangeType, and reads the same
     * RoomCoinDetailList. offset is Int?, so passing null drops it; passing 0 sends offset=0.
     */
    @POST("wallet/gold/queryCoinsDetails")
    @FormUrlEncoded
    fun queryGoldCoinDetails(
        @Field("offset") offset: Int?,
        @Field("optDate") optDate: String?,
        @Field("filterType") filterType: String?,
        @Field("category") category: String?,
        @Field("goldChangeType") goldChangeType: String?
    ): ApiCall<BaseResponse<RoomCoinDetailList?>>

    /**
     * Same format and reply as getHeadWearList.
     */
    @POST("user/honorWall/avatarFrameHonorWallUpdate")
    @FormUrlEncoded
    fun submitHeadWear(
        @Field("displayItemIdStr") displayItemIdStr: String?
    ): ApiCall<BaseResponse<AvatarFrameHonorWallBean?>>

    /**
     * The switch value comes back as a bare string. setRankingListHiddenSwitch sends a value under
     * the key rankingListHiddenSwitch.
     */
    @POST("user/rankingListHiddenSwitch")
    fun getRankingListHiddenSwitch(): ApiCall<BaseResponse<String?>>

    /**
     * Sends the same encrypted id and signature pair as enterRoom, plus a refreshSource string.
     */
    @POST("voice-room/rtc/refresh/tokenV3")
    @FormUrlEncoded
    fun refreshRtcToken(
        @Field("refreshSource") refreshSource: String?,
        @Field("roomIdEncrypt") roomIdEncrypt: String?,
        @Field("signature") signature: String?
    ): ApiCall<BaseResponse<RtcTokenBean?>>

    /**
     * A suspend function, so it must be called from a coroutine. Retrofit returns the deserialized
     * body directly and throws instead of emitting errors: a non-2xx status becomes
     * retrofit2.HttpException and a transport failure an IOException, so callers need try/catch or
     * a coroutine exception handler, not an Rx error callback.
     */
    @POST("tos/tosBatchUploadUrls")
    suspend fun getBatchUploadUrls(
        @Body body: TosBatchUploadRequest
    ): BaseResponse<List<TosUploadUrlBean>?>

    /**
     * app/config/system is declared three times. This one reads the reply as
     * AppWelcomeSplashInfoBean, while configObservable and configCall read the same reply as
     * SystemConfigBean, so each type picks out only the fields it declares.
     */
    @POST("app/config/system")
    fun getConfigSystem(): ApiCall<BaseResponse<AppWelcomeSplashInfoBean?>>

    /**
     * The element type is nested inside RoomGiftBean. getRoomGift sends the same sendSource key
     * and returns the whole RoomGiftBean.
     */
    @POST("gift/backpack/giftBackpackGiftList")
    @FormUrlEncoded
    fun getBackpackList(
        @Field("sendSource") sendSource: String?
    ): ApiCall<BaseResponse<ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>?>>

    /**
     * Sends the password the user typed for checking. setRoomPassword posts the same two keys to
     * password/set, and clearRoomPassword sends only the room id.
     */
    @POST("voice-room/check/enter")
    @FormUrlEncoded
    fun checkRoomPassword(
        @Field("roomId") roomId: String?,
        @Field("password") password: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * targetUid and itemId are sent together; replyCpInvite answers with an action and fromUid.
     */
    @POST("user/cp/detail/cpPropose")
    @FormUrlEncoded
    fun inviteCp(
        @Field("targetUid") targetUid: String?,
        @Field("itemId") itemId: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * followStatus is a string, so follow and unfollow are told apart only by the value the caller
     * passes.
     */
    @POST("voice-room/follow")
    @FormUrlEncoded
    fun followRoom(
        @Field("roomId") roomId: String?,
        @Field("followStatus") followStatus: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * getCuteIdCardList also returns ArrayList<MallBean> from a type string, but through a
     * voiceroom prop path.
     */
    @POST("voice-room/voice/room/privilege/market/items/listMineKnapsackItem")
    @FormUrlEncoded
    fun getBackpackByType(
        @Field("type") type: String?
    ): ApiCall<BaseResponse<ArrayList<MallBean>?>>

    @GET("notif/unreadCount")
    fun getUnreadCount(): ApiCall<BaseResponse<UnreadCountBean?>>

    @POST("voice-room/privilege/user/knapsack/showKnapsack")
    fun getSystemMessage(): ApiCall<BaseResponse<SystemMessageBean?>>

    /**
     * Posts with no fields and reads a list of mic-mode groups.
     */
    @POST("voice-room/micMode/micModeType")
    fun getMicModeTypes(): ApiCall<BaseResponse<List<RoomMicModeWithGroupBean>?>>

    /**
     * Returns a nullable ArrayList, so callers must handle null data as well as an empty list.
     */
    @POST("voice-room/emoji/getEmojiListVO")
    fun getEmoticons(): ApiCall<BaseResponse<ArrayList<RoomEmoticonsBean>?>>

    /**
     * Shares gift/send/gift with sendGiftBody. This variant serializes GiftSendRequestBean, the
     * other Chat1v1SendGiftParamsBean, and both read the same GiftSendResult class, imported twice
     * under two names.
     */
    @POST("gift/send/gift")
    fun sendGift(@Body body: SendGiftRequest): ApiCall<BaseResponse<GiftSendResult?>>

    /**
     * The key is spelled luckBagType, as in the send calls, and differs from the method's wording.
     */
    @POST("voice-room/luckyBag/getGiftLuckyBagInfo")
    @FormUrlEncoded
    fun getLuckyBagInfo(
        @Field("luckBagType") luckBagType: String?
    ): ApiCall<BaseResponse<LuckyBagInfoBean?>>

    /**
     * Same offset paging as the other list calls.
     */
    @POST("user/notify/officialNotifyList")
    @FormUrlEncoded
    fun getOfficialNotifyList(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<OfficialNotifyListBean?>>

    @POST("data/translate")
    fun translate(@Query("text") text: String?): ApiCall<BaseResponse<TranslateResultBean?>>

    /**
     * getCountryTagGroups reads a different grouping from country/countryTagGroup.
     */
    @POST("country/list")
    fun getCountryList(): ApiCall<BaseResponse<List<UserSelectCountryBean>?>>

    @POST("user/image/removeUserAlbum")
    @FormUrlEncoded
    fun removeUserAlbum(
        @Field("imageId") imageId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The game room is identified by the key id, not roomId.
     */
    @POST("voice-room/conf/info/closeGameRoomClose")
    @FormUrlEncoded
    fun closeGameRoom(
        @Field("id") id: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same key pair as openMic.
     */
    @POST("voice-room/mic/close")
    @FormUrlEncoded
    fun closeMic(
        @Field("roomId") roomId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Lucky-bag calls are keyed by txId. This one also sends roomId, while the check, receive-list
     * and receive-result calls send txId alone.
     */
    @POST("voice-room/luckyBag/takeGiftLuckyBag")
    @FormUrlEncoded
    fun openLuckBag(
        @Field("txId") txId: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same path and the same underlying class as updatePrivacySetting; both names alias
     * UserVisitorSettingsBean. getPrivacySettings reads that class back.
     */
    @POST("user/privacySetting/privacySettingUpdate")
    fun updatePrivacySettings(@Body body: PrivacySettingsBean): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads a list of RoomVipBean.
     */
    @POST("user/vip/conf/groupByNameVipConf")
    fun getVipConfList(): ApiCall<BaseResponse<List<RoomVipBean>?>>

    /**
     * Returns badge counts as a map from key to Int.
     */
    @POST("user/badge/showBadgeWithNumber")
    fun getBadgesWithNumber(): ApiCall<BaseResponse<Map<String, Int>?>>

    @POST("user/setting/updateNotifyConfig")
    @FormUrlEncoded
    fun updateSettings(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads UserWearStatusBean.
     */
    @POST("voice-room/privilege/user/knapsack/showUsing")
    fun getUserWearStatus(): ApiCall<BaseResponse<UserWearStatusBean?>>

    /**
     * Same key pair as lockMic.
     */
    @POST("voice-room/mic/unLock")
    @FormUrlEncoded
    fun unlockMic(
        @Field("roomId") roomId: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same displayItemIdStr format as saveNameplate; the reply is the ride honor-wall bean that
     * getMountList also returns.
     */
    @POST("user/honorWall/rideHonorWallUpdate")
    @FormUrlEncoded
    fun submitMount(
        @Field("displayItemIdStr") displayItemIdStr: String?
    ): ApiCall<BaseResponse<RideHonorWallBean?>>

    /**
     * Clears one user's charm in a room. clearCharm sends only roomId to room-charm, and
     * setCharmStatus toggles it with roomCharmStatus.
     */
    @POST("voice-room/conf/clear/user/charm")
    @FormUrlEncoded
    fun clearUserCharm(
        @Field("userId") userId: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * makeUserDownMic and kickMicUser send roomId and userId to their own paths, while downMic
     * sends only roomId.
     */
    @POST("voice-room/mic/downUser")
    @FormUrlEncoded
    fun makeUserDownMic(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The path is a voiceroom prop endpoint, keyed by userId and propId.
     */
    @POST("voiceroom/privilegeUserKnapsack/prop/giveProp")
    @FormUrlEncoded
    fun giveCard(
        @Field("userId") userId: String?,
        @Field("propId") propId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The ready flag is a string under gameRoomReadyStatus.
     */
    @POST("voice-room/readyGame")
    @FormUrlEncoded
    fun setGameReady(
        @Field("roomId") roomId: String?,
        @Field("gameRoomReadyStatus") gameRoomReadyStatus: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * doSignTask takes a day index; this call reads the task list.
     */
    @POST("user/checkin/detail")
    fun getSignTask(): ApiCall<BaseResponse<AppSignTaskListBean?>>

    @POST("user/black/blockStatus/{userId}")
    fun getBlockStatus(@Path("userId") userId: String?): ApiCall<BaseResponse<UserBlockStatusBean?>>

    /**
     * Posts with no fields and reads the notification settings bean.
     */
    @POST("user/setting/notifyConfig")
    fun getNotifyConfig(): ApiCall<BaseResponse<NotifyConfigBean?>>

    /**
     * Posts with no fields and reads the list of PK durations.
     */
    @POST("voice-room/pk/pkDuration")
    fun getPkDurations(): ApiCall<BaseResponse<List<PkDurationBean>?>>

    /**
     * Has three keys, including roomId, unlike getRankList and getRankListByType, which rank
     * without a room.
     */
    @POST("voice-room/ranking/list")
    @FormUrlEncoded
    fun getVoiceRoomRanking(
        @Field("roomId") roomId: String?,
        @Field("rankingListStatisticType") rankingListStatisticType: String?,
        @Field("rankingListType") rankingListType: String?
    ): ApiCall<BaseResponse<List<RoomRankingUserBean>?>>

    /**
     * Reads whether a user's honor wall is open, by userId.
     */
    @POST("user/honorWall/isOpen")
    @FormUrlEncoded
    fun getHonorWallState(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<HonorWallOpenStatusBean?>>

    /**
     * Info path, as in getUserHeadWear; the Detail counterpart is getMountList.
     */
    @POST("user/honorWall/rideHonorWallInfo")
    @FormUrlEncoded
    fun getUserVehicle(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<RideHonorWallInfoBean?>>

    /**
     * category is Int?, so null sends an empty form, while 0 sends category=0.
     */
    @POST("banner/list")
    @FormUrlEncoded
    fun getBanners(
        @Field("category") category: Int?
    ): ApiCall<BaseResponse<List<HomeBannerInfoBean>?>>

    /**
     * Unlike the other mic calls, it returns a typed RoomUpMicBean. micNum comes before roomId
     * here and in switchMicNum; because both are String?, swapped arguments compile and send each
     * value under the other's key.
     */
    @POST("voice-room/mic/upV4")
    @FormUrlEncoded
    fun upMic(
        @Field("micNum") micNum: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomUpMicBean?>>

    /**
     * Uses giftIdList rather than displayItemIdStr, and the gift honor-wall calls key by
     * queryUserId.
     */
    @POST("user/honorWall/giftHonorWallUpdate")
    @FormUrlEncoded
    fun submitGiftHeadWear(
        @Field("giftIdList") giftIdList: String?
    ): ApiCall<BaseResponse<GiftHonorWallBean?>>

    /**
     * Sends UserProfileBean, imported as UserInfoUpdateBody, as a converter-serialized body.
     */
    @POST("user/info/updateUserInfo")
    fun updateUserInfo(@Body body: UserInfoUpdateBody): ApiCall<BaseResponse<Any?>>

    @POST("user/image/userVideo")
    fun getUserVideoList(): ApiCall<BaseResponse<UserVideoListBean?>>

    /**
     * Shares recharge/priceChannelList with getPayChannels. The keys and form are the same, but
     * the Kotlin parameter order is reversed, and the reply here is a read-only List.
     */
    @POST("recharge/priceChannelList")
    @FormUrlEncoded
    fun getPriceChannelList(
        @Field("ios3") ios3: String?,
        @Field("priceId") priceId: String?
    ): ApiCall<BaseResponse<List<AppPriceListBean>?>>

    /**
     * Supplies the options whose id exchangeDiamondToGold sends.
     */
    @POST("wallet/diamond2Gold/diamond2Coins")
    fun getDiamondToCoinsList(): ApiCall<BaseResponse<List<RoomDiamondToCoin>?>>

    /**
     * Posts with no fields and reads UserFirstRechargeBean.
     */
    @POST("charge/getFirstReward")
    fun getFirstRechargeInfo(): ApiCall<BaseResponse<UserFirstRechargeBean?>>

    /**
     * Same two key names as the PK ranking calls but without the pk prefix.
     */
    @POST("user/getUserOverallRankingList")
    @FormUrlEncoded
    fun getRankList(
        @Field("rankingListType") rankingListType: String?,
        @Field("rankingListStatisticType") rankingListStatisticType: String?
    ): ApiCall<BaseResponse<UserOverallRankingBean?>>

    /**
     * Posts with no fields and reads the reward description.
     */
    @POST("activity/invite/getInviteRewardDesc")
    fun getRewardDetails(): ApiCall<BaseResponse<InviteRewardDescBean?>>

    @POST("voice-room/enterGame")
    @FormUrlEncoded
    fun enterGame(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields; cancelAccount uses a different path.
     */
    @POST("user/cancelAccountApply")
    fun applyCancelAccount(): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads the invite-user description.
     */
    @POST("activity/invite/getInviteUserDesc")
    fun getInviteUserDesc(): ApiCall<BaseResponse<InviteUserDescBean?>>

    /**
     * Each of the four fields is nullable, so leaving one null drops only that key from the form.
     */
    @POST("user/info/improveUserInfo")
    @FormUrlEncoded
    fun improveUserInfo(
        @Field("gender") gender: String?,
        @Field("nickname") nickname: String?,
        @Field("birthDate") birthDate: String?,
        @Field("region") region: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The value passed as gameId is sent under the form key micMode, the same key matchGame uses.
     */
    @POST("voice-room/conf/assignGameRoom")
    @FormUrlEncoded
    fun assignRoom(
        @Field("micMode") gameId: String?
    ): ApiCall<BaseResponse<AssignGameRoomBean?>>

    /**
     * Posts with no fields and reads the service contact bean.
     */
    @POST("user/service/contact/serviceContact")
    fun getServiceContact(): ApiCall<BaseResponse<ServiceContactBean?>>

    /**
     * The page argument is sent under the key offset, so the wire value is whatever number the
     * caller passes, with no conversion.
     */
    @POST("banner/activityList")
    @FormUrlEncoded
    fun getActivities(
        @Field("offset") page: Int
    ): ApiCall<BaseResponse<ActivityBannerPageBean?>>

    /**
     * Sends four free strings; eventData is passed through as one string, so any structure inside
     * it is the caller's to encode.
     */
    @POST("app/pageEvent/report")
    @FormUrlEncoded
    fun reportPageEvent(
        @Field("userId") userId: String?,
        @Field("eventType") eventType: String?,
        @Field("eventPath") eventPath: String?,
        @Field("eventData") eventData: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same reply type as getBackpackByType; the card chosen from it is used through useCuteIdCard.
     */
    @POST("voiceroom/privilegeUserKnapsack/prop/listKnapsackProp")
    @FormUrlEncoded
    fun getCuteIdCardList(
        @Field("type") type: String?
    ): ApiCall<BaseResponse<ArrayList<MallBean>?>>

    /**
     * duration is a nullable string, but startDelayDuration is a non-null Int that is always sent,
     * for example startDelayDuration=0.
     */
    @POST("voice-room/pk/startRoomPK")
    @FormUrlEncoded
    fun startRoomPk(
        @Field("roomId") roomId: String?,
        @Field("duration") duration: String?,
        @Field("startDelayDuration") startDelayDuration: Int
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Identical path, keys and reply to getRoomConfUsers; the two declarations differ only by
     * name.
     */
    @POST("voice-room/conf/user/list")
    @FormUrlEncoded
    fun getRoomIdentityUsers(
        @Field("roomId") roomId: String?,
        @Field("offset") offset: Int,
        @Field("identity") identity: String?
    ): ApiCall<BaseResponse<RoomIdentityUserListBean?>>

    /**
     * Posts with no fields and reads HotGamesInfoBean.
     */
    @POST("voice-room/recommend/game/hotGamesInfo")
    fun getHotGamesInfo(): ApiCall<BaseResponse<HotGamesInfoBean?>>

    /**
     * Same two keys as checkRoomPassword but posted to password/set.
     */
    @POST("voice-room/conf/password/set")
    @FormUrlEncoded
    fun setRoomPassword(
        @Field("roomId") roomId: String?,
        @Field("password") password: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same LuckBagReceiveBean reply as getLuckBagReceiveResult, keyed by the same txId.
     */
    @POST("voice-room/luckyBag/luckBagReceiveList")
    @FormUrlEncoded
    fun getLuckBagReceiveList(
        @Field("txId") txId: String?
    ): ApiCall<BaseResponse<LuckBagReceiveBean?>>

    /**
     * Lists the lucky bags in one room; the reply is a list, not a page.
     */
    @POST("voice-room/luckyBag/luckBagList")
    @FormUrlEncoded
    fun getRoomLuckyBagList(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<List<LuckyBagBean>?>>

    /**
     * 推荐房间列表，region 与 recommendRoomType 默认不传
     */
    @POST("voice-room/recommend/recommendListV2")
    @FormUrlEncoded
    fun getRecommendRooms(
        @Field("offset") offset: Int,
        @Field("region") region: String? = null,
        @Field("recommendRoomType") recommendRoomType: String? = null
    ): ApiCall<BaseResponse<MainVoiceRoomRecommendListBean?>>

    /**
     * knapsackPropId identifies the card held, and cuteId is the value the user asks for.
     */
    @POST("voiceroom/privilegeUserKnapsack/prop/useCuteIdCard")
    @FormUrlEncoded
    fun useCuteIdCard(
        @Field("knapsackPropId") knapsackPropId: String?,
        @Field("cuteId") cuteId: String?
    ): ApiCall<BaseResponse<UseCuteIdCardBean?>>

    /**
     * Same key pair and RoomInfoBean reply as enterRoom.
     */
    @POST("voice-room/enterRoomByReconnectV2")
    @FormUrlEncoded
    fun reconnectEnterRoom(
        @Field("roomIdEncrypt") roomIdEncrypt: String?,
        @Field("signature") signature: String?
    ): ApiCall<BaseResponse<RoomInfoBean?>>

    /**
     * isCustomizedBg is a non-null Boolean and is always sent as true or false. bgId and
     * coverFileId are nullable and dropped when null.
     */
    @POST("voice-room/create")
    @FormUrlEncoded
    fun createRoom(
        @Field("coverFileId") coverFileId: String?,
        @Field("name") name: String?,
        @Field("tagId") tagId: String?,
        @Field("bgId") bgId: String?,
        @Field("isCustomizedBg") isCustomizedBg: Boolean,
        @Field("micMode") micMode: String?
    ): ApiCall<BaseResponse<RoomCreateBean?>>

    /**
     * Pages the visitor log by offset.
     */
    @POST("user/visitorLog")
    @FormUrlEncoded
    fun getVisitorLog(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<UserVisitorListBean?>>

    /**
     * Posts with no fields and reads UserDetailBean.
     */
    @POST("user/userDetailInfo")
    fun getUserDetailInfo(): ApiCall<BaseResponse<UserDetailInfoBean?>>

    // The same replies under the other names and types their callers use.
    @POST("user/userDetailInfo")
    fun getUserInfo(): ApiCall<BaseResponse<UserDetailInfoBean?>>

    /**
     * Reads app/config/system as SystemConfigBean in an Observable.
     */
    @POST("app/config/system")
    fun configObservable(): ApiCall<BaseResponse<SystemConfigBean?>>

    /**
     * The synchronous-capable form of configObservable; execute() blocks the calling thread, so it
     * belongs off the main thread.
     */
    @POST("app/config/system")
    fun configCall(): Call<BaseResponse<SystemConfigBean?>>

    /**
     * Shares app/dialog/list with getDialogList, read here as LoginBannerBean elements.
     */
    @POST("app/dialog/list")
    fun getBannerList(): ApiCall<BaseResponse<List<LoginBannerBean>?>>

    /**
     * Same path and reply as getUserSignEndTime.
     */
    @POST("user/userSignEndTime")
    fun getSignInStatus(): ApiCall<BaseResponse<SignEndTimeBean?>>

    /**
     * Same endpoint as sendSensitiveCheck, with a looser map type for the reply.
     */
    @POST("user/sensitiveWord/filter")
    @FormUrlEncoded
    fun sendBarrage(
        @Field("text") text: String?
    ): ApiCall<BaseResponse<Map<String?, Any?>?>>

    /**
     * The argument named region is sent under ios3, so the wire form matches getPriceChannelList;
     * the reply is a MutableList.
     */
    @POST("recharge/priceChannelList")
    @FormUrlEncoded
    fun getPayChannels(
        @Field("priceId") priceId: String?,
        @Field("ios3") region: String?
    ): ApiCall<BaseResponse<MutableList<AppPriceListBean>?>>

    /** The feedback form: its text, a way to reach the user, and the uploaded images' ids. */
    @POST("user/feedback/submit")
    @FormUrlEncoded
    fun submitFeedback(
        @Field("content") content: String?,
        @Field("contact") contact: String?,
        @Field("fileIds") fileIds: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Reads RoomBalootGameInfoBean for one room.
     */
    @POST("voice-room/getGameRoomInfo")
    @FormUrlEncoded
    fun getRoomGameDetail(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomBalootGameInfoBean?>>

    /**
     * Sends micMode alone and reads ActionResultBean, imported as GameMatchingBean.
     */
    @POST("voice-room/recommend/game/matching")
    @FormUrlEncoded
    fun matchGame(
        @Field("micMode") micMode: String?
    ): ApiCall<BaseResponse<GameMatchingBean?>>

    /**
     * Reads the PK result for one room.
     */
    @POST("voice-room/pk/roomPkResult")
    @FormUrlEncoded
    fun getRoomPkResult(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<PkResultBean?>>

    /**
     * buyMall and buyVip each send one id and read the same UserBuyBaseBean.
     */
    @POST("voice-room/voice/room/privilege/market/items/payItem")
    @FormUrlEncoded
    fun buyMall(
        @Field("id") id: String?
    ): ApiCall<BaseResponse<UserBuyBaseBean?>>

    /**
     * Same paging and reply type as getFriends.
     */
    @POST("user/relation/followings")
    @FormUrlEncoded
    fun getFollowList(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<UserRelationPageBean?>>

    /**
     * clientTimestamp is a non-null Long and is always sent as plain decimal digits, for example
     * clientTimestamp=1234.
     */
    @POST("voice-room/pk/roomPkState")
    @FormUrlEncoded
    fun getRoomPkState(
        @Field("roomId") roomId: String?,
        @Field("clientTimestamp") clientTimestamp: Long
    ): ApiCall<BaseResponse<RoomPkStateBean?>>

    /**
     * myRoom and history return bare RoomItem lists, while myFollowRoom returns the whole
     * FollowListPage, paged by offset.
     */
    @POST("voice-room/my")
    fun myRoom(): ApiCall<BaseResponse<List<FollowListPage.RoomItem>?>>

    /**
     * action and fromUid together answer an invitation that inviteCp sent.
     */
    @POST("user/cp/detail/cpHandle")
    @FormUrlEncoded
    fun replyCpInvite(
        @Field("action") action: String?,
        @Field("fromUid") fromUid: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Info path; getUserMedalList is the Detail counterpart.
     */
    @POST("user/honorWall/medalHonorWallInfo")
    @FormUrlEncoded
    fun getUserMedals(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<MedalHonorWallInfoBean?>>

    /**
     * Detail path; getUserTitles is the Info counterpart.
     */
    @POST("user/honorWall/nameplateHonorWallDetail")
    @FormUrlEncoded
    fun getUserNameplateList(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<NameplateHonorWallBean?>>

    /**
     * Pages the mic request list for a room by offset.
     */
    @POST("voice-room/mic/request/list")
    @FormUrlEncoded
    fun getMicRequestList(
        @Field("roomId") roomId: String?,
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<RoomApplyUpMicListBean?>>

    /**
     * Shares its path with sendLuckyBagGift. This variant adds bagType and places bizNum later in
     * the parameters; all values are strings, so argument order at call sites has to match each
     * signature.
     */
    @POST("voice-room/luckyBag/sendGiftLuckyBag")
    @FormUrlEncoded
    fun sendLuckyBagGold(
        @Field("roomId") roomId: String?,
        @Field("bagId") bagId: String?,
        @Field("gearValue") gearValue: String?,
        @Field("luckBagNum") luckBagNum: String?,
        @Field("purview") purview: String?,
        @Field("bagType") bagType: String?,
        @Field("bizNum") bizNum: String?,
        @Field("luckBagType") luckBagType: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * checkinDayIndex is Int?, so null drops it. The reply is a Boolean.
     */
    @POST("user/checkin/doCheckin")
    @FormUrlEncoded
    fun doSignTask(
        @Field("checkinDayIndex") checkinDayIndex: Int?
    ): ApiCall<BaseResponse<Boolean?>>

    /**
     * Same micNum-then-roomId order as upMic.
     */
    @POST("voice-room/mic/switch/num")
    @FormUrlEncoded
    fun switchMicNum(
        @Field("micNum") micNum: String?,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Reads supporters by queryUserId, like the other gift honor-wall calls.
     */
    @POST("user/honorWall/giftHonorWallSupporters")
    @FormUrlEncoded
    fun getSupportersList(
        @Field("queryUserId") queryUserId: String?
    ): ApiCall<BaseResponse<ArrayList<UserSupportersListResponseItemBean>?>>

    /**
     * Duplicate of getRoomIdentityUsers.
     */
    @POST("voice-room/conf/user/list")
    @FormUrlEncoded
    fun getRoomConfUsers(
        @Field("roomId") roomId: String?,
        @Field("offset") offset: Int,
        @Field("identity") identity: String?
    ): ApiCall<BaseResponse<RoomIdentityUserListBean?>>

    /**
     * Writes the value read by getRankingListHiddenSwitch.
     */
    @POST("user/setRankingListHiddenSwitch")
    @FormUrlEncoded
    fun setRankingListHiddenSwitch(
        @Field("rankingListHiddenSwitch") rankingListHiddenSwitch: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Reads the room agreement for a roomId and a type string.
     */
    @POST("voice-room/conf/popupRoomAgreement")
    @FormUrlEncoded
    fun getRoomAgreement(
        @Field("roomId") roomId: String?,
        @Field("type") type: String?
    ): ApiCall<BaseResponse<RoomAgreementBean?>>

    /**
     * Overloads touchBadge. Two strings post to voice-room/badge/touchBadge with businessId, and
     * one string posts to user/badge/touchBadge.
     */
    @POST("voice-room/badge/touchBadge")
    @FormUrlEncoded
    fun touchBadge(
        @Field("type") type: String?,
        @Field("businessId") businessId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same path as getBannerList, read as SystemNoticeBean elements.
     */
    @POST("app/dialog/list")
    fun getDialogList(): ApiCall<BaseResponse<List<AppDialogBean>?>>

    /**
     * Reads the previous week's PK ranking for one rankingType.
     */
    @POST("ranking/getPrePkWeekRankingData")
    @FormUrlEncoded
    fun getPrePkWeekRankingData(
        @Field("rankingType") rankingType: String?
    ): ApiCall<BaseResponse<PkPreWeekRankingBean?>>

    /**
     * Sends only roomId.
     */
    @POST("voice-room/mic/down")
    @FormUrlEncoded
    fun downMic(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same path and result class as sendGift, with a different body type.
     */
    @POST("gift/send/gift")
    fun sendGiftBody(@Body body: GiftSendBody): ApiCall<BaseResponse<GiftSendBodyResult?>>

    /**
     * Posts to user/info/complaint with fileIds, while reportUser posts a reason to
     * voice-room/report/submit.
     */
    @POST("user/info/complaint")
    @FormUrlEncoded
    fun sendReport(
        @Field("userId") userId: String?,
        @Field("content") content: String?,
        @Field("fileIds") fileIds: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Sends both gameCostGear and gameCost as strings.
     */
    @POST("voice-room/selectGameCost")
    @FormUrlEncoded
    fun changeGameCost(
        @Field("roomId") roomId: String?,
        @Field("gameCostGear") gameCostGear: String?,
        @Field("gameCost") gameCost: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Keyed by txId alone.
     */
    @POST("voice-room/luckyBag/luckBagCheck")
    @FormUrlEncoded
    fun checkLuckBag(
        @Field("txId") txId: String?
    ): ApiCall<BaseResponse<LuckBagCheckBean?>>

    /**
     * Same path as sendLuckyBagGold, without bagType.
     */
    @POST("voice-room/luckyBag/sendGiftLuckyBag")
    @FormUrlEncoded
    fun sendLuckyBagGift(
        @Field("roomId") roomId: String?,
        @Field("bagId") bagId: String?,
        @Field("gearValue") gearValue: String?,
        @Field("bizNum") bizNum: String?,
        @Field("luckBagNum") luckBagNum: String?,
        @Field("purview") purview: String?,
        @Field("luckBagType") luckBagType: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Reads the CP state for one userId.
     */
    @POST("user/cp/cpStateInfo")
    @FormUrlEncoded
    fun getCpState(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<CpStateInfoBean?>>

    /**
     * walletRechargePricePlat is a non-null Int and is always sent.
     */
    @POST("recharge/priceList")
    @FormUrlEncoded
    fun getRechargePriceList(
        @Field("walletRechargePricePlat") walletRechargePricePlat: Int
    ): ApiCall<BaseResponse<List<AppPriceListBean>?>>

    /**
     * Same two keys as getPkOverallRankingList.
     */
    @POST("ranking/getPkRewardConfigInfo")
    @FormUrlEncoded
    fun getPkRewardConfigInfo(
        @Field("pkRankingListType") pkRankingListType: String?,
        @Field("pkRankingListStatisticType") pkRankingListStatisticType: String?
    ): ApiCall<BaseResponse<PkRewardConfigInfoBean?>>

    /**
     * Same RoomItem list type as myRoom.
     */
    @POST("voice-room/enter/history")
    fun history(): ApiCall<BaseResponse<List<FollowListPage.RoomItem>?>>

    /**
     * Same sendSource key as getBackpackList.
     */
    @POST("gift/list")
    @FormUrlEncoded
    fun getRoomGift(
        @Field("sendSource") sendSource: String?
    ): ApiCall<BaseResponse<RoomGiftBean?>>

    /**
     * Shares report/submit with reportRoom. This variant sends userId and the other roomId, so the
     * key present tells the two kinds of report apart.
     */
    @POST("voice-room/report/submit")
    @FormUrlEncoded
    fun reportUser(
        @Field("userId") userId: String?,
        @Field("reason") reason: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Pages invite rewards by offset.
     */
    @POST("activity/inviteReward/pageInviteReward")
    @FormUrlEncoded
    fun getInviteRewardPage(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<InviteRewardPageBean?>>

    /**
     * Detail path, with the same reply type as saveSelectMedal.
     */
    @POST("user/honorWall/medalHonorWallDetail")
    @FormUrlEncoded
    fun getUserMedalList(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<MedalHonorWallBean?>>

    /**
     * tab is a non-null Int; getNotifyList uses the same key.
     */
    @POST("user/notify/markRead")
    @FormUrlEncoded
    fun markNotifyRead(
        @Field("tab") tab: Int
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads the custom background config.
     */
    @POST("voiceroom/voiceRoomBackground/getCustomizedBgConfig")
    fun getCustomBackgroundConfig(): ApiCall<BaseResponse<CustomizedBgConfigBean?>>

    /**
     * Posts with no fields and reads the album.
     */
    @POST("user/image/userAlbum")
    fun getUserAlbumList(): ApiCall<BaseResponse<UserAlbumBean?>>

    /**
     * Sends only roomId.
     */
    @POST("voice-room/quit")
    @FormUrlEncoded
    fun leaveRoom(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads the overall ranking info.
     */
    @POST("voice-room/getOverallRankingListInfo")
    fun getOverallRankingInfo(): ApiCall<BaseResponse<OverallRankingListInfoBean?>>

    /**
     * Same toUserId key as unblockUser.
     */
    @POST("user/black/blockUser")
    @FormUrlEncoded
    fun blockUser(
        @Field("toUserId") toUserId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Sends only roomId, unlike clearUserCharm, which also sends a userId.
     */
    @POST("voice-room/conf/clear/room-charm")
    @FormUrlEncoded
    fun clearCharm(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Sends the PK state as a string under the key state.
     */
    @POST("voice-room/pk/updatePkModelState")
    @FormUrlEncoded
    fun updatePkModelState(
        @Field("roomId") roomId: String?,
        @Field("state") state: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Pages invited users by offset.
     */
    @POST("activity/invite/pageInviteUsers")
    @FormUrlEncoded
    fun getInviteUserPage(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<InviteUserPageBean?>>

    /**
     * limit is a non-null Int and is always sent; camp picks the side.
     */
    @POST("voice-room/pk/devoteRankList")
    @FormUrlEncoded
    fun getPkDevoteRankList(
        @Field("camp") camp: String?,
        @Field("roomId") roomId: String?,
        @Field("limit") limit: Int
    ): ApiCall<BaseResponse<List<PkDevoteRankListBean>?>>

    @POST("user/login/visitor")
    @FormUrlEncoded
    fun loginAsVisitor(
        @Field("body") body: String?
    ): ApiCall<BaseResponse<LoginResultBean?>>

    /**
     * Pages the invite list by offset.
     */
    @POST("voice-room/mic/invite/list")
    @FormUrlEncoded
    fun getMicInviteList(
        @Field("roomId") roomId: String?,
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<InviteUpMicListBean?>>

    /**
     * Posts with no fields and reads today's PK ranking.
     */
    @POST("ranking/getTodayPkRankingData")
    fun getTodayPkRanking(): ApiCall<BaseResponse<TodayPkRankingBean?>>

    /**
     * fileId is a non-null Int here, while the other upload calls send fileId as a String.
     */
    @POST("voiceroom/voiceRoomBackground/uploadCustomizedBg")
    @FormUrlEncoded
    fun uploadCustomBackground(
        @Field("name") name: String?,
        @Field("fileId") fileId: Int
    ): ApiCall<BaseResponse<CustomizedBgUploadBean?>>

    /**
     * Sends only roomId to password/clear.
     */
    @POST("voice-room/conf/password/clear")
    @FormUrlEncoded
    fun clearRoomPassword(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Attaches a fileId to the user's videos.
     */
    @POST("user/uploadVideo")
    @FormUrlEncoded
    fun uploadVideo(
        @Field("fileId") fileId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Sends roomId, userId and offset together.
     */
    @POST("voice-room/conf/blacklist")
    @FormUrlEncoded
    fun getRoomBlacklist(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<RoomBlacklistBean?>>

    /**
     * Uses the queryUserId key.
     */
    @POST("user/honorWall/giftHonorWallInfo")
    @FormUrlEncoded
    fun getUserGifts(
        @Field("queryUserId") queryUserId: String?
    ): ApiCall<BaseResponse<GiftHonorWallInfoBean?>>

    /**
     * Same endpoint and class as updatePrivacySettings.
     */
    @POST("user/privacySetting/privacySettingUpdate")
    fun updatePrivacySetting(@Body body: PrivacySettingUpdateBody): ApiCall<BaseResponse<Any?>>

    /**
     * updatePassword sends oldPassword and newPassword to a separate path.
     */
    @POST("user/password/setPassword")
    @FormUrlEncoded
    fun setPassword(
        @Field("password") password: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Undoes addBlackList with the same key pair.
     */
    @POST("voice-room/conf/blacklist/del")
    @FormUrlEncoded
    fun deleteBlackList(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Each of the three values is dropped when null.
     */
    @POST("pay/createPayOrder")
    @FormUrlEncoded
    fun createPayOrder(
        @Field("priceId") priceId: String?,
        @Field("channelId") channelId: String?,
        @Field("rechargeTrace") rechargeTrace: String?
    ): ApiCall<BaseResponse<PayOrderBean?>>

    /**
     * Calls user/friendList, not user/relation/friends.
     */
    @POST("user/friendList")
    @FormUrlEncoded
    fun getFriendList(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<UserFriendListBean?>>

    /**
     * Same path as reportUser, keyed by roomId.
     */
    @POST("voice-room/report/submit")
    @FormUrlEncoded
    fun reportRoom(
        @Field("roomId") roomId: String?,
        @Field("reason") reason: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * The search value goes under the key userId even though the reply is a room search result.
     */
    @POST("voice-room/search/room")
    @FormUrlEncoded
    fun searchRoom(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<RoomSearchBean?>>

    /**
     * Sends only roomId.
     */
    @POST("voice-room/mic/request/cancel")
    @FormUrlEncoded
    fun cancelMicRequest(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Info path, as in getUserHeadWear.
     */
    @POST("user/honorWall/nameplateHonorWallInfo")
    @FormUrlEncoded
    fun getUserTitles(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<NameplateHonorWallInfoBean?>>

    /**
     * Same pair as muteUser.
     */
    @POST("voice-room/mic/unBanMuteUser")
    @FormUrlEncoded
    fun unmuteUser(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Reads the same class that both privacy update calls send.
     */
    @POST("user/privacySetting/privacySettingInfo")
    fun getPrivacySettings(): ApiCall<BaseResponse<PrivacySettingsBean?>>

    /**
     * The one-argument touchBadge overload.
     */
    @POST("user/badge/touchBadge")
    @FormUrlEncoded
    fun touchBadge(
        @Field("type") type: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Counterpart of pauseMusic.
     */
    @POST("voice-room/music/startPlayMusic")
    @FormUrlEncoded
    fun playMusic(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same key pair as deleteBlackList.
     */
    @POST("voice-room/conf/blacklist/add")
    @FormUrlEncoded
    fun addBlackList(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Both fields are nullable, so a caller can send only one of them.
     */
    @POST("user/info/updateUserPhoneOrEmail")
    @FormUrlEncoded
    fun updatePhoneOrEmail(
        @Field("phone") phone: String?,
        @Field("email") email: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads a RoomInfoBean.
     */
    @POST("voice-room/debut")
    fun checkMyVoiceRoom(): ApiCall<BaseResponse<RoomInfoBean?>>

    /**
     * process and id identify the request being handled, and micNum names the seat.
     */
    @POST("voice-room/mic/request/process")
    @FormUrlEncoded
    fun processMicRequest(
        @Field("roomId") roomId: String?,
        @Field("process") process: String?,
        @Field("id") id: String?,
        @Field("micNum") micNum: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads the boot index info.
     */
    @POST("app/bootIndexInfo")
    fun getBootIndexInfo(): ApiCall<BaseResponse<BootIndexInfoBean?>>

    /**
     * Same reply type as buyMall.
     */
    @POST("user/userVip/buyVip")
    @FormUrlEncoded
    fun buyVip(
        @Field("id") id: String?
    ): ApiCall<BaseResponse<UserBuyBaseBean?>>

    /**
     * Detail path, with the same reply as submitMount.
     */
    @POST("user/honorWall/rideHonorWallDetail")
    @FormUrlEncoded
    fun getMountList(
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<RideHonorWallBean?>>

    /**
     * Uses activitySource, where the other activity calls use activityCode.
     */
    @POST("activity/getActivityList")
    @FormUrlEncoded
    fun getActivityList(
        @Field("roomId") roomId: String?,
        @Field("activitySource") activitySource: String?
    ): ApiCall<BaseResponse<List<ActivityItemBean>?>>

    /**
     * Same three keys as setRole, posted to manager/add.
     */
    @POST("voice-room/conf/manager/add")
    @FormUrlEncoded
    fun setMemberRole(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?,
        @Field("identity") identity: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same path as getUserBanner, without the userId field.
     */
    @POST("banner/boot")
    fun getLaunchBanner(): ApiCall<BaseResponse<List<HomeBannerInfoBean>?>>

    /**
     * Posts with no fields and reads an ArrayList of room tags.
     */
    @POST("voice-room/tags")
    fun getRoomTags(): ApiCall<BaseResponse<ArrayList<RoomCreateTagBean>?>>

    /**
     * Sends only the statistic type and reads RankListByRoom.
     */
    @POST("voice-room/getOverallRankingListOfRoom")
    @FormUrlEncoded
    fun getRankListByType(
        @Field("rankingListStatisticType") rankingListStatisticType: String?
    ): ApiCall<BaseResponse<RoomOverallRankingBean?>>

    /**
     * Same emulatorStatus key as loginByGoogle; the password is sent as a form field.
     */
    @POST("user/login/password/v2")
    @FormUrlEncoded
    fun login(
        @Field("userId") userId: String?,
        @Field("password") password: String?,
        @Field("emulatorStatus") emulatorStatus: String?
    ): ApiCall<BaseResponse<LoginResultBean?>>

    /**
     * scene chooses which view of the user the server returns.
     */
    @POST("user/userInfoByScene")
    @FormUrlEncoded
    fun getUserInfoByScene(
        @Field("userId") userId: String?,
        @Field("scene") scene: String?
    ): ApiCall<BaseResponse<SceneUserInfoBean?>>

    /**
     * Sends both rankType and position as strings.
     */
    @POST("timeStamp/countdown")
    @FormUrlEncoded
    fun getCountdown(
        @Field("rankType") rankType: String?,
        @Field("position") position: String?
    ): ApiCall<BaseResponse<CountdownBean?>>

    /**
     * Same reply type as getLuckBagReceiveList.
     */
    @POST("voice-room/luckyBag/luckBagReceiveResult")
    @FormUrlEncoded
    fun getLuckBagReceiveResult(
        @Field("txId") txId: String?
    ): ApiCall<BaseResponse<LuckBagReceiveBean?>>

    /**
     * Uses the queryUserId key.
     */
    @POST("user/honorWall/giftHonorWallDesc")
    @FormUrlEncoded
    fun getGiftWallDetail(
        @Field("queryUserId") queryUserId: String?
    ): ApiCall<BaseResponse<GiftHonorWallBean?>>

    /**
     * toUserId is a non-null Int, as in preSendCheck.
     */
    @POST("user/black/checkUserRelation")
    @FormUrlEncoded
    fun getUserRelation(
        @Field("toUserId") toUserId: Int
    ): ApiCall<BaseResponse<UserRelationCheckBean?>>

    /**
     * Sends only roomId.
     */
    @POST("voice-room/mic/request/up")
    @FormUrlEncoded
    fun applyMicRequest(
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Pages blocked users by offset.
     */
    @POST("user/black/blockList")
    @FormUrlEncoded
    fun fetchBlockList(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<BlockListBean?>>

    /**
     * Posts with no fields and reads the notification data.
     */
    @POST("user/notify/notifyData")
    fun getNotifyData(): ApiCall<BaseResponse<NotifyDataBean?>>

    /**
     * Posts with no fields and reads the country tag groups.
     */
    @POST("country/countryTagGroup")
    fun getCountryTagGroups(): ApiCall<BaseResponse<List<CountryTagGroupBean>?>>

    /**
     * roomCharmStatus is a string value.
     */
    @POST("voice-room/conf/updateCharmStatus")
    @FormUrlEncoded
    fun setCharmStatus(
        @Field("roomId") roomId: String?,
        @Field("roomCharmStatus") roomCharmStatus: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Both passwords are form fields.
     */
    @POST("user/password/editPassword")
    @FormUrlEncoded
    fun updatePassword(
        @Field("oldPassword") oldPassword: String?,
        @Field("newPassword") newPassword: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads the new relation count.
     */
    @POST("user/relation/newRelationCount")
    fun getFollowInfo(): ApiCall<BaseResponse<NewRelationCountBean?>>

    /**
     * tab is always sent; lastUpdatedAt is dropped when null.
     */
    @POST("user/notify/notifyList")
    @FormUrlEncoded
    fun getNotifyList(
        @Field("tab") tab: Int,
        @Field("lastUpdatedAt") lastUpdatedAt: String?
    ): ApiCall<BaseResponse<NotifyListBean?>>

    /**
     * offset is Int?, so null drops the key.
     */
    @POST("voice-room/voice/room/privilege/market/items/pageMallItem")
    @FormUrlEncoded
    fun getMallHeadWear(
        @Field("offset") offset: Int?,
        @Field("type") type: String?
    ): ApiCall<BaseResponse<MallItemPageBean?>>

    /**
     * Same as getSignInStatus.
     */
    @POST("user/userSignEndTime")
    fun getUserSignEndTime(): ApiCall<BaseResponse<SignEndTimeBean?>>

    /**
     * Returns the whole FollowListPage, paged by offset.
     */
    @POST("voice-room/follow/list")
    @FormUrlEncoded
    fun myFollowRoom(
        @Field("offset") offset: Int
    ): ApiCall<BaseResponse<FollowListPage?>>

    /**
     * Posts with no fields and reads RoomGameListBean.
     */
    @POST("voice-room/conf/game/getAllGameRooms")
    fun getAllGameRooms(): ApiCall<BaseResponse<RoomGameListBean?>>

    /**
     * Sends RoomSettingsBean, the type getRoomSetInfo reads, as the request body.
     */
    @POST("voice-room/conf/info/update")
    fun editRoomInfo(@Body body: RoomSettingsBean): ApiCall<BaseResponse<Any?>>

    /**
     * Pages a room's PK records by offset.
     */
    @POST("voice-room/pk/roomPkRecordList")
    @FormUrlEncoded
    fun getRoomPkRecordList(
        @Field("offset") offset: Int,
        @Field("roomId") roomId: String?
    ): ApiCall<BaseResponse<RoomPkRecordPage?>>

    /**
     * id, type and use are all strings.
     */
    @POST("voice-room/privilege/user/knapsack/useItem")
    @FormUrlEncoded
    fun useBackpackItem(
        @Field("id") id: String?,
        @Field("type") type: String?,
        @Field("use") use: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Same key pair as makeUserDownMic.
     */
    @POST("voice-room/mic/kickUser")
    @FormUrlEncoded
    fun kickMicUser(
        @Field("roomId") roomId: String?,
        @Field("userId") userId: String?
    ): ApiCall<BaseResponse<Any?>>

    /**
     * Posts with no fields and reads UserWalletBean.
     */
    @POST("wallet/userWallet")
    fun getWallet(): ApiCall<BaseResponse<UserWalletBean?>>

}
