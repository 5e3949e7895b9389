/*
 * Holds the three views of the fragment_games_history_base layout that the subclass maps by id,
 * two text views and a ViewPager, as final non-null fields. The constructor only stores views the
 * concrete subclass has already found. The static bind and inflate methods supply this layout
 * resource and, unless given one, the default component.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrorix.R;

public abstract class FragmentGamesHistoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allDraws;

  /**
   * No adapter is attached here; pages appear only after the caller sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatTextView yourDraws;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass allDraws, viewPager and
   * yourDraws in that order, whatever their layout positions.
   */
  public FragmentGamesHistoryBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView allDraws, ViewPager viewPager,
      AppCompatTextView yourDraws) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDraws = allDraws;
    this.viewPager = viewPager;
    this.yourDraws = yourDraws;
  }

  /**
   * Uses the default component; the view is expected to be this layout's inflated root.
   */
  public static FragmentGamesHistoryBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGamesHistoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesHistoryBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of the base helper is cast down to this type.
    return (FragmentGamesHistoryBaseBinding)bind(component, view, R.layout.fragment_games_history_base);
  }

  @Deprecated
  @NonNull
  public static FragmentGamesHistoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGamesHistoryBaseBinding)inflateInternal(inflater, R.layout.fragment_games_history_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamesHistoryBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesHistoryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGamesHistoryBaseBinding)inflateInternal(inflater, R.layout.fragment_games_history_base, null, false, component);
  }
}
