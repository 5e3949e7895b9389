/*
 * Holds one cell of the number grid: its container layout and the text that shows the number. The
 * subclass finds both by id and passes the container first. inflate creates a cell from
 * item_game_number and bind wraps one that already exists, and both return the binding registered
 * for that layout.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalrorix.R;

/**
 * Typed holder for item_game_number: one number of the grid.
 */
public abstract class ItemGameNumberBinding extends NoVariableBinding {
  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one, or the cast in
   * the subclass fails.
   */
  @NonNull
  public final ConstraintLayout numberItemContainer;

  @NonNull
  public final TextView numberTextView;

  public ItemGameNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout numberItemContainer,
      TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberItemContainer = numberItemContainer;
    this.numberTextView = numberTextView;
  }

  @NonNull
  public static ItemGameNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemGameNumberBinding)inflateInternal(inflater, R.layout.item_game_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameNumberBinding bind(@NonNull View view) {
    return (ItemGameNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_game_number);
  }
}
