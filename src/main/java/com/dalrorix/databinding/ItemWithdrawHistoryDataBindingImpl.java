package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_withdraw_history_data, a layout whose views no code reads.
 */
public class ItemWithdrawHistoryDataBindingImpl extends NoVariableBinding {
    public ItemWithdrawHistoryDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
