/*
 * Builds the main screen's four-tab bottom bar: it inflates its layout, binds the child views,
 * gives the labels equal heights and hands image clicks to TabClickListener. setSelectedTab tells
 * the registered listener first, then restyles all four labels through the companion helpers. It
 * then either marks the matching image selected or plays a one-shot GIF on it. The GIF runs
 * through a single IconTarget kept in iconTarget. clearIconTarget cancels it, which restores the
 * static drawable and the selected state, and it runs on detach, when the window hides and before
 * each new selection. The badge setters show or hide views from unread counts.
 */
package com.model.login.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.binding2.LabelRowBinding as MainBottomTabBarBinding
import com.base.common.widget.NavigationBarHeightImageView
import com.base.common.widget.StrokeTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable as GlideResource
import com.bumptech.glide.request.target.CustomTarget as LoadTarget
import com.bumptech.glide.request.transition.Transition
import com.cheers.samer.R
import com.model.chat.ui.activity.TabLabelLayoutListener
import tabbar.TabClickListener
import tabs.TabType
import views.ViewFinder
class MainBottomTabBarView : FrameLayout {

  /**
   * Receives the raw index passed to setSelectedTab, before any restyling happens.
   */
  fun interface OnTabSelectedListener {
    fun onTabSelected(tabIndex: Int)
  }

  private lateinit var binding: MainBottomTabBarBinding
  private var selectListener: OnTabSelectedListener? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val view = LayoutInflater.from(context).inflate(R.layout.view_main_bottom_tab_bar, this, false)
    addView(view)
    // bind the child views, remembering the first id that is missing
    var missingId = R.id.bottomTabCorners
    // Stays null unless every lookup below succeeds. The labelled do-while(false) runs once, and
    // break@missing leaves at the first missing view with missingId still holding that view's id.
    var bound: MainBottomTabBarBinding? = null
    missing@ do {
      val bottomTabCorners: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.bottomTabCorners, view)
      if (bottomTabCorners == null) break@missing
      missingId = R.id.imageView2
      val imageView2: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.imageView2, view)
      if (imageView2 == null) break@missing
      missingId = R.id.lottieChar
      val lottieChar: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.lottieChar, view)
      if (lottieChar == null) break@missing
      missingId = R.id.lottieMainGame
      val lottieMainGame: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.lottieMainGame, view)
      if (lottieMainGame == null) break@missing
      missingId = R.id.lottieMainVoiceRoom
      val lottieMainVoiceRoom: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.lottieMainVoiceRoom, view)
      if (lottieMainVoiceRoom == null) break@missing
      missingId = R.id.lottieMine
      val lottieMine: ImageView? = ViewFinder.findChildViewById<ImageView>(R.id.lottieMine, view)
      if (lottieMine == null) break@missing
      missingId = R.id.lottieMineUnRead
      val lottieMineUnRead: View? = ViewFinder.findChildViewById(R.id.lottieMineUnRead, view)
      if (lottieMineUnRead == null) break@missing
      missingId = R.id.navigationBar
      val navigationBar: NavigationBarHeightImageView? = ViewFinder.findChildViewById<NavigationBarHeightImageView>(R.id.navigationBar, view)
      if (navigationBar == null) break@missing
      // The inflated root must be a LinearLayout, or this cast throws ClassCastException instead
      // of the message below.
      val root = view as LinearLayout
      missingId = R.id.tabContent
      val tabContent: ConstraintLayout? = ViewFinder.findChildViewById<ConstraintLayout>(R.id.tabContent, view)
      if (tabContent == null) break@missing
      missingId = R.id.topMargin
      val topMargin: View? = ViewFinder.findChildViewById(R.id.topMargin, view)
      if (topMargin == null) break@missing
      missingId = R.id.tvLottieChar
      val tvLottieChar: StrokeTextView? = ViewFinder.findChildViewById<StrokeTextView>(R.id.tvLottieChar, view)
      if (tvLottieChar == null) break@missing
      missingId = R.id.tvLottieMainGame
      val tvLottieMainGame: StrokeTextView? = ViewFinder.findChildViewById<StrokeTextView>(R.id.tvLottieMainGame, view)
      if (tvLottieMainGame == null) break@missing
      missingId = R.id.tvLottieMainVoiceRoom
      val tvLottieMainVoiceRoom: StrokeTextView? = ViewFinder.findChildViewById<StrokeTextView>(R.id.tvLottieMainVoiceRoom, view)
      if (tvLottieMainVoiceRoom == null) break@missing
      missingId = R.id.tvLottieMine
      val tvLottieMine: StrokeTextView? = ViewFinder.findChildViewById<StrokeTextView>(R.id.tvLottieMine, view)
      if (tvLottieMine == null) break@missing
      missingId = R.id.tvUnreadCount
      val tvUnreadCount: View? = ViewFinder.findChildViewById(R.id.tvUnreadCount, view)
      if (tvUnreadCount == null) break@missing
      bound = MainBottomTabBarBinding(
        root,
        lottieChar,
        lottieMainGame,
        lottieMainVoiceRoom,
        lottieMine,
        lottieMineUnRead,
        topMargin,
        tvLottieChar,
        tvLottieMainGame,
        tvLottieMainVoiceRoom,
        tvLottieMine,
        tvUnreadCount
      )
    } while (false)
    if (bound == null) {
      // Turns the failing id into its full resource name for the error text.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    binding = bound
    arrayOf(
      binding.thirdLabel,
      binding.secondLabel,
      binding.firstLabel,
      binding.fourthLabel
    ).asList().let { labels ->
      //measure max height
      val size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      // Each label is measured at 14sp, the selected size, under an UNSPECIFIED spec, then put
      // back to its old size. textSize reports pixels, which is why the restore uses
      // COMPLEX_UNIT_PX. The tallest result becomes the shared height.
      val maxHeight = labels.maxOf {
        val oldSize = it.textSize
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        it.measure(size, size)
        val h = it.measuredHeight
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldSize)
        return@maxOf h
      }
      // set max height, and gravity bottom
      labels.forEach {
        val params = it.layoutParams
        // A fixed height sized for the largest text keeps the row from changing height when a
        // label switches between 10sp and 14sp.
        params.height = maxHeight
        it.layoutParams = params
        var g = it.gravity
        // Only the vertical bits are replaced, so horizontal gravity survives: CENTER 0x11 masked
        // with ~0x70 leaves 0x01, and OR-ing in BOTTOM 0x50 gives 0x51, centred horizontally and
        // aligned to the bottom.
        g = g and Gravity.VERTICAL_GRAVITY_MASK.inv()
        g = g or Gravity.BOTTOM
        it.gravity = g
        it.addOnLayoutChangeListener(TabLabelLayoutListener(this, it))
      }
    }
    // The images take the clicks, not the labels, and each listener's index is fixed here.
    binding.firstImage.setOnClickListener(TabClickListener(this, 0))
    binding.fourthImage.setOnClickListener(TabClickListener(this, 1))
    binding.thirdImage.setOnClickListener(TabClickListener(this, 2))
    binding.secondImage.setOnClickListener(TabClickListener(this, 3))
  }

  fun setSelectListener(listener: OnTabSelectedListener?) {
    selectListener = listener
  }

  override fun onDetachedFromWindow() {
    // Cancels any GIF request before the view leaves the window.
    clearIconTarget()
    super.onDetachedFromWindow()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Any window state other than VISIBLE cancels the animation, so it does not keep playing while
    // hidden.
    if (visibility != View.VISIBLE) {
      clearIconTarget()
    }
  }

  fun setSelectedTab(tabIndex: Int, allowAnim: Boolean) {
    // Without a listener the whole call does nothing, restyling included.
    selectListener?.let {
      it.onTabSelected(tabIndex)
      // One label is selected when tabIndex matches a TabType constant; an index that matches none
      // deselects all four.
      setTabSelected(binding.firstLabel, tabIndex == TabType.TYPE_CHAT)
      setTabSelected(binding.thirdLabel, tabIndex == TabType.TYPE_VIDEO)
      setTabSelected(binding.fourthLabel, tabIndex == TabType.TYPE_MINE)
      setTabSelected(binding.secondLabel, tabIndex == TabType.TYPE_LINK)
      // This must come before the isSelected assignments below, because clearing the previous
      // tab's GIF sets that icon selected again in onLoadCleared.
      clearIconTarget()
      val canAnim =
        allowAnim && isAttachedToWindow && isShown && windowVisibility == View.VISIBLE
      // With animation every image starts deselected, and the chosen one becomes selected only
      // when its GIF target is cleared. Without animation the matching image is selected at once.
      binding.thirdImage.isSelected = (if (!canAnim) {
        tabIndex == TabType.TYPE_VIDEO
      } else {
        false
      })
      binding.secondImage.isSelected = (if (!canAnim) {
        tabIndex == TabType.TYPE_LINK
      } else {
        false
      })
      binding.firstImage.isSelected = (if (!canAnim) {
        tabIndex == TabType.TYPE_CHAT
      } else {
        false
      })
      binding.fourthImage.isSelected = (if (!canAnim) {
        tabIndex == TabType.TYPE_MINE
      } else {
        false
      })
      if (canAnim) {
        when (tabIndex) {
          TabType.TYPE_VIDEO -> {
            loadTabIcon(binding.thirdImage, R.mipmap.ic_home_tab_room_click)
          }
          TabType.TYPE_LINK -> {
            loadTabIcon(binding.secondImage, R.mipmap.ic_home_tab_game_click)
          }
          TabType.TYPE_CHAT -> {
            loadTabIcon(binding.firstImage, R.mipmap.ic_home_tab_chat_click)
          }
          TabType.TYPE_MINE -> {
            loadTabIcon(binding.fourthImage, R.mipmap.ic_home_tab_mine_click)
          }
        }
      }
    }
  }

  /**
   * Holds at most one GIF load at a time; onResourceReady drops results for any target no longer
   * stored here.
   */
  var iconTarget: IconTarget? = null

  fun clearIconTarget() {
    // The field is nulled before clear() because clearing calls back into onLoadCleared, so a
    // re-entrant clearIconTarget finds nothing left to clear.
    iconTarget?.let {
      iconTarget = null
      it.requestManager.clear(it)
    }
  }

  private fun loadTabIcon(icon: ImageView, gifResId: Int) {
    val requestManager = Glide.with(this)
    val target = IconTarget(icon, requestManager)
    // Stored before into() so that the identity check in onResourceReady accepts this target's
    // result; memory and disk caching are both skipped for this request.
    iconTarget = target
    val builder = requestManager.asGif().load(gifResId).format(DecodeFormat.PREFER_ARGB_8888)
      .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    builder.into(target)
  }

  inner class IconTarget(
    private val icon: ImageView,
    val requestManager: RequestManager
  ) : LoadTarget<GlideResource>() {

    private var resource: GlideResource? = null

    /**
     * Captured at construction, before any GIF is set, so it is the static icon that onLoadCleared
     * puts back.
     */
    private val placeholder = icon.drawable

    private val animationCallback: Animatable2Compat.AnimationCallback = object :
      Animatable2Compat.AnimationCallback() {
      override fun onAnimationEnd(drawable: Drawable?) {
        // Fires after the single loop set in onResourceReady; posting puts the clear off until the
        // drawable's callback has returned.
        icon.post {
          clearIconTarget()
        }
      }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
      // A failed load ends the same way: the clear restores the static icon and marks it selected.
      icon.post {
        clearIconTarget()
      }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
      // Ends every GIF: it unhooks and stops the drawable, restores the captured icon and sets it
      // selected, which is how the animated tab reaches its selected state.
      resource?.let {
        it.unregisterAnimationCallback(animationCallback)
        it.stop()
      }
      resource = null
      icon.setImageDrawable(this.placeholder)
      icon.isSelected = true
    }

    override fun onResourceReady(resource: GlideResource, transition: Transition<in GlideResource>?) {
      // A late result for a replaced or cleared target is ignored.
      if (iconTarget !== this) {
        return
      }
      this.resource = resource
      // A loop count of one makes onAnimationEnd fire after a single play-through.
      resource.setLoopCount(1)
      resource.registerAnimationCallback(animationCallback)
      icon.setImageDrawable(resource)
      resource.start()
    }
  }

  //im card num
  fun setImUnreadCountBadge(count: Int) {
    // Zero or negative counts hide the badge; only its visibility changes, no count is shown here.
    binding.imUnreadCount.visibility =
      if (count > 0) {
        VISIBLE
      } else {
        GONE
      }
  }

  fun setMineUnreadCountBadge(count: Int) {
    // Same rule as above: a positive count shows the view, and anything else removes it from
    // layout.
    binding.firstDivider.visibility =
      if (count > 0) {
        VISIBLE
      } else {
        GONE
      }
  }

  companion object {

    const val DEFAULT_TAB = 0

    @JvmStatic
    fun setTabSelected(
      label: StrokeTextView,
      selected: Boolean
    ) {

      label.isSelected = selected

      // Bold is applied in both states; only size, stroke and gradient differ.
      label.typeface = Typeface.create(label.typeface, Typeface.BOLD)

      // The one-argument setTextSize uses sp, giving 14sp when selected and 10sp otherwise, which
      // matches the 14sp used when sizing the label heights.
      label.setTextSize(
        if (selected) {
          14f
        } else {
          10f
        }
      )

      label.setStrokeEnabled(selected)
      applySelectedGradient(label)

    }

    @JvmStatic
    fun applySelectedGradient(label: StrokeTextView) {
      // layout is null until the label has been laid out, so a call made before that gets no
      // gradient.
      val layout = label.layout
      label.paint.shader =
        if (label.isSelected && layout != null && layout.lineCount > 0 && layout.getLineRight(0) > layout.getLineLeft(
            0
          )
        ) {
          // The gradient runs horizontally across the first line's text only, clamped beyond its
          // ends. For example, text spanning 12px to 60px gets the first colour at 12 and the
          // second at 60.
          LinearGradient(
            layout.getLineLeft(0),
            0f,
            layout.getLineRight(0),
            0f,
            Color.rgb(191, 129, 0),
            Color.rgb(255, 254, 212),
            Shader.TileMode.CLAMP
          )
        } else {
          // Unselected labels, and labels whose first line has no width, get plain paint.
          null
        }
      // Changing the paint's shader does not redraw the view by itself, so a redraw is requested
      // here.
      label.invalidate()
    }
  }
}
