/*
 * Handles clicks on the user bag screen: type 0 closes it, and any other type turns the resource
 * held in the view model's loadState into a MallBean and opens the preview screen with it. The
 * effectType string decides which fields are copied, so each effect kind carries a different
 * subset of fields.
 */
package com.model.me.ui.activity

import android.view.View
import com.base.network.bean.MallBean
import com.base.network.bean.UserExtendResourcesBean
import router.Router

class UserBagClickListener(private val activity: UserBagActivity,private val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.run {
            when(type){
                0->{
                    finish()
                }else->{
                    // Reads the value held at click time; a null value leads to no navigation.
                    val resourceItem = viewModel.loadState.value
                    // Only a resource whose hasUsing is exactly "YES" is previewed; a null
                    // selection or any other flag gives null, and the click does nothing.
                    val mallBean = run {
                        if (resourceItem?.hasUsing == "YES") resourceItem else null
                    }?.let {
                        // Types not listed here, including any that differ only in spelling or
                        // case, map to null and skip the preview.
                        when (it.effectType) {
                            "AVATAR_FRAME" -> {
                                // AVATAR_FRAME and RIDE copy the same fields: the type, the URL,
                                // the resource type and the customized flag.
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl,
                                    resourceType = it.resourceType,
                                    customized = it.customized
                                )
                            }
                            "RIDE" -> {
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl,
                                    resourceType = it.resourceType,
                                    customized = it.customized
                                )
                            }
                            "SLOT_EFFECT" -> {
                                // SLOT_EFFECT, CUTE_ID_CARD and MIC_WAVE pass only the type and
                                // the URL; every other MallBean field keeps its constructor
                                // default.
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl
                                )
                            }
                            "BUBBLE" -> {
                                // BUBBLE adds the resource type but not the customized flag.
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl,
                                    resourceType = it.resourceType
                                )
                            }
                            "CUTE_ID_CARD" -> {
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl
                                )
                            }
                            "MIC_WAVE" -> {
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl
                                )
                            }
                            "ROOM_CARD" -> {
                                // ROOM_CARD passes no resourceUrl. Its images and colors travel in
                                // a UserExtendResourcesBean, whose constructor takes the screen
                                // URL, screen type, card background URL, animal head URL and
                                // background color value by position, so this argument order must
                                // match its parameters.
                                MallBean(
                                    effectStoreType = it.effectType,
                                    customized = it.customized,
                                    extendResources = UserExtendResourcesBean(
                                        it.screenUrl,
                                        it.screenType,
                                        it.cardBgColorUrl,
                                        it.animalHeadUrl,
                                        it.cardBgColorValue
                                    )
                                )
                            }
                            "CUTE_ID" -> {
                                // CUTE_ID carries the cute ID alongside the URL.
                                MallBean(
                                    effectStoreType = it.effectType,
                                    resourceUrl = it.resourceUrl,
                                    cuteId = it.cuteId
                                )
                            }
                            else -> null
                        }
                    }
                    // mallBean is passed whole as a Serializable extra under the key "mallBean",
                    // so the preview screen must read that key.
                    if (mallBean != null) {
                        //如果内容不是空的才进入预览界面
                        Router.getInstance().build("/model_me/PreviewResourceActivity")
                            .withSerializable("mallBean", mallBean)
                            .navigation()
                    }
                }
            }
        }
    }

}
