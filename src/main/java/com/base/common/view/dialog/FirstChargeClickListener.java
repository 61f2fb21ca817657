/*
 * Click handler shared by two screens, with the action picked by the index given at construction.
 * Index 0 shows loading on a FirstChargeFragment, looks up the price id of the product at the
 * fragment's selected position, and requests the price channel list for that product and the
 * current user. Any other index dismisses a FirstChargeDialog.
 */
package com.base.common.view.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.network.bean.UserInfoBean;
import com.base.network.http.RequestHelper;
import com.base.network.http.NetworkManager;

import java.util.AbstractList;

import api.ApiService;
import drarotia.UserFirstRechargeItemBean;

public final class FirstChargeClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public FirstChargeClickListener(int i, Fragment fragment) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Index 0 requires the fragment to be a FirstChargeFragment, and other indexes
                // require a FirstChargeDialog; any other pairing throws ClassCastException.
                FirstChargeFragment chargeFragment = (FirstChargeFragment) this.fragment;
                chargeFragment.showLoading(true);
                ApiService apiService = NetworkManager.getApiService();
                UserInfoBean userInfo = UserInfoBean.Companion.getCurrentUser();
                // Both ids stay null when there is no current user, no product list or no item at
                // the selected position, and the request is still sent with them.
                String productId = null;
                String userId = userInfo != null ? userInfo.getId() : null;
                AbstractList productList = chargeFragment.getFirstRechargeBean();
                if (productList != null) {
                    UserFirstRechargeItemBean item = (UserFirstRechargeItemBean) productList.get(chargeFragment.getSelectedIndex());
                    if (item != null) {
                        productId = item.getPriceId();
                    }
                }
                // The request is kept with the fragment's disposables. The two callbacks are the
                // fragment's, so they act on the result.
                RequestHelper.INSTANCE.launch(RequestHelper.INSTANCE.build(apiService.getPriceChannelList(userId, productId),
                        chargeFragment.getPayInfoSuccessCallback(), chargeFragment.getPayInfoErrorCallback(),
                        false), chargeFragment.getDisposables());
                return;
            default:
                ((FirstChargeDialog) this.fragment).dismissAllowingStateLoss();
                return;
        }
    }
}
