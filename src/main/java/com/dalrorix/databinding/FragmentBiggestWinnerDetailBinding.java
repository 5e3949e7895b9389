/*
 * Abstract binding for fragment_biggest_winner_detail holding three text views and the current
 * BiggestWinner; the concrete subclass decides how setting the winner reaches the views. Its
 * static methods inflate or bind the layout with DataBindingUtil's default component and cast the
 * result.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrorix.R;
import com.dalrorix.game.model.entities.BiggestWinner;

/**
 * Typed holder for fragment_biggest_winner_detail, with the variable biggestWinner that its views
 * show.
 */
public abstract class FragmentBiggestWinnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView winnerNameTextView;

  @NonNull
  public final TextView winnerCoinsTextView;

  @NonNull
  public final TextView winnerDrawTextView;

  /**
   * Null until setBiggestWinner runs; getBiggestWinner returns it as is.
   */
  @Nullable
  protected BiggestWinner mBiggestWinner;

  public FragmentBiggestWinnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView winnerNameTextView, TextView winnerCoinsTextView, TextView winnerDrawTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.winnerNameTextView = winnerNameTextView;
    this.winnerCoinsTextView = winnerCoinsTextView;
    this.winnerDrawTextView = winnerDrawTextView;
  }

  /**
   * Abstract so the implementation can mark the variable dirty and schedule a rebind after storing
   * it.
   */
  public abstract void setBiggestWinner(@Nullable BiggestWinner biggestWinner);

  @Nullable
  public BiggestWinner getBiggestWinner() {
    return mBiggestWinner;
  }

  @NonNull
  public static FragmentBiggestWinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the new views are added to root at once.
    return (FragmentBiggestWinnerDetailBinding)inflateInternal(inflater, R.layout.fragment_biggest_winner_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBiggestWinnerDetailBinding bind(@NonNull View view) {
    return (FragmentBiggestWinnerDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_biggest_winner_detail);
  }
}
