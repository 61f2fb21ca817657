/*
 * Routes several unrelated callbacks through one object whose two untyped slots, source and
 * target, mean something different in each role: an ImageAttachment request result for
 * ImagePreviewActivity, billing event logging, a compression error, a linked queue of CallbackNode
 * and a picker permission result. Methods that read the slots cast them to the types their role
 * expects, so an instance should be used only through one role's methods. A mismatched cast
 * throws, which the logging methods catch and the others let escape. The logging variants adjust
 * the zziq context or the zzhv event through their builders, then hand off to logEventInternal,
 * which wraps both in a zzjg record for the EventTransport in target.
 */
package com.base.common.utils.pictureSelector

import android.content.Context
import com.base.common.view.ImagePreviewActivity
import com.blankj.utilcode.util.LogUtils
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzdr
import com.google.android.gms.internal.play_billing.zzht
import com.google.android.gms.internal.play_billing.zzhv
import com.google.android.gms.internal.play_billing.zzhz
import com.google.android.gms.internal.play_billing.zzio
import com.google.android.gms.internal.play_billing.zziq
import com.google.android.gms.internal.play_billing.zziy
import com.google.android.gms.internal.play_billing.zzjg
import com.google.android.gms.internal.play_billing.zzjm
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import compress.ImportListener
import queue.CallbackNode
import support.EventTransport
import com.luck.picture.lib.permissions.PermissionResultCallback as PermissionCallback

class PictureCallbackAdapter : ImportListener, PermissionCallback, RequestCallback<Void> {
    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    constructor(source: Any?, target: Any?) {
        this.source = source
        this.target = target
    }

    /**
     * Logging role: target gets the EventTransport from createTransport, and source keeps the zziq
     * context that the logging methods reuse.
     */
    constructor(context: Context, schedulingConfigModule: zziq?) {
        this.target = createTransport(context)
        this.source = schedulingConfigModule
    }

    /**
     * Used for the queue role, where a null source and a null target mean an empty queue.
     */
    constructor()

    /**
     * Failures are ignored, so a failed request leads to no loadImage call.
     */
    override fun onException(exception: Throwable?) {}

    override fun onFailed(code: Int) {}

    override fun onSuccess(param: Void?) {
        // Image role: target must be the ImageAttachment and source the ImagePreviewActivity, or
        // this cast throws.
        val path: String = (target as ImageAttachment).path
        (source as ImagePreviewActivity).loadImage(path)
    }

    fun logEventSimple(schedulingConfigModule: zzhv?) {
        try {
            // The cast of source happens here, outside logEventInternal's own try, so a source
            // that is not a zziq is caught by this catch; the context is used unchanged.
            logEventInternal(schedulingConfigModule, source as zziq?)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Unlike logEventInternal, this takes a zzhz, sets it through zzb and uses the context
     * argument rather than source; a null event logs nothing.
     */
    fun logEvent(serviceChange: zzhz?, schedulingConfigModule: zziq?) {
        if (serviceChange == null) {
            return
        }
        try {
            val builder = zzjg.zza()
            builder.zzn(schedulingConfigModule)
            builder.zzb(serviceChange)
            (target as EventTransport).log(builder.zzg() as zzjg)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithCountSimple(schedulingConfigModule: zzhv?, count: Int, timeValue: Long) {
        try {
            // The count goes into a rebuilt copy of source, which is stored back, so it persists
            // for later calls; the time value is never stored. Example: count 3 and timeValue 500
            // store a context with count 3 and log one with count 3 and time 500.
            val builder = (source as zziq).zzo() as zzio
            builder.zzc(count)
            var logContext = builder.zzg() as zziq
            source = logContext
            // A timeValue of zero means this call's context gets no time value.
            if (timeValue != 0L) {
                val builder2 = logContext.zzo() as zzio
                builder2.zzo(timeValue)
                logContext = builder2.zzg() as zziq
            }
            logEventInternal(schedulingConfigModule, logContext)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithCount(schedulingConfigModule: zzhv?, count: Int, timeValue: Long, flag: Boolean) {
        try {
            val builder = (source as zziq).zzo() as zzio
            builder.zzc(count)
            source = builder.zzg() as zziq
            // The event is rebuilt with a copy of its zzd details that has flag set through zza. A
            // null event fails on !! and ends in the catch, after source already holds the new
            // count.
            val eventBuilder = schedulingConfigModule!!.zzo() as zzht
            val detailsBuilder = schedulingConfigModule.zzd().zzo() as zziy
            detailsBuilder.zza(flag)
            eventBuilder.zzn(detailsBuilder)
            val event = eventBuilder.zzg() as zzhv
            // With timeValue 0 the newly stored context is logged as it is; otherwise only a
            // logged copy carries the time.
            val logContext: zziq? = if (timeValue == 0L) {
                source as zziq?
            } else {
                val builder2 = (source as zziq).zzo() as zzio
                builder2.zzo(timeValue)
                builder2.zzg() as zziq
            }
            logEventInternal(event, logContext)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same flag and time handling as logEventWithCount, but source is only read here and never
     * replaced.
     */
    fun logEventWithFlag(schedulingConfigModule: zzhv?, timeValue: Long, flag: Boolean) {
        try {
            val eventBuilder = schedulingConfigModule!!.zzo() as zzht
            val detailsBuilder = schedulingConfigModule.zzd().zzo() as zziy
            detailsBuilder.zza(flag)
            eventBuilder.zzn(detailsBuilder)
            val event = eventBuilder.zzg() as zzhv
            val logContext: zziq? = if (timeValue == 0L) {
                source as zziq?
            } else {
                val builder = (source as zziq).zzo() as zzio
                builder.zzo(timeValue)
                builder.zzg() as zziq
            }
            logEventInternal(event, logContext)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithProduct(product: zzjm?) {
        try {
            // Builds the record from the stored source context plus product, set through zzo;
            // product is not checked for null.
            val eventTransport = target as EventTransport
            val builder = zzjg.zza()
            builder.zzn(source as zziq?)
            builder.zzo(product)
            eventTransport.log(builder.zzg() as zzjg)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventInternal(serviceChange: zzhv?, schedulingConfigModule: zziq?) {
        // Common end point of the logging variants: a null event is dropped before any builder
        // work, and errors here are caught in this method without reaching the caller.
        if (serviceChange == null) {
            return
        }
        try {
            val builder = zzjg.zza()
            builder.zzn(schedulingConfigModule)
            builder.zza(serviceChange)
            val record = builder.zzg() as zzjg
            (target as EventTransport).log(record)
        } catch (e: Throwable) {
            zzc.zzp("BillingLogger", "Unable to log.", e)
        }
    }

    fun onCompressError(path: String?, e: Throwable?) {
        // Compression role: the error is logged under the ImageCompressConfig tag, then the
        // listener receives the original path with null as its second value.
        LogUtils.dTag((source as ImageCompressConfig).tag, "Luban onError", e.toString())
        (target as OnKeyValueResultCallbackListener).onCallback(path, null)
    }

    // Appends a node to the tail of the pending queue and wakes waiting threads.
    @Synchronized
    fun enqueue(node: CallbackNode?) {
        // Queue role: target is the tail and source the head. The @Synchronized monitor is what
        // allows the notifyAll at the end to run.
        val tail = target as CallbackNode?
        if (tail != null) {
            tail.next = node
            target = node
        } else {
            // A null tail with a non-null head means the two fields no longer agree, so it throws
            // rather than drop the old head.
            if ((source as CallbackNode?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            target = node
            source = node
        }
        (this as java.lang.Object).notifyAll()
    }

    // Removes and returns the head of the pending queue, or null when it is empty.
    @Synchronized
    fun poll(): CallbackNode? {
        // Returns at once, null included, rather than waiting for enqueue's notifyAll.
        val head = source as CallbackNode?
        if (head != null) {
            source = head.next
            // Clearing the tail when the last node leaves makes the next enqueue start a new queue
            // instead of linking onto a removed node.
            if (source == null) {
                target = null
            }
        }
        return head
    }

    /**
     * Permission role: target is the picker fragment and source holds the requested permission
     * names, passed on unchanged.
     */
    override fun onGranted() {
        (target as PictureSelectorFragment).handlePermissionSettingResult(source as Array<String>?)
    }

    override fun onDenied() {
        (target as PictureSelectorFragment).handlePermissionDenied(source as Array<String>?)
    }

    companion object {
        /**
         * Any failure while starting the runtime or creating the transport is caught and recorded
         * as failed = true, so the logging constructor still gets an EventTransport rather than an
         * exception.
         */
        private fun createTransport(context: Context): EventTransport {
            val eventTransport = EventTransport()
            try {
                TransportRuntime.initialize(context)
                // The CCT transport encodes zzjg records as proto, with zzdr::zzQ as the
                // transformer.
                eventTransport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", zzjg::class.java, Encoding.of("proto"), zzdr::zzQ)
            } catch (e: Throwable) {
                eventTransport.failed = true
            }
            return eventTransport
        }
    }
}
