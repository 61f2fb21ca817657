/*
 * Carries seven view references passed in by the caller, with no inflation or lookup, and getRoot
 * returns the ConstraintLayout root.
 */
package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the search screen's views. The two line views sit beside inputText, and the results list is
 * inside refreshLayout.
 */
public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatEditText inputText;
  /**
   * prohibitedSpeaking and youProhibitedSpeaking are plain Views, so only generic View calls such
   * as visibility changes work on them without a cast.
   */
  public final View prohibitedSpeaking;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView listView;
  public final TextView sendText;
  public final View youProhibitedSpeaking;

  /**
   * Each argument is stored as given, with no null check.
   */
  public SearchBinding(ConstraintLayout rootView, AppCompatEditText inputText, View prohibitedSpeaking,
      SmartRefreshLayout refreshLayout, RecyclerView listView, TextView sendText, View youProhibitedSpeaking) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.prohibitedSpeaking = prohibitedSpeaking;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.sendText = sendText;
    this.youProhibitedSpeaking = youProhibitedSpeaking;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
