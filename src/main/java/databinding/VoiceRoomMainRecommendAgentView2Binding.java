package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

/**
 * View binding of the layout view_home_room_recommend_agent_banner: its root and the views the
 * code looks up, in the order HomeRoomRecommendListAdapter passes them.
 */
public final class VoiceRoomMainRecommendAgentView2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  public VoiceRoomMainRecommendAgentView2Binding(@NonNull LinearLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
