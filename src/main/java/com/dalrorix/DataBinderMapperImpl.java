/*
 * Maps this module's layout resources to their data binding classes for the androidx data binding
 * runtime. A static table turns each R.layout id into a local number from 1 to 53, and
 * getDataBinder switches on that number. It checks the root view's tag against the tag expected
 * for that layout, then constructs the matching binding class. getLayoutId goes the other way,
 * from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString names
 * binding variable ids through InnerBrLookup. collectDependencies returns the mappers of other
 * modules for the runtime to consult alongside this one, and the tables change only while their
 * static initializers run.
 */
package com.dalrorix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrorix.databinding.AlreadyChangedAccountFragmentBindingImpl;
import com.dalrorix.databinding.AskForFeedbackFragmentBindingImpl;
import com.dalrorix.databinding.ChangeAccountFragmentBindingImpl;
import com.dalrorix.databinding.ChangeAccountSuccessFragmentBindingImpl;
import com.dalrorix.databinding.CoinCollectOptionViewNewBindingImpl;
import com.dalrorix.databinding.CreateAccountFragmentBindingImpl;
import com.dalrorix.databinding.DialogConfirmWithdrawBindingImpl;
import com.dalrorix.databinding.DialogPrizesInfoBindingImpl;
import com.dalrorix.databinding.DialogTransactionBindingImpl;
import com.dalrorix.databinding.EditProfileFragmentBindingImpl;
import com.dalrorix.databinding.FragmentBiggestWinnerDetailBindingImpl;
import com.dalrorix.databinding.FragmentBiggestWinnersBindingImpl;
import com.dalrorix.databinding.FragmentContactUsBindingImpl;
import com.dalrorix.databinding.FragmentEditProfileBindingImpl;
import com.dalrorix.databinding.FragmentFriendsBindingImpl;
import com.dalrorix.databinding.FragmentGameBindingImpl;
import com.dalrorix.databinding.FragmentGameDetailsBindingImpl;
import com.dalrorix.databinding.FragmentGameHistoryDetailsBindingImpl;
import com.dalrorix.databinding.FragmentGamesHistoryBaseBindingImpl;
import com.dalrorix.databinding.FragmentGamesHistoryBindingImpl;
import com.dalrorix.databinding.FragmentIntroBindingImpl;
import com.dalrorix.databinding.FragmentIntroPrizesBindingImpl;
import com.dalrorix.databinding.FragmentIntroRulesBindingImpl;
import com.dalrorix.databinding.FragmentInviteFriendBindingImpl;
import com.dalrorix.databinding.FragmentLanguageBindingImpl;
import com.dalrorix.databinding.FragmentOffersBindingImpl;
import com.dalrorix.databinding.FragmentProfileBindingImpl;
import com.dalrorix.databinding.FragmentWithdrawBindingImpl;
import com.dalrorix.databinding.IntroductionFragmentBindingImpl;
import com.dalrorix.databinding.ItemBiggestWinnerBindingImpl;
import com.dalrorix.databinding.ItemFriendBindingImpl;
import com.dalrorix.databinding.ItemGameAwardBindingImpl;
import com.dalrorix.databinding.ItemGameAwardLargeBindingImpl;
import com.dalrorix.databinding.ItemGameHistoryBindingImpl;
import com.dalrorix.databinding.ItemGameNumberBindingImpl;
import com.dalrorix.databinding.ItemOfferBindingImpl;
import com.dalrorix.databinding.ItemProfileOptionBindingImpl;
import com.dalrorix.databinding.ItemWithdrawHistoryDataBindingImpl;
import com.dalrorix.databinding.ItemWithdrawOptionBindingImpl;
import com.dalrorix.databinding.LoginFragmentBindingImpl;
import com.dalrorix.databinding.MaintenanceFragmentBindingImpl;
import com.dalrorix.databinding.NegativeFeedbackFragmentBindingImpl;
import com.dalrorix.databinding.NotificationViewBindingImpl;
import com.dalrorix.databinding.NotificationsFragmentBindingImpl;
import com.dalrorix.databinding.OfferwallFragmentBindingImpl;
import com.dalrorix.databinding.PairingBranchFragmentBindingImpl;
import com.dalrorix.databinding.PairingFragmentBindingImpl;
import com.dalrorix.databinding.PositiveFeedbackFragmentBindingImpl;
import com.dalrorix.databinding.RepairChangeAccountFragmentBindingImpl;
import com.dalrorix.databinding.SplashFragmentBindingImpl;
import com.dalrorix.databinding.TermsAndConditionsFragmentBindingImpl;
import com.dalrorix.databinding.TestFragmentBindingImpl;
import com.dalrorix.databinding.VerifyAccountFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup method reads only the static tables below, which are fixed once their class is
 * initialized, so the answers do not depend on which instance is asked or in what order methods
 * are called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 53, in the alphabetical order of the layout
   * names. 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not a layout of this module. Each constant must be unique and must
   * appear both in the static block and in the switch.
   */
  private static final int LAYOUT_ALREADYCHANGEDACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_ASKFORFEEDBACKFRAGMENT = 2;

  private static final int LAYOUT_CHANGEACCOUNTFRAGMENT = 3;

  private static final int LAYOUT_CHANGEACCOUNTSUCCESSFRAGMENT = 4;

  private static final int LAYOUT_COINCOLLECTOPTIONVIEWNEW = 5;

  private static final int LAYOUT_CREATEACCOUNTFRAGMENT = 6;

  private static final int LAYOUT_DIALOGCONFIRMWITHDRAW = 7;

  private static final int LAYOUT_DIALOGPRIZESINFO = 8;

  private static final int LAYOUT_DIALOGTRANSACTION = 9;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTBIGGESTWINNERDETAIL = 11;

  private static final int LAYOUT_FRAGMENTBIGGESTWINNERS = 12;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 13;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 14;

  private static final int LAYOUT_FRAGMENTFRIENDS = 15;

  private static final int LAYOUT_FRAGMENTGAME = 16;

  private static final int LAYOUT_FRAGMENTGAMEDETAILS = 17;

  private static final int LAYOUT_FRAGMENTGAMEHISTORYDETAILS = 18;

  private static final int LAYOUT_FRAGMENTGAMESHISTORY = 19;

  /**
   * FRAGMENTGAMESHISTORY sorts before this name, so the history layout gets 19 and its base layout
   * 20.
   */
  private static final int LAYOUT_FRAGMENTGAMESHISTORYBASE = 20;

  private static final int LAYOUT_FRAGMENTINTRO = 21;

  private static final int LAYOUT_FRAGMENTINTROPRIZES = 22;

  private static final int LAYOUT_FRAGMENTINTRORULES = 23;

  private static final int LAYOUT_FRAGMENTINVITEFRIEND = 24;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 25;

  private static final int LAYOUT_FRAGMENTOFFERS = 26;

  private static final int LAYOUT_FRAGMENTPROFILE = 27;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 28;

  private static final int LAYOUT_INTRODUCTIONFRAGMENT = 29;

  /**
   * Numbers 30 to 39 belong to item layouts. They go through the same lookup, tag check and
   * construction as the fragment and dialog layouts, and the mapper does not treat them
   * differently.
   */
  private static final int LAYOUT_ITEMBIGGESTWINNER = 30;

  private static final int LAYOUT_ITEMFRIEND = 31;

  private static final int LAYOUT_ITEMGAMEAWARD = 32;

  private static final int LAYOUT_ITEMGAMEAWARDLARGE = 33;

  private static final int LAYOUT_ITEMGAMEHISTORY = 34;

  private static final int LAYOUT_ITEMGAMENUMBER = 35;

  private static final int LAYOUT_ITEMOFFER = 36;

  private static final int LAYOUT_ITEMPROFILEOPTION = 37;

  private static final int LAYOUT_ITEMWITHDRAWHISTORYDATA = 38;

  private static final int LAYOUT_ITEMWITHDRAWOPTION = 39;

  private static final int LAYOUT_LOGINFRAGMENT = 40;

  private static final int LAYOUT_MAINTENANCEFRAGMENT = 41;

  private static final int LAYOUT_NEGATIVEFEEDBACKFRAGMENT = 42;

  private static final int LAYOUT_NOTIFICATIONVIEW = 43;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 44;

  private static final int LAYOUT_OFFERWALLFRAGMENT = 45;

  private static final int LAYOUT_PAIRINGBRANCHFRAGMENT = 46;

  private static final int LAYOUT_PAIRINGFRAGMENT = 47;

  private static final int LAYOUT_POSITIVEFEEDBACKFRAGMENT = 48;

  private static final int LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT = 49;

  private static final int LAYOUT_SPLASHFRAGMENT = 50;

  private static final int LAYOUT_TERMSANDCONDITIONSFRAGMENT = 51;

  private static final int LAYOUT_TESTFRAGMENT = 52;

  /**
   * The highest number, 53, equals the count of layouts handled and the initial capacity given to
   * both layout tables.
   */
  private static final int LAYOUT_VERIFYACCOUNTFRAGMENT = 53;

  /**
   * Keyed by the R.layout resource id and valued by the local number above. SparseIntArray keeps
   * its keys sorted and finds them by binary search without boxing the int keys. The 53 is an
   * initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // put pairs one R.layout id with its constant. A layout left out here is never matched even if
    // it has a case below, because the switch is reached only through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.already_changed_account_fragment, LAYOUT_ALREADYCHANGEDACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.ask_for_feedback_fragment, LAYOUT_ASKFORFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.change_account_fragment, LAYOUT_CHANGEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.change_account_success_fragment, LAYOUT_CHANGEACCOUNTSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.coin_collect_option_view_new, LAYOUT_COINCOLLECTOPTIONVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.create_account_fragment, LAYOUT_CREATEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.dialog_confirm_withdraw, LAYOUT_DIALOGCONFIRMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.dialog_prizes_info, LAYOUT_DIALOGPRIZESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.dialog_transaction, LAYOUT_DIALOGTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_biggest_winner_detail, LAYOUT_FRAGMENTBIGGESTWINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_biggest_winners, LAYOUT_FRAGMENTBIGGESTWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_game_details, LAYOUT_FRAGMENTGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_game_history_details, LAYOUT_FRAGMENTGAMEHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_games_history, LAYOUT_FRAGMENTGAMESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_games_history_base, LAYOUT_FRAGMENTGAMESHISTORYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_intro_prizes, LAYOUT_FRAGMENTINTROPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_intro_rules, LAYOUT_FRAGMENTINTRORULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.introduction_fragment, LAYOUT_INTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_biggest_winner, LAYOUT_ITEMBIGGESTWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_game_award, LAYOUT_ITEMGAMEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_game_award_large, LAYOUT_ITEMGAMEAWARDLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_game_history, LAYOUT_ITEMGAMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_game_number, LAYOUT_ITEMGAMENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_profile_option, LAYOUT_ITEMPROFILEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_withdraw_history_data, LAYOUT_ITEMWITHDRAWHISTORYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.item_withdraw_option, LAYOUT_ITEMWITHDRAWOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.maintenance_fragment, LAYOUT_MAINTENANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.negative_feedback_fragment, LAYOUT_NEGATIVEFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.notification_view, LAYOUT_NOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.offerwall_fragment, LAYOUT_OFFERWALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.pairing_branch_fragment, LAYOUT_PAIRINGBRANCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.pairing_fragment, LAYOUT_PAIRINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.positive_feedback_fragment, LAYOUT_POSITIVEFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.repair_change_account_fragment, LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.terms_and_conditions_fragment, LAYOUT_TERMSANDCONDITIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.test_fragment, LAYOUT_TESTFRAGMENT);
    // Last entry; the table now holds 53 pairs, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrorix.R.layout.verify_account_fragment, LAYOUT_VERIFYACCOUNTFRAGMENT);
  }

  /**
   * Builds the binding for one root view. The caller passes the resource id of the inflated
   * layout. The id is first narrowed to a local number, then the view's tag is checked, so a view
   * inflated from a different layout is rejected before any binding class touches it. Returns null
   * for any layout id not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0 here. Example: layoutId = R.layout.fragment_game gives 16.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local numbers 1 to 53 pass. The default 0 falls straight to the null return without
    // reading the tag.
    if(localizedLayoutId > 0) {
      // A data binding layout's root view carries its layout tag string, such as
      // layout/fragment_game_0, and that tag is what identifies the layout here.
      final Object tag = view.getTag();
      // A missing tag means the view did not come from a data binding layout, so no binding can be
      // built. This check runs once, before the switch, and covers all 53 cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next
      // one. The null return at the end is reached only for numbers that no case names.
      switch(localizedLayoutId) {
        // Cases follow the order of the constants. In every case the tag must equal the exact
        // string layout/<name>_0. The _0 suffix matches the keys of InnerLayoutIdLookup, so a tag
        // string changed in one place and not the other breaks lookups in both directions.
        case  LAYOUT_ALREADYCHANGEDACCOUNTFRAGMENT: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // compares false and leads to the exception below rather than to a cast failure.
          if ("layout/already_changed_account_fragment_0".equals(tag)) {
            return new AlreadyChangedAccountFragmentBindingImpl(component, view);
          }
          // A tag that is present but different is reported together with the received value,
          // which shows the layout the view was really inflated from.
          throw new IllegalArgumentException("The tag for already_changed_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKFORFEEDBACKFRAGMENT: {
          if ("layout/ask_for_feedback_fragment_0".equals(tag)) {
            return new AskForFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_for_feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEACCOUNTFRAGMENT: {
          if ("layout/change_account_fragment_0".equals(tag)) {
            return new ChangeAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEACCOUNTSUCCESSFRAGMENT: {
          if ("layout/change_account_success_fragment_0".equals(tag)) {
            return new ChangeAccountSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_account_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COINCOLLECTOPTIONVIEWNEW: {
          if ("layout/coin_collect_option_view_new_0".equals(tag)) {
            return new CoinCollectOptionViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_collect_option_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEACCOUNTFRAGMENT: {
          if ("layout/create_account_fragment_0".equals(tag)) {
            return new CreateAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMWITHDRAW: {
          if ("layout/dialog_confirm_withdraw_0".equals(tag)) {
            return new DialogConfirmWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIZESINFO: {
          if ("layout/dialog_prizes_info_0".equals(tag)) {
            return new DialogPrizesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prizes_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSACTION: {
          if ("layout/dialog_transaction_0".equals(tag)) {
            return new DialogTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new EditProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGGESTWINNERDETAIL: {
          if ("layout/fragment_biggest_winner_detail_0".equals(tag)) {
            return new FragmentBiggestWinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biggest_winner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGGESTWINNERS: {
          if ("layout/fragment_biggest_winners_0".equals(tag)) {
            return new FragmentBiggestWinnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biggest_winners is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        // Traced: getDataBinder(component, view, R.layout.fragment_game), with the view tagged
        // layout/fragment_game_0, finds 16 in the table, lands here, matches the string and
        // returns a new FragmentGameBindingImpl for that view. The same call with the view tagged
        // layout/fragment_game_details_0 throws instead.
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAILS: {
          if ("layout/fragment_game_details_0".equals(tag)) {
            return new FragmentGameDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHISTORYDETAILS: {
          if ("layout/fragment_game_history_details_0".equals(tag)) {
            return new FragmentGameHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_history_details is invalid. Received: " + tag);
        }
        // fragment_games_history and fragment_games_history_base share a prefix but are separate
        // layouts with numbers 19 and 20 and tags of their own. equals needs the full string, so
        // neither case accepts the other layout's tag.
        case  LAYOUT_FRAGMENTGAMESHISTORY: {
          if ("layout/fragment_games_history_0".equals(tag)) {
            return new FragmentGamesHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESHISTORYBASE: {
          if ("layout/fragment_games_history_base_0".equals(tag)) {
            return new FragmentGamesHistoryBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games_history_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROPRIZES: {
          if ("layout/fragment_intro_prizes_0".equals(tag)) {
            return new FragmentIntroPrizesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_prizes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRORULES: {
          if ("layout/fragment_intro_rules_0".equals(tag)) {
            return new FragmentIntroRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEFRIEND: {
          if ("layout/fragment_invite_friend_0".equals(tag)) {
            return new FragmentInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRODUCTIONFRAGMENT: {
          if ("layout/introduction_fragment_0".equals(tag)) {
            return new IntroductionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for introduction_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGGESTWINNER: {
          if ("layout/item_biggest_winner_0".equals(tag)) {
            return new ItemBiggestWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_biggest_winner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIEND: {
          if ("layout/item_friend_0".equals(tag)) {
            return new ItemFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEAWARD: {
          if ("layout/item_game_award_0".equals(tag)) {
            return new ItemGameAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEAWARDLARGE: {
          if ("layout/item_game_award_large_0".equals(tag)) {
            return new ItemGameAwardLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_award_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHISTORY: {
          if ("layout/item_game_history_0".equals(tag)) {
            return new ItemGameHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMENUMBER: {
          if ("layout/item_game_number_0".equals(tag)) {
            return new ItemGameNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEOPTION: {
          if ("layout/item_profile_option_0".equals(tag)) {
            return new ItemProfileOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWHISTORYDATA: {
          if ("layout/item_withdraw_history_data_0".equals(tag)) {
            return new ItemWithdrawHistoryDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_history_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWOPTION: {
          if ("layout/item_withdraw_option_0".equals(tag)) {
            return new ItemWithdrawOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTENANCEFRAGMENT: {
          if ("layout/maintenance_fragment_0".equals(tag)) {
            return new MaintenanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maintenance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEGATIVEFEEDBACKFRAGMENT: {
          if ("layout/negative_feedback_fragment_0".equals(tag)) {
            return new NegativeFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for negative_feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONVIEW: {
          if ("layout/notification_view_0".equals(tag)) {
            return new NotificationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSFRAGMENT: {
          if ("layout/notifications_fragment_0".equals(tag)) {
            return new NotificationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERWALLFRAGMENT: {
          if ("layout/offerwall_fragment_0".equals(tag)) {
            return new OfferwallFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offerwall_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGBRANCHFRAGMENT: {
          if ("layout/pairing_branch_fragment_0".equals(tag)) {
            return new PairingBranchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_branch_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGFRAGMENT: {
          if ("layout/pairing_fragment_0".equals(tag)) {
            return new PairingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POSITIVEFEEDBACKFRAGMENT: {
          if ("layout/positive_feedback_fragment_0".equals(tag)) {
            return new PositiveFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for positive_feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRCHANGEACCOUNTFRAGMENT: {
          if ("layout/repair_change_account_fragment_0".equals(tag)) {
            return new RepairChangeAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_change_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONSFRAGMENT: {
          if ("layout/terms_and_conditions_fragment_0".equals(tag)) {
            return new TermsAndConditionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTFRAGMENT: {
          if ("layout/test_fragment_0".equals(tag)) {
            return new TestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
        }
        // Last case, number 53. Adding a layout takes a new constant, a table entry, a case here
        // and a key in InnerLayoutIdLookup, all using the same tag string and resource id.
        case  LAYOUT_VERIFYACCOUNTFRAGMENT: {
          if ("layout/verify_account_fragment_0".equals(tag)) {
            return new VerifyAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_account_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, so the caller gets null for a foreign
    // layout rather than an exception.
    return null;
  }

  /**
   * Overload for layouts whose root is several views, such as a merge root. The tag is read from
   * the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single view overload. The result is 0 for ids outside this module's
    // 53 layouts, and in that case the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; no other element of the array is inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for every known layout whose first view has a tag the method
      // goes on to return null. Only a missing tag produces an exception here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into the R.layout id of its layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same answer as an unknown tag, so callers test the result for 0
    // rather than catching an exception.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup by the full tag string; for example layout/item_offer_0 gives
    // R.layout.item_offer. Touching InnerLayoutIdLookup here is what first initializes that nested
    // class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0. The ternary guards the unboxing, which would
    // throw NullPointerException on null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup; for example 13 gives viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, such as 16 or any negative id, and
    // that null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of libraries this module builds on. Each call builds a new list holding new
   * mapper instances, with the androidx base adapters mapper first and then two library mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper for the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.monetizationlib.data.DataBinderMapperImpl());
    result.add(new com.monlixv2.DataBinderMapperImpl());
    // The caller gets its own list. Changing it has no effect on later calls, because each call
    // builds a new one.
    return result;
  }

  /**
   * Names of the binding variable ids used by this module's layouts, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sixteen entries with ids 0 to 15 and no gaps; after _all, the names are in alphabetical
     * order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0, _all, stands for all variables at once rather than for a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "award");
      sKeys.put(2, "biggestWinner");
      sKeys.put(3, "currency");
      sKeys.put(4, "game");
      sKeys.put(5, "notification");
      sKeys.put(6, "offer");
      sKeys.put(7, "option");
      sKeys.put(8, "photo");
      sKeys.put(9, "provider");
      // Each id is the position of its name in this sorted list; for example transactionState is
      // 10 only because of where it sorts.
      sKeys.put(10, "transactionState");
      sKeys.put(11, "type");
      sKeys.put(12, "user");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "withdrawData");
      // withdrawOption at 15 closes the table, so convertBrIdToString(15) returns it and 16
      // returns null.
      sKeys.put(15, "withdrawOption");
    }
  }

  /**
   * Maps tag strings back to R.layout ids for getLayoutId. As a nested static class it is
   * initialized only when first used, so its map is not filled until the first tag lookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by the full tag string; the 53 passed to the constructor is an initial
     * capacity hint, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is the same string that getDataBinder compares against the view tag for that
      // layout, and each value is the same R.layout id stored in INTERNAL_LAYOUT_ID_LOOKUP. A tag
      // resolved here and passed back as layoutId therefore reaches the matching case.
      sKeys.put("layout/already_changed_account_fragment_0", com.dalrorix.R.layout.already_changed_account_fragment);
      sKeys.put("layout/ask_for_feedback_fragment_0", com.dalrorix.R.layout.ask_for_feedback_fragment);
      sKeys.put("layout/change_account_fragment_0", com.dalrorix.R.layout.change_account_fragment);
      sKeys.put("layout/change_account_success_fragment_0", com.dalrorix.R.layout.change_account_success_fragment);
      sKeys.put("layout/coin_collect_option_view_new_0", com.dalrorix.R.layout.coin_collect_option_view_new);
      sKeys.put("layout/create_account_fragment_0", com.dalrorix.R.layout.create_account_fragment);
      sKeys.put("layout/dialog_confirm_withdraw_0", com.dalrorix.R.layout.dialog_confirm_withdraw);
      sKeys.put("layout/dialog_prizes_info_0", com.dalrorix.R.layout.dialog_prizes_info);
      sKeys.put("layout/dialog_transaction_0", com.dalrorix.R.layout.dialog_transaction);
      sKeys.put("layout/edit_profile_fragment_0", com.dalrorix.R.layout.edit_profile_fragment);
      sKeys.put("layout/fragment_biggest_winner_detail_0", com.dalrorix.R.layout.fragment_biggest_winner_detail);
      sKeys.put("layout/fragment_biggest_winners_0", com.dalrorix.R.layout.fragment_biggest_winners);
      sKeys.put("layout/fragment_contact_us_0", com.dalrorix.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_edit_profile_0", com.dalrorix.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_friends_0", com.dalrorix.R.layout.fragment_friends);
      sKeys.put("layout/fragment_game_0", com.dalrorix.R.layout.fragment_game);
      sKeys.put("layout/fragment_game_details_0", com.dalrorix.R.layout.fragment_game_details);
      sKeys.put("layout/fragment_game_history_details_0", com.dalrorix.R.layout.fragment_game_history_details);
      sKeys.put("layout/fragment_games_history_0", com.dalrorix.R.layout.fragment_games_history);
      sKeys.put("layout/fragment_games_history_base_0", com.dalrorix.R.layout.fragment_games_history_base);
      sKeys.put("layout/fragment_intro_0", com.dalrorix.R.layout.fragment_intro);
      sKeys.put("layout/fragment_intro_prizes_0", com.dalrorix.R.layout.fragment_intro_prizes);
      sKeys.put("layout/fragment_intro_rules_0", com.dalrorix.R.layout.fragment_intro_rules);
      sKeys.put("layout/fragment_invite_friend_0", com.dalrorix.R.layout.fragment_invite_friend);
      sKeys.put("layout/fragment_language_0", com.dalrorix.R.layout.fragment_language);
      sKeys.put("layout/fragment_offers_0", com.dalrorix.R.layout.fragment_offers);
      sKeys.put("layout/fragment_profile_0", com.dalrorix.R.layout.fragment_profile);
      sKeys.put("layout/fragment_withdraw_0", com.dalrorix.R.layout.fragment_withdraw);
      sKeys.put("layout/introduction_fragment_0", com.dalrorix.R.layout.introduction_fragment);
      sKeys.put("layout/item_biggest_winner_0", com.dalrorix.R.layout.item_biggest_winner);
      sKeys.put("layout/item_friend_0", com.dalrorix.R.layout.item_friend);
      sKeys.put("layout/item_game_award_0", com.dalrorix.R.layout.item_game_award);
      sKeys.put("layout/item_game_award_large_0", com.dalrorix.R.layout.item_game_award_large);
      sKeys.put("layout/item_game_history_0", com.dalrorix.R.layout.item_game_history);
      sKeys.put("layout/item_game_number_0", com.dalrorix.R.layout.item_game_number);
      sKeys.put("layout/item_offer_0", com.dalrorix.R.layout.item_offer);
      sKeys.put("layout/item_profile_option_0", com.dalrorix.R.layout.item_profile_option);
      sKeys.put("layout/item_withdraw_history_data_0", com.dalrorix.R.layout.item_withdraw_history_data);
      sKeys.put("layout/item_withdraw_option_0", com.dalrorix.R.layout.item_withdraw_option);
      sKeys.put("layout/login_fragment_0", com.dalrorix.R.layout.login_fragment);
      sKeys.put("layout/maintenance_fragment_0", com.dalrorix.R.layout.maintenance_fragment);
      sKeys.put("layout/negative_feedback_fragment_0", com.dalrorix.R.layout.negative_feedback_fragment);
      sKeys.put("layout/notification_view_0", com.dalrorix.R.layout.notification_view);
      sKeys.put("layout/notifications_fragment_0", com.dalrorix.R.layout.notifications_fragment);
      sKeys.put("layout/offerwall_fragment_0", com.dalrorix.R.layout.offerwall_fragment);
      sKeys.put("layout/pairing_branch_fragment_0", com.dalrorix.R.layout.pairing_branch_fragment);
      sKeys.put("layout/pairing_fragment_0", com.dalrorix.R.layout.pairing_fragment);
      sKeys.put("layout/positive_feedback_fragment_0", com.dalrorix.R.layout.positive_feedback_fragment);
      sKeys.put("layout/repair_change_account_fragment_0", com.dalrorix.R.layout.repair_change_account_fragment);
      sKeys.put("layout/splash_fragment_0", com.dalrorix.R.layout.splash_fragment);
      sKeys.put("layout/terms_and_conditions_fragment_0", com.dalrorix.R.layout.terms_and_conditions_fragment);
      sKeys.put("layout/test_fragment_0", com.dalrorix.R.layout.test_fragment);
      // Last of the 53 keys, one for each case of the single view switch.
      sKeys.put("layout/verify_account_fragment_0", com.dalrorix.R.layout.verify_account_fragment);
    }
  }
}
