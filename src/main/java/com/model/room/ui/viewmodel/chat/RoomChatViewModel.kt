/*
 * Buffers pushed room messages, sorts them into three tab lists (all, chat, gift) and publishes
 * render states that tell the chat screen whether to insert rows, redraw the whole list or drop
 * rows from the top. Messages flow from the holder's callback into messageChannel, then through
 * the consumer's batches into pendingMessages; a flush 300 ms later adds them to the lists, and a
 * trim runs when a list goes past its limit. The lists, the current tab and the pending buffer are
 * read and written under stateMutex. Render states are built inside the lock and posted on the
 * main thread after it is released. onBindService starts the pipeline and onUnbindService stops it
 * and clears the lists.
 */
package com.model.room.ui.viewmodel.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.SendGiftAllRoomAttachment
import com.model.room.services.RoomGameStateHolder
import com.model.room.services.RoomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.room.data.BasePush as RoomMessage

/**
 * 房间聊天消息的状态持有者，通过生产者和消费者模型组织数据
 */
class RoomChatViewModel : BaseViewModel() {

    /**
     * INITIAL_TAB 0 is the index that buildRenderState and currentTabSize map to allMessages.
     */
    companion object {
        private const val TAG = "VoiceRoomChat"
        const val INITIAL_TAB = 0
    }

    /** 协程Job */
    private var messageConsumerJob: Job? = null
    /**
     * enqueueJob holds the delayed flush; flushJob holds the trimMessageLists job launched after a
     * flush.
     */
    private var enqueueJob: Job? = null
    private var flushJob: Job? = null

    /**
     * Set only through dispatchRenderState, so observers always receive it on the main thread.
     */
    val renderStateLiveData = MutableLiveData<VoiceRoomChatRenderState>()
    val latestTextMessage = MutableLiveData<BarrageTextAttachment>()

    // 同步
    private val stateMutex = Mutex()
    /**
     * needTrim is true from the flush that first finds a list over its limit until
     * trimMessageLists runs, so only one trim is launched per overflow.
     */
    private var needTrim = false
    private var currentTab: Int = INITIAL_TAB
    private var lastTag: String? = null
    /**
     * flushScheduled is true while a flush is waiting, so later batches only add to
     * pendingMessages instead of scheduling another flush.
     */
    private var flushScheduled = false
    /**
     * allMessages takes every accepted message; chatMessages and giftMessages take subsets chosen
     * by addMessage.
     */
    private val allMessages = ArrayList<RoomMessage<*>>()
    private val chatMessages = ArrayList<RoomMessage<*>>()
    private val giftMessages = ArrayList<RoomMessage<*>>()
    private val pendingMessages = ArrayList<RoomMessage<*>>()

    /**
     * Compared with pushType(); a type that is in neither set is stored only in allMessages.
     */
    private val giftTypes = hashSetOf(14, 15, 23, 38, 45, 46, 47, 53)
    /**
     * Compared with msgType before the pushType sets are checked.
     */
    private val giftAllRoomTypes = hashSetOf("send_gift_all_room")
    private val chatTypes = hashSetOf(8, 10, 11, 29, 32, 21, 22)

    /**
     * Each list keeps its newest messages and drops the oldest. Between a flush and the trim that
     * follows it, a list can briefly exceed its limit.
     */
    private val historyLimit = 500
    private val allMessageLimit = 500
    private val chatMessageLimit = 200
    private val giftMessageLimit = 300
    private val channelCapacity = 3000
    private val batchSize = 100
    private val bulkThreshold = 20
    private val flushDelayMillis = 300L
    private val bindTimeoutMillis = 30_000L

    /**
     * 角色：生产者
     * 渠道：Channel
     * 功用：缓冲送来的新消息
     */
    var messageChannel = Channel<RoomMessage<*>>(channelCapacity, BufferOverflow.DROP_OLDEST)

    /**
     * 角色：消费者
     * 渠道：Channel
     * 功用：将缓冲的消息添加进tab内，并通知View更新
     */
    private fun startMessageConsumer() {
        // The loop ends only when the job is cancelled, because nothing closes messageChannel.
        messageConsumerJob = this@RoomChatViewModel.viewModelScope.launch(Dispatchers.Default) {
            for (message in messageChannel) {
                val batch = ArrayList<RoomMessage<*>>(batchSize)
                batch.add(message)
                // Drains whatever is already buffered without suspending, so 250 queued messages
                // reach enqueueMessages as batches of 100, 100 and 50.
                while (batch.size < batchSize) {
                    val next = messageChannel.tryReceive().getOrNull() ?: break
                    batch.add(next)
                }
                enqueueMessages(batch)
            }
        }
    }

    /**
     * Replaces all lists with the holder's recent messages and publishes one full refresh.
     */
    private suspend fun processHistoryMessages(messages: List<RoomMessage<*>>) {
        var latestMessage: BarrageTextAttachment? = null
        var renderState: VoiceRoomChatRenderState
        stateMutex.withLock {
            // For example, 600 recent messages are cut to the newest 500 before they are sorted.
            val list = if (messages.size > historyLimit) messages.takeLast(historyLimit) else messages
            // The latest barrage is searched only in the kept window, so a barrage that was cut
            // off is never posted.
            latestMessage = list.lastOrNull { it is BarrageTextAttachment } as? BarrageTextAttachment
            pendingMessages.clear()
            allMessages.clear()
            chatMessages.clear()
            giftMessages.clear()
            list.forEach { addMessage(it) }
            // Trims at once because the history can hold more chat or gift messages than their
            // limits; 350 chat messages would drop the oldest 150.
            trimListIfNeeded(allMessages, allMessageLimit)
            trimListIfNeeded(chatMessages, chatMessageLimit)
            trimListIfNeeded(giftMessages, giftMessageLimit)
            renderState = buildRenderState(0, isTrimRefresh = false, shouldScrollToBottom = false)
        }
        dispatchRenderState(renderState)
        latestMessage?.let { message ->
            withContext(Dispatchers.Main.immediate) { latestTextMessage.value = message }
        }
    }

    private suspend fun enqueueMessages(messages: List<RoomMessage<*>>) {
        if (messages.isEmpty()) return
        // Only the first batch after a flush schedules a new flush; later batches within the 300
        // ms wait just add to pendingMessages.
        var shouldScheduleFlush = false
        stateMutex.withLock {
            pendingMessages.addAll(messages)
            if (!flushScheduled) {
                flushScheduled = true
                shouldScheduleFlush = true
            }
        }
        if (shouldScheduleFlush) {
            // This is reached only after the previous flush has cleared flushScheduled; that
            // flush may still be dispatching or launching its trim, so it is awaited, not cancelled.
            val previousJob = enqueueJob
            enqueueJob = this@RoomChatViewModel.viewModelScope.launch(Dispatchers.Default) {
                previousJob?.join()
                delay(flushDelayMillis)
                flushPendingMessages()
            }
        }
    }

    /**
     * Moves pendingMessages into the tab lists and chooses between an incremental insert and a
     * full refresh for the current tab.
     */
    private suspend fun flushPendingMessages() {
        var latestMessage: BarrageTextAttachment? = null
        var needTrimChanged = false
        var renderState: VoiceRoomChatRenderState? = null
        stateMutex.withLock {
            val batch = ArrayList(pendingMessages)
            pendingMessages.clear()
            flushScheduled = false
            // withLock is inline, so this returns from the whole function and still releases the
            // lock. It is reached when pendingMessages was emptied before the delayed flush ran.
            if (batch.isEmpty()) return
            val beforeSize = currentTabSize()
            val appendedMessages = ArrayList<RoomMessage<*>>()
            batch.forEach { mMessage ->
                val beforeAdd = currentTabSize()
                addMessage(mMessage)
                // A message counts as appended only if it grew the visible tab. On tab 2, a chat
                // message is added to the lists but not to appendedMessages.
                if (currentTabSize() > beforeAdd) {
                    appendedMessages.add(mMessage)
                }
                if (mMessage is BarrageTextAttachment) {
                    latestMessage = mMessage
                }
            }
            val afterSize = currentTabSize()
            // If the visible tab did not grow, no render state is sent, even when other tabs
            // changed.
            if (afterSize > beforeSize) {
                // Batches of more than 20 messages redraw the whole list instead of inserting
                // rows.
                if (batch.size > bulkThreshold) {
                    Log.d(
                        TAG,
                        "聊天消息大批量刷新，当前Tab=$currentTab，pending=${batch.size}，append=${appendedMessages.size}，当前Tab数量：$beforeSize -> $afterSize，全部=${allMessages.size}，聊天=${chatMessages.size}，礼物=${giftMessages.size}"
                    )
                    renderState = buildRenderState(0, isTrimRefresh = false, shouldScrollToBottom = true)
                } else {
                    // For example, on tab 1 with 10 rows, a batch that adds 3 chat messages gives
                    // insertStart 10 and insertCount 3.
                    val insertCount = afterSize - beforeSize
                    Log.d(
                        TAG,
                        "聊天消息增量刷新，当前Tab=$currentTab，pending=${batch.size}，append=${appendedMessages.size}，insertStart=$beforeSize，insertCount=$insertCount，当前Tab数量：$beforeSize -> $afterSize"
                    )
                    renderState = VoiceRoomChatRenderState(
                        mTabPosition = currentTab,
                        mMessageList = ArrayList(),
                        mAppendMessageList = appendedMessages,
                        mNeedFullRefresh = false,
                        mInsertStartPosition = beforeSize,
                        mInsertCount = insertCount,
                        mShouldScrollToBottom = true
                    )
                }
            }
            // The trim is flagged here but runs in a separate job, so the insert state above still
            // uses the untrimmed positions.
            if (!needTrim && (allMessages.size > allMessageLimit || chatMessages.size > chatMessageLimit || giftMessages.size > giftMessageLimit)) {
                needTrim = true
                needTrimChanged = true
            }
        }
        // Posted before the trim job starts, so the screen gets the insert and then the removal.
        renderState?.let { dispatchRenderState(it) }
        latestMessage?.let { message ->
            withContext(Dispatchers.Main.immediate) { latestTextMessage.value = message }
        }
        if (needTrimChanged) {
            flushJob?.cancel()
            flushJob = this@RoomChatViewModel.viewModelScope.launch(Dispatchers.Default) {
                trimMessageLists()
            }
        }
    }

    /**
     * Cuts every list back to its limit and tells the screen how many rows left the top of the
     * visible tab.
     */
    private suspend fun trimMessageLists() {
        var renderState: VoiceRoomChatRenderState? = null
        stateMutex.withLock {
            val beforeSize = currentTabSize()
            val beforeAllSize = allMessages.size
            val beforeChatSize = chatMessages.size
            val beforeGiftSize = giftMessages.size
            trimListIfNeeded(allMessages, allMessageLimit)
            trimListIfNeeded(chatMessages, chatMessageLimit)
            trimListIfNeeded(giftMessages, giftMessageLimit)
            needTrim = false
            val afterSize = currentTabSize()
            Log.d(
                TAG,
                "聊天消息触发裁剪，当前Tab=$currentTab，当前Tab数量：$beforeSize -> $afterSize，全部消息：$beforeAllSize -> ${allMessages.size}，聊天消息：$beforeChatSize -> ${chatMessages.size}，礼物消息：$beforeGiftSize -> ${giftMessages.size}"
            )
            // For example, tab 1 going from 205 to 200 rows sends trimHeadCount 5; if the visible
            // list lost nothing, no state is sent.
            if (afterSize != beforeSize) {
                renderState = buildRenderState(beforeSize - afterSize, isTrimRefresh = true, shouldScrollToBottom = false)
            }
        }
        renderState?.let { dispatchRenderState(it) }
    }

    /**
     * Without force, selecting the tab that is already shown does nothing; return@launch leaves
     * the inline withLock and releases the lock.
     */
    fun refreshCurrentTab(tabPosition: Int, force: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            var renderState: VoiceRoomChatRenderState
            stateMutex.withLock {
                if (!force && tabPosition == currentTab) return@launch
                currentTab = tabPosition
                renderState = buildRenderState(0, isTrimRefresh = false, shouldScrollToBottom = true)
            }
            dispatchRenderState(renderState)
        }
    }

    /**
     * Copies the visible list so the posted state does not share a list that later flushes change;
     * unknown tab indexes fall back to allMessages.
     */
    private fun buildRenderState(trimHeadCount: Int, isTrimRefresh: Boolean, shouldScrollToBottom: Boolean): VoiceRoomChatRenderState {
        val list = when (currentTab) {
            0 -> ArrayList(allMessages)
            1 -> ArrayList(chatMessages)
            2 -> ArrayList(giftMessages)
            else -> ArrayList(allMessages)
        }
        return VoiceRoomChatRenderState(
            mTabPosition = currentTab,
            mMessageList = list,
            mAppendMessageList = ArrayList(),
            mNeedFullRefresh = true,
            mInsertStartPosition = 0,
            mInsertCount = 0,
            mShouldScrollToBottom = shouldScrollToBottom,
            mIsTrimRefresh = isTrimRefresh,
            mTrimHeadCount = trimHeadCount
        )
    }

    /**
     * Uses the same tab mapping as buildRenderState, so sizes compared in flushes match what is
     * posted.
     */
    private fun currentTabSize(): Int {
        return when (currentTab) {
            0 -> allMessages.size
            1 -> chatMessages.size
            2 -> giftMessages.size
            else -> allMessages.size
        }
    }

    /**
     * Main.immediate skips the dispatch when the caller is already on the main thread.
     */
    private suspend fun dispatchRenderState(renderState: VoiceRoomChatRenderState) {
        withContext(Dispatchers.Main.immediate) {
            renderStateLiveData.value = renderState
        }
    }

    /**
     * Removes the oldest entries: a list of 205 with limit 200 loses indexes 0 through 4.
     */
    private fun trimListIfNeeded(list: ArrayList<RoomMessage<*>>, limit: Int) {
        val removeCount = list.size - limit
        if (removeCount <= 0) return
        list.subList(0, removeCount).clear()
    }

    private fun addMessage(message: RoomMessage<*>) {
        if (giftAllRoomTypes.contains(message.msgType)) {
            if (message is SendGiftAllRoomAttachment) {
                // An all-room gift is kept only when it has a room id equal to the bound room's
                // id; otherwise it is dropped from every list.
                if (message.data?.roomId != null) {
                    if (message.data?.roomId == binder?.roomId) {
                        giftMessages.add(message)
                        allMessages.add(message)
                    }
                }
            }
            return
        }
        // A message can be added to a subset list, and it is then always added to allMessages as
        // well.
        when (val typeOfValue = message.pushType()) {
            in giftTypes -> {
                giftMessages.add(message)
            }
            in chatTypes -> {
                chatMessages.add(message)
            }
        }
        allMessages.add(message)
    }

    override fun onBindService(binder: RoomModel.Binder) {
        val roomInfoBean = binder.roomInfo
        // Prevents a second consumer from reading the same channel when the service binds again.
        if (messageConsumerJob?.isActive != true) {
            startMessageConsumer()
        }

        binder.getService(RoomGameStateHolder::class.java).let { gameStateHolder ->
            /** 之前的消息 */
            val messages = ArrayList(gameStateHolder.recentMessages.toList())

            // Runs in parallel with the subscription below, so live messages can arrive while
            // history is loading.
            viewModelScope.launch(Dispatchers.Default) {
                // 之前的消息
                processHistoryMessages(messages)
            }
            /**
             * 角色：生产者
             * 渠道：Channel
             * 功用：把收到的新消息送入Channel
             */
            gameStateHolder.messageCallback.subscribe { message ->
                messageChannel.trySend(message)
            }.addTo(disposables)
        }
    }

    /**
     * Cancels all three jobs, swaps in an empty channel, clears the lists under the lock and sends
     * an empty full refresh on tab 0.
     */
    override fun onUnbindService() {
        enqueueJob?.cancel()
        enqueueJob = null
        flushJob?.cancel()
        flushJob = null
        messageConsumerJob?.cancel()
        messageConsumerJob = null
        // A new channel is created so the next consumer does not receive messages buffered before
        // unbinding.
        messageChannel = Channel(channelCapacity, BufferOverflow.DROP_OLDEST)
        needTrim = false
        flushScheduled = false
        lastTag = null
        viewModelScope.launch(Dispatchers.Default) {
            stateMutex.withLock {
                pendingMessages.clear()
                allMessages.clear()
                chatMessages.clear()
                giftMessages.clear()
                currentTab = INITIAL_TAB
            }
            val renderState = VoiceRoomChatRenderState(
                mTabPosition = INITIAL_TAB,
                mMessageList = ArrayList(),
                mAppendMessageList = ArrayList(),
                mNeedFullRefresh = true,
                mInsertStartPosition = 0,
                mInsertCount = 0,
                mShouldScrollToBottom = false,
            )
            dispatchRenderState(renderState)
        }
    }

    /**
     * Holds one update for the screen. With a full refresh, mMessageList is the whole tab;
     * otherwise mAppendMessageList holds the mInsertCount rows inserted at mInsertStartPosition.
     */
    class VoiceRoomChatRenderState(
        val mTabPosition: Int,
        val mMessageList: ArrayList<RoomMessage<*>>,
        val mAppendMessageList: ArrayList<RoomMessage<*>>,
        val mNeedFullRefresh: Boolean,
        val mInsertStartPosition: Int,
        val mInsertCount: Int,
        val mShouldScrollToBottom: Boolean,
        val mIsTrimRefresh: Boolean = false,
        val mTrimHeadCount: Int = 0
    ) {
        // The room chat screens read the state under these names.
        val tab get() = mTabPosition
        val messages get() = mMessageList
        val appendItems get() = mAppendMessageList
        /**
         * appendItems and appendMessages return the same list, and trim and trimmed return the
         * same flag.
         */
        val appendMessages get() = mAppendMessageList
        val full get() = mNeedFullRefresh
        val insertStart get() = mInsertStartPosition
        val insertCount get() = mInsertCount
        val shouldScroll get() = mShouldScrollToBottom
        val trim get() = mIsTrimRefresh
        val trimmed get() = mIsTrimRefresh
        val trimHead get() = mTrimHeadCount

        /**
         * Compares every field; the lists are compared element by element through ArrayList
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VoiceRoomChatRenderState) return false
            if (mTabPosition != other.mTabPosition) return false
            if (mMessageList != other.mMessageList) return false
            if (mAppendMessageList != other.mAppendMessageList) return false
            if (mNeedFullRefresh != other.mNeedFullRefresh) return false
            if (mInsertStartPosition != other.mInsertStartPosition) return false
            if (mInsertCount != other.mInsertCount) return false
            if (mShouldScrollToBottom != other.mShouldScrollToBottom) return false
            if (mIsTrimRefresh != other.mIsTrimRefresh) return false
            if (mTrimHeadCount != other.mTrimHeadCount) return false
            return true
        }

        /**
         * Combines the same fields as equals with factor 31, so states that are equal have the
         * same hash.
         */
        override fun hashCode(): Int {
            var result = mTabPosition.hashCode()
            result = 31 * result + mMessageList.hashCode()
            result = 31 * result + mAppendMessageList.hashCode()
            result = 31 * result + (if (mNeedFullRefresh) 1 else 0)
            result = 31 * result + mInsertStartPosition.hashCode()
            result = 31 * result + mInsertCount.hashCode()
            result = 31 * result + (if (mShouldScrollToBottom) 1 else 0)
            result = 31 * result + (if (mIsTrimRefresh) 1 else 0)
            result = 31 * result + mTrimHeadCount.hashCode()
            return result
        }

        /**
         * Prints every list in full, which makes the output long for a full refresh.
         */
        override fun toString(): String {
            return "VoiceRoomChatRenderState(mTabPosition=$mTabPosition, mMessageList=$mMessageList, mAppendMessageList=$mAppendMessageList, mNeedFullRefresh=$mNeedFullRefresh, mInsertStartPosition=$mInsertStartPosition, mInsertCount=$mInsertCount, mShouldScrollToBottom=$mShouldScrollToBottom, mIsTrimRefresh=$mIsTrimRefresh, mTrimHeadCount=$mTrimHeadCount)"
        }
    }

}
