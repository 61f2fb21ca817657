package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.cheers.samer.R;
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordStatusView;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_user_info: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityUserInfoBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final AudioRecordStatusView sbvUserInfo;

  @NonNull
  public final TextView tvUserInfoTopNickname;

  @NonNull
  public final View userInfoGradientBackground;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvScroll,
      @NonNull AudioRecordStatusView sbvUserInfo,
      @NonNull TextView tvUserInfoTopNickname,
      @NonNull View userInfoGradientBackground) {
    this.rootView = rootView;
    this.nsvScroll = nsvScroll;
    this.sbvUserInfo = sbvUserInfo;
    this.tvUserInfoTopNickname = tvUserInfoTopNickname;
    this.userInfoGradientBackground = userInfoGradientBackground;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_info, null, false));
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nsvScroll;
      NestedScrollView nsvScroll = ViewFinder.findChildViewById(id, rootView);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.sbvUserInfo;
      AudioRecordStatusView sbvUserInfo = ViewFinder.findChildViewById(id, rootView);
      if (sbvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserInfoTopNickname;
      TextView tvUserInfoTopNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoTopNickname == null) {
        break missingId;
      }

      id = R.id.userInfoGradientBackground;
      View userInfoGradientBackground = ViewFinder.findChildViewById(id, rootView);
      if (userInfoGradientBackground == null) {
        break missingId;
      }
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, nsvScroll, sbvUserInfo,
          tvUserInfoTopNickname, userInfoGradientBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
