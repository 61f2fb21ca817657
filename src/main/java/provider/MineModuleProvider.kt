/*
 * Registers an ARouter provider under a fixed route that returns a new MeFragment on every call.
 * Its initialization does nothing.
 */
package provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.providers.IMineModuleProvider
import com.model.me.ui.fragment.MeFragment

@Route(
    name = "model_me",
    path = "/model_me/providers/me"
)
class MineModuleProvider : IMineModuleProvider {
    override fun init(context: Context?) {
    }

    override fun getMeFragment(): MeFragment {
        return MeFragment()
    }
}
