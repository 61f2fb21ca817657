/*
 * Click handler for the launch screen whose action is fixed at construction by an integer type.
 * Type 0 navigates only when the view model holds banner info and that info's jump status is
 * "YES". In that case it first marks the banner as shown. A missing bean, a missing status or any
 * other status leaves the click with no effect.
 */
package com.model.login.ui.activity;

import android.view.View;

import com.model.login.ui.viewmodel.LaunchViewModel;

import drarotia.HomeBannerInfoBean;

public final class LaunchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 takes the banner path, any other value the default path.
     */
    public final int type;
    public final LaunchActivity activity;

    public LaunchClickListener(LaunchActivity launchActivity, int i) {
        this.type = i;
        this.activity = launchActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                LaunchActivity launchActivity = this.activity;
                int defaultCode = LaunchActivity.DEFAULT_CODE;
                LaunchViewModel viewModel = launchActivity.getViewModel();
                HomeBannerInfoBean homeBannerInfoBean = viewModel.bannerInfo;
                if (homeBannerInfoBean != null) {
                    String jumpStatus = homeBannerInfoBean.getJumpStatus();
                    if (jumpStatus != null) {
                        // The comparison is exact and case-sensitive, so "yes" or "YES " does
                        // nothing.
                        if (jumpStatus.equals("YES")) {
                            // The flag is set before navigate, so it is already true when navigate
                            // runs.
                            viewModel.setShowBanner(true);
                            viewModel.navigate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Every type other than 0 navigates unconditionally, without setting showBanner.
            default:
                LaunchActivity currentActivity = this.activity;
                int code = LaunchActivity.DEFAULT_CODE;
                currentActivity.getViewModel().navigate();
                return;
        }
    }
}
