/*
 * Builds the typed view holder for the game details screen from an inflated view tree. A static
 * table maps 28 view ids to slots 1 to 28. The public constructor has mapBindings fill a 29-slot
 * array in one walk of the tree. The private constructor then casts each slot to the type its
 * field expects, hands the views to the parent constructor and binds the root. No fields are
 * observed, so later binding passes have nothing to update.
 */
package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrorix.R;

/**
 * Binding without variables: it finds its views by id, and a binding pass has nothing to update.
 */
public class FragmentGameDetailsBindingImpl extends FragmentGameDetailsBinding {

    /**
     * Read only by mapBindings. Each slot number here must match the cast at the same index in the
     * private constructor, or construction fails with a ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array; index 0 is the root
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 28 with no gaps, because slot 0 is taken by the root view.
        // Adding a view means a new number here, a larger array size and a new cast at the
        // matching position.
        sViewsWithIds.put(R.id.drawNumberTextView, 1);
        sViewsWithIds.put(R.id.nextDrawInTextView, 2);
        sViewsWithIds.put(R.id.timerTextView, 3);
        sViewsWithIds.put(R.id.timeProgressIndicator, 4);
        sViewsWithIds.put(R.id.submittedPlayers, 5);
        sViewsWithIds.put(R.id.winningNumbersContainer, 6);
        sViewsWithIds.put(R.id.winningNumbers, 7);
        sViewsWithIds.put(R.id.colorsInfo, 8);
        sViewsWithIds.put(R.id.preparationContainer, 9);
        sViewsWithIds.put(R.id.matchContainer, 10);
        sViewsWithIds.put(R.id.matchTextView, 11);
        sViewsWithIds.put(R.id.selectNumbersTextView, 12);
        sViewsWithIds.put(R.id.yourNumbers, 13);
        sViewsWithIds.put(R.id.numbersAreSelectedTextView, 14);
        sViewsWithIds.put(R.id.nNumbersAreSelectedTextView, 15);
        sViewsWithIds.put(R.id.numbersRecyclerView, 16);
        sViewsWithIds.put(R.id.suggestionsContainer, 17);
        sViewsWithIds.put(R.id.selectRandomNumbers, 18);
        sViewsWithIds.put(R.id.selectLastNumbers, 19);
        sViewsWithIds.put(R.id.clickToWatchVideoImageView, 20);
        sViewsWithIds.put(R.id.clickToWatchVideoTextView, 21);
        sViewsWithIds.put(R.id.submitButton, 22);
        sViewsWithIds.put(R.id.detailsButton, 23);
        sViewsWithIds.put(R.id.awardsCard, 24);
        sViewsWithIds.put(R.id.biggestAwardTextView, 25);
        sViewsWithIds.put(R.id.awardsRecyclerView, 26);
        sViewsWithIds.put(R.id.gameRulesCard, 27);
        sViewsWithIds.put(R.id.gameRulesImageView, 28);
    }

    public FragmentGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is the highest slot, 28, plus one for the root. Passing null for includes
        // maps no included layouts. For example, timeProgressIndicator is found at slot 4 and
        // arrives as bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts follow slot order, so the parent
        // receives its views in the order of its parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalrorix.shared.view.customViews.TimeProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[28]
            );
        // Slot 0 holds the root view that mapBindings was given. Registering it here lets the
        // binding be found again from that view.
        bindRoot((View) bindings[0]);
    }
}
