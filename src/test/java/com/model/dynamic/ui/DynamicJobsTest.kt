/*
 * Drives the feed screens under Robolectric. The first three tests call signIn, which sets the
 * global user bean and fetches that user's DynamicRepository. Each then builds an activity and
 * uses idleUntil to wait for the list or the repository state to reach the expected shape. Screens
 * and assertions read the same repository, so publishing, commenting and liking are checked both
 * in repository.state and in the views. The image viewer test needs no user, because it reads only
 * the photo list and index from its intent.
 */
package com.model.dynamic.ui

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import backend.idleUntil
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.google.gson.Gson
import com.model.dynamic.data.DynamicAuthor
import com.model.dynamic.data.DynamicRepository
import meltatec.DynamicPostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.AppStorage
import java.time.Duration

/** The feed's jobs: the list, publishing a post with photos, a post's comments and likes, the photo viewer. */
@RunWith(RobolectricTestRunner::class)
class DynamicJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    // Each test signs in as its own user, so each starts from the sample feed.
    private fun signIn(id: String): DynamicRepository {
        // The bean is parsed from JSON that holds only an id and a nickname. It is set before
        // getOrCreate so that the bean and the repository's DynamicAuthor carry the same id.
        UserInfoBean.setUserBean(Gson().fromJson("{\"id\":\"$id\",\"nickname\":\"Me\"}", UserInfoBean::class.java))
        return DynamicRepository.getOrCreate(app, DynamicAuthor(id, "Me"))
    }

    /**
     * JUnit runs this before each test, so AppStorage is initialized before any screen or
     * repository reads storage.
     */
    @Before
    fun storage() = AppStorage.initialize(app)

    @Test
    fun feedListsThePosts() {
        signIn("feed-list")
        val activity = Robolectric.buildActivity(DynamicActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.dynamicContainer) as DynamicFragment
        val list = fragment.mBinding.dynamicList
        // Waits for both the two adapter items and at least one laid-out child, because
        // getChildAt(0) below returns null on a list with no children yet.
        idleUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        val first = (list.getChildAt(0) as DynamicPostView).binding
        assertEquals(app.getString(R.string.dynamic_demo_text), first.content.text.toString())
        assertEquals(9, first.images.childCount)
    }

    @Test
    fun publishPostsTextWithPickedPhotos() {
        val repository = signIn("feed-publish")
        val activity = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        // Waits until the repository has finished loading, so the publish screen works on loaded
        // state.
        idleUntil { repository.state.value?.loading == false }

        activity.binding.addPhotos.performClick()
        // Clicking add photos must have started a picker for result. The shadow hands back that
        // pending request so the test can answer it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photos = listOf(Uri.parse("content://media/photo/1"), Uri.parse("content://media/photo/2"))
        // Multiple selection comes back through ClipData: the first URI seeds the clip and the
        // second is added as another item, so both photos return in pick order.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // One grid child per returned URI, so two picked photos give two children.
        assertEquals(2, activity.binding.imageGrid.childCount)

        activity.binding.input.setText("Sunset")
        activity.binding.publishButton.performClick()
        // Waiting on isFinishing orders the toast and repository checks after the publish flow has
        // closed the screen.
        idleUntil { activity.isFinishing }
        assertEquals(app.getString(R.string.dynamic_published), ShadowToast.getTextOfLatestToast())
        // The new post is expected at the head of the list, with its images stored as URI strings
        // in the order they were picked.
        val post = repository.state.value!!.posts.first()
        assertEquals("Sunset", post.text)
        assertEquals(photos.map { it.toString() }, post.images)
    }

    @Test
    fun detailTakesACommentAndALike() {
        val repository = signIn("feed-detail")
        // The comment and the like are later read from posts.last(), so the post with this id is
        // expected to be the repository's last post.
        val intent = Intent(app, DynamicDetailActivity::class.java).putExtra("dynamic_post_id", "local_sample_text")
        val activity = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.dynamicList
        // Two adapter items before commenting; sending the comment is expected to raise the count
        // to three.
        idleUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }

        activity.binding.dynamicInput.setText("Count me in")
        activity.binding.dynamicSend.performClick()
        idleUntil { list.adapter?.itemCount == 3 }
        assertEquals("Count me in", repository.state.value!!.posts.last().comments.single().text)

        val like = (list.getChildAt(0) as DynamicPostView).binding.like
        like.performClick()
        // The like counts once its little pop animation has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The like is checked in two steps: first the repository flag, then the like button's
        // text, which is expected to read 9.
        idleUntil { repository.state.value!!.posts.last().liked }
        idleUntil { (list.getChildAt(0) as DynamicPostView).binding.like.text.toString() == "9" }
    }

    @Test
    fun imageViewerPagesThroughThePhotos() {
        val intent = Intent(app, DynamicImageActivity::class.java)
            .putStringArrayListExtra("dynamic_image_list", arrayListOf("a", "b", "c"))
            .putExtra("dynamic_image_index", 1)
        val activity = Robolectric.buildActivity(DynamicImageActivity::class.java, intent).setup().get()
        assertEquals("2 / 3", activity.binding.dynamicPage.text.toString())

        // Passing false switches the page without smooth scrolling, so the label already reads 3 /
        // 3 on the next line.
        activity.binding.dynamicPager.setCurrentItem(2, false)
        assertEquals("3 / 3", activity.binding.dynamicPage.text.toString())
        activity.binding.dynamicClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
