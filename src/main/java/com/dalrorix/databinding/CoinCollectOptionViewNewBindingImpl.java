package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for coin_collect_option_view_new, a layout whose views no code reads.
 */
public class CoinCollectOptionViewNewBindingImpl extends NoVariableBinding {
    public CoinCollectOptionViewNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
