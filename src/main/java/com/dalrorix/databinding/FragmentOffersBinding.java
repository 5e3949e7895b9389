/*
 * Exposes the offers list of the fragment_offers layout as a typed field. The concrete subclass
 * finds the view and passes it to the constructor, while inflate and bind create an instance from
 * a new or an existing view.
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
 * Typed holder for fragment_offers: the list of offer types.
 */
public abstract class FragmentOffersBinding extends NoVariableBinding {
  @NonNull
  public final RecyclerView offersRecyclerView;

  public FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersRecyclerView = offersRecyclerView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_offers and returns the binding chosen for that layout id, which the cast
    // assumes is this type.
    return (FragmentOffersBinding)inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOffersBinding bind(@NonNull View view) {
    return (FragmentOffersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_offers);
  }
}
