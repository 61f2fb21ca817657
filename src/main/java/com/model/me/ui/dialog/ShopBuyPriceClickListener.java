/*
 * Handles taps on the price options of the shop purchase dialog. The tapped position picks a price
 * from the dialog's mall bean, and that price becomes the sku adapter's selected price. The whole
 * list is then redrawn and the price text shows the new selection. For palace purchases it also
 * updates the dialog's sku text view and clears the dialog's need-update flag.
 */
package com.model.me.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.base.network.bean.MallBean;
import com.base.network.bean.MallPriceBean;
import com.model.me.ui.adapter.ShopBuyGoodsTimeAdapter;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;

import app.ui.widget.DialogShopBuyBinding;

public final class ShopBuyPriceClickListener implements OnItemClickListener {
    public final ShopBuyDialog dialog;

    public ShopBuyPriceClickListener(ShopBuyDialog shopBuyDialog) {
        this.dialog = shopBuyDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        int defaultPosition = ShopBuyDialog.DEFAULT_POSITION;
        ShopBuyDialog shopBuyDialog = this.dialog;
        ShopBuyGoodsTimeAdapter skuAdapter = shopBuyDialog.getSkuAdapter();
        MallBean mallBean = shopBuyDialog.mallBean;
        List<MallPriceBean> priceList;
        // Position i indexes the mall bean's price list. A null bean, a null list or an
        // out-of-range index yields null instead of throwing, e.g. i = 3 on a three-entry list
        // clears the selection.
        skuAdapter.selectedPrice = (mallBean == null || (priceList = mallBean.getPriceList()) == null) ? null : CollectionsKt.getOrNull(priceList, i);
        skuAdapter.notifyDataSetChanged();
        TextView textView = ((DialogShopBuyBinding) shopBuyDialog.getBinding()).priceText;
        MallPriceBean selectedPrice = shopBuyDialog.getSkuAdapter().selectedPrice;
        // With no selection the price text is set to null.
        textView.setText(selectedPrice != null ? selectedPrice.getPrice() : null);
        if (shopBuyDialog.isPalace()) {
            MallPriceBean palacePrice = shopBuyDialog.getSkuAdapter().selectedPrice;
            TextView skuView = shopBuyDialog.getSkuView();
            if (skuView != null) {
                // A cleared selection shows a dash instead of the adapter's formatted price text.
                skuView.setText(palacePrice == null ? "–" : shopBuyDialog.getSkuAdapter().getPriceText(palacePrice));
            }
            shopBuyDialog.setNeedUpdate(false);
        }
    }
}
