/*
 * Keeps one account's post list as a JSON array in that account's own SharedPreferences file and
 * publishes it through LiveData. getOrCreate holds one shared instance per normalized account id,
 * and building it starts reload. reload either parses the saved JSON or builds two sample posts.
 * publish, toggleLike and comment go through mutate, which takes the same mutex as reload. Inside,
 * commit applies the change to the loaded list, writes the whole array synchronously, and replaces
 * the state only after the write succeeds. Any failed require in a change makes the call return
 * false and leaves the disk and state unchanged.
 */
package com.model.dynamic.data

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cheers.samer.R
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 动态仓库。
 * 状态：`state` 暴露 `DynamicState`（`loading`=读取中、`posts`=列表、`error`=失败）。
 *
 * 数据源：只读写本地 `SharedPreferences`（按账号隔离命名）；无本地数据时返回固定样例动态，
 * 变更先落盘成功再更新状态，不访问外部动态服务。
 */
class DynamicRepository private constructor(
    context: Context,
    private val user: User,
) {
    /** 避免泄漏 Activity：只持应用上下文。 */
    private val context = context.applicationContext

    /** 仅本地缓存：文件名取账号 id（空则为 guest）的 SHA-256，按账号隔离。 */
    private val prefs: SharedPreferences = this.context.getSharedPreferences("dynamic_local_v1_${userKey(user)}", Context.MODE_PRIVATE)

    /**
     * Holds the only state; reload replaces it with a loading value before anything else.
     */
    private val uiState = MutableLiveData(DynamicState())

    /** 对外只读的状态宿主。 */
    val state: LiveData<DynamicState> = uiState

    /**
     * Main.immediate keeps the state writes in reload on the main thread; with SupervisorJob, one
     * failed launch does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Shared by reload and mutate, so a change waits for a running load to finish, and a load
     * waits for a change.
     */
    private val mutex = Mutex() // 串行化重拉 + 变更，杜绝并发读改写丢失更新

    // ---- 跨页面共享单例 ----
    companion object {
        // Needed for the lock-free first check in getOrCreate to see a fully built instance.
        @Volatile
        private var instance: DynamicRepository? = null

        private const val KEY_POSTS = "posts"

        /** 切换用户即丢旧实例，防账号串数据。 */
        fun getOrCreate(context: Context, user: User): DynamicRepository {
            // A blank id is normalized to "guest", the same rule userKey uses, so every blank-id
            // user shares one instance and one file.
            val id = user.id.ifBlank { "guest" }
            // Checks once without the lock, then again inside it; an instance for a different id
            // is replaced.
            return instance?.takeIf { it.user.id.ifBlank { "guest" } == id } ?: synchronized(this) {
                instance?.takeIf { it.user.id.ifBlank { "guest" } == id } ?: DynamicRepository(context, user).also { instance = it }
            }
        }

        // Each digest byte becomes two lowercase hex digits, so the file-name suffix is always 64
        // characters.
        fun userKey(user: User) = MessageDigest.getInstance("SHA-256")
            .digest((user.id.ifBlank { "guest" }).toByteArray())
            .joinToString("") { "%02x".format(it) }

        // Missing id or nickname throws, which reload turns into the error state; missing medals
        // become an empty list, and at most the first three are kept.
        fun userFromJson(json: JSONObject) = User(
            json.getString("id"), json.getString("nickname"), json.optString("avatar"), json.optString("gender"),
            json.optJSONArray("medals")?.let { array -> List(array.length()) { index -> array.getString(index) } }.orEmpty().take(3),
        )
    }

    init {
        // The first getOrCreate for an account therefore starts loading at once.
        reload() // 构造即后台读取本地数据
    }

    /** 后台读取本地动态 → 更新状态（失败则置为失败态）。 */
    fun reload() {
        scope.launch {
            mutex.withLock {
                // While this value is set, commit rejects every change.
                uiState.value = DynamicState(loading = true)
                try {
                    val posts = withContext(Dispatchers.IO) {
                        val saved = prefs.getString(KEY_POSTS, null)
                        // Only a missing key gives samples; a stored "[]" loads as an empty list.
                        if (saved == null) {
                            // 无本地数据时返回固定样例（不写盘，无任何联网请求）。
                            val localUser = User(id = "", nickname = context.getString(R.string.dynamic_demo_name), gender = "FEMALE", medals = listOf(context.getString(R.string.dynamic_demo_medal)))
                            // Three drawable URIs, reused in turn for the sample images.
                            val images = listOf("desert", "sea", "evening").map { "android.resource://${context.packageName}/drawable/dynamic_sample_$it" }
                            val now = System.currentTimeMillis()
                            // it % 3 repeats desert, sea, evening three times across nine images;
                            // the post is one hour old and its comment 30 minutes old.
                            val first = Post(id = "local_sample_grid", author = localUser, text = context.getString(R.string.dynamic_demo_text), images = List(9) { images[it % images.size] }, createdAt = now - 3_600_000, baseLikes = 26, comments = listOf(Comment("sample_comment", localUser, context.getString(R.string.dynamic_demo_comment), now - 1_800_000)))
                            val second = Post(id = "local_sample_text", author = localUser.copy(gender = "MALE"), text = context.getString(R.string.dynamic_demo_text_second), images = emptyList(), createdAt = now - 7_200_000, baseLikes = 8)
                            // The samples are not stored here; the first successful change writes
                            // them to disk along with that change.
                            listOf(first, second)
                        } else {
                            val array = JSONArray(saved)
                            // More than 50 saved posts throws and gives the error state, the same
                            // cap that publish enforces.
                            require(array.length() <= 50)
                            List(array.length()) { index ->
                                val item = array.getJSONObject(index)
                                val commentArray = item.getJSONArray("comments")
                                // More than 100 comments on any post also makes the whole load
                                // fail.
                                require(commentArray.length() <= 100)
                                // Extra images past nine are dropped silently; a negative
                                // baseLikes becomes 0 and a missing liked reads as false.
                                Post(
                                    id = item.getString("id"), author = userFromJson(item.getJSONObject("author")), text = item.getString("text"),
                                    images = item.getJSONArray("images").let { value -> List(value.length()) { image -> value.getString(image) } }.take(9),
                                    createdAt = item.getLong("createdAt"), liked = item.optBoolean("liked"), baseLikes = item.optInt("baseLikes").coerceAtLeast(0),
                                    comments = List(commentArray.length()) { comment -> val value = commentArray.getJSONObject(comment); Comment(value.getString("id"), userFromJson(value.getJSONObject("author")), value.getString("text"), value.getLong("createdAt")) },
                                )
                            }
                        }
                    }
                    uiState.value = DynamicState(posts = posts)
                } catch (e: CancellationException) {
                    // Passed on so that cancellation is not shown as a load failure; kotlinx's
                    // CancellationException is an alias of this class.
                    throw e
                } catch (e: Exception) {
                    // Stays set until a later reload succeeds, because commit refuses changes in
                    // this state.
                    uiState.value = DynamicState(error = true) // 失败态
                }
            }
        }
    }

    /**
     * 安全变更：持锁且不可取消地执行整段写盘，先写盘(commit 落盘)成功才更新 uiState，
     * 失败直接 false。
     */
    private suspend fun mutate(transform: (List<Post>) -> List<Post>): Boolean = mutex.withLock {
        // Once the lock is held, the write and the state update finish even if the caller is
        // cancelled.
        withContext(NonCancellable) { commit(this@DynamicRepository, transform) }
    }

    /** 发布动态：超出条数、文本或图片限制时返回 false。 */
    suspend fun publish(text: String, images: List<String>): Boolean = mutate { posts ->
        require(posts.size < 50)
        // Blank and duplicate paths are removed before the cap; for example, ["a","","a","b"]
        // gives ["a","b"].
        val safeImages = images.filter { it.isNotBlank() }.distinct().take(9)
        // Length is measured after trimming; a post needs non-blank text or at least one image.
        require(text.trim().length <= 2000 && (text.isNotBlank() || safeImages.isNotEmpty()) && safeImages.size <= 9)
        // New posts go to the front of the list.
        listOf(Post(id = UUID.randomUUID().toString(), author = user, text = text.trim(), images = safeImages, createdAt = System.currentTimeMillis())) + posts
    }

    /** 点赞（不存在帖子抛异常 → false） */
    suspend fun toggleLike(postId: String): Boolean = mutate { posts ->
        require(posts.any { it.id == postId })
        // Only the liked flag flips; baseLikes is stored unchanged.
        posts.map { if (it.id == postId) it.copy(liked = !it.liked) else it }
    }

    /** 评论（不存在帖子、空评论、超长或评论已满抛异常 → false） */
    suspend fun comment(postId: String, text: String): Boolean = mutate { posts ->
        require(posts.any { it.id == postId })
        // Built before the target post is found, so the id and time are created even if validation
        // fails.
        val comment = Comment(UUID.randomUUID().toString(), user, text.trim(), System.currentTimeMillis())
        posts.map {
            if (it.id == postId) {
                require(comment.text.isNotBlank() && comment.text.length <= 500)
                require(it.comments.size < 100)
                // Checks run only for the matching post; a failure there aborts the whole change.
                it.copy(comments = it.comments + comment.copy(text = comment.text.trim()))
            } else it
        }
    }

    /** 写盘+发布：先 prefs.edit().putString.commit() 落盘，成功再更新 uiState。 */
    private suspend fun commit(repo: DynamicRepository, transform: (List<Post>) -> List<Post>): Boolean {
        // The state is assigned on the caller's dispatcher after the IO block, so callers must be
        // on the main thread, as LiveData.setValue requires.
        val current = uiState.value ?: return false
        if (current.loading || current.error) return false // 仅在已载入态允许变更，避免 posts 未就绪的假空基
        return try {
            // A failed require in the change throws here and ends up as false below.
            val next = transform(current.posts)
            val stored = withContext(Dispatchers.IO) {
                val array = JSONArray()
                next.forEach { post ->
                    array.put(post.toJson())
                }
                // commit() writes synchronously and reports whether the write succeeded.
                repo.prefs.edit().putString(KEY_POSTS, array.toString()).commit()
            }
            // On false, neither the disk nor the state has changed.
            if (stored) uiState.value = DynamicState(posts = next)
            stored
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false // 变换校验失败或写盘异常返回 false
        }
    }

    /**
     * Writes the same keys that userFromJson reads back.
     */
    private fun User.toJson() = JSONObject().put("id", id).put("nickname", nickname).put("avatar", avatar).put("gender", gender).put("medals", JSONArray(medals))
    /**
     * Comment objects use the same id, author, text and createdAt keys that reload parses.
     */
    private fun Post.toJson() = JSONObject()
        .put("id", id).put("author", author.toJson()).put("text", text).put("images", JSONArray(images)).put("createdAt", createdAt).put("liked", liked)
        .put("baseLikes", baseLikes).put("comments", JSONArray(comments.map { JSONObject().put("id", it.id).put("author", it.author.toJson()).put("text", it.text).put("createdAt", it.createdAt) }))
}
