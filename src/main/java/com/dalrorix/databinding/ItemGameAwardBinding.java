/*
 * Holds the two text views of one award row, the match count and the amount, for code that fills
 * them in. The subclass passes both in that order after finding them by id. inflate creates a row
 * from item_game_award and bind reuses an existing one, each through the default binding
 * component.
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
 * Typed holder for item_game_award: how many matches and what they win.
 */
public abstract class ItemGameAwardBinding extends NoVariableBinding {
  @NonNull
  public final TextView awardNumberTextView;

  @NonNull
  public final TextView awardAmountTextView;

  /**
   * Parameter order must match the casts in the subclass: number text first, amount text second.
   */
  public ItemGameAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awardNumberTextView,
      TextView awardAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardNumberTextView = awardNumberTextView;
    this.awardAmountTextView = awardAmountTextView;
  }

  @NonNull
  public static ItemGameAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemGameAwardBinding)inflateInternal(inflater, R.layout.item_game_award, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameAwardBinding bind(@NonNull View view) {
    return (ItemGameAwardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_game_award);
  }
}
