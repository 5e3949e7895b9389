/*
 * Builds the fragment_game binding: a static table maps 23 view ids to slots 1 to 23, mapBindings
 * walks the inflated root to fill a 24-slot array, and the private constructor casts each slot to
 * the type the base class expects. With no variables and a local field count of 0, a binding pass
 * has nothing to write.
 */
package com.dalrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrorix.R;

/**
 * Binding without variables: it finds its views by id, and a binding pass has nothing to update.
 */
public class FragmentGameBindingImpl extends FragmentGameBinding {

    /**
     * Built once in the static initializer and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array; index 0 is the root
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the cast order in the private constructor: slot 1 is the first
        // view argument.
        sViewsWithIds.put(R.id.drawNumberTextView, 1);
        sViewsWithIds.put(R.id.latestDraw, 2);
        sViewsWithIds.put(R.id.coinsTextView, 3);
        sViewsWithIds.put(R.id.nextDrawInTextView, 4);
        sViewsWithIds.put(R.id.timerTextView, 5);
        sViewsWithIds.put(R.id.timeProgressIndicator, 6);
        sViewsWithIds.put(R.id.gamePromptContainer, 7);
        sViewsWithIds.put(R.id.startGameButton, 8);
        sViewsWithIds.put(R.id.userSignedForGameImageView, 9);
        sViewsWithIds.put(R.id.pastDrawsCard, 10);
        sViewsWithIds.put(R.id.pastDrawsCardImage, 11);
        sViewsWithIds.put(R.id.gameHistoryButton, 12);
        sViewsWithIds.put(R.id.biggestWinnersCard, 13);
        sViewsWithIds.put(R.id.biggestWinnersCardImage, 14);
        sViewsWithIds.put(R.id.biggestWinnersButton, 15);
        sViewsWithIds.put(R.id.inviteFriendCard, 16);
        sViewsWithIds.put(R.id.coinsInviteFriendTextView, 17);
        sViewsWithIds.put(R.id.copyButton, 18);
        sViewsWithIds.put(R.id.shareButton, 19);
        sViewsWithIds.put(R.id.infoButton, 20);
        sViewsWithIds.put(R.id.offersCard, 21);
        sViewsWithIds.put(R.id.coinsOffersTextView, 22);
        // Slot 23 is the last, hence the array size of 24 below.
        sViewsWithIds.put(R.id.seeAllOffersButton, 23);
    }

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 for the root plus the 23 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout holds a different view type at
        // that id, for example anything but a TimeProgressIndicator in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalrorix.shared.view.customViews.TimeProgressIndicator) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            );
        // The root goes to bindRoot only after super has assigned every view field.
        bindRoot((View) bindings[0]);
    }
}
