/*
 * Maps Android layout resource ids and view tag strings to data-binding objects for 38 layouts. A
 * binding request carries an R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into an internal
 * number from 1 to 38. getDataBinder switches on that number, checks the root view's tag against
 * the one string that layout expects, and builds the matching binding class. getLayoutId runs the
 * reverse path, turning a tag string back into its R.layout id through InnerLayoutIdLookup, while
 * convertBrIdToString names binding variable ids through InnerBrLookup. All tables are static and
 * filled once, so the constants, the switch and the tag map must change together.
 */
package com.zentetro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.databinding.ActivityBaseToolbarBindingImpl;
import com.zentetro.databinding.ActivityCheckContactAvailableBindingImpl;
import com.zentetro.databinding.ActivityCustomerRegistrationBindingImpl;
import com.zentetro.databinding.ActivityGetLocationBindingImpl;
import com.zentetro.databinding.ActivityLoginBindingImpl;
import com.zentetro.databinding.ActivityNavCustomerFeedbackBindingImpl;
import com.zentetro.databinding.ActivityNavZoneBaseBindingImpl;
import com.zentetro.databinding.ActivityRouteBaseBindingImpl;
import com.zentetro.databinding.CustomLoadingDialogBindingImpl;
import com.zentetro.databinding.DialogCustomerInfoBindingImpl;
import com.zentetro.databinding.FragmentBrandsAvailableBindingImpl;
import com.zentetro.databinding.FragmentCakesBindingImpl;
import com.zentetro.databinding.FragmentCaptureImageBindingImpl;
import com.zentetro.databinding.FragmentCaptureImageSupervisionBindingImpl;
import com.zentetro.databinding.FragmentCompetitionBindingImpl;
import com.zentetro.databinding.FragmentCompetitionIntelBindingImpl;
import com.zentetro.databinding.FragmentCustomerInfoBindingImpl;
import com.zentetro.databinding.FragmentCustomerListBindingImpl;
import com.zentetro.databinding.FragmentInstructionsBindingImpl;
import com.zentetro.databinding.FragmentPointOfSaleBindingImpl;
import com.zentetro.databinding.FragmentRemarkBindingImpl;
import com.zentetro.databinding.FragmentRusksBindingImpl;
import com.zentetro.databinding.FragmentSaturationTopBindingImpl;
import com.zentetro.databinding.FragmentSupervisionHomeBindingImpl;
import com.zentetro.databinding.ItemActionHeaderBindingImpl;
import com.zentetro.databinding.ItemActionOptionBindingImpl;
import com.zentetro.databinding.ItemBrandHeaderBindingImpl;
import com.zentetro.databinding.ItemBrandSwitchBindingImpl;
import com.zentetro.databinding.ItemCustomerNameBindingImpl;
import com.zentetro.databinding.ItemInstructionBindingImpl;
import com.zentetro.databinding.ItemNameBindingImpl;
import com.zentetro.databinding.ItemPointOfSaleBindingImpl;
import com.zentetro.databinding.ItemProductBindingImpl;
import com.zentetro.databinding.ItemProductSwitchBindingImpl;
import com.zentetro.databinding.LayoutCancelSubmitBindingImpl;
import com.zentetro.databinding.NavFooterBindingImpl;
import com.zentetro.databinding.NavHeaderBindingImpl;
import com.zentetro.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups for this package and reports one dependency mapper; it
 * keeps no instance state, only the static tables below, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats 0 as an unknown layout, so no layout may be given the number 0.
   * Each constant has exactly one entry in the lookup table and one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYBASETOOLBAR = 1;

  private static final int LAYOUT_ACTIVITYCHECKCONTACTAVAILABLE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMERREGISTRATION = 3;

  private static final int LAYOUT_ACTIVITYGETLOCATION = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYNAVCUSTOMERFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYNAVZONEBASE = 7;

  private static final int LAYOUT_ACTIVITYROUTEBASE = 8;

  private static final int LAYOUT_CUSTOMLOADINGDIALOG = 9;

  private static final int LAYOUT_DIALOGCUSTOMERINFO = 10;

  private static final int LAYOUT_FRAGMENTBRANDSAVAILABLE = 11;

  private static final int LAYOUT_FRAGMENTCAKES = 12;

  private static final int LAYOUT_FRAGMENTCAPTUREIMAGE = 13;

  private static final int LAYOUT_FRAGMENTCAPTUREIMAGESUPERVISION = 14;

  private static final int LAYOUT_FRAGMENTCOMPETITION = 15;

  private static final int LAYOUT_FRAGMENTCOMPETITIONINTEL = 16;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFO = 17;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 18;

  private static final int LAYOUT_FRAGMENTINSTRUCTIONS = 19;

  private static final int LAYOUT_FRAGMENTPOINTOFSALE = 20;

  private static final int LAYOUT_FRAGMENTREMARK = 21;

  private static final int LAYOUT_FRAGMENTRUSKS = 22;

  private static final int LAYOUT_FRAGMENTSATURATIONTOP = 23;

  private static final int LAYOUT_FRAGMENTSUPERVISIONHOME = 24;

  private static final int LAYOUT_ITEMACTIONHEADER = 25;

  private static final int LAYOUT_ITEMACTIONOPTION = 26;

  private static final int LAYOUT_ITEMBRANDHEADER = 27;

  private static final int LAYOUT_ITEMBRANDSWITCH = 28;

  private static final int LAYOUT_ITEMCUSTOMERNAME = 29;

  private static final int LAYOUT_ITEMINSTRUCTION = 30;

  private static final int LAYOUT_ITEMNAME = 31;

  private static final int LAYOUT_ITEMPOINTOFSALE = 32;

  private static final int LAYOUT_ITEMPRODUCT = 33;

  private static final int LAYOUT_ITEMPRODUCTSWITCH = 34;

  private static final int LAYOUT_LAYOUTCANCELSUBMIT = 35;

  private static final int LAYOUT_NAVFOOTER = 36;

  private static final int LAYOUT_NAVHEADER = 37;

  /**
   * The highest internal number, 38, equals the count of layouts; a new layout would take 39 and
   * need a lookup entry, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 38;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above, which are the case
   * labels of the switch in getDataBinder; the initial size matches the 38 entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class is first loaded, before any lookup method can read the table. Every
    // R.layout id listed here must also appear, paired with the same layout, in
    // InnerLayoutIdLookup, or getDataBinder and getLayoutId will disagree about which layouts
    // exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar, LAYOUT_ACTIVITYBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_contact_available, LAYOUT_ACTIVITYCHECKCONTACTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_registration, LAYOUT_ACTIVITYCUSTOMERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_location, LAYOUT_ACTIVITYGETLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_customer_feedback, LAYOUT_ACTIVITYNAVCUSTOMERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_zone_base, LAYOUT_ACTIVITYNAVZONEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_base, LAYOUT_ACTIVITYROUTEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loading_dialog, LAYOUT_CUSTOMLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_info, LAYOUT_DIALOGCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_available, LAYOUT_FRAGMENTBRANDSAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cakes, LAYOUT_FRAGMENTCAKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_image, LAYOUT_FRAGMENTCAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_image_supervision, LAYOUT_FRAGMENTCAPTUREIMAGESUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition, LAYOUT_FRAGMENTCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_intel, LAYOUT_FRAGMENTCOMPETITIONINTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_info, LAYOUT_FRAGMENTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructions, LAYOUT_FRAGMENTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_of_sale, LAYOUT_FRAGMENTPOINTOFSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remark, LAYOUT_FRAGMENTREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rusks, LAYOUT_FRAGMENTRUSKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saturation_top, LAYOUT_FRAGMENTSATURATIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supervision_home, LAYOUT_FRAGMENTSUPERVISIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_header, LAYOUT_ITEMACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_option, LAYOUT_ITEMACTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_header, LAYOUT_ITEMBRANDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_switch, LAYOUT_ITEMBRANDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_name, LAYOUT_ITEMCUSTOMERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_instruction, LAYOUT_ITEMINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_name, LAYOUT_ITEMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_point_of_sale, LAYOUT_ITEMPOINTOFSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_switch, LAYOUT_ITEMPRODUCTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_submit, LAYOUT_LAYOUTCANCELSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_footer, LAYOUT_NAVFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Returns a new one-element list on each call, holding a new mapper from the androidx base
   * adapters library, so a caller that combines mappers also consults that library's layouts and
   * ids; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. Example: with layoutId equal to R.layout.fragment_cakes,
   * the lookup yields 12, the view's tag must be exactly "layout/fragment_cakes_0", and a new
   * FragmentCakesBindingImpl is returned. An unknown layout id returns null; a known id with a
   * null tag throws RuntimeException; a known id with any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 when layoutId is not one of the 38 registered resource ids, since 0 is the value
    // SparseIntArray returns for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for recognized layouts, so an unknown layoutId returns null even when
    // the view has no tag at all.
    if(localizedLayoutId > 0) {
      // getTag returns a plain Object; it is read once and reused for the null check and for the
      // comparison in the chosen case.
      final Object tag = view.getTag();
      // A null tag fails here for every known layout with a RuntimeException, not the
      // IllegalArgumentException the cases throw for a wrong tag, so callers catching only one of
      // the two types will not see the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case covers one internal number and has the same shape: compare the tag with one
      // exact string, return a new binding built from bindingComponent and view on a match,
      // otherwise throw. Because the lookup only yields 1 to 38 and each has a case that returns
      // or throws, control never leaves the switch normally and no case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASETOOLBAR: {
          // The literal sits on the left of equals, so the comparison is null-safe and needs a
          // String with the identical text; a tag of another type, or one differing in case or
          // suffix, does not match.
          if ("layout/activity_base_toolbar_0".equals(tag)) {
            return new ActivityBaseToolbarBindingImpl(bindingComponent, view);
          }
          // Reached when the tag is non-null but not the expected string, for instance when
          // "layout/activity_login_0" arrives together with the id of activity_base_toolbar; the
          // message carries the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKCONTACTAVAILABLE: {
          if ("layout/activity_check_contact_available_0".equals(tag)) {
            return new ActivityCheckContactAvailableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_contact_available is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERREGISTRATION: {
          if ("layout/activity_customer_registration_0".equals(tag)) {
            return new ActivityCustomerRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETLOCATION: {
          if ("layout/activity_get_location_0".equals(tag)) {
            return new ActivityGetLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVCUSTOMERFEEDBACK: {
          if ("layout/activity_nav_customer_feedback_0".equals(tag)) {
            return new ActivityNavCustomerFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_customer_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVZONEBASE: {
          if ("layout/activity_nav_zone_base_0".equals(tag)) {
            return new ActivityNavZoneBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_zone_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTEBASE: {
          if ("layout/activity_route_base_0".equals(tag)) {
            return new ActivityRouteBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOADINGDIALOG: {
          if ("layout/custom_loading_dialog_0".equals(tag)) {
            return new CustomLoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERINFO: {
          if ("layout/dialog_customer_info_0".equals(tag)) {
            return new DialogCustomerInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDSAVAILABLE: {
          if ("layout/fragment_brands_available_0".equals(tag)) {
            return new FragmentBrandsAvailableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brands_available is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAKES: {
          if ("layout/fragment_cakes_0".equals(tag)) {
            return new FragmentCakesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cakes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTUREIMAGE: {
          if ("layout/fragment_capture_image_0".equals(tag)) {
            return new FragmentCaptureImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTUREIMAGESUPERVISION: {
          if ("layout/fragment_capture_image_supervision_0".equals(tag)) {
            return new FragmentCaptureImageSupervisionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture_image_supervision is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITION: {
          if ("layout/fragment_competition_0".equals(tag)) {
            return new FragmentCompetitionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONINTEL: {
          if ("layout/fragment_competition_intel_0".equals(tag)) {
            return new FragmentCompetitionIntelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_intel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERINFO: {
          if ("layout/fragment_customer_info_0".equals(tag)) {
            return new FragmentCustomerInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERLIST: {
          if ("layout/fragment_customer_list_0".equals(tag)) {
            return new FragmentCustomerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTIONS: {
          if ("layout/fragment_instructions_0".equals(tag)) {
            return new FragmentInstructionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTOFSALE: {
          if ("layout/fragment_point_of_sale_0".equals(tag)) {
            return new FragmentPointOfSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_of_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMARK: {
          if ("layout/fragment_remark_0".equals(tag)) {
            return new FragmentRemarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUSKS: {
          if ("layout/fragment_rusks_0".equals(tag)) {
            return new FragmentRusksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rusks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSATURATIONTOP: {
          if ("layout/fragment_saturation_top_0".equals(tag)) {
            return new FragmentSaturationTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saturation_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERVISIONHOME: {
          if ("layout/fragment_supervision_home_0".equals(tag)) {
            return new FragmentSupervisionHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supervision_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONHEADER: {
          if ("layout/item_action_header_0".equals(tag)) {
            return new ItemActionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_action_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONOPTION: {
          if ("layout/item_action_option_0".equals(tag)) {
            return new ItemActionOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_action_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDHEADER: {
          if ("layout/item_brand_header_0".equals(tag)) {
            return new ItemBrandHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDSWITCH: {
          if ("layout/item_brand_switch_0".equals(tag)) {
            return new ItemBrandSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERNAME: {
          if ("layout/item_customer_name_0".equals(tag)) {
            return new ItemCustomerNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTION: {
          if ("layout/item_instruction_0".equals(tag)) {
            return new ItemInstructionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAME: {
          if ("layout/item_name_0".equals(tag)) {
            return new ItemNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTOFSALE: {
          if ("layout/item_point_of_sale_0".equals(tag)) {
            return new ItemPointOfSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_point_of_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSWITCH: {
          if ("layout/item_product_switch_0".equals(tag)) {
            return new ItemProductSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCANCELSUBMIT: {
          if ("layout/layout_cancel_submit_0".equals(tag)) {
            return new LayoutCancelSubmitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVFOOTER: {
          if ("layout/nav_footer_0".equals(tag)) {
            return new NavFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADER: {
          if ("layout/nav_header_0".equals(tag)) {
            return new NavHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
        }
        // Last case, internal number 38; its tag string and R.layout id must match the final
        // entries of the lookup table and of InnerLayoutIdLookup.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of this class's
    // layouts; returning null rather than throwing leaves the caller free to try other mappers,
    // such as the one from collectDependencies.
    return null;
  }

  /**
   * Handles a binding request that spans several root views. A null or empty array returns null at
   * once; for a recognized layout only the first view's tag is checked and a null tag throws
   * RuntimeException. Every input that passes these checks returns null, since no binding is built
   * on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before the lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id. Example:
   * "layout/item_name_0" gives R.layout.item_name, while null or any unlisted tag gives 0, the
   * same value the layout lookup uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched, so a null tag never causes
    // InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here loads that nested class and fills its map on first
    // use, so the map is built only if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found id; the null branch keeps an unknown tag from causing a
    // NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all" and 1 gives "fragment"; any other id gives null,
   * the SparseArray default for a missing key, so callers must handle a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for binding variables; as a nested static class it is initialized
   * only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is only a starting capacity; the table ends up with the two entries
     * put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are the integer ids passed to convertBrIdToString and values are the names returned
      // for them; putting an existing key again would replace its name.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  /**
   * Holds the tag-string-to-layout table read by getLayoutId; like InnerBrLookup it is filled
   * lazily on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 38 up to a 64-slot table with a threshold of 48 at the default
     * load factor of 0.75, so all 38 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the exact tag string that getDataBinder accepts for the same layout, so a tag
      // change must be made in both places; a duplicate key would keep only the value from the
      // last put.
      sKeys.put("layout/activity_base_toolbar_0", R.layout.activity_base_toolbar);
      sKeys.put("layout/activity_check_contact_available_0", R.layout.activity_check_contact_available);
      sKeys.put("layout/activity_customer_registration_0", R.layout.activity_customer_registration);
      sKeys.put("layout/activity_get_location_0", R.layout.activity_get_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_nav_customer_feedback_0", R.layout.activity_nav_customer_feedback);
      sKeys.put("layout/activity_nav_zone_base_0", R.layout.activity_nav_zone_base);
      sKeys.put("layout/activity_route_base_0", R.layout.activity_route_base);
      sKeys.put("layout/custom_loading_dialog_0", R.layout.custom_loading_dialog);
      sKeys.put("layout/dialog_customer_info_0", R.layout.dialog_customer_info);
      sKeys.put("layout/fragment_brands_available_0", R.layout.fragment_brands_available);
      sKeys.put("layout/fragment_cakes_0", R.layout.fragment_cakes);
      sKeys.put("layout/fragment_capture_image_0", R.layout.fragment_capture_image);
      sKeys.put("layout/fragment_capture_image_supervision_0", R.layout.fragment_capture_image_supervision);
      sKeys.put("layout/fragment_competition_0", R.layout.fragment_competition);
      sKeys.put("layout/fragment_competition_intel_0", R.layout.fragment_competition_intel);
      sKeys.put("layout/fragment_customer_info_0", R.layout.fragment_customer_info);
      sKeys.put("layout/fragment_customer_list_0", R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_instructions_0", R.layout.fragment_instructions);
      sKeys.put("layout/fragment_point_of_sale_0", R.layout.fragment_point_of_sale);
      sKeys.put("layout/fragment_remark_0", R.layout.fragment_remark);
      sKeys.put("layout/fragment_rusks_0", R.layout.fragment_rusks);
      sKeys.put("layout/fragment_saturation_top_0", R.layout.fragment_saturation_top);
      sKeys.put("layout/fragment_supervision_home_0", R.layout.fragment_supervision_home);
      sKeys.put("layout/item_action_header_0", R.layout.item_action_header);
      sKeys.put("layout/item_action_option_0", R.layout.item_action_option);
      sKeys.put("layout/item_brand_header_0", R.layout.item_brand_header);
      sKeys.put("layout/item_brand_switch_0", R.layout.item_brand_switch);
      sKeys.put("layout/item_customer_name_0", R.layout.item_customer_name);
      sKeys.put("layout/item_instruction_0", R.layout.item_instruction);
      sKeys.put("layout/item_name_0", R.layout.item_name);
      sKeys.put("layout/item_point_of_sale_0", R.layout.item_point_of_sale);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_product_switch_0", R.layout.item_product_switch);
      sKeys.put("layout/layout_cancel_submit_0", R.layout.layout_cancel_submit);
      sKeys.put("layout/nav_footer_0", R.layout.nav_footer);
      sKeys.put("layout/nav_header_0", R.layout.nav_header);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }
  }
}
