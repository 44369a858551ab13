/*
 * Turns an Android layout resource id and an inflated root view into the matching ViewDataBinding
 * object, and answers the reverse lookups the data binding runtime asks for. A layout id is first
 * mapped through layoutIdToIndex to a dense index from 1 to 79. getDataBinder then rejects a view
 * without a tag and routes the index to one of two switch methods: createBindingGroupOne for 1 to
 * 50 and createBindingGroupTwo for 51 to 79. Each of these compares the tag string and constructs
 * one binding class. getLayoutId goes the other way, from tag string to layout id, through its own
 * map, and convertBrIdToString names variable ids. All tables are static and filled in static
 * initialisers, so instances carry no state of their own.
 */
package com.gallalor.client_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.databinding.ActivityEditProfileBinding;
import com.gallalor.client_android.databinding.AddCompanyScreenBinding;
import com.gallalor.client_android.databinding.AddDestinationBindingImpl;
import com.gallalor.client_android.databinding.AddressItemBindingImpl;
import com.gallalor.client_android.databinding.AreaLinesBindingImpl;
import com.gallalor.client_android.databinding.ArrowUpLayoutBinding;
import com.gallalor.client_android.databinding.BackButtonBinding;
import com.gallalor.client_android.databinding.BookingSummaryBinding;
import com.gallalor.client_android.databinding.BusItemBindingImpl;
import com.gallalor.client_android.databinding.ContactPhoneBinding;
import com.gallalor.client_android.databinding.CoordinatorLayoutBinding;
import com.gallalor.client_android.databinding.CreditCardBindingImpl;
import com.gallalor.client_android.databinding.CreditCardItemBinding;
import com.gallalor.client_android.databinding.DayItemBindingImpl;
import com.gallalor.client_android.databinding.DialogConfirmBinding;
import com.gallalor.client_android.databinding.ForgetPasswordBindingImpl;
import com.gallalor.client_android.databinding.HelpScreenBindingImpl;
import com.gallalor.client_android.databinding.HireBusBindingImpl;
import com.gallalor.client_android.databinding.HireBusSearchBindingImpl;
import com.gallalor.client_android.databinding.HistoryBindingImpl;
import com.gallalor.client_android.databinding.HomeCardBinding;
import com.gallalor.client_android.databinding.InfoCardBinding;
import com.gallalor.client_android.databinding.BaseLineBindingImpl;
import com.gallalor.client_android.databinding.LineItemBindingImpl;
import com.gallalor.client_android.databinding.LineListBinding;
import com.gallalor.client_android.databinding.LineOptionsBinding;
import com.gallalor.client_android.databinding.LineScreenBinding2;
import com.gallalor.client_android.databinding.LineScreenBindingImpl;
import com.gallalor.client_android.databinding.LineScreenTextBinding;
import com.gallalor.client_android.databinding.LinearLayoutBinding;
import com.gallalor.client_android.databinding.LinesCityItemBinding;
import com.gallalor.client_android.databinding.LinesStationBinding;
import com.gallalor.client_android.databinding.LoginBindingImpl;
import com.gallalor.client_android.databinding.MainScreenBindingImpl;
import com.gallalor.client_android.databinding.MobileVerificationBindingImpl;
import com.gallalor.client_android.databinding.MyTripItemBinding;
import com.gallalor.client_android.databinding.NotificationBinding;
import com.gallalor.client_android.databinding.NotificationItemBinding;
import com.gallalor.client_android.databinding.OfflineTripItemBinding;
import com.gallalor.client_android.databinding.OnboardingScreenBinding;
import com.gallalor.client_android.databinding.PaymentBindingImpl;
import com.gallalor.client_android.databinding.PaymentScreenBindingImpl;
import com.gallalor.client_android.databinding.PickUpBinding;
import com.gallalor.client_android.databinding.PickUpDropOffBinding;
import com.gallalor.client_android.databinding.PlanBindingImpl;
import com.gallalor.client_android.databinding.BasePlanBindingImpl;
import com.gallalor.client_android.databinding.PlanItemBinding2;
import com.gallalor.client_android.databinding.PlanItemBindingImpl;
import com.gallalor.client_android.databinding.PlanScreenBottomSheetBinding;
import com.gallalor.client_android.databinding.PlanScreenBindingImpl;
import com.gallalor.client_android.databinding.ProfileAddCardBinding;
import com.gallalor.client_android.databinding.ProfileBindingImpl;
import com.gallalor.client_android.databinding.ProfileFragmentBindingImpl;
import com.gallalor.client_android.databinding.PromoCodeItemBinding;
import com.gallalor.client_android.databinding.PromoCodeDetailBindingImpl;
import com.gallalor.client_android.databinding.PromoCodeScreenBinding;
import com.gallalor.client_android.databinding.QuickBookItemBinding;
import com.gallalor.client_android.databinding.RatingBarBindingImpl;
import com.gallalor.client_android.databinding.SavedDestinationsBinding;
import com.gallalor.client_android.databinding.SearchCompanyBindingImpl;
import com.gallalor.client_android.databinding.SearchCompanyItemBinding;
import com.gallalor.client_android.databinding.SearchItemBindingImpl;
import com.gallalor.client_android.databinding.SearchResultBinding;
import com.gallalor.client_android.databinding.BaseSearchResultBindingImpl;
import com.gallalor.client_android.databinding.SearchScreenBindingImpl;
import com.gallalor.client_android.databinding.SearchWorkCardBinding;
import com.gallalor.client_android.databinding.SettingsBindingImpl;
import com.gallalor.client_android.databinding.SignupBindingImpl;
import com.gallalor.client_android.databinding.TimeRowBinding;
import com.gallalor.client_android.databinding.TransactionItemBinding;
import com.gallalor.client_android.databinding.TripDetailsBinding2;
import com.gallalor.client_android.databinding.TripDetailsBinding5;
import com.gallalor.client_android.databinding.TripDetailsBindingImpl;
import com.gallalor.client_android.databinding.TripDetailsRatingBinding;
import com.gallalor.client_android.databinding.TripSummaryBindingImpl;
import com.gallalor.client_android.databinding.TripTimeBinding;
import com.gallalor.client_android.databinding.TripsScreenBinding;
import com.gallalor.client_android.databinding.UpcomingTripsBindingImpl;
import com.gallalor.client_android.databinding.WalletBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the data binding runtime that overrides collectDependencies, both getDataBinder
 * overloads, convertBrIdToString and getLayoutId. Every table it reads lives in a static field or
 * a nested class, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id this mapper handles to its index from 1 to 79. SparseIntArray.get
   * returns 0 for a missing key, so 0 is reserved to mean "not one of these layouts" and no entry
   * may use it. The index picks both the group method, by (index - 1) / 50, and the case label
   * inside it, so an entry here and its case in the switch must carry the same number.
   */
  private static final SparseIntArray layoutIdToIndex;
  
  static {
    // The capacity of 79 equals the number of put calls that follow, so the array starts large
    // enough for all of them. It is only an initial size: SparseIntArray grows if more keys are
    // added, so an extra entry still works without changing this figure.
    SparseIntArray sparseIntArray = new SparseIntArray(79);
    layoutIdToIndex = sparseIntArray;
    // The first entry goes through the local variable and the rest through the field; both name
    // the same array, assigned on the line above. Indexes are numbered consecutively in the order
    // listed, starting at 1, and each layout appears once, so no index is shared.
    sparseIntArray.put(R.layout.activity_add_company, 1);
    layoutIdToIndex.put(R.layout.activity_add_destination, 2);
    layoutIdToIndex.put(R.layout.activity_booking_trip, 3);
    layoutIdToIndex.put(R.layout.activity_discover_lines, 4);
    layoutIdToIndex.put(R.layout.activity_edit_profile, 5);
    layoutIdToIndex.put(R.layout.activity_forget_password, 6);
    layoutIdToIndex.put(R.layout.activity_help, 7);
    layoutIdToIndex.put(R.layout.activity_hire_bus, 8);
    layoutIdToIndex.put(R.layout.activity_hire_bus_search, 9);
    layoutIdToIndex.put(R.layout.activity_line_stations, 10);
    layoutIdToIndex.put(R.layout.activity_login, 11);
    layoutIdToIndex.put(R.layout.activity_main, 12);
    layoutIdToIndex.put(R.layout.activity_notifications, 13);
    layoutIdToIndex.put(R.layout.activity_onboarding, 14);
    layoutIdToIndex.put(R.layout.activity_payment, 15);
    layoutIdToIndex.put(R.layout.activity_payment_method, 16);
    layoutIdToIndex.put(R.layout.activity_plans, 17);
    layoutIdToIndex.put(R.layout.activity_profile, 18);
    layoutIdToIndex.put(R.layout.activity_promo_codes, 19);
    layoutIdToIndex.put(R.layout.activity_search, 20);
    layoutIdToIndex.put(R.layout.activity_search_company, 21);
    layoutIdToIndex.put(R.layout.activity_search_result, 22);
    layoutIdToIndex.put(R.layout.activity_setting, 23);
    layoutIdToIndex.put(R.layout.activity_sign_up, 24);
    layoutIdToIndex.put(R.layout.activity_splash, 25);
    layoutIdToIndex.put(R.layout.activity_suggest_new_line, 26);
    layoutIdToIndex.put(R.layout.activity_trip_details, 27);
    layoutIdToIndex.put(R.layout.activity_verification, 28);
    // Fragment layouts continue the same sequence at 29 to 47; the numbering does not restart for
    // each name prefix.
    layoutIdToIndex.put(R.layout.fragment_confirm_line, 29);
    layoutIdToIndex.put(R.layout.fragment_home, 30);
    layoutIdToIndex.put(R.layout.fragment_home_offline, 31);
    layoutIdToIndex.put(R.layout.fragment_lines, 32);
    layoutIdToIndex.put(R.layout.fragment_onboarding_1, 33);
    layoutIdToIndex.put(R.layout.fragment_onboarding_2, 34);
    layoutIdToIndex.put(R.layout.fragment_onboarding_3, 35);
    layoutIdToIndex.put(R.layout.fragment_payment, 36);
    layoutIdToIndex.put(R.layout.fragment_payment_history, 37);
    layoutIdToIndex.put(R.layout.fragment_payment_methods, 38);
    layoutIdToIndex.put(R.layout.fragment_plans, 39);
    layoutIdToIndex.put(R.layout.fragment_profile_trips, 40);
    layoutIdToIndex.put(R.layout.fragment_rate_trip, 41);
    layoutIdToIndex.put(R.layout.fragment_rating, 42);
    layoutIdToIndex.put(R.layout.fragment_search, 43);
    layoutIdToIndex.put(R.layout.fragment_stations, 44);
    layoutIdToIndex.put(R.layout.fragment_submit_rating, 45);
    layoutIdToIndex.put(R.layout.fragment_up_coming_trips, 46);
    layoutIdToIndex.put(R.layout.fragment_wallet, 47);
    // Item layouts start at index 48 here and straddle the group boundary that falls between index
    // 50 and index 51.
    layoutIdToIndex.put(R.layout.item_city, 48);
    layoutIdToIndex.put(R.layout.item_credit_card, 49);
    // item_day takes index 50, the last one sent to createBindingGroupOne, since (50 - 1) / 50 is
    // 0.
    layoutIdToIndex.put(R.layout.item_day, 50);
    // From index 51 onward, (51 - 1) / 50 is 1, so this entry and every later one is built by
    // createBindingGroupTwo, not group one.
    layoutIdToIndex.put(R.layout.item_enter_city_items, 51);
    layoutIdToIndex.put(R.layout.item_enter_city_title, 52);
    layoutIdToIndex.put(R.layout.item_history, 53);
    layoutIdToIndex.put(R.layout.item_in_city_item, 54);
    layoutIdToIndex.put(R.layout.item_in_city_title, 55);
    layoutIdToIndex.put(R.layout.item_notification, 56);
    layoutIdToIndex.put(R.layout.item_payment_methods, 57);
    layoutIdToIndex.put(R.layout.item_plan_items, 58);
    layoutIdToIndex.put(R.layout.item_plans_title, 59);
    layoutIdToIndex.put(R.layout.item_promo_code, 60);
    layoutIdToIndex.put(R.layout.item_promos, 61);
    layoutIdToIndex.put(R.layout.item_recommended_plan, 62);
    layoutIdToIndex.put(R.layout.item_recommended_plan_items, 63);
    layoutIdToIndex.put(R.layout.item_recommended_title, 64);
    layoutIdToIndex.put(R.layout.item_saved_destination, 65);
    layoutIdToIndex.put(R.layout.item_saved_trip, 66);
    layoutIdToIndex.put(R.layout.item_saved_trips, 67);
    layoutIdToIndex.put(R.layout.item_search_company, 68);
    layoutIdToIndex.put(R.layout.item_search_result_trip, 69);
    layoutIdToIndex.put(R.layout.item_station, 70);
    layoutIdToIndex.put(R.layout.item_times, 71);
    layoutIdToIndex.put(R.layout.item_trip, 72);
    layoutIdToIndex.put(R.layout.layout_activity_top, 73);
    layoutIdToIndex.put(R.layout.layout_cancel_trip, 74);
    layoutIdToIndex.put(R.layout.layout_map_marker, 75);
    layoutIdToIndex.put(R.layout.layout_receipt, 76);
    layoutIdToIndex.put(R.layout.list_item_saved_destinations, 77);
    layoutIdToIndex.put(R.layout.map_custom_infowindow, 78);
    // Index 79 is the highest; (79 - 1) / 50 is 1, so group two covers 51 to 79. A new index 80
    // would still be routed to group two but would fall to its default branch and yield null
    // unless a case 80 is added there. An index above 100 gives a group number of 2, which
    // getDataBinder does not test.
    layoutIdToIndex.put(R.layout.swipe_up_announcement, 79);
  }
  
  /**
   * Lists the mappers this one depends on: a single entry, a new instance of the AndroidX base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one element added. A fresh list and a fresh mapper are built
    // on every call, and nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Builds the binding for a layout with a single root view. A layout id absent from
   * layoutIdToIndex yields null. A known id requires a non-null tag on the view; that tag is then
   * passed to a group method that compares it with the string expected for the layout and either
   * constructs the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId is not in the table. Known layouts give a value
    // from 1 to 79, never 0.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only known layouts reach the tag check, so a view without a tag causes an error only when
    // its layout is one of these 79.
    if (localizedLayoutId > 0) {
      // The tag is read once here and handed on unchanged. Only null is rejected at this point,
      // with a RuntimeException; the string comparison happens in the group method.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // bindings are split into groups of 50 layouts each
      int switchIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 1 (activity_add_company) gives (1 - 1) / 50 = 0, and index 50
      // (item_day) gives 49 / 50 = 0, so both are handled by group one.
      if (switchIndex == 0)
        return createBindingGroupOne(bindingComponent, view, localizedLayoutId, tag); 
      // Index 51 gives 50 / 50 = 1 and index 79 gives 78 / 50 = 1, so group two builds them. Since
      // the largest index is 79, no other group number can come from the current table.
      if (switchIndex == 1)
        return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag); 
    } 
    // Reached for unknown layouts (index 0) and for any group number other than 0 or 1. This path
    // returns null instead of throwing.
    return null;
  }
  
  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null. For a layout found in layoutIdToIndex, it checks only that the first view has a tag and
   * throws a RuntimeException if not. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This test runs first so that views[0] is never read from an empty array. The `||`
    // short-circuit keeps views.length from being read when views is null.
    if (views == null || views.length == 0)
      return null; 
    // Only the first view's tag is inspected; the remaining elements are not read at all.
    if (layoutIdToIndex.get(layoutId) > 0)
      if (views[0].getTag() == null)
        throw new RuntimeException("view must have a tag");  
    return null;
  }
  
  /**
   * Builds bindings for indexes 1 to 50. Each case compares the tag with "layout/", the layout
   * name and "_0". On a match it constructs that case's binding class with the component and view.
   * On any other value it throws IllegalArgumentException naming the layout and the tag received.
   * Because equals is called on the literal, a tag that is not a String fails the comparison and
   * takes the throw path.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Labels run from 50 down to 2, followed by case 1, which breaks out of the switch. Their
    // order has no effect on which label matches.
    switch (localizedLayoutId) {
      // Any index outside 1 to 50 returns null here, although getDataBinder only passes 1 to 50 to
      // this method.
      default:
        return null;
      // Worked example: for R.layout.item_day, layoutIdToIndex gives 50, and (50 - 1) / 50 = 0
      // routes it here. A tag of "layout/item_day_0" returns a DayItemBindingImpl; any other tag
      // reaches the throw below.
      case 50:
        if ("layout/item_day_0".equals(tag))
          return new DayItemBindingImpl(bindingComponent, view); 
        // The message joins the received tag with string concatenation. A tag of
        // "layout/item_city_0" on this layout therefore ends the message with "Received:
        // layout/item_city_0", which shows which layout the view actually came from.
        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
      case 49:
        if ("layout/item_credit_card_0".equals(tag))
          return new CreditCardBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
      case 48:
        if ("layout/item_city_0".equals(tag))
          return new LinesCityItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      case 47:
        if ("layout/fragment_wallet_0".equals(tag))
          return new WalletBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      case 46:
        if ("layout/fragment_up_coming_trips_0".equals(tag))
          return new UpcomingTripsBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_up_coming_trips is invalid. Received: " + tag);
      case 45:
        if ("layout/fragment_submit_rating_0".equals(tag))
          return new TripDetailsBinding5(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_submit_rating is invalid. Received: " + tag);
      case 44:
        if ("layout/fragment_stations_0".equals(tag))
          return new PickUpBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
      case 43:
        if ("layout/fragment_search_0".equals(tag))
          return new SavedDestinationsBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      case 42:
        if ("layout/fragment_rating_0".equals(tag))
          return new TripDetailsRatingBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
      case 41:
        if ("layout/fragment_rate_trip_0".equals(tag))
          return new RatingBarBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_rate_trip is invalid. Received: " + tag);
      case 40:
        if ("layout/fragment_profile_trips_0".equals(tag))
          return new TripsScreenBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_profile_trips is invalid. Received: " + tag);
      case 39:
        if ("layout/fragment_plans_0".equals(tag))
          return new BasePlanBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
      case 38:
        if ("layout/fragment_payment_methods_0".equals(tag))
          return new ProfileAddCardBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
      case 37:
        if ("layout/fragment_payment_history_0".equals(tag))
          return new HistoryBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      case 36:
        if ("layout/fragment_payment_0".equals(tag))
          return new ProfileBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      case 35:
        if ("layout/fragment_onboarding_3_0".equals(tag))
          return new InfoCardBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_onboarding_3 is invalid. Received: " + tag);
      case 34:
        if ("layout/fragment_onboarding_2_0".equals(tag))
          return new ContactPhoneBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_onboarding_2 is invalid. Received: " + tag);
      case 33:
        if ("layout/fragment_onboarding_1_0".equals(tag))
          return new BusItemBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_onboarding_1 is invalid. Received: " + tag);
      case 32:
        if ("layout/fragment_lines_0".equals(tag))
          return new LineScreenBinding2(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_lines is invalid. Received: " + tag);
      case 31:
        if ("layout/fragment_home_offline_0".equals(tag))
          return new OfflineTripItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_home_offline is invalid. Received: " + tag);
      case 30:
        if ("layout/fragment_home_0".equals(tag))
          return new HomeCardBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case 29:
        if ("layout/fragment_confirm_line_0".equals(tag))
          return new PickUpDropOffBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for fragment_confirm_line is invalid. Received: " + tag);
      case 28:
        if ("layout/activity_verification_0".equals(tag))
          return new MobileVerificationBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
      case 27:
        if ("layout/activity_trip_details_0".equals(tag))
          return new TripDetailsBinding2(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
      case 26:
        if ("layout/activity_suggest_new_line_0".equals(tag))
          return new LineOptionsBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_suggest_new_line is invalid. Received: " + tag);
      case 25:
        if ("layout/activity_splash_0".equals(tag))
          return new CoordinatorLayoutBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case 24:
        if ("layout/activity_sign_up_0".equals(tag))
          return new SignupBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      case 23:
        if ("layout/activity_setting_0".equals(tag))
          return new SettingsBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case 22:
        if ("layout/activity_search_result_0".equals(tag))
          return new SearchResultBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      case 21:
        if ("layout/activity_search_company_0".equals(tag))
          return new SearchCompanyBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_search_company is invalid. Received: " + tag);
      case 20:
        if ("layout/activity_search_0".equals(tag))
          return new SearchScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case 19:
        if ("layout/activity_promo_codes_0".equals(tag))
          return new PromoCodeScreenBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_promo_codes is invalid. Received: " + tag);
      case 18:
        if ("layout/activity_profile_0".equals(tag))
          return new ProfileFragmentBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      case 17:
        if ("layout/activity_plans_0".equals(tag))
          return new PlanScreenBottomSheetBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
      case 16:
        if ("layout/activity_payment_method_0".equals(tag))
          return new PaymentBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      case 15:
        if ("layout/activity_payment_0".equals(tag))
          return new PaymentScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      case 14:
        if ("layout/activity_onboarding_0".equals(tag))
          return new OnboardingScreenBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      case 13:
        if ("layout/activity_notifications_0".equals(tag))
          return new NotificationBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      case 12:
        if ("layout/activity_main_0".equals(tag))
          return new MainScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case 11:
        if ("layout/activity_login_0".equals(tag))
          return new LoginBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case 10:
        if ("layout/activity_line_stations_0".equals(tag))
          return new LineScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_line_stations is invalid. Received: " + tag);
      case 9:
        if ("layout/activity_hire_bus_search_0".equals(tag))
          return new HireBusSearchBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_hire_bus_search is invalid. Received: " + tag);
      case 8:
        if ("layout/activity_hire_bus_0".equals(tag))
          return new HireBusBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_hire_bus is invalid. Received: " + tag);
      case 7:
        if ("layout/activity_help_0".equals(tag))
          return new HelpScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_forget_password_0".equals(tag))
          return new ForgetPasswordBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_edit_profile_0".equals(tag))
          return new ActivityEditProfileBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_discover_lines_0".equals(tag))
          return new AreaLinesBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_discover_lines is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_booking_trip_0".equals(tag))
          return new BookingSummaryBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_booking_trip is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_add_destination_0".equals(tag))
          return new AddDestinationBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for activity_add_destination is invalid. Received: " + tag);
      // Index 1 leaves the switch instead of returning, so its tag check sits after the switch.
      // The default label returns before reaching that code, so only index 1 gets past this point.
      case 1:
        break;
    } 
    // Reached only with index 1; the check and the exception follow the same pattern as every case
    // inside the switch.
    if ("layout/activity_add_company_0".equals(tag))
      return new AddCompanyScreenBinding(bindingComponent, view); 
    throw new IllegalArgumentException("The tag for activity_add_company is invalid. Received: " + tag);
  }
  
  /**
   * Counterpart of createBindingGroupOne for indexes 51 to 79, reached when (index - 1) / 50 is 1.
   * Cases 79 down to 52 return or throw directly. Index 51 breaks out to the check after the
   * switch, and any other index returns null.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      default:
        return null;
      // Index 79 is the top of the table. A layout added as index 80 reaches this switch but
      // matches only the default label, which answers null, until its own case exists.
      case 79:
        if ("layout/swipe_up_announcement_0".equals(tag))
          return new ArrowUpLayoutBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for swipe_up_announcement is invalid. Received: " + tag);
      case 78:
        if ("layout/map_custom_infowindow_0".equals(tag))
          return new TimeRowBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for map_custom_infowindow is invalid. Received: " + tag);
      case 77:
        if ("layout/list_item_saved_destinations_0".equals(tag))
          return new SearchWorkCardBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for list_item_saved_destinations is invalid. Received: " + tag);
      case 76:
        if ("layout/layout_receipt_0".equals(tag))
          return new TripDetailsBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for layout_receipt is invalid. Received: " + tag);
      case 75:
        if ("layout/layout_map_marker_0".equals(tag))
          return new AddressItemBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for layout_map_marker is invalid. Received: " + tag);
      case 74:
        if ("layout/layout_cancel_trip_0".equals(tag))
          return new DialogConfirmBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for layout_cancel_trip is invalid. Received: " + tag);
      case 73:
        if ("layout/layout_activity_top_0".equals(tag))
          return new BackButtonBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for layout_activity_top is invalid. Received: " + tag);
      case 72:
        if ("layout/item_trip_0".equals(tag))
          return new MyTripItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
      case 71:
        if ("layout/item_times_0".equals(tag))
          return new TripTimeBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_times is invalid. Received: " + tag);
      case 70:
        if ("layout/item_station_0".equals(tag))
          return new LinesStationBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
      case 69:
        if ("layout/item_search_result_trip_0".equals(tag))
          return new TripSummaryBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_search_result_trip is invalid. Received: " + tag);
      case 68:
        if ("layout/item_search_company_0".equals(tag))
          return new SearchCompanyItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_search_company is invalid. Received: " + tag);
      case 67:
        if ("layout/item_saved_trips_0".equals(tag))
          return new SearchItemBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_saved_trips is invalid. Received: " + tag);
      case 66:
        if ("layout/item_saved_trip_0".equals(tag))
          return new QuickBookItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_saved_trip is invalid. Received: " + tag);
      case 65:
        if ("layout/item_saved_destination_0".equals(tag))
          return new BaseSearchResultBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_saved_destination is invalid. Received: " + tag);
      case 64:
        if ("layout/item_recommended_title_0".equals(tag))
          return new LinearLayoutBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_recommended_title is invalid. Received: " + tag);
      case 63:
        if ("layout/item_recommended_plan_items_0".equals(tag))
          return new PlanScreenBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_recommended_plan_items is invalid. Received: " + tag);
      case 62:
        if ("layout/item_recommended_plan_0".equals(tag))
          return new PlanBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_recommended_plan is invalid. Received: " + tag);
      case 61:
        if ("layout/item_promos_0".equals(tag))
          return new PromoCodeDetailBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_promos is invalid. Received: " + tag);
      case 60:
        if ("layout/item_promo_code_0".equals(tag))
          return new PromoCodeItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_promo_code is invalid. Received: " + tag);
      case 59:
        if ("layout/item_plans_title_0".equals(tag))
          return new PlanItemBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_plans_title is invalid. Received: " + tag);
      case 58:
        if ("layout/item_plan_items_0".equals(tag))
          return new PlanItemBinding2(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_plan_items is invalid. Received: " + tag);
      case 57:
        if ("layout/item_payment_methods_0".equals(tag))
          return new CreditCardItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_payment_methods is invalid. Received: " + tag);
      case 56:
        if ("layout/item_notification_0".equals(tag))
          return new NotificationItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      case 55:
        if ("layout/item_in_city_title_0".equals(tag))
          return new LineScreenTextBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_in_city_title is invalid. Received: " + tag);
      case 54:
        if ("layout/item_in_city_item_0".equals(tag))
          return new LineItemBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_in_city_item is invalid. Received: " + tag);
      case 53:
        if ("layout/item_history_0".equals(tag))
          return new TransactionItemBinding(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      case 52:
        if ("layout/item_enter_city_title_0".equals(tag))
          return new BaseLineBindingImpl(bindingComponent, view); 
        throw new IllegalArgumentException("The tag for item_enter_city_title is invalid. Received: " + tag);
      // Index 51, the first index of this group, leaves the switch the same way index 1 does in
      // group one.
      case 51:
        break;
    } 
    // Reached only by index 51, since every other label inside the switch either returns or throws
    // before this point.
    if ("layout/item_enter_city_items_0".equals(tag))
      return new LineListBinding(bindingComponent, view); 
    throw new IllegalArgumentException("The tag for item_enter_city_items is invalid. Received: " + tag);
  }

  /**
   * Gives the name for a variable id. Only BR._all has an entry, so SparseArray.get returns null
   * for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a root tag such as "layout/item_day_0" back to its R.layout id. A null tag and a tag not
   * in the map both give 0, so callers receive 0, never null, for anything unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since no null key is put. The early return
    // simply skips the map lookup for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case is turned into
    // 0 before the value is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Each binding class compares with its own literal variable ids, so only BR._all has a name.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by variable id. The capacity of 1 matches the single put below. As the field of a
     * nested class, the table is built the first time sKeys is read, not when the outer class
     * loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map. As a nested class it is initialised on the first read of sKeys,
   * which happens only in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout id, covering the same 79 layouts as layoutIdToIndex.
     * HashMap rounds the requested 79 up to a table of 128 buckets, and the default load factor of
     * 0.75 allows 96 entries before resizing, so the 79 puts fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the same literal a group method compares against, and each value is a layout
      // id that layoutIdToIndex also holds. A layout renamed in only one of these three places
      // leaves getLayoutId and getDataBinder disagreeing about it.
      sKeys.put("layout/activity_add_company_0", R.layout.activity_add_company);
      sKeys.put("layout/activity_add_destination_0", R.layout.activity_add_destination);
      sKeys.put("layout/activity_booking_trip_0", R.layout.activity_booking_trip);
      sKeys.put("layout/activity_discover_lines_0", R.layout.activity_discover_lines);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_hire_bus_0", R.layout.activity_hire_bus);
      sKeys.put("layout/activity_hire_bus_search_0", R.layout.activity_hire_bus_search);
      sKeys.put("layout/activity_line_stations_0", R.layout.activity_line_stations);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_method_0", R.layout.activity_payment_method);
      sKeys.put("layout/activity_plans_0", R.layout.activity_plans);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_promo_codes_0", R.layout.activity_promo_codes);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_company_0", R.layout.activity_search_company);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_suggest_new_line_0", R.layout.activity_suggest_new_line);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/activity_verification_0", R.layout.activity_verification);
      sKeys.put("layout/fragment_confirm_line_0", R.layout.fragment_confirm_line);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_offline_0", R.layout.fragment_home_offline);
      sKeys.put("layout/fragment_lines_0", R.layout.fragment_lines);
      sKeys.put("layout/fragment_onboarding_1_0", R.layout.fragment_onboarding_1);
      sKeys.put("layout/fragment_onboarding_2_0", R.layout.fragment_onboarding_2);
      sKeys.put("layout/fragment_onboarding_3_0", R.layout.fragment_onboarding_3);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_history_0", R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_plans_0", R.layout.fragment_plans);
      sKeys.put("layout/fragment_profile_trips_0", R.layout.fragment_profile_trips);
      sKeys.put("layout/fragment_rate_trip_0", R.layout.fragment_rate_trip);
      sKeys.put("layout/fragment_rating_0", R.layout.fragment_rating);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_stations_0", R.layout.fragment_stations);
      sKeys.put("layout/fragment_submit_rating_0", R.layout.fragment_submit_rating);
      sKeys.put("layout/fragment_up_coming_trips_0", R.layout.fragment_up_coming_trips);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_credit_card_0", R.layout.item_credit_card);
      sKeys.put("layout/item_day_0", R.layout.item_day);
      sKeys.put("layout/item_enter_city_items_0", R.layout.item_enter_city_items);
      sKeys.put("layout/item_enter_city_title_0", R.layout.item_enter_city_title);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_in_city_item_0", R.layout.item_in_city_item);
      sKeys.put("layout/item_in_city_title_0", R.layout.item_in_city_title);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_payment_methods_0", R.layout.item_payment_methods);
      sKeys.put("layout/item_plan_items_0", R.layout.item_plan_items);
      sKeys.put("layout/item_plans_title_0", R.layout.item_plans_title);
      sKeys.put("layout/item_promo_code_0", R.layout.item_promo_code);
      sKeys.put("layout/item_promos_0", R.layout.item_promos);
      sKeys.put("layout/item_recommended_plan_0", R.layout.item_recommended_plan);
      sKeys.put("layout/item_recommended_plan_items_0", R.layout.item_recommended_plan_items);
      sKeys.put("layout/item_recommended_title_0", R.layout.item_recommended_title);
      sKeys.put("layout/item_saved_destination_0", R.layout.item_saved_destination);
      sKeys.put("layout/item_saved_trip_0", R.layout.item_saved_trip);
      sKeys.put("layout/item_saved_trips_0", R.layout.item_saved_trips);
      sKeys.put("layout/item_search_company_0", R.layout.item_search_company);
      sKeys.put("layout/item_search_result_trip_0", R.layout.item_search_result_trip);
      sKeys.put("layout/item_station_0", R.layout.item_station);
      sKeys.put("layout/item_times_0", R.layout.item_times);
      sKeys.put("layout/item_trip_0", R.layout.item_trip);
      sKeys.put("layout/layout_activity_top_0", R.layout.layout_activity_top);
      sKeys.put("layout/layout_cancel_trip_0", R.layout.layout_cancel_trip);
      sKeys.put("layout/layout_map_marker_0", R.layout.layout_map_marker);
      sKeys.put("layout/layout_receipt_0", R.layout.layout_receipt);
      sKeys.put("layout/list_item_saved_destinations_0", R.layout.list_item_saved_destinations);
      sKeys.put("layout/map_custom_infowindow_0", R.layout.map_custom_infowindow);
      // Last of the 79 entries; it corresponds to index 79 in layoutIdToIndex and to case 79 in
      // createBindingGroupTwo.
      sKeys.put("layout/swipe_up_announcement_0", R.layout.swipe_up_announcement);
    }
  }
}
