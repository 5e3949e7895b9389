/*
 * Abstract binding for fragment_game_details holding 28 views as final fields, all assigned once
 * in the constructor and never changed. The constructor's parameter order is what an
 * implementation must follow when it passes the views it found by id. The static helpers inflate
 * or bind the layout through DataBindingUtil's default component and cast the result to this type.
 * It declares no binding variables.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrorix.shared.view.customViews.TimeProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalrorix.R;

/**
 * Typed holder for fragment_game_details: the number grid, the picks, the draw as it is revealed and the awards.
 */
public abstract class FragmentGameDetailsBinding extends NoVariableBinding {
  @NonNull
  public final TextView drawNumberTextView;

  @NonNull
  public final TextView nextDrawInTextView;

  @NonNull
  public final TextView timerTextView;

  /**
   * The same custom indicator type FragmentGameBinding uses, so both screens share its API.
   */
  @NonNull
  public final TimeProgressIndicator timeProgressIndicator;

  @NonNull
  public final TextView submittedPlayers;

  /**
   * Container views such as this one are typed as plain View, so only View methods like visibility
   * are reachable without a cast.
   */
  @NonNull
  public final View winningNumbersContainer;

  @NonNull
  public final TextView winningNumbers;

  @NonNull
  public final View colorsInfo;

  @NonNull
  public final View preparationContainer;

  @NonNull
  public final View matchContainer;

  @NonNull
  public final TextView matchTextView;

  @NonNull
  public final TextView selectNumbersTextView;

  @NonNull
  public final TextView yourNumbers;

  @NonNull
  public final TextView numbersAreSelectedTextView;

  @NonNull
  public final TextView nNumbersAreSelectedTextView;

  /**
   * One of two RecyclerViews here, with awardsRecyclerView; each needs its own adapter and layout
   * manager before it shows items.
   */
  @NonNull
  public final RecyclerView numbersRecyclerView;

  @NonNull
  public final View suggestionsContainer;

  @NonNull
  public final View selectRandomNumbers;

  @NonNull
  public final View selectLastNumbers;

  /**
   * One of two ImageView fields, with gameRulesImageView; every other field is a TextView, Button,
   * RecyclerView, indicator or plain View.
   */
  @NonNull
  public final ImageView clickToWatchVideoImageView;

  @NonNull
  public final TextView clickToWatchVideoTextView;

  /**
   * The only Button-typed field, so Button-specific calls need no cast here.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final View detailsButton;

  @NonNull
  public final View awardsCard;

  @NonNull
  public final TextView biggestAwardTextView;

  @NonNull
  public final RecyclerView awardsRecyclerView;

  @NonNull
  public final View gameRulesCard;

  @NonNull
  public final ImageView gameRulesImageView;

  /**
   * Takes 28 views after the three base arguments; an implementation must pass them in this order,
   * or views land in the wrong fields.
   */
  public FragmentGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawNumberTextView,
      TextView nextDrawInTextView,
      TextView timerTextView,
      TimeProgressIndicator timeProgressIndicator,
      TextView submittedPlayers,
      View winningNumbersContainer,
      TextView winningNumbers,
      View colorsInfo,
      View preparationContainer,
      View matchContainer,
      TextView matchTextView,
      TextView selectNumbersTextView,
      TextView yourNumbers,
      TextView numbersAreSelectedTextView,
      TextView nNumbersAreSelectedTextView,
      RecyclerView numbersRecyclerView,
      View suggestionsContainer,
      View selectRandomNumbers,
      View selectLastNumbers,
      ImageView clickToWatchVideoImageView,
      TextView clickToWatchVideoTextView,
      Button submitButton,
      View detailsButton,
      View awardsCard,
      TextView biggestAwardTextView,
      RecyclerView awardsRecyclerView,
      View gameRulesCard,
      ImageView gameRulesImageView) {
    // The component, root and local field count go straight to the base class before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawNumberTextView = drawNumberTextView;
    this.nextDrawInTextView = nextDrawInTextView;
    this.timerTextView = timerTextView;
    this.timeProgressIndicator = timeProgressIndicator;
    this.submittedPlayers = submittedPlayers;
    this.winningNumbersContainer = winningNumbersContainer;
    this.winningNumbers = winningNumbers;
    this.colorsInfo = colorsInfo;
    this.preparationContainer = preparationContainer;
    this.matchContainer = matchContainer;
    this.matchTextView = matchTextView;
    this.selectNumbersTextView = selectNumbersTextView;
    this.yourNumbers = yourNumbers;
    this.numbersAreSelectedTextView = numbersAreSelectedTextView;
    this.nNumbersAreSelectedTextView = nNumbersAreSelectedTextView;
    this.numbersRecyclerView = numbersRecyclerView;
    this.suggestionsContainer = suggestionsContainer;
    this.selectRandomNumbers = selectRandomNumbers;
    this.selectLastNumbers = selectLastNumbers;
    this.clickToWatchVideoImageView = clickToWatchVideoImageView;
    this.clickToWatchVideoTextView = clickToWatchVideoTextView;
    this.submitButton = submitButton;
    this.detailsButton = detailsButton;
    this.awardsCard = awardsCard;
    this.biggestAwardTextView = biggestAwardTextView;
    this.awardsRecyclerView = awardsRecyclerView;
    this.gameRulesCard = gameRulesCard;
    this.gameRulesImageView = gameRulesImageView;
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates a new copy of the layout with the default component; attachToRoot is passed through
    // unchanged.
    return (FragmentGameDetailsBinding)inflateInternal(inflater, R.layout.fragment_game_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from fragment_game_details.
   */
  public static FragmentGameDetailsBinding bind(@NonNull View view) {
    return (FragmentGameDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_details);
  }
}
