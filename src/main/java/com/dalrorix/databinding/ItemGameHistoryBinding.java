/*
 * Holds the three text views of one past-draw row: draw number, date and winning numbers. The
 * subclass finds them by id at slots 1 to 3 and hands them to the constructor in that order.
 * inflate builds a row from item_game_history and bind wraps an already inflated one, and the cast
 * relies on the layout id resolving to this type.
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
 * Typed holder for item_game_history: one past draw.
 */
public abstract class ItemGameHistoryBinding extends NoVariableBinding {
  @NonNull
  public final TextView drawNumberTextView;

  @NonNull
  public final TextView drawDateTextView;

  @NonNull
  public final TextView winningNumbersTextView;

  public ItemGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawNumberTextView,
      TextView drawDateTextView,
      TextView winningNumbersTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawNumberTextView = drawNumberTextView;
    this.drawDateTextView = drawDateTextView;
    this.winningNumbersTextView = winningNumbersTextView;
  }

  @NonNull
  public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters, as
    // with LayoutInflater.
    return (ItemGameHistoryBinding)inflateInternal(inflater, R.layout.item_game_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameHistoryBinding bind(@NonNull View view) {
    return (ItemGameHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_game_history);
  }
}
