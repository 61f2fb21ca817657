/*
 * Gathers the views of a ranking screen: a rank-type radio group, a period selector, a countdown,
 * a scrolling list, three top-place slots each with an icon, a name and a gold text, and a row for
 * the current user. The whole tree is rooted in a PalaceRankLayout, which getRoot returns typed
 * only as View. Callers pass all twenty-one views to the constructor once and then read the final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.PalaceRankLayout;
import com.base.common.widget.RankCountDownLayout;
import com.base.common.widget.RankPeriodSelector;


public final class PalaceRankBinding implements ViewBinding {
    /**
     * rootView keeps its PalaceRankLayout type here, so that layout's own methods are reachable
     * through this field even though getRoot widens it to View.
     */
    public final PalaceRankLayout rootView;
    
    public final ConstraintLayout clMineInfo;
    
    public final ImageView imgMineAvatar;
    
    public final RankCountDownLayout llRankCharmTopCountDown;
    
    public final RankPeriodSelector rankPeriodSelector;
    
    public final ImageView rankScene;
    
    /**
     * rankStage is a plain View, unlike its neighbour rankScene, so any view type can be passed
     * for it.
     */
    public final View rankStage;
    
    public final RadioGroup rgRankType;
    
    /**
     * rvRichList is the only list here; despite their prefix, rvTop1 to rvTop3 below are
     * ImageViews, not RecyclerViews.
     */
    public final RecyclerView rvRichList;
    
    /**
     * The rank icon fields are declared third, second, fourth, with imgMineAvatar earlier.
     * Constructor arguments follow this declared order, not rank order.
     */
    public final ImageView rvTop1;
    
    public final ImageView rvTop2;
    
    public final ImageView rvTop3;
    
    /**
     * There are five rank texts but only four name texts; tvMineGold has no matching nameText
     * field.
     */
    public final TextView tvGoldTop1;
    
    public final TextView tvGoldTop2;
    
    public final TextView tvGoldTop3;
    
    public final TextView tvMine;
    
    public final TextView tvMineGold;
    
    /**
     * tvMineName and tvTop1 to tvTop3 are MarqueeTextViews, while the gold and mine texts are
     * plain TextViews.
     */
    public final MarqueeTextView tvMineName;
    
    public final MarqueeTextView tvTop1;
    
    public final MarqueeTextView tvTop2;
    
    public final MarqueeTextView tvTop3;

    public PalaceRankBinding(
            PalaceRankLayout rootView,
            ConstraintLayout clMineInfo,
            ImageView imgMineAvatar,
            RankCountDownLayout llRankCharmTopCountDown,
            RankPeriodSelector rankPeriodSelector,
            ImageView rankScene,
            View rankStage,
            RadioGroup rgRankType,
            RecyclerView rvRichList,
            ImageView rvTop1,
            ImageView rvTop2,
            ImageView rvTop3,
            TextView tvGoldTop1,
            TextView tvGoldTop2,
            TextView tvGoldTop3,
            TextView tvMine,
            TextView tvMineGold,
            MarqueeTextView tvMineName,
            MarqueeTextView tvTop1,
            MarqueeTextView tvTop2,
            MarqueeTextView tvTop3
    ) {
        // Each of the twenty-one arguments is stored under the field of the same name; several
        // share a type, such as the ImageViews and the TextViews, so a swapped argument compiles
        // and quietly misplaces a view.
        this.rootView = rootView;
        this.clMineInfo = clMineInfo;
        this.imgMineAvatar = imgMineAvatar;
        this.llRankCharmTopCountDown = llRankCharmTopCountDown;
        this.rankPeriodSelector = rankPeriodSelector;
        this.rankScene = rankScene;
        this.rankStage = rankStage;
        this.rgRankType = rgRankType;
        this.rvRichList = rvRichList;
        this.rvTop1 = rvTop1;
        this.rvTop2 = rvTop2;
        this.rvTop3 = rvTop3;
        this.tvGoldTop1 = tvGoldTop1;
        this.tvGoldTop2 = tvGoldTop2;
        this.tvGoldTop3 = tvGoldTop3;
        this.tvMine = tvMine;
        this.tvMineGold = tvMineGold;
        this.tvMineName = tvMineName;
        this.tvTop1 = tvTop1;
        this.tvTop2 = tvTop2;
        this.tvTop3 = tvTop3;
    }

    /**
     * Returns exactly the rootView argument, not clMineInfo.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
