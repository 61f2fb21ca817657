/*
 * Holds forty-three child views under a ConstraintLayout root: twelve nested ConstraintLayouts,
 * seventeen plain TextViews, five ImageViews, four plain Views and five views of more specific
 * widget types. The constructor takes all forty-four references in one fixed order and stores each
 * in a public final field. Nothing here inflates, finds or configures a view. getRoot hands the
 * root to ViewBinding users, who then reach each child through its field.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.AvatarView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserIdTextView;


public final class RoomDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Typed as AvatarView rather than a base view, so callers can use that class's own methods
     * without a cast. The same holds for bannerText, titleText, userIdText and medalView.
     */
    public final AvatarView avatarView;

    public final ImageView backImage;

    /**
     * Twelve ConstraintLayout fields besides rootView, from topPanel here to footerBar near the
     * end, share one type. The constructor tells them apart only by argument position.
     */
    public final ConstraintLayout topPanel;

    public final ConstraintLayout infoPanel;

    public final ConstraintLayout statsPanel;

    public final ConstraintLayout contentPanel;

    /**
     * nameText is the first of seventeen plain TextViews. In the constructor it sits between
     * contentPanel and badgePanel, apart from the other sixteen.
     */
    public final TextView nameText;

    public final ConstraintLayout badgePanel;

    public final ConstraintLayout cardPanel;

    public final ConstraintLayout tagPanel;

    public final ConstraintLayout extraPanel;

    public final ConstraintLayout sectionPanel;

    public final ConstraintLayout footerPanel;

    public final ImageView crownIcon;

    public final ConstraintLayout bannerLayout;

    public final ImageView giftIcon;

    public final ImageView shareIcon;

    public final ImageView closeIcon;

    /**
     * idText through rankText are twelve consecutive TextView parameters, and priceText to
     * yearText are four more after bannerText. A one-place shift inside either run still compiles.
     */
    public final TextView idText;

    public final TextView followText;

    public final TextView fansText;

    public final TextView scoreText;

    public final TextView dateText;

    public final TextView cityText;

    public final TextView genderText;

    public final TextView levelText;

    public final TextView descText;

    public final TextView goldText;

    public final TextView coinText;

    public final TextView rankText;

    public final GradientMarqueeTextView bannerText;

    public final TextView priceText;

    public final TextView noticeText;

    public final TextView monthText;

    public final TextView yearText;

    public final AppCompatTextView titleText;

    public final UserIdTextView userIdText;

    public final RoomUserMedalView medalView;

    /**
     * lineView, spaceView, maskView and touchView are plain Views, so any View subclass fits.
     * Three of them follow footerBar in the constructor.
     */
    public final View lineView;

    public final ConstraintLayout footerBar;

    public final View spaceView;

    public final View maskView;

    public final View touchView;

    /**
     * Takes forty-four parameters, assigned in the same order they are declared. Because several
     * types repeat, an argument list built by hand must match this order exactly, or views land in
     * the wrong fields with no compile error. No argument is checked for null.
     */
    public RoomDetailBinding(ConstraintLayout rootView, AvatarView avatarView,
                             ImageView backImage, ConstraintLayout topPanel,
                             ConstraintLayout infoPanel, ConstraintLayout statsPanel,
                             ConstraintLayout contentPanel, TextView nameText,
                             ConstraintLayout badgePanel, ConstraintLayout cardPanel,
                             ConstraintLayout tagPanel, ConstraintLayout extraPanel,
                             ConstraintLayout sectionPanel, ConstraintLayout footerPanel,
                             ImageView crownIcon, ConstraintLayout bannerLayout,
                             ImageView giftIcon, ImageView shareIcon,
                             ImageView closeIcon, TextView idText,
                             TextView followText, TextView fansText,
                             TextView scoreText, TextView dateText,
                             TextView cityText, TextView genderText,
                             TextView levelText, TextView descText,
                             TextView goldText, TextView coinText,
                             TextView rankText,
                             GradientMarqueeTextView bannerText,
                             TextView priceText, TextView noticeText,
                             TextView monthText, TextView yearText,
                             AppCompatTextView titleText, UserIdTextView userIdText,
                             RoomUserMedalView medalView, View lineView,
                             ConstraintLayout footerBar, View spaceView,
                             View maskView, View touchView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.backImage = backImage;
        this.topPanel = topPanel;
        this.infoPanel = infoPanel;
        this.statsPanel = statsPanel;
        this.contentPanel = contentPanel;
        this.nameText = nameText;
        this.badgePanel = badgePanel;
        this.cardPanel = cardPanel;
        this.tagPanel = tagPanel;
        this.extraPanel = extraPanel;
        this.sectionPanel = sectionPanel;
        this.footerPanel = footerPanel;
        this.crownIcon = crownIcon;
        this.bannerLayout = bannerLayout;
        this.giftIcon = giftIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.idText = idText;
        this.followText = followText;
        this.fansText = fansText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.cityText = cityText;
        this.genderText = genderText;
        this.levelText = levelText;
        this.descText = descText;
        this.goldText = goldText;
        this.coinText = coinText;
        this.rankText = rankText;
        this.bannerText = bannerText;
        this.priceText = priceText;
        this.noticeText = noticeText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.titleText = titleText;
        this.userIdText = userIdText;
        this.medalView = medalView;
        this.lineView = lineView;
        this.footerBar = footerBar;
        this.spaceView = spaceView;
        this.maskView = maskView;
        this.touchView = touchView;
    }

    /**
     * Returns rootView, the same instance passed as the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
