/*
 * Fills the biggest-winner detail views from one BiggestWinner variable. Setting the variable sets
 * a dirty bit and requests a rebind; executeBindings then takes and clears the bits under the
 * object lock and writes the name, formatted coins and draw text only when a bit is set and the
 * winner is non-null.
 */
package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrorix.BR;
import com.dalrorix.R;
import com.dalrorix.game.model.entities.BiggestWinner;
import unnamed.AmountFormatter;

/**
 * Binding with one variable, biggestWinner: a pass puts the winner's name, coins and draw into the
 * views.
 */
public class FragmentBiggestWinnerDetailBindingImpl extends FragmentBiggestWinnerDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 are the bindings array slots the private constructor casts to TextView.
        sViewsWithIds.put(R.id.winnerNameTextView, 1);
        sViewsWithIds.put(R.id.winnerCoinsTextView, 2);
        sViewsWithIds.put(R.id.winnerDrawTextView, 3);
    }

    public FragmentBiggestWinnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBiggestWinnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass; field initializers have already run by now, so the 0x2 set
        // here replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // bit 0: biggestWinner, bit 1: the first pass
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is left alone and reported as unknown by returning false.
        if (BR.biggestWinner == variableId) {
            setBiggestWinner((BiggestWinner) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBiggestWinner(@Nullable BiggestWinner biggestWinner) {
        this.mBiggestWinner = biggestWinner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.biggestWinner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BiggestWinner winner = mBiggestWinner;
        // After construction the flags are 0x2 and the winner is null, so nothing is written;
        // after setBiggestWinner they include 0x1 and a non-null winner fills all three views. A
        // null winner leaves the old texts showing.
        if ((dirtyFlags & 0x3L) != 0 && winner != null) {
            winnerNameTextView.setText(winner.getName());
            winnerCoinsTextView.setText(AmountFormatter.INSTANCE.format(winner.getCoins()));
            // The draw number is turned into a string before it goes into the draw_number format.
            winnerDrawTextView.setText(getRoot().getContext().getString(R.string.draw_number, String.valueOf(winner.getDrawNumber())));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
