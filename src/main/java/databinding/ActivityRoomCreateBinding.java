/*
 * Holds the room-creation screen's root together with twelve of its views in public final fields,
 * so the activity can reach them without further lookups. There is no inflate or bind: the caller
 * finds each view itself and hands them all to the public constructor, and getRoot returns the
 * stored root.
 */
package databinding;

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
 * View binding of the layout that RoomCreateActivity inflates: its root and the views the code
 * looks up, in the order RoomCreateActivity passes them.
 */
public final class ActivityRoomCreateBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot, so callers can use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView editDebutVoiceRoomTitle;

  @NonNull
  public final Group groupReplace;

  @NonNull
  public final ImageView ibDebutPictureAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRoomBackgroundList;

  @NonNull
  public final RecyclerView rvRoomBackgroundType;

  @NonNull
  public final RecyclerView rvRoomMicType;

  @NonNull
  public final RecyclerView rvRoomMicTypeList;

  @NonNull
  public final TextView tvDebutVoiceRoomTitleNumber;

  @NonNull
  public final View vInputRoomName;

  @NonNull
  public final FlexboxLayout voiceRoomBtnRoomSetLabel;

  public ActivityRoomCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit,
      @NonNull TextView editDebutVoiceRoomTitle,
      @NonNull Group groupReplace,
      @NonNull ImageView ibDebutPictureAdd,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvRoomBackgroundList,
      @NonNull RecyclerView rvRoomBackgroundType,
      @NonNull RecyclerView rvRoomMicType,
      @NonNull RecyclerView rvRoomMicTypeList,
      @NonNull TextView tvDebutVoiceRoomTitleNumber,
      @NonNull View vInputRoomName,
      @NonNull FlexboxLayout voiceRoomBtnRoomSetLabel) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editDebutVoiceRoomTitle = editDebutVoiceRoomTitle;
    this.groupReplace = groupReplace;
    this.ibDebutPictureAdd = ibDebutPictureAdd;
    this.ivBack = ivBack;
    this.rvRoomBackgroundList = rvRoomBackgroundList;
    this.rvRoomBackgroundType = rvRoomBackgroundType;
    this.rvRoomMicType = rvRoomMicType;
    this.rvRoomMicTypeList = rvRoomMicTypeList;
    this.tvDebutVoiceRoomTitleNumber = tvDebutVoiceRoomTitleNumber;
    this.vInputRoomName = vInputRoomName;
    this.voiceRoomBtnRoomSetLabel = voiceRoomBtnRoomSetLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
