/*
 * Holds the 33 views of the fragment_game_history_details layout that the concrete subclass maps
 * by id, each as a final non-null field, so callers reach draw details, number rows, colour
 * legends and award texts without searching the tree. The subclass maps the inflated tree and
 * passes every view into the constructor, which only stores them. The static bind and inflate
 * methods pick this layout resource and, unless given one, the default binding component. They
 * then cast what the base class helpers return to this type.
 */
package com.dalrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrorix.R;

public abstract class FragmentGameHistoryDetailsBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once in the constructor and never reassigned, so a reference
   * read here stays valid for the life of this binding.
   */
  @NonNull
  public final AppCompatTextView awardForNumbers;

  @NonNull
  public final AppCompatTextView awardForNumbersTextView;

  @NonNull
  public final CardView awardsCard;

  @NonNull
  public final AppCompatTextView biggestRewardTextView;

  @NonNull
  public final AppCompatTextView biggestRewardWon;

  /**
   * A Guideline only positions its constrained siblings and draws nothing, so changing its
   * visibility or text has no visible effect.
   */
  @NonNull
  public final Guideline cardVertical30PercentGuideline;

  @NonNull
  public final ConstraintLayout colorsInfo;

  @NonNull
  public final AppCompatTextView drawDate;

  @NonNull
  public final AppCompatTextView drawNumber;

  @NonNull
  public final AppCompatTextView guessedNumbers;

  @NonNull
  public final ConstraintLayout guessedNumbersContainer;

  @NonNull
  public final AppCompatTextView guessedNumbersTextView;

  @NonNull
  public final AppCompatImageView matchNumbersColor;

  @NonNull
  public final ConstraintLayout matchNumbersColorContainer;

  @NonNull
  public final AppCompatTextView matchNumbersTextView;

  @NonNull
  public final ConstraintLayout matchesContainer;

  @NonNull
  public final ConstraintLayout notParticipatedContainer;

  @NonNull
  public final AppCompatTextView notParticipatedTextView;

  @NonNull
  public final AppCompatTextView numberOfPeopleGuessedNumbersTextView;

  @NonNull
  public final CardView numbersCard;

  /**
   * The binding supplies no adapter or layout manager; the caller must set both before this list
   * can show any rows.
   */
  @NonNull
  public final RecyclerView numbersRecyclerView;

  @NonNull
  public final ConstraintLayout participatedContainer;

  @NonNull
  public final AppCompatTextView winningNumbers;

  @NonNull
  public final AppCompatImageView winningNumbersColor;

  @NonNull
  public final ConstraintLayout winningNumbersColorContainer;

  @NonNull
  public final CardView winningNumbersContainer;

  @NonNull
  public final AppCompatTextView winningNumbersTextView;

  @NonNull
  public final AppCompatTextView youWonCoinsTextView;

  @NonNull
  public final AppCompatTextView youWonTextView;

  @NonNull
  public final AppCompatTextView yourNumbers;

  @NonNull
  public final AppCompatImageView yourNumbersColor;

  @NonNull
  public final ConstraintLayout yourNumbersColorContainer;

  @NonNull
  public final AppCompatTextView yourNumbersTextView;

  /**
   * Parameters come in alphabetical field order, not layout order, and most share the
   * AppCompatTextView type. A subclass that passes two views in swapped positions still compiles
   * but wires the wrong view to each field. For example, awardForNumbers is first here but sits in
   * slot 12 of the subclass's array.
   */
  public FragmentGameHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView awardForNumbers,
      AppCompatTextView awardForNumbersTextView, CardView awardsCard,
      AppCompatTextView biggestRewardTextView, AppCompatTextView biggestRewardWon,
      Guideline cardVertical30PercentGuideline, ConstraintLayout colorsInfo,
      AppCompatTextView drawDate, AppCompatTextView drawNumber, AppCompatTextView guessedNumbers,
      ConstraintLayout guessedNumbersContainer, AppCompatTextView guessedNumbersTextView,
      AppCompatImageView matchNumbersColor, ConstraintLayout matchNumbersColorContainer,
      AppCompatTextView matchNumbersTextView, ConstraintLayout matchesContainer,
      ConstraintLayout notParticipatedContainer, AppCompatTextView notParticipatedTextView,
      AppCompatTextView numberOfPeopleGuessedNumbersTextView, CardView numbersCard,
      RecyclerView numbersRecyclerView, ConstraintLayout participatedContainer,
      AppCompatTextView winningNumbers, AppCompatImageView winningNumbersColor,
      ConstraintLayout winningNumbersColorContainer, CardView winningNumbersContainer,
      AppCompatTextView winningNumbersTextView, AppCompatTextView youWonCoinsTextView,
      AppCompatTextView youWonTextView, AppCompatTextView yourNumbers,
      AppCompatImageView yourNumbersColor, ConstraintLayout yourNumbersColorContainer,
      AppCompatTextView yourNumbersTextView) {
    // Passes the component, root view and count of observed fields to ViewDataBinding before any
    // field is set; the subclass supplies 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.awardForNumbers = awardForNumbers;
    this.awardForNumbersTextView = awardForNumbersTextView;
    this.awardsCard = awardsCard;
    this.biggestRewardTextView = biggestRewardTextView;
    this.biggestRewardWon = biggestRewardWon;
    this.cardVertical30PercentGuideline = cardVertical30PercentGuideline;
    this.colorsInfo = colorsInfo;
    this.drawDate = drawDate;
    this.drawNumber = drawNumber;
    this.guessedNumbers = guessedNumbers;
    this.guessedNumbersContainer = guessedNumbersContainer;
    this.guessedNumbersTextView = guessedNumbersTextView;
    this.matchNumbersColor = matchNumbersColor;
    this.matchNumbersColorContainer = matchNumbersColorContainer;
    this.matchNumbersTextView = matchNumbersTextView;
    this.matchesContainer = matchesContainer;
    this.notParticipatedContainer = notParticipatedContainer;
    this.notParticipatedTextView = notParticipatedTextView;
    this.numberOfPeopleGuessedNumbersTextView = numberOfPeopleGuessedNumbersTextView;
    this.numbersCard = numbersCard;
    this.numbersRecyclerView = numbersRecyclerView;
    this.participatedContainer = participatedContainer;
    this.winningNumbers = winningNumbers;
    this.winningNumbersColor = winningNumbersColor;
    this.winningNumbersColorContainer = winningNumbersColorContainer;
    this.winningNumbersContainer = winningNumbersContainer;
    this.winningNumbersTextView = winningNumbersTextView;
    this.youWonCoinsTextView = youWonCoinsTextView;
    this.youWonTextView = youWonTextView;
    this.yourNumbers = yourNumbers;
    this.yourNumbersColor = yourNumbersColor;
    this.yourNumbersColorContainer = yourNumbersColorContainer;
    this.yourNumbersTextView = yourNumbersTextView;
  }

  /**
   * Uses the default binding component; the view is expected to be the root of an inflated
   * fragment_game_history_details layout.
   */
  public static FragmentGameHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout params for the new root view, and attachToRoot decides whether the
   * view is also added to that parent.
   */
  @NonNull
  public static FragmentGameHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper returns a general binding for this layout id, so the result is cast down to
    // this class.
    return (FragmentGameHistoryDetailsBinding)bind(component, view, R.layout.fragment_game_history_details);
  }

  @Deprecated
  @NonNull
  public static FragmentGameHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameHistoryDetailsBinding)inflateInternal(inflater, R.layout.fragment_game_history_details, root, attachToRoot, component);
  }

  /**
   * With no parent, no parent layout params are applied and the returned root view is left
   * detached.
   */
  @NonNull
  public static FragmentGameHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give the same detached result as the single-argument
    // overload, but with the component passed in.
    return (FragmentGameHistoryDetailsBinding)inflateInternal(inflater, R.layout.fragment_game_history_details, null, false, component);
  }
}
