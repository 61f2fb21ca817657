package com.model.dynamic.data

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feed's store: a post goes first and survives a reload, and what breaks the limits (empty
 * post, unknown post, blank comment) is refused without touching the list.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()

    // Each test signs in as its own user: the repository is shared per user across the process.
    private fun loaded(id: String): DynamicRepository {
        val repository = DynamicRepository.getOrCreate(app, DynamicAuthor(id, "Me"))
        val deadline = System.currentTimeMillis() + 5_000
        while (repository.state.value!!.loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return repository
    }

    @Test
    fun publishedPostGoesFirstAndSurvivesReload() {
        val repository = loaded("feed-writer")
        val samples = repository.state.value!!.posts
        assertEquals(2, samples.size)

        assertTrue(runBlocking { repository.publish("  Hello  ", listOf("b", " ", "b", "c")) })
        val post = repository.state.value!!.posts.first()
        assertEquals("Hello", post.text)
        assertEquals(listOf("b", "c"), post.images)
        assertEquals("feed-writer", post.author.id)

        // Another user's sign-in drops the instance; signing back in reads the stored list.
        loaded("feed-other")
        val reloaded = loaded("feed-writer").state.value!!
        assertFalse(reloaded.error)
        assertEquals(listOf(post.id) + samples.map { it.id }, reloaded.posts.map { it.id })
    }

    @Test
    fun likesAndCommentsKeepToTheirRules() {
        val repository = loaded("feed-reader")
        val target = repository.state.value!!.posts.last()

        assertTrue(runBlocking { repository.toggleLike(target.id) })
        assertTrue(runBlocking { repository.comment(target.id, "  nice  ") })
        val changed = repository.state.value!!.posts.last()
        assertTrue(changed.liked)
        assertEquals("nice", changed.comments.last().text)
        assertEquals("feed-reader", changed.comments.last().author.id)

        runBlocking {
            assertFalse(repository.publish("   ", emptyList()))
            assertFalse(repository.publish("x".repeat(2001), emptyList()))
            assertFalse(repository.comment(target.id, "   "))
            assertFalse(repository.toggleLike("no-such-post"))
        }
        assertEquals(changed, repository.state.value!!.posts.last())
        assertEquals(2, repository.state.value!!.posts.size)
    }
}
