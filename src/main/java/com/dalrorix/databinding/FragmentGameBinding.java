/*
 * Abstract binding for fragment_game that holds 23 views as final fields, each set once by the
 * constructor and never reassigned. The implementation finds the views by id and passes them in a
 * fixed order, so the constructor's parameter order is the contract between the two classes. The
 * static helpers inflate or bind the layout through DataBindingUtil's default component and cast
 * the result to this type.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalrorix.shared.view.customViews.TimeProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalrorix.R;

/**
 * Typed holder for fragment_game, the game screen: the current draw, its countdown and the cards that lead on.
 */
public abstract class FragmentGameBinding extends NoVariableBinding {
  @NonNull
  public final TextView drawNumberTextView;

  @NonNull
  public final TextView latestDraw;

  @NonNull
  public final TextView coinsTextView;

  @NonNull
  public final TextView nextDrawInTextView;

  @NonNull
  public final TextView timerTextView;

  /**
   * A custom view type; the implementation casts slot 6 to it, so the layout's view at that id
   * must be this class.
   */
  @NonNull
  public final TimeProgressIndicator timeProgressIndicator;

  @NonNull
  public final View gamePromptContainer;

  /**
   * Typed as TextView, so callers reach only TextView methods without a cast.
   */
  @NonNull
  public final TextView startGameButton;

  /**
   * The only ImageView field here; the implementation's cast requires the layout's view at this id
   * to match.
   */
  @NonNull
  public final ImageView userSignedForGameImageView;

  /**
   * This and the other plain View fields expose only View methods; reaching a subtype needs a
   * cast.
   */
  @NonNull
  public final View pastDrawsCard;

  @NonNull
  public final View pastDrawsCardImage;

  @NonNull
  public final View gameHistoryButton;

  @NonNull
  public final View biggestWinnersCard;

  @NonNull
  public final View biggestWinnersCardImage;

  @NonNull
  public final View biggestWinnersButton;

  @NonNull
  public final View inviteFriendCard;

  @NonNull
  public final TextView coinsInviteFriendTextView;

  @NonNull
  public final View copyButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View infoButton;

  @NonNull
  public final View offersCard;

  @NonNull
  public final TextView coinsOffersTextView;

  @NonNull
  public final View seeAllOffersButton;

  /**
   * Parameters follow bindings slots 1 to 23 of FragmentGameBindingImpl; reordering one side
   * without the other would hand views to the wrong fields or fail a cast.
   */
  public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawNumberTextView,
      TextView latestDraw,
      TextView coinsTextView,
      TextView nextDrawInTextView,
      TextView timerTextView,
      TimeProgressIndicator timeProgressIndicator,
      View gamePromptContainer,
      TextView startGameButton,
      ImageView userSignedForGameImageView,
      View pastDrawsCard,
      View pastDrawsCardImage,
      View gameHistoryButton,
      View biggestWinnersCard,
      View biggestWinnersCardImage,
      View biggestWinnersButton,
      View inviteFriendCard,
      TextView coinsInviteFriendTextView,
      View copyButton,
      View shareButton,
      View infoButton,
      View offersCard,
      TextView coinsOffersTextView,
      View seeAllOffersButton) {
    // The local field count comes from the implementation, which passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawNumberTextView = drawNumberTextView;
    this.latestDraw = latestDraw;
    this.coinsTextView = coinsTextView;
    this.nextDrawInTextView = nextDrawInTextView;
    this.timerTextView = timerTextView;
    this.timeProgressIndicator = timeProgressIndicator;
    this.gamePromptContainer = gamePromptContainer;
    this.startGameButton = startGameButton;
    this.userSignedForGameImageView = userSignedForGameImageView;
    this.pastDrawsCard = pastDrawsCard;
    this.pastDrawsCardImage = pastDrawsCardImage;
    this.gameHistoryButton = gameHistoryButton;
    this.biggestWinnersCard = biggestWinnersCard;
    this.biggestWinnersCardImage = biggestWinnersCardImage;
    this.biggestWinnersButton = biggestWinnersButton;
    this.inviteFriendCard = inviteFriendCard;
    this.coinsInviteFriendTextView = coinsInviteFriendTextView;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.infoButton = infoButton;
    this.offersCard = offersCard;
    this.coinsOffersTextView = coinsOffersTextView;
    this.seeAllOffersButton = seeAllOffersButton;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated views are added to root.
    return (FragmentGameBinding)inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view already inflated from fragment_game instead of inflating another.
   */
  public static FragmentGameBinding bind(@NonNull View view) {
    return (FragmentGameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game);
  }
}
