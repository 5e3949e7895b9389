/*
 * Concrete binding for fragment_game_history_details. A static table gives each view id a slot in
 * an array, mapBindings fills that array from the inflated tree, and the private constructor hands
 * slots 1 to 33 to the parent's fields while slot 0 is the root ScrollView. With no variables and
 * no observed fields, the dirty-flag cycle only records whether a rebind is pending. invalidateAll
 * sets that flag and executeBindings clears it, and neither ever changes a view.
 */
package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalrorix.R;

public class FragmentGameHistoryDetailsBindingImpl extends FragmentGameHistoryDetailsBinding  {

    /**
     * Left null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.awardsCard, 1);
        sViewsWithIds.put(R.id.cardVertical30PercentGuideline, 2);
        sViewsWithIds.put(R.id.notParticipatedContainer, 3);
        sViewsWithIds.put(R.id.notParticipatedTextView, 4);
        sViewsWithIds.put(R.id.biggestRewardTextView, 5);
        sViewsWithIds.put(R.id.biggestRewardWon, 6);
        sViewsWithIds.put(R.id.participatedContainer, 7);
        sViewsWithIds.put(R.id.guessedNumbersTextView, 8);
        sViewsWithIds.put(R.id.guessedNumbersContainer, 9);
        sViewsWithIds.put(R.id.guessedNumbers, 10);
        sViewsWithIds.put(R.id.awardForNumbersTextView, 11);
        sViewsWithIds.put(R.id.awardForNumbers, 12);
        sViewsWithIds.put(R.id.numberOfPeopleGuessedNumbersTextView, 13);
        sViewsWithIds.put(R.id.youWonTextView, 14);
        sViewsWithIds.put(R.id.youWonCoinsTextView, 15);
        sViewsWithIds.put(R.id.drawDate, 16);
        sViewsWithIds.put(R.id.drawNumber, 17);
        sViewsWithIds.put(R.id.winningNumbersContainer, 18);
        sViewsWithIds.put(R.id.winningNumbersTextView, 19);
        sViewsWithIds.put(R.id.winningNumbers, 20);
        sViewsWithIds.put(R.id.yourNumbersTextView, 21);
        sViewsWithIds.put(R.id.yourNumbers, 22);
        sViewsWithIds.put(R.id.colorsInfo, 23);
        sViewsWithIds.put(R.id.yourNumbersColorContainer, 24);
        sViewsWithIds.put(R.id.yourNumbersColor, 25);
        sViewsWithIds.put(R.id.winningNumbersColorContainer, 26);
        sViewsWithIds.put(R.id.winningNumbersColor, 27);
        sViewsWithIds.put(R.id.matchNumbersColorContainer, 28);
        sViewsWithIds.put(R.id.matchNumbersColor, 29);
        sViewsWithIds.put(R.id.numbersCard, 30);
        sViewsWithIds.put(R.id.matchesContainer, 31);
        sViewsWithIds.put(R.id.matchNumbersTextView, 32);
        sViewsWithIds.put(R.id.numbersRecyclerView, 33);
    }
    /**
     * The root ScrollView, kept only so its tag can be cleared during construction.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentGameHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 must exceed the highest slot in sViewsWithIds: 33 mapped ids plus root
        // slot 0. Adding a view at slot 34 would need a size of 35, or that view would have no
        // slot to go into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentGameHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent constructor's parameter order, so the indices jump around.
        // The first argument, awardForNumbers, takes slot 12 and the next,
        // awardForNumbersTextView, takes slot 11. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is a single pending bit. Any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so holding this object's monitor is not needed while the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock their writers use, so a write made on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted but stores nothing, since this binding declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change callback has anything to update.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so clearing the flags is the whole rebind.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the super constructor and before the
     * rest of this constructor, so invalidateAll soon overwrites this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
