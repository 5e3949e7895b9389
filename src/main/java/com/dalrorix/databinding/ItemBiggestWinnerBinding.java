/*
 * Holds the two text views of one winner row, so adapter code can set the name and coin texts
 * without searching the tree. The subclass finds both views by id and passes them in constructor
 * order, name first and coins second. inflate builds a fresh row, optionally attached to a parent,
 * and bind wraps a row view that is already inflated.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalrorix.R;

/**
 * Typed holder for item_biggest_winner: one winner in the list.
 */
public abstract class ItemBiggestWinnerBinding extends NoVariableBinding {
  @NonNull
  public final TextView winnerNameTextView;

  @NonNull
  public final TextView winnerCoinsTextView;

  public ItemBiggestWinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView winnerNameTextView,
      TextView winnerCoinsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.winnerNameTextView = winnerNameTextView;
    this.winnerCoinsTextView = winnerCoinsTextView;
  }

  @NonNull
  public static ItemBiggestWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemBiggestWinnerBinding)inflateInternal(inflater, R.layout.item_biggest_winner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBiggestWinnerBinding bind(@NonNull View view) {
    // The layout id decides which binding class is created for the given view.
    return (ItemBiggestWinnerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_biggest_winner);
  }
}
