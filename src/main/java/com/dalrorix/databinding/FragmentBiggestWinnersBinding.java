/*
 * Abstract binding for fragment_biggest_winners exposing its one RecyclerView; the static inflate
 * and bind helpers cast what DataBindingUtil's default component produces to this type.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalrorix.R;

/**
 * Typed holder for fragment_biggest_winners: the list of the biggest winners.
 */
public abstract class FragmentBiggestWinnersBinding extends NoVariableBinding {
  @NonNull
  public final RecyclerView biggestWinnersRecyclerView;

  public FragmentBiggestWinnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView biggestWinnersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from slot 1 of the implementation's bindings array.
    this.biggestWinnersRecyclerView = biggestWinnersRecyclerView;
  }

  /**
   * Inflates a fresh copy of the layout; with attachToRoot true the new views are added to root.
   */
  @NonNull
  public static FragmentBiggestWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (FragmentBiggestWinnersBinding)inflateInternal(inflater, R.layout.fragment_biggest_winners, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentBiggestWinnersBinding bind(@NonNull View view) {
    return (FragmentBiggestWinnersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_biggest_winners);
  }
}
