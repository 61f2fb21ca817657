/*
 * Holds the many views of a ConstraintLayout-rooted detail layout: text views, a FlexboxLayout for
 * tags, a Group, a cover image, four RecyclerViews and two plain dividers, each as a public final
 * field. The constructor stores each argument once and getRoot returns the root; nothing here
 * fills lists, sets text or toggles visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * 根节点为 ConstraintLayout 的 ViewBinding，包含多个文本视图、一个分组、一张图片与四个 RecyclerView。
 */
public final class ItemDetailBinding implements ViewBinding {
    /** 根布局 */
    @NonNull
    public final ConstraintLayout root;

    @NonNull public final TextView infoText1;
    @NonNull public final TextView infoText2;

    @NonNull public final TextView titleText;
    @NonNull public final FlexboxLayout tagLayout;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView countText;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references as one; which views
     * those are is defined in the layout, not in this class.
     */
    @NonNull public final Group group;

    @NonNull public final ImageView coverImage;

    @NonNull public final RecyclerView listView1;
    @NonNull public final RecyclerView listView2;
    @NonNull public final RecyclerView listView3;
    @NonNull public final RecyclerView listView4;

    @NonNull public final TextView footerText;
    @NonNull public final TextView extraText;

    @NonNull public final View divider;

    @NonNull public final TextView tagText;
    @NonNull public final View dividerBottom;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Parameters come in a different order from the fields: infoText2, both dividers and tagText
     * sit after the four lists, and tagLayout, countText and subtitleText come near the end. With
     * nine TextView parameters and two plain View ones, most swaps still compile, so each call
     * site must match this order exactly.
     */
    public ItemDetailBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView infoText1,
        @NonNull TextView titleText,
        @NonNull TextView priceText,
        @NonNull Group group,
        @NonNull ImageView coverImage,
        @NonNull RecyclerView listView1,
        @NonNull RecyclerView listView2,
        @NonNull RecyclerView listView3,
        @NonNull RecyclerView listView4,
        @NonNull TextView infoText2,
        @NonNull View divider,
        @NonNull View dividerBottom,
        @NonNull TextView tagText,
        @NonNull FlexboxLayout tagLayout,
        @NonNull TextView countText,
        @NonNull TextView subtitleText,
        @NonNull TextView footerText,
        @NonNull TextView extraText
    ) {
        this.root = root;
        this.infoText1 = infoText1;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.group = group;
        this.coverImage = coverImage;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.listView4 = listView4;
        this.infoText2 = infoText2;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.tagText = tagText;
        this.tagLayout = tagLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.extraText = extraText;
    }

}
