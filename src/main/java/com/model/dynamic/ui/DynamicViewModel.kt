/*
 * Builds the signed-in user from the cached user bean and gets the shared repository for that
 * user, then exposes its feed state. Publishing and commenting go through runOnce, which uses one
 * loading flag to allow only one such call at a time. Each outcome is posted to message as a
 * DynamicTag. Likes skip that flag and post a message only on failure.
 */
package com.model.dynamic.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.dynamic.data.DynamicRepository
import com.model.dynamic.data.DynamicUser
import kotlinx.coroutines.launch

class DynamicViewModel(application: Application) : AndroidViewModel(application) {
    // Reuses the shared repository while the signed-in user stays the same.
    private val repository = synchronized(DynamicRepository) {
        UserInfoBean.getUserBean().let { cached ->
            DynamicUser(
                id = cached?.id.orEmpty(),
                nickname = cached?.nickname.orEmpty().ifBlank { application.getString(R.string.dynamic_guest) },
                avatar = cached?.avatar.orEmpty(),
                gender = cached?.gender.orEmpty()
            ).let { user ->
                DynamicRepository.getOrCreate(application, user)
            }
        }
    }

    val feed = repository.state
    val loading = MutableLiveData(false)
    // The publish and detail screens read the running flag under their own names.
    val publishing = loading
    val sending = loading
    val message = MutableLiveData<DynamicTag>()

    fun runOnce(
        successTag: String,
        block: suspend () -> Boolean
    ) {
        // A tap that arrives while a run is active is dropped, not queued.
        if (loading.value == true) return

        loading.value = true
        viewModelScope.launch {
            try {
                val success = block()
                // A false result posts "error". If the block throws, no message is posted, but
                // finally still clears the flag.
                message.value = DynamicTag(if (success) successTag else "error")
            } finally {
                loading.value = false
            }
        }
    }

    fun publish(content: String, imageUris: List<String>) =
        runOnce("published") { repository.publish(content, imageUris) }

    fun comment(postId: String, content: String) =
        runOnce("commented") { repository.comment(postId, content) }

    fun load() = repository.reload()

    fun like(postId: String) {
        viewModelScope.launch {
            // Only a false result is reported, and the loading flag is left alone.
            if (!repository.toggleLike(postId)) {
                message.value = DynamicTag("error")
            }
        }
    }
}
