/*
 * Declares typed fields for the buttons, cards and name text of fragment_supervision_home. It also
 * holds one bindable variable, the SupervisionHomeFragment that receives button clicks. The
 * subclass supplies the views through the constructor and implements setFragment, while
 * getFragment only reads the stored reference. The static factories mirror each other: the
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward. The
 * deprecated ones give the layout id to ViewDataBinding to build the concrete binding.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.SupervisionHomeFragment;

public abstract class FragmentSupervisionHomeBinding extends ViewDataBinding {
  /**
   * Each button pairs with a CardView of the same suffix. Only the buttons are wired to fragment
   * handlers by the subclass; the cards and tvName are exposed for direct use.
   */
  @NonNull
  public final Button btnAttendence;

  @NonNull
  public final Button btnCaptureImage;

  @NonNull
  public final Button btnCompetition;

  @NonNull
  public final Button btnCompetitionIntel;

  @NonNull
  public final Button btnRemark;

  @NonNull
  public final Button btnSaturationTop;

  @NonNull
  public final CardView cardAttendence;

  @NonNull
  public final CardView cardCaptureImage;

  @NonNull
  public final CardView cardCompetition;

  @NonNull
  public final CardView cardCompetitionIntel;

  @NonNull
  public final CardView cardRemark;

  @NonNull
  public final CardView cardSaturationTop;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass's click handler reads this at the moment of each click, so a new value takes
   * effect on the next click without reinstalling listeners; it stays null until setFragment is
   * called.
   */
  @Bindable
  protected SupervisionHomeFragment mFragment;

  /**
   * The argument order must match the order in which the subclass passes views from its bindings
   * array. A swapped pair of same-typed arguments would still compile but attach a field to the
   * wrong view.
   */
  protected FragmentSupervisionHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttendence, Button btnCaptureImage, Button btnCompetition,
      Button btnCompetitionIntel, Button btnRemark, Button btnSaturationTop, CardView cardAttendence,
      CardView cardCaptureImage, CardView cardCompetition, CardView cardCompetitionIntel,
      CardView cardRemark, CardView cardSaturationTop, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendence = btnAttendence;
    this.btnCaptureImage = btnCaptureImage;
    this.btnCompetition = btnCompetition;
    this.btnCompetitionIntel = btnCompetitionIntel;
    this.btnRemark = btnRemark;
    this.btnSaturationTop = btnSaturationTop;
    this.cardAttendence = cardAttendence;
    this.cardCaptureImage = cardCaptureImage;
    this.cardCompetition = cardCompetition;
    this.cardCompetitionIntel = cardCompetitionIntel;
    this.cardRemark = cardRemark;
    this.cardSaturationTop = cardSaturationTop;
    this.tvName = tvName;
  }

  /**
   * Implementations store the fragment, mark it dirty and notify observers of property BR.fragment.
   */
  public abstract void setFragment(@Nullable SupervisionHomeFragment fragment);

  /**
   * Returns whatever setFragment last stored, which may be null.
   */
  @Nullable
  public SupervisionHomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSupervisionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupervisionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupervisionHomeBinding>inflateInternal(inflater, R.layout.fragment_supervision_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is unattached and carries no container layout
   * params.
   */
  @NonNull
  public static FragmentSupervisionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupervisionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupervisionHomeBinding>inflateInternal(inflater, R.layout.fragment_supervision_home, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating; the view must come from
   * fragment_supervision_home, since that id selects the binding class.
   */
  public static FragmentSupervisionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupervisionHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupervisionHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_supervision_home);
  }
}
