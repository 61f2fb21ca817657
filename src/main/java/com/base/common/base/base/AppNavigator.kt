/*
 * Wraps page routing, permission dialogs and fragment lookup as static helpers, and lets one
 * object stand in for many unrelated callbacks. The companion builds a Postcard through PageRouter
 * for a route, adds string extras as key-value pairs and calls navigation(). The navigateWith,
 * navigate, navigateWithParams and routeTo overloads only forward to those methods. An instance is
 * passed to any API that wants one of the implemented interfaces: insets padding, Play Billing
 * purchase results, an Rx scheduler transformer, and ExoPlayer factories, predicates and bundle
 * creators. The constructor's type picks which ExoPlayer delegate some of those callbacks use.
 */
package com.base.common.base.base

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.android.billingclient.api.PurchasesResponseListener as PurchaseQueryListener
import com.android.billingclient.api.PurchasesUpdatedListener as PurchaseUpdateListener

import com.alibaba.android.arouter.facade.Postcard
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.base.common.utils.LogPoint
import com.base.common.utils.getStringById
import com.base.common.utils.launch.GoogleOrderTask
import com.base.common.utils.log.LogUtil
import com.base.common.view.dialog.GooglePayManager as GooglePayDialog
import com.cheers.samer.R
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.text.Cue
import exocompat.CueCreator
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.ExoFlags as FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh

import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers

import permission.PermissionExplainScope
import permission.RxPermissionNoOp

import io.reactivex.Observable as RxObservable
import io.reactivex.ObservableTransformer as RxTransformer

import router.PageRouter

import io.reactivex.schedulers.Schedulers as SchedulerProvider

/**
 * type picks the delegate for chunk extractor creation (22), ID3 frame matching (18) and bundle
 * restoring (16, 17, 20, 21, 26). The insets, billing, Rx, HLS and cache key callbacks ignore it.
 */
class AppNavigator(@JvmField val type: Int) : OnApplyWindowInsetsListener, PurchaseUpdateListener,
    PurchaseQueryListener, RxTransformer<Any, Any>, ListenerSet.IterationFinishedEvent<Any>,
    Bundleable.Creator<Bundleable>, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsExtractorFactory,
    HlsPlaylistTracker.Factory, CacheKeyFactory {

    companion object {

        @JvmStatic
        fun navigate(route: String) {
            PageRouter.getInstance()
            PageRouter.build(route).navigation()
        }

        @JvmStatic
        fun navigateForResult(route: String, itemData1: String? = null, itemData2: String? = null, itemData3: String? = null): Any? {
            PageRouter.getInstance()
            // One extra goes in, keyed by itemData1 with value itemData2. The caller gets back
            // whatever the Postcard's navigation() returns.
            return PageRouter.build(route)
                .withString(itemData1, itemData2)
                .navigation()
        }

        @JvmStatic
        fun navigateForObject(route: String, itemData: String? = null): Any {
            PageRouter.getInstance()
            return PageRouter.build(route)
                .navigation()
        }

        @JvmStatic
        fun navigateWithTwoParams(route: String, itemData1: String?, itemData2: String?, itemData3: String?, itemData4: String?) {
            PageRouter.getInstance()
            // Two extras are added in order: itemData1 maps to itemData2, then itemData3 to
            // itemData4. If both keys are equal, the later value overwrites the earlier one in the
            // Bundle.
            PageRouter.build(route)
                .withString(itemData1, itemData2)
                .withString(itemData3, itemData4)
                .navigation()
        }

        // 应用权限提示框
        @JvmStatic
        fun showPermissionDialog(rxPermission: RxPermissionNoOp, lstPermission: ArrayList<String>) {
            // Passes false as the second argument, where showPermissionDialogForced passes true.
            // The three texts are read from string resources at call time.
            rxPermission.builder.showHandlePermissionDialog(
                rxPermission.chainTask,
                false,
                lstPermission,
                getStringById(R.string.text_tips_open_permission_to_settings),
                getStringById(R.string.text_tips_open_permission),
                getStringById(R.string.text_Cancel))
        }

        @JvmStatic
        fun showPermissionDialogForced(rxPermissionTrigger: PermissionExplainScope, lstPermission: List<String>) {
            rxPermissionTrigger.builder.showHandlePermissionDialog(
                rxPermissionTrigger.chainTask,
                true,
                lstPermission,
                getStringById(R.string.text_tips_open_permission_to_settings),
                getStringById(R.string.text_tips_open_permission),
                getStringById(R.string.text_Cancel))
        }

        // The tag looked up is the class name; the tag parameter is not used for it
        @JvmStatic
        fun getFragmentByTag(fragmentManager: FragmentManager, tag: String, clz: Class<*>): Fragment? {
            return fragmentManager.findFragmentByTag(clz.name)
        }

        @JvmStatic
        fun getItemAt(
            ml: zzbl,
            c: Int,
            i: List<Any>,
            startIndex: Int
        ): Any? {
            // ml.name, c and the whole list go to zzh.zzh first. The item is then read by index,
            // so startIndex must lie in 0 until i.size, or an IndexOutOfBoundsException is thrown.
            zzh.zzh(ml.name, c, i)
            return i[startIndex]
        }

        @JvmStatic
        fun scaleWithOffset(c: Int, multi: Int, divisor: Int, offset: Int): Int {
            // Multiplies before dividing, so integer division truncates only once: c=7, multi=3,
            // divisor=2, offset=1 gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws
            // ArithmeticException, and a large c * multi can overflow Int before the division.
            return c * multi / divisor + offset
        }

        // The same routes under the other names callers use.
        @JvmStatic
        fun navigateWith(route: String, key1: String?, value1: String?, key2: String?, value2: String?) =
            navigateWithTwoParams(route, key1, value1, key2, value2)

        /**
         * Four-pair overload of navigate, while the one-argument navigate above adds no extras.
         */
        @JvmStatic
        fun navigate(route: String, key1: String?, value1: String?, key2: String?, value2: String?) =
            navigateWithTwoParams(route, key1, value1, key2, value2)

        @JvmStatic
        fun navigateWithParams(route: String, key1: String?, value1: String?, key2: String?, value2: String?) =
            navigateWithTwoParams(route, key1, value1, key2, value2)

        @JvmStatic
        fun routeTo(route: String): Any = navigateForObject(route, null)

        /**
         * Returns the Postcard without firing it, so the caller can add its own extras before
         * calling navigation().
         */
        @JvmStatic
        fun navigation(route: String): Postcard = PageRouter.build(route)

        @JvmStatic
        fun findFragment(fragmentManager: FragmentManager, clz: Class<*>): Fragment? =
            getFragmentByTag(fragmentManager, clz.name, clz)

        @JvmStatic
        fun appendLong(text: Long, str: String): String {
            // The number goes after the text: appendLong(42, "id_") gives "id_42".
            return StringBuilder(str).append(text).toString()
        }
    }

    override fun onApplyWindowInsets(target: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bottom inset of system bars and display cutout taken together. For example, a 48 px
        // navigation bar with no bottom cutout gives 48.
        val bottom =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).bottom
        // Only the bottom padding changes, and the other three keep their values. The bottom is
        // overwritten, not added to, so repeated inset dispatches don't stack.
        target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, bottom)
        // The insets come back unconsumed, so child views still receive them.
        return insets
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val tag = GooglePayDialog.TAG
        LogUtil.d(tag, "\u652f\u4ed8\u56de\u8c03:" + billingResult.responseCode + "   " + purchases?.size)
        LogPoint.log(
            "Google\u5145\u503c",
            "\u652f\u4ed8\u56de\u8c03:" + GooglePayDialog.payInfo + "__" + billingResult.responseCode + "__" + billingResult.debugMessage
        )
        val responseCode = billingResult.responseCode
        // In Play Billing, OK is 0 and USER_CANCELED is 1. An OK result with a null list falls
        // into the else branch and is reported as a failure. An OK result with an empty list
        // triggers no callback.
        if (responseCode == 0 && purchases != null) {
            if (purchases.size > 0) {
                for (purchase in purchases) {
                    LogUtil.d(tag, "\u652f\u4ed8\u6210\u529f:" + purchase.saeqsudxmer())
                    // Every purchase starts a GoogleOrderTask, but onPaySuccess fires only for
                    // purchases whose saeqsudxmer() is 1.
                    GoogleOrderTask(purchase).startTask()
                    if (purchase.saeqsudxmer() == 1) {
                        GooglePayDialog.payListener?.onPaySuccess(purchase)
                    }
                }
            }
        } else {
            // Any code other than 0 or 1 passes the debug message to onPayFailed and calls
            // updateStatus(0). The return keeps onPayCancel from also firing.
            if (responseCode != 1) {
                GooglePayDialog.payListener?.onPayFailed(billingResult.debugMessage)
                GooglePayDialog.updateStatus(0)
                return
            }
            // A cancel reaches only onPayCancel, and updateStatus is not called on this path.
            GooglePayDialog.payListener?.onPayCancel()
        }
    }

    override fun apply(upstream: RxObservable<Any>): RxObservable<Any> {
        // Upstream subscription work runs on the io scheduler and emissions arrive on the Android
        // main thread, so results can touch views after compose().
        return upstream.subscribeOn(SchedulerProvider.io())
            .observeOn(MainSchedulers.mainThread())
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Each returned purchase starts a GoogleOrderTask and logs its account id and several
        // fields. An empty list logs only the single line at the end.
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                GoogleOrderTask(purchase).startTask()
                val extra = purchase.accountIdentifiers
                // Null when accountIdentifiers is null. String concatenation then logs it as
                // "null".
                val extraValue = extra?.obfuscatedAccountId
                val info1 = purchase.saveibgomer()
                val info2 = purchase.samswcjwmer()
                // Reads element 0 of safrclvymer(), so that list must not be empty.
                val firstItem = purchase.safrclvymer()[0]
                val state = purchase.saeqsudxmer()
                LogPoint.log(
                    "Google\u5145\u503c",
                    "\u94b1\u5305\u9875:\u8865\u5355Rsa:" + extraValue + "__" + info1 + "__" + info2 + "__" + firstItem + "__" + state
                )
            }
            // Returning here keeps the nothing-found log below from being written when purchases
            // exist.
            return
        }
        LogPoint.log("Google\u5145\u503c", "\u67e5\u8be2\u4e0d\u5230\u8865\u5355")
    }

    override fun createProgressiveMediaExtractor(
        level: Int,
        bundleList: Format,
        i: Boolean,
        j: List<Format>,
        realOutputManager: TrackOutput?,
    ): ChunkExtractor? {
        // type 22 uses BundledChunkExtractor's factory. Every other type, 18 and the bundle types
        // included, uses MediaParserChunkExtractor's. All arguments pass through unchanged.
        return when (type) {
            22 -> {
                BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(level, bundleList, i, j, realOutputManager)
            }
            else -> {
                MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(level, bundleList, i, j, realOutputManager)
            }
        }
    }

    override fun evaluate(
        s: Int,
        c: Int,
        i: Int,
        flags: Int,
        i1: Int,
    ): Boolean {
        return when (type) {
            // s is the ID3 major version, and c, i, flags and i1 are the four frame id characters.
            // Under version 2, ids have three characters, so s == 2 skips the fourth: a v2 "COM"
            // frame matches, while v3 needs i1 == 'M' for "COMM".
            18 -> {
                // Mp3Extractor keeps its predicate private: the COMM and MLLT frames it wants.
                (c == 'C'.code && i == 'O'.code && flags == 'M'.code && (i1 == 'M'.code || s == 2)) ||
                    (c == 'M'.code && i == 'L'.code && flags == 'L'.code && (i1 == 'T'.code || s == 2))
            }
            else -> {
                // ExoPlayer's NO_FRAMES_PREDICATE returns false for every frame, so other types
                // decode no ID3 frames.
                Id3Decoder.NO_FRAMES_PREDICATE.evaluate(s, c, i, flags, i1)
            }
        }
    }


    override fun createExtractor(
        s: Uri,
        k: Format,
        captionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        i: Map<String, List<String>>,
        j: ExtractorInput,
    ): HlsMediaChunkExtractor {
        // Ignores type: every instance hands HLS segments to the MediaParser-based extractor with
        // the arguments unchanged.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(s, k, captionFormats, timestampAdjuster, i, j)
    }

    override fun createTracker(
        f: HlsDataSourceFactory,
        c: LoadErrorHandlingPolicy,
        parserFactory: HlsPlaylistParserFactory,
    ): HlsPlaylistTracker {
        // Builds a new tracker on each call, from exactly the data source factory, error policy
        // and parser factory given.
        return DefaultHlsPlaylistTracker(f, c, parserFactory)
    }

    override fun invoke(p1: Any, p2: FlagSet) {
        p1 as AnalyticsListener
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // type selects the creator: 16 for audio attributes, 17 for device info, 20 for ad
        // playback state, 21 for one ad group and 26 for a cue via CueCreator. Any other type, 18
        // and 22 included, reads the bundle as a VideoSize. The bundle must hold the chosen
        // class's fields, since nothing checks which kind it carries.
        return when (type) {
            16 -> {
                AudioAttributes.CREATOR.fromBundle(bundle)
            }
            17 -> {
                DeviceInfo.CREATOR.fromBundle(bundle)
            }
            20 -> {
                AdPlaybackState.CREATOR.fromBundle(bundle)
            }
            21 -> {
                AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            }
            26 -> {
                CueCreator.fromBundle(bundle)
            }
            else -> {
                VideoSize.CREATOR.fromBundle(bundle)
            }
        }
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // ExoPlayer's default uses the DataSpec's custom key when one is set, otherwise its URI
        // string.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }
}

/** The route's object (a dialog fragment) with one string extra, imported on its own. */
fun navigateForResult(route: String, itemData1: String? = null, itemData2: String? = null, itemData3: String? = null) =
    AppNavigator.navigateForResult(route, itemData1, itemData2, itemData3)

// Callers open routes through AppNavigator's companion under these names too.
typealias Navigator = AppNavigator
typealias NavigationHelper = AppNavigator
typealias RouterHelper = AppNavigator
typealias RouteNavigator = AppNavigator
typealias Navigation = AppNavigator
typealias Router = AppNavigator
typealias BaseNavigator = AppNavigator
typealias RouterUtils = AppNavigator
