/*
 * Holds the single RecyclerView of the fragment_games_history layout that the subclass maps by id,
 * as a final non-null field. The concrete subclass finds it and passes it to the constructor. The
 * static bind and inflate methods choose this layout resource and, unless given one, the default
 * component, then cast the base helpers' results to this type.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrorix.R;

public abstract class FragmentGamesHistoryBinding extends ViewDataBinding {
  /**
   * The caller must attach an adapter and layout manager before this list shows any rows.
   */
  @NonNull
  public final RecyclerView gamesHistoryRecyclerView;

  /**
   * Stores the list after ViewDataBinding has recorded the root and the observed-field count.
   */
  public FragmentGamesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gamesHistoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamesHistoryRecyclerView = gamesHistoryRecyclerView;
  }

  /**
   * Uses the default component; the view is expected to be the root of this layout.
   */
  public static FragmentGamesHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGamesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGamesHistoryBinding)bind(component, view, R.layout.fragment_games_history);
  }

  @Deprecated
  @NonNull
  public static FragmentGamesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGamesHistoryBinding)inflateInternal(inflater, R.layout.fragment_games_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGamesHistoryBinding)inflateInternal(inflater, R.layout.fragment_games_history, null, false, component);
  }
}
