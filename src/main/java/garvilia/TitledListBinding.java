/*
 * Holds a ConstraintLayout root with a TextView title1 and a RecyclerView answerList, each in a
 * final field.
 */
package garvilia;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TitledListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView answerList;

  public final TextView title1;

  /**
   * title1 comes before rootView in the parameter list, unlike the field order; the types differ,
   * so a misordered call fails to compile.
   */
  public TitledListBinding(TextView title1, ConstraintLayout rootView,
      RecyclerView answerList) {
    this.rootView = rootView;
    this.answerList = answerList;
    this.title1 = title1;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}
