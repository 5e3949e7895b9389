/*
 * Holds the title text of one offer row for code that fills it in. The subclass finds it by id and
 * passes it to the constructor. inflate creates a row from item_offer and bind wraps an existing
 * row view, each using the default binding component and casting the result to this type.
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
 * Typed holder for item_offer: one offer type.
 */
public abstract class ItemOfferBinding extends NoVariableBinding {
  @NonNull
  public final TextView offerTitleTextView;

  public ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerTitleTextView = offerTitleTextView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemOfferBinding)inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOfferBinding bind(@NonNull View view) {
    return (ItemOfferBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_offer);
  }
}
