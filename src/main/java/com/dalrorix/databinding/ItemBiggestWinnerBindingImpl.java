package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrorix.R;

/**
 * Binding without variables: it finds its views by id, and a binding pass has nothing to update.
 */
public class ItemBiggestWinnerBindingImpl extends ItemBiggestWinnerBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array; index 0 is the root
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.winnerNameTextView, 1);
        sViewsWithIds.put(R.id.winnerCoinsTextView, 2);
    }

    public ItemBiggestWinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBiggestWinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        bindRoot((View) bindings[0]);
    }
}
