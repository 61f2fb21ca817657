/*
 * Maps an integer option, fixed at construction, to one click action: opening an app route through
 * AppNavigator or through ARouter with an int extra, showing a block toast, or opening the H5 web
 * page for a configured URL. Options 10, 11 and 12 run the same steps and open the PK rules page
 * under the H5 base URL. That URL is worked out once and cached in the static
 * HttpConfig.h5BaseUrl, so later clicks from any listener reuse it. Options outside 0 to 17 fall
 * to the default route.
 */
package com.model.chat.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.base.base.AppNavigator;
import com.base.common.utils.SystemConfigHelper;
import com.base.network.http.HttpConfig;
import com.base.network.utils.ToastUtils;
import com.cheers.samer.R;
import com.model.me.ui.activity.VisitorListActivity;
import com.model.room.ui.activity.InviteActivity;
import com.model.room.ui.activity.VipActivity;
import com.model.room.ui.activity.WalletActivity;
import com.model.room.ui.dialog.ModifyWithdrawalAccountDialog;
import com.model.room.ui.fragment.chat.RoomExpandChatFragment;

import java.util.Arrays;

import api.DomainConfig;
import drarotia.SystemConfigBean;
import storage.AppStorage;

public final class ChatMenuClickListener implements View.OnClickListener {
    public final int option;

    /**
     * The dialog argument is ignored. This always yields option 9, which does nothing.
     */
    public ChatMenuClickListener(ModifyWithdrawalAccountDialog modifyWithdrawalAccountDialog) {
        option = 9;
    }

    public ChatMenuClickListener(int i) {
        option = i;
    }

    @Override
    public final void onClick(View view) {
        // Read on every click but used only when the H5 base URL is not yet cached; on that path
        // an empty domains array throws ArrayIndexOutOfBoundsException.
        String[] strArr = DomainConfig.domains;
        switch (option) {
            case 0:
                AppNavigator.navigate("/model_chat/OfficialMsgActivity");
                return;
            case 1:
                // Both notification options open the same screen and pick its tab with tabType: 1
                // here and 3 for option 2.
                ARouter.getInstance().build("/model_chat/ChatNotificationActivity").withInt("tabType", 1).navigation();
                return;
            case 2:
                ARouter.getInstance().build("/model_chat/ChatNotificationActivity").withInt("tabType", 3).navigation();
                return;
            case 3:
                ToastUtils.showToast(R.string.text_you_have_been_blocked);
                return;
            case 4:
                ToastUtils.showToast(R.string.text_blocked_this_user);
                return;
            case 5:
                AppNavigator.navigate("/model_room/VipActivity");
                return;
            case 6:
                AppNavigator.navigate("/model_room/InviteDetailsActivity");
                return;
            case 7:
                SystemConfigBean configInfo = SystemConfigHelper.INSTANCE.getSystemConfig();
                // Opens the page only when both the system config and its VIP explanatory URL
                // exist; otherwise the click does nothing.
                String webUrl = configInfo != null ? configInfo.getH5VipExplanatory() : null;
                if (webUrl != null) {
                    AppNavigator.navigateWithParams("/model_base_common/H5WebActivity", "title", "", "url", webUrl);
                    return;
                }
                return;
            case 8:
                AppNavigator.navigate("/model_room/WalletTransactionHistoryActivity");
                return;
            case 9:
                return;
            case 10:
                String str = HttpConfig.h5BaseUrl;
                if (str == null) {
                    // Default base: the first configured domain fills the slot after h5, giving a
                    // root that ends in a slash.
                    str = String.format("https://h5.%s/", Arrays.copyOf(new Object[]{strArr[0]}, 1));
                    // A value stored under domain_config.Base_H5_INAPP_Url overrides that default.
                    // It is appended to as is, so it needs its own trailing slash for
                    // rules/pk.html to land under it.
                    String string = AppStorage.INSTANCE.getString("domain_config.Base_H5_INAPP_Url", str);
                    if (string != null) {
                        str = string;
                    }
                    // Caching here means the storage and domain lookups run only while the field
                    // is still null, normally just on the first such click.
                    HttpConfig.h5BaseUrl = str;
                }
                AppNavigator.navigateWithParams("/model_base_common/H5WebActivity", "title", "", "url", str.concat("rules/pk.html"));
                return;
            case 11:
                String str2 = HttpConfig.h5BaseUrl;
                if (str2 == null) {
                    str2 = String.format("https://h5.%s/", Arrays.copyOf(new Object[]{strArr[0]}, 1));
                    String string2 = AppStorage.INSTANCE.getString("domain_config.Base_H5_INAPP_Url", str2);
                    if (string2 != null) {
                        str2 = string2;
                    }
                    HttpConfig.h5BaseUrl = str2;
                }
                AppNavigator.navigateWithParams("/model_base_common/H5WebActivity", "title", "", "url", str2.concat("rules/pk.html"));
                return;
            case 12:
                String str3 = HttpConfig.h5BaseUrl;
                if (str3 == null) {
                    str3 = String.format("https://h5.%s/", Arrays.copyOf(new Object[]{strArr[0]}, 1));
                    String string3 = AppStorage.INSTANCE.getString("domain_config.Base_H5_INAPP_Url", str3);
                    if (string3 != null) {
                        str3 = string3;
                    }
                    HttpConfig.h5BaseUrl = str3;
                }
                AppNavigator.navigateWithParams("/model_base_common/H5WebActivity", "title", "", "url", str3.concat("rules/pk.html"));
                return;
            case 13:
                RoomExpandChatFragment.Companion companion6 = RoomExpandChatFragment.Companion;
                return;
            case 14:
                AppNavigator.navigate("/model_room/SearchActivity");
                return;
            case 15:
                // The three rank options differ only in the type extra: 0 for option 15, 1 for 16
                // and 2 for 17.
                ARouter.getInstance().build("/model_main/RankActivity").withInt("type", 0).navigation();
                return;
            case 16:
                ARouter.getInstance().build("/model_main/RankActivity").withInt("type", 1).navigation();
                return;
            case 17:
                ARouter.getInstance().build("/model_main/RankActivity").withInt("type", 2).navigation();
                return;
            default:
                // Catches option 18 and any other unlisted value, including negatives.
                AppNavigator.navigate("/model_main/PkRankActivity");
                return;
        }
    }
}
