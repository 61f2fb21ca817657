package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.PalaceRankLayout;
import com.base.common.widget.RankCountDownLayout;
import com.base.common.widget.RankPeriodSelector;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the palace rank screen's views in final fields set once at construction. The root is a
 * PalaceRankLayout rather than a plain ConstraintLayout.
 */
public final class PalaceRankBinding implements ViewBinding {
    public final PalaceRankLayout rootView;
    
    public final ConstraintLayout contentLayout;
    
    public final ImageView firstRankIcon;
    
    public final RankCountDownLayout countDown;
    
    public final RankPeriodSelector periodSelector;
    
    public final ImageView headerImage;
    
    public final View divider;
    
    public final RadioGroup tabGroup;
    
    public final RecyclerView recyclerView;
    
    /**
     * The rank icon fields are declared third, second, fourth, with firstRankIcon earlier.
     * Constructor arguments follow this declared order, not rank order.
     */
    public final ImageView thirdRankIcon;
    
    public final ImageView secondRankIcon;
    
    public final ImageView fourthRankIcon;
    
    /**
     * There are five rank texts but only four name texts; rankText5 has no matching nameText
     * field.
     */
    public final TextView rankText1;
    
    public final TextView rankText2;
    
    public final TextView rankText3;
    
    public final TextView rankText4;
    
    public final TextView rankText5;
    
    public final MarqueeTextView nameText1;
    
    public final MarqueeTextView nameText2;
    
    public final MarqueeTextView nameText3;
    
    public final MarqueeTextView nameText4;

    /**
     * Twenty-one parameters come in long runs of the same type, so only position ties each view to
     * its field. A misordered call compiles, and nothing is null-checked.
     */
    public PalaceRankBinding(
            PalaceRankLayout rootView,
            ConstraintLayout contentLayout,
            ImageView firstRankIcon,
            RankCountDownLayout countDown,
            RankPeriodSelector periodSelector,
            ImageView headerImage,
            View divider,
            RadioGroup tabGroup,
            RecyclerView recyclerView,
            ImageView thirdRankIcon,
            ImageView secondRankIcon,
            ImageView fourthRankIcon,
            TextView rankText1,
            TextView rankText2,
            TextView rankText3,
            TextView rankText4,
            TextView rankText5,
            MarqueeTextView nameText1,
            MarqueeTextView nameText2,
            MarqueeTextView nameText3,
            MarqueeTextView nameText4
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstRankIcon = firstRankIcon;
        this.countDown = countDown;
        this.periodSelector = periodSelector;
        this.headerImage = headerImage;
        this.divider = divider;
        this.tabGroup = tabGroup;
        this.recyclerView = recyclerView;
        this.thirdRankIcon = thirdRankIcon;
        this.secondRankIcon = secondRankIcon;
        this.fourthRankIcon = fourthRankIcon;
        this.rankText1 = rankText1;
        this.rankText2 = rankText2;
        this.rankText3 = rankText3;
        this.rankText4 = rankText4;
        this.rankText5 = rankText5;
        this.nameText1 = nameText1;
        this.nameText2 = nameText2;
        this.nameText3 = nameText3;
        this.nameText4 = nameText4;
    }

    /**
     * Returns exactly the rootView argument, not contentLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
