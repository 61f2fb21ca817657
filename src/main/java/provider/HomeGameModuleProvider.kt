package provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.providers.IMainHomeGameProvider
import com.model.main.ui.fragment.homeGame.ActivityGameFragment

/**
 * Hands the main hub its game tab; ARouter finds this provider by this path.
 */
@Route(
    name = "model_main",
    path = "/model_main/providers/game"
)
class HomeGameModuleProvider : IMainHomeGameProvider {
    override fun init(context: Context?) {
    }

    override fun getActivityGameFragment(): ActivityGameFragment {
        return ActivityGameFragment()
    }
}
