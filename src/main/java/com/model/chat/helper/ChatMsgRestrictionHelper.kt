/*
 * Decides whether a private chat message of a given type may be sent to one user, and keeps the
 * restriction state shown for that chat. An instance caches the user's relation and the state
 * derived from it. performPreSendCheck uses the cached relation or fetches it, and stops at once
 * on a block in either direction. Otherwise it hands off to the companion's server pre-check,
 * which rewrites both the cache and the state before reporting one decision through onResult.
 * buildState maps a relation to a state, updateState clears the cache, and refreshUserRelation
 * resets and re-fetches the state for display. Every network call passes its Disposable to the
 * caller through onDisposable, so the caller owns cancelling it.
 */
package com.model.chat.helper

import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.model.chat.helper.PrivateChatMessageRestrictionState as SendRestrictionState
import com.model.chat.helper.PrivateChatPreSendDecision as PreSendCheckResult
import com.model.chat.helper.PrivateChatTip as SendRestrictionTip
import com.cheers.samer.R
import com.model.chat.constants.MsgSendTypeEnum
import io.reactivex.disposables.Disposable
import model.BaseResponse as ApiResponse
import drarotia.ChatPrivateUserRelationBean
import drarotia.UserBlacklistPrecheckBean

/**
 * 私聊消息发送限制助手
 * 用于处理发送消息前的校验逻辑
 */
class ChatMsgRestrictionHelper(private val userId: Int) {
    /**
     * Relation cached between checks. It is null until the first fetch or after updateState clears
     * it, and the server pre-check overwrites it with a relation built from its own response.
     */
    private var userRelation: ChatPrivateUserRelationBean? = null
    /**
     * State attached to every result as it stands at that moment. It starts as the default state
     * and is replaced by each fetch or pre-check.
     */
    private var restrictionState = SendRestrictionState()

    fun performPreSendCheck(
        msgSendTypeEnum: MsgSendTypeEnum,
        onResult: (PreSendCheckResult) -> Unit,
        onDisposable: (Disposable) -> Unit
    ) {
        // A non-positive user id skips every network call and reports a refusal with the current
        // state.
        if (userId <= 0) {
            onResult(
                PreSendCheckResult(
                    canSend = false,
                    state = restrictionState
                )
            )
            return
        }

        // A null relation counts as unrestricted here, so it always goes on to the server
        // pre-check. Only an explicit true in block or beBlock (either side's block) ends the
        // check as blocked.
        fun finishWithRelation(relation: ChatPrivateUserRelationBean?) {
            val relationRestricted = relation?.block == true ||
                relation?.beBlock == true
            if (relationRestricted) {
                onResult(
                    PreSendCheckResult(
                        canSend = false,
                        state = restrictionState
                    )
                )
                return
            }
            requestPreSendCheck(msgSendTypeEnum, this, onResult, onDisposable)
        }

        // The cached relation is read into a local so the smart cast holds. The state is
        // re-derived from it through buildState, and no relation request is made.
        val cached = userRelation
        if (cached != null) {
            restrictionState = buildState(cached)
            finishWithRelation(cached)
            return
        }

        // On success the relation is cached and the state rebuilt before the block check. A
        // response of another type or with no data gives null, which empties the cache, resets the
        // state to the default and still goes on to the pre-check. On failure the relation step is
        // skipped and the pre-check runs with the state unchanged.
        val disposable = NetworkManager.getInstance().getUserRelation(userId).request({ response ->
                val relation = (response as? ApiResponse<ChatPrivateUserRelationBean>)?.data
                userRelation = relation
                restrictionState = buildState(relation)
                finishWithRelation(relation)
            },
            { _, _ ->
                requestPreSendCheck(msgSendTypeEnum, this, onResult, onDisposable)
            }
        )
        // Only the relation request's disposable is passed here. The pre-check later passes its
        // own through the same callback, so onDisposable can be called twice for one check.
        onDisposable(disposable)
    }

    /**
     * Drops the cached relation so the next check fetches it again. With isResume true the state
     * goes back to the default. Otherwise only its userRelation is cleared and the flags stay as
     * last derived.
     */
    fun updateState(isResume: Boolean) {
        // 清除缓存的关系数据，下次校验时重新拉取
        userRelation = null
        // This reset path is the one refreshUserRelation takes before it re-fetches.
        if (isResume) {
            restrictionState = SendRestrictionState()
            return
        }
        restrictionState = restrictionState.copy(userRelation = null)
    }

    companion object {
        @JvmStatic
        fun requestPreSendCheck(
            msgSendTypeEnum: MsgSendTypeEnum,
            helper: ChatMsgRestrictionHelper,
            onResult: (PreSendCheckResult) -> Unit,
            onDisposable: (Disposable) -> Unit
        ) {
            // Runs the server pre-check and resolves it to exactly one onResult call. Missing
            // data, or a failed request, reports canSend true with the state left as it was. The
            // rebuilt relation keeps followingMe from whatever relation was cached before, or null
            // if there was none.
            val msgSendDisposable = NetworkManager.getInstance().preSendCheck(helper.userId).request({ apiResponse ->
                    val data = (apiResponse as? ApiResponse<UserBlacklistPrecheckBean>)?.data
                    if (data == null) {
                        onResult(
                            PreSendCheckResult(
                                canSend = true,
                                state = helper.restrictionState
                            )
                        )
                    } else {
                        // 用预检结果更新缓存的关系数据
                        helper.userRelation = ChatPrivateUserRelationBean(
                            block = data.block,
                            beBlock = data.beBlock,
                            followingMe = helper.userRelation?.followingMe,
                            canSend = data.canSend,
                            toast = data.toast ?: "",
                            minWealthLevel = data.minWealthLevel,
                            onlyFollowingMessage = data.onlyFollowingMessage
                        )
                        // If the other side blocks, the state takes the blocked-by-other form with
                        // no other flags. Otherwise the flags come straight from the pre-check
                        // data. For example, onlyFollowingMessage false with canSend false sets
                        // isWealthLevelInsufficient and uses the toast as the hint, while
                        // onlyFollowingMessage true clears that flag and switches the input hint.
                        val restrictedByOther = data.beBlock
                        val relation = helper.userRelation
                        helper.restrictionState = if (restrictedByOther) {
                            SendRestrictionState(
                                userRelation = relation,
                                isBlockedByOther = true,
                                showBlockMask = true,
                                showBlockedByOtherMask = true
                            )
                        } else {
                            SendRestrictionState(
                                userRelation = relation,
                                isBlockOther = data.block,
                                isOnlyFollowingMessage = data.onlyFollowingMessage,
                                isWealthLevelInsufficient = !data.onlyFollowingMessage && !data.canSend,
                                wealthLevelHint = if (!data.onlyFollowingMessage && !data.canSend) {
                                    data.toast ?: ""
                                } else {
                                    ""
                                },
                                showBlockMask = data.block,
                                inputHintRes = if (data.onlyFollowingMessage) {
                                    R.string.chat_text_private_msg_one_text_allowed
                                } else {
                                    R.string.text_chat_input_hint
                                }
                            )
                        }

                        // A block by the other side refuses every message type before any tip is
                        // worked out.
                        if (data.beBlock) {
                            onResult(
                                PreSendCheckResult(
                                    canSend = false,
                                    state = helper.restrictionState
                                )
                            )
                        } else {
                            // A null or empty toast is treated the same, so no empty text tip is
                            // ever shown.
                            val toast = data.toast?.takeIf { it.isNotEmpty() } ?: ""
                            // Branch order decides precedence. canSend lets every type through
                            // before the only-following rules, and block stops every type before
                            // the per-type check below it.
                            val resolvedTip = when {
                                // canSend true always ends in a send. The tip is the toast text
                                // when there is one, otherwise null.
                                data.canSend -> toast.takeIf { it.isNotEmpty() }?.let {
                                    SendRestrictionTip.Text(it)
                                }

                                data.onlyFollowingMessage -> {
                                    // Under only-following, CARD and GIFT are blocked. TEXT passes
                                    // only when canSend is false and hasSentBefore is true.
                                    // Other types pass with the same limit tip.
                                    when (msgSendTypeEnum) {
                                        MsgSendTypeEnum.CARD -> {
                                            onResult(
                                                PreSendCheckResult(
                                                    canSend = false,
                                                    state = helper.restrictionState
                                                )
                                            )
                                            // return@request skips the final onResult, so each
                                            // pre-check reports exactly one result.
                                            return@request
                                        }

                                        MsgSendTypeEnum.TEXT -> {
                                            // canSend is already false on reaching this branch,
                                            // because the first branch took every canSend true
                                            // case. So TEXT here depends only on hasSentBefore.
                                            // Example: hasSentBefore true sends with the
                                            // unfollowed-limit tip, and false refuses.
                                            if (!data.canSend && data.hasSentBefore) {
                                                SendRestrictionTip.Res(R.string.chat_private_msg_send_limit_unfollowed)
                                            } else {
                                                onResult(
                                                    PreSendCheckResult(
                                                        canSend = false,
                                                        state = helper.restrictionState
                                                    )
                                                )
                                                return@request
                                            }
                                        }

                                        MsgSendTypeEnum.GIFT -> {
                                            onResult(
                                                PreSendCheckResult(
                                                    canSend = false,
                                                    state = helper.restrictionState
                                                )
                                            )
                                            return@request
                                        }

                                        else -> {
                                            // Any type other than CARD, TEXT or GIFT is sent,
                                            // carrying the unfollowed-limit tip.
                                            SendRestrictionTip.Res(R.string.chat_private_msg_send_limit_unfollowed)
                                        }
                                    }
                                }

                                // This is reached only when canSend and onlyFollowingMessage are
                                // both false, so a block on the other user refuses every type
                                // here.
                                data.block -> {
                                    onResult(
                                        PreSendCheckResult(
                                            canSend = false,
                                            state = helper.restrictionState
                                        )
                                    )
                                    return@request
                                }

                                // This is reached only when canSend, onlyFollowingMessage and
                                // block are all false. Every non-text type is refused, and text
                                // falls to the last branch, which sends with the toast as its tip
                                // when there is one.
                                msgSendTypeEnum != MsgSendTypeEnum.TEXT -> {
                                    onResult(
                                        PreSendCheckResult(
                                            canSend = false,
                                            state = helper.restrictionState
                                        )
                                    )
                                    return@request
                                }

                                else -> toast.takeIf { it.isNotEmpty() }?.let {
                                    SendRestrictionTip.Text(it)
                                }
                            }

                            // Shared success path for every branch that produced a tip or null
                            // rather than returning early.
                            onResult(
                                PreSendCheckResult(
                                    canSend = true,
                                    state = helper.restrictionState,
                                    tip = resolvedTip
                                )
                            )
                        }
                    }
                },
                { errorCode, msg ->
                    onResult(
                        PreSendCheckResult(
                            canSend = true,
                            state = helper.restrictionState
                        )
                    )
                }
            )
            onDisposable(msgSendDisposable)
        }

        @JvmStatic
        fun refreshUserRelation(
            helper: ChatMsgRestrictionHelper,
            onState: (SendRestrictionState) -> Unit,
            onDisposable: (Disposable) -> Unit
        ) {
            // Resets to the default state and emits it at once. onState is therefore called before
            // any fetch and again only if the fetch succeeds; a failed fetch is ignored and leaves
            // the default state in place.
            helper.updateState(true)
            onState(helper.restrictionState)
            // A non-positive id makes no request, so the caller receives only the default state.
            if (helper.userId <= 0) return

            onDisposable(
                NetworkManager.getInstance().getUserRelation(helper.userId).request({ response ->
                        val relation = (response as? ApiResponse<ChatPrivateUserRelationBean>)?.data
                        // Caches the relation the same way performPreSendCheck does. Null data
                        // empties the cache and yields the default state.
                        helper.userRelation = relation
                        helper.restrictionState = buildState(relation)
                        onState(helper.restrictionState)
                    },
                    { _, _ -> }
                )
            )
        }

        /**
         * Derives a display state from a relation alone, with no network call; a null relation
         * gives the default state. Only the performPreSendCheck paths and refreshUserRelation call
         * it; the pre-check builds its state directly from its own data.
         */
        @JvmStatic
        fun buildState(relation: ChatPrivateUserRelationBean?): SendRestrictionState {
            if (relation == null) return SendRestrictionState()
            // A block by the other side takes precedence over every other field of the relation.
            if (relation.beBlock == true) {
                return SendRestrictionState(
                    userRelation = relation,
                    isBlockedByOther = true,
                    showBlockMask = true,
                    showBlockedByOtherMask = true
                )
            }

            // canChat is true exactly when the relation's block is true. It feeds both
            // isBlockOther and showBlockMask in every branch below.
            val canChat = relation.block == true
            return when {
                // followingMe true takes precedence over only-following and the wealth check, so
                // the state carries only the block flags.
                relation.followingMe == true -> SendRestrictionState(
                    userRelation = relation,
                    isBlockOther = canChat,
                    showBlockMask = canChat
                )

                // Only-following also switches the input hint; the wealth fields stay at their
                // defaults.
                relation.onlyFollowingMessage == true -> SendRestrictionState(
                    userRelation = relation,
                    isBlockOther = canChat,
                    isOnlyFollowingMessage = true,
                    showBlockMask = canChat,
                    inputHintRes = R.string.chat_text_private_msg_one_text_allowed
                )

                else -> {
                    val toast = relation.toast ?: ""
                    // Only an explicit false marks the wealth level as insufficient, and a null
                    // canSend counts as sufficient. Example: followingMe false,
                    // onlyFollowingMessage null, canSend false, block true and toast null give
                    // isWealthLevelInsufficient true with an empty hint, and isBlockOther and
                    // showBlockMask true.
                    val wealthLevelInsufficient = relation.canSend == false
                    SendRestrictionState(
                        userRelation = relation,
                        isBlockOther = canChat,
                        isWealthLevelInsufficient = wealthLevelInsufficient,
                        wealthLevelHint = if (wealthLevelInsufficient) toast else "",
                        showBlockMask = canChat
                    )
                }
            }
        }
    }
}
