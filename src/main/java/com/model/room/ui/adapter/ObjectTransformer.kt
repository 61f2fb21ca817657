/*
 * Combines several unrelated callback roles in one class. The constructor's type value selects
 * what transform does, while span sizing, refresh callbacks and boolean pairing ignore it.
 * transform maps one value to another by dispatching on type to one conversion call per case, from
 * 8 to 28. Every other type falls through to the last branch. The companion holds stateless
 * helpers: a logging call, view-model factory lookups that just return the owner's default
 * factory, and a Region builder that appends to a caller's list.
 */
package com.model.room.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import com.model.room.ui.activity.RoomActivity
import com.netease.nimlib.amazonaws.regions.Region
import com.netease.nimlib.biz.c.j.h
import com.netease.nimlib.biz.c.j.i
import com.netease.nimlib.biz.c.j.k
import com.netease.nimlib.biz.d.j.m
import com.netease.nimlib.biz.d.j.n
import com.netease.nimlib.database.a.b
import com.netease.nimlib.log.c.b.a
import com.netease.nimlib.o.a_2
import com.netease.nimlib.o.f
import com.netease.nimlib.push.packet.b.c
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption
import com.netease.nimlib.session.IMMessageImpl
import com.netease.nimlib.session.r
import com.netease.nimlib.session.x
import com.netease.nimlib.team.d
import com.netease.nimlib.team.g
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import io.reactivex.functions.BiFunction as Combiner
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as RefreshLayoutCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshLayoutListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshView

class ObjectTransformer(@JvmField val type: Int) :
    GridSpanSizeLookup,
    RefreshLayoutListener,
    RefreshLayoutCallback,
    Combiner<Boolean, Boolean, Pair<Boolean, Boolean>>,
    f.a<Any?, Any?>,
    a_2.a<Any?, Any?> {
    /**
     * The result depends only on type and value, so one instance always uses the same conversion.
     * For example, ObjectTransformer(25).transform(null) returns the string "null", since Kotlin's
     * nullable toString does that.
     */
    override fun transform(value: Any?): Any? {
        return when (type) {
            8 -> MsgDeleteSelfOption(value as c?)
            9 -> SessionMsgDeleteOption.fromProperty(value as c?)
            10 -> h.sagnbrlamer(value as c?)
            11 -> i.sagnbrlamer(value as c?)
            12 -> x.a(value as c?)
            13 -> k.safrclvymer(value as c?)
            14 -> d.a(value as c?)
            15 -> m.sagnbrlamer(value as MsgTypeEnum?)
            16 -> n.sagnbrlamer(value as MsgTypeEnum?)
            17 -> b.sagnbrlamer(value as String?)
            18 -> b.safrclvymer(value as String?)
            19 -> b.saveibgomer(value)
            20 -> com.netease.nimlib.j.b.sagnbrlamer(value as r?)
            // This cast is non-null, so a null value throws here, as it does in the branch below.
            // Branches cast to nullable types instead let null through.
            21 -> (value as g).toString()
            22 -> (value as com.netease.nimlib.superteam.c).toString()
            // A null value becomes the string "null" rather than throwing.
            23 -> (value as String?).toString()
            24 -> f.sagnbrlamer(value)
            25 -> value.toString()
            26 -> com.netease.nimlib.session.a.c.saywvofnmer(value as IMMessageImpl?)
            27 -> IMMessageImpl.toStringSimple(value as IMMessageImpl?)
            28 -> com.netease.nimlib.session.a.c.saecomwvmer(value as IMMessageImpl?)
            else -> com.netease.nimlib.session.a.c.sasbckkvmer(value as String?)
        }
    }
    companion object {

        @JvmStatic
        fun logWithError(prefix: String, tag: String?, throwable: Throwable?) {
            // Kotlin string concatenation uses the throwable's toString, and a null throwable
            // appends "null". The prefix comes first, with no separator added.
            a.d(tag, prefix + throwable)
        }

        @JvmStatic
        fun getFragmentViewModelFactory(
            store: ViewModelStore,
            storeExpression: String,
            fragment: Fragment,
            factoryExpression: String
        ): ViewModelProvider.Factory {

            // The store argument and both expression strings are ignored. The result is the
            // fragment's default factory whatever is passed.
            return fragment.defaultViewModelProviderFactory
        }

        @JvmStatic
        fun getActivityViewModelFactory(
            store: ViewModelStore,
            storeExpression: String,
            activity: RoomActivity,
            factoryExpression: String
        ): ViewModelProvider.Factory {

            // Like the fragment variant, this ignores everything but the activity.
            return activity.defaultViewModelProviderFactory
        }

        @JvmStatic
        fun addRegion(regionType: String?, regions: ArrayList<Region>, endpoint: String?) =
            Region(
                regionType,
                endpoint
            ).apply {
                // The same Region instance is added to the list and returned, so both references
                // see later changes.
                regions.add(this)
            }
    }

    override fun getSpanSize(manager: GridLayoutManager, viewType: Int, position: Int): Int {
        // Only position 0 takes two spans and every other position takes one. With a span count of
        // 2, the first item fills a row and the rest sit two to a row.
        return if (position == 0) 2 else 1
    }

    override fun onRefresh(it: RefreshView) {
    }

    override fun apply(hasBanner: Boolean, isSignOpen: Boolean): Pair<Boolean, Boolean> {
        // Pairs the two flags in argument order: first is hasBanner, second is isSignOpen.
        return Pair(hasBanner, isSignOpen)
    }

    override fun onLoadMore(refreshView: RefreshView) {
    }
}
