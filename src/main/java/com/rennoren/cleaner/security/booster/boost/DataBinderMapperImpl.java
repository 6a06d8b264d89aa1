package com.rennoren.cleaner.security.booster.boost;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockLockedListBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockSecurityQuestionBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockSetPasswordBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockSettingBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockStartBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppLockUnlockBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityAppManagerBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityCcBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityClipboardManagerBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityClipboardPreviewBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityFeedBackBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityGuideBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityHomeBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityIntersBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityJunkCleanerBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityLargeFileBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanGuideBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanListBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityNotifyCleanSettingBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityPbsBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityPrivacyPolicyBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityResultAnimationBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityResultBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityResultGuidBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySettingsBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySpeedTestBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySplashBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivitySplashScanBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.AppManagerRcyItemLayoutBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ChlipboardRcyItemLayoutBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogBoostAssistPerHintBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogPmsRequireBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogRateUsBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.DialogTipRequestPermissionBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.FragmentMain2BindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.HomeTabItemLayoutBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemAppLockUniversalListBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemJunkCleanerSectionListChildLayoutBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemJunkCleanerSectionListTitleLayoutBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemNotifyCleanListBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemNotifyCleanSettingListBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemSpeedCheckBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LargeViewFileDialogBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutAppLockFloatUnlockBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutAssisPmsGuideBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutBoostAssisCoverBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutChargeMonitorPopupBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutMainCleanItemBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutMainGridItemBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutMainListItemBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutPerHintItemBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutResultGuidCardBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutSecurityQuestionDropDownPopupBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutSingleItemPopupBindingImpl;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutToastBgBindingImpl;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and tag strings to this module's binding classes. Three tables must stay in
 * step: LAYOUT_CODES maps a layout id to its local code, LayoutTagHolder maps a tag to its layout
 * id, and BrIdHolder maps a BR id to its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant must equal the literal stored for its layout in LAYOUT_CODES below. The helper
   * switches compare against these names, while the map holds plain numbers. Codes run 1 to 55
   * without gaps, which keeps the block split in getDataBinder aligned: 1 to 50 belong to the
   * first helper and 51 to 55 to the second.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCKLOCKEDLIST = 1;
  private static final int LAYOUT_ACTIVITYAPPLOCKSECURITYQUESTION = 2;
  private static final int LAYOUT_ACTIVITYAPPLOCKSETPASSWORD = 3;
  private static final int LAYOUT_ACTIVITYAPPLOCKSETTING = 4;
  private static final int LAYOUT_ACTIVITYAPPLOCKSTART = 5;
  private static final int LAYOUT_ACTIVITYAPPLOCKUNLOCK = 6;
  private static final int LAYOUT_ACTIVITYAPPMANAGER = 7;
  private static final int LAYOUT_ACTIVITYCC = 8;
  private static final int LAYOUT_ACTIVITYCLIPBOARDMANAGER = 9;
  private static final int LAYOUT_ACTIVITYCLIPBOARDPREVIEW = 10;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;
  private static final int LAYOUT_ACTIVITYGUIDE = 12;
  private static final int LAYOUT_ACTIVITYHOME = 13;
  private static final int LAYOUT_ACTIVITYINTERS = 14;
  private static final int LAYOUT_ACTIVITYJUNKCLEANER = 15;
  private static final int LAYOUT_ACTIVITYLARGEFILE = 16;
  private static final int LAYOUT_ACTIVITYNOTIFYCLEANGUIDE = 17;
  private static final int LAYOUT_ACTIVITYNOTIFYCLEANLIST = 18;
  private static final int LAYOUT_ACTIVITYNOTIFYCLEANSETTING = 19;
  private static final int LAYOUT_ACTIVITYPBS = 20;
  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 21;
  private static final int LAYOUT_ACTIVITYRESULT = 22;
  private static final int LAYOUT_ACTIVITYRESULTANIMATION = 23;
  private static final int LAYOUT_ACTIVITYRESULTGUID = 24;
  private static final int LAYOUT_ACTIVITYSETTINGS = 25;
  private static final int LAYOUT_ACTIVITYSPEEDTEST = 26;
  private static final int LAYOUT_ACTIVITYSPLASH = 27;
  private static final int LAYOUT_ACTIVITYSPLASHSCAN = 28;
  private static final int LAYOUT_APPMANAGERRCYITEMLAYOUT = 29;
  private static final int LAYOUT_CHLIPBOARDRCYITEMLAYOUT = 30;
  private static final int LAYOUT_DIALOGBOOSTASSISTPERHINT = 31;
  private static final int LAYOUT_DIALOGPMSREQUIRE = 32;
  private static final int LAYOUT_DIALOGRATEUS = 33;
  private static final int LAYOUT_DIALOGTIPREQUESTPERMISSION = 34;
  private static final int LAYOUT_FRAGMENTMAIN2 = 35;
  private static final int LAYOUT_HOMETABITEMLAYOUT = 36;
  private static final int LAYOUT_ITEMAPPLOCKUNIVERSALLIST = 37;
  private static final int LAYOUT_ITEMJUNKCLEANERSECTIONLISTCHILDLAYOUT = 38;
  private static final int LAYOUT_ITEMJUNKCLEANERSECTIONLISTTITLELAYOUT = 39;
  private static final int LAYOUT_ITEMNOTIFYCLEANLIST = 40;
  private static final int LAYOUT_ITEMNOTIFYCLEANSETTINGLIST = 41;
  private static final int LAYOUT_ITEMSPEEDCHECK = 42;
  private static final int LAYOUT_LARGEVIEWFILEDIALOG = 43;
  private static final int LAYOUT_LAYOUTAPPLOCKFLOATUNLOCK = 44;
  private static final int LAYOUT_LAYOUTASSISPMSGUIDE = 45;
  private static final int LAYOUT_LAYOUTBOOSTASSISCOVER = 46;
  private static final int LAYOUT_LAYOUTCHARGEMONITORPOPUP = 47;
  private static final int LAYOUT_LAYOUTMAINCLEANITEM = 48;
  private static final int LAYOUT_LAYOUTMAINGRIDITEM = 49;
  private static final int LAYOUT_LAYOUTMAINLISTITEM = 50;
  private static final int LAYOUT_LAYOUTPERHINTITEM = 51;
  private static final int LAYOUT_LAYOUTRESULTGUIDCARD = 52;
  private static final int LAYOUT_LAYOUTSECURITYQUESTIONDROPDOWNPOPUP = 53;
  private static final int LAYOUT_LAYOUTSINGLEITEMPOPUP = 54;
  /**
   * 55 is the highest code. A new layout would take 56 and, with the split at fifty, fall to the
   * second helper.
   */
  private static final int LAYOUT_LAYOUTTOASTBG = 55;

  /**
   * Maps each R.layout id to its local code, and the initial capacity equals the 55 entries put
   * below. A layout added or removed must change here, in the constants above, in its helper
   * switch and in LayoutTagHolder together. Otherwise a lookup in one direction finds the layout
   * while the other misses it.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(55);

  static {
    // These literals are the same numbers as the LAYOUT_ constants above, in the same order, not a
    // second numbering.
    LAYOUT_CODES.put(R.layout.activity_app_lock_locked_list, 1);
    LAYOUT_CODES.put(R.layout.activity_app_lock_security_question, 2);
    LAYOUT_CODES.put(R.layout.activity_app_lock_set_password, 3);
    LAYOUT_CODES.put(R.layout.activity_app_lock_setting, 4);
    LAYOUT_CODES.put(R.layout.activity_app_lock_start, 5);
    LAYOUT_CODES.put(R.layout.activity_app_lock_unlock, 6);
    LAYOUT_CODES.put(R.layout.activity_app_manager, 7);
    LAYOUT_CODES.put(R.layout.activity_cc, 8);
    LAYOUT_CODES.put(R.layout.activity_clipboard_manager, 9);
    LAYOUT_CODES.put(R.layout.activity_clipboard_preview, 10);
    LAYOUT_CODES.put(R.layout.activity_feed_back, 11);
    LAYOUT_CODES.put(R.layout.activity_guide, 12);
    LAYOUT_CODES.put(R.layout.activity_home, 13);
    LAYOUT_CODES.put(R.layout.activity_inters, 14);
    LAYOUT_CODES.put(R.layout.activity_junk_cleaner, 15);
    LAYOUT_CODES.put(R.layout.activity_large_file, 16);
    LAYOUT_CODES.put(R.layout.activity_notify_clean_guide, 17);
    LAYOUT_CODES.put(R.layout.activity_notify_clean_list, 18);
    LAYOUT_CODES.put(R.layout.activity_notify_clean_setting, 19);
    LAYOUT_CODES.put(R.layout.activity_pbs, 20);
    LAYOUT_CODES.put(R.layout.activity_privacy_policy, 21);
    LAYOUT_CODES.put(R.layout.activity_result, 22);
    LAYOUT_CODES.put(R.layout.activity_result_animation, 23);
    LAYOUT_CODES.put(R.layout.activity_result_guid, 24);
    LAYOUT_CODES.put(R.layout.activity_settings, 25);
    LAYOUT_CODES.put(R.layout.activity_speed_test, 26);
    LAYOUT_CODES.put(R.layout.activity_splash, 27);
    LAYOUT_CODES.put(R.layout.activity_splash_scan, 28);
    LAYOUT_CODES.put(R.layout.app_manager_rcy_item_layout, 29);
    LAYOUT_CODES.put(R.layout.chlipboard_rcy_item_layout, 30);
    LAYOUT_CODES.put(R.layout.dialog_boost_assist_per_hint, 31);
    LAYOUT_CODES.put(R.layout.dialog_pms_require, 32);
    LAYOUT_CODES.put(R.layout.dialog_rate_us, 33);
    LAYOUT_CODES.put(R.layout.dialog_tip_request_permission, 34);
    LAYOUT_CODES.put(R.layout.fragment_main2, 35);
    LAYOUT_CODES.put(R.layout.home_tab_item_layout, 36);
    LAYOUT_CODES.put(R.layout.item_app_lock_universal_list, 37);
    LAYOUT_CODES.put(R.layout.item_junk_cleaner_section_list_child_layout, 38);
    LAYOUT_CODES.put(R.layout.item_junk_cleaner_section_list_title_layout, 39);
    LAYOUT_CODES.put(R.layout.item_notify_clean_list, 40);
    LAYOUT_CODES.put(R.layout.item_notify_clean_setting_list, 41);
    LAYOUT_CODES.put(R.layout.item_speed_check, 42);
    LAYOUT_CODES.put(R.layout.large_view_file_dialog, 43);
    LAYOUT_CODES.put(R.layout.layout_app_lock_float_unlock, 44);
    LAYOUT_CODES.put(R.layout.layout_assis_pms_guide, 45);
    LAYOUT_CODES.put(R.layout.layout_boost_assis_cover, 46);
    LAYOUT_CODES.put(R.layout.layout_charge_monitor_popup, 47);
    LAYOUT_CODES.put(R.layout.layout_main_clean_item, 48);
    LAYOUT_CODES.put(R.layout.layout_main_grid_item, 49);
    LAYOUT_CODES.put(R.layout.layout_main_list_item, 50);
    LAYOUT_CODES.put(R.layout.layout_per_hint_item, 51);
    LAYOUT_CODES.put(R.layout.layout_result_guid_card, 52);
    LAYOUT_CODES.put(R.layout.layout_security_question_drop_down_popup, 53);
    LAYOUT_CODES.put(R.layout.layout_single_item_popup, 54);
    LAYOUT_CODES.put(R.layout.layout_toast_bg, 55);
  }

  /**
   * Returns null for a layout id not in LAYOUT_CODES. For a known layout, it throws when the view
   * has no tag or a tag other than that layout's "_0" string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id missing from
    // LAYOUT_CODES yields 0 here. Every stored code is at least 1, so 0 means the layout is not
    // one of this mapper's, and the method returns null instead of throwing.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before any dispatch, so a null tag fails with a RuntimeException even for
      // a layout whose helper would otherwise accept the view. The tag is what selects the binding
      // class, so no binding can be chosen without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: code 50 gives (50 - 1) / 50 = 0 and goes to the first helper, while code 51
      // gives 1 and goes to the second. The highest code, 55, also gives 1. A code of 101 or more
      // would give 2, which no branch handles, so the method would fall through to the null at the
      // end.
      if(methodIndex == 0) {
        return internalGetViewDataBinderLayout0(component, view, localizedLayoutId, tag);
      }
      // Codes 51 to 55 land here.
      if(methodIndex == 1) {
        return internalGetViewDataBinderLayout1(component, view, localizedLayoutId, tag);
      }
    }
    // Also reached for a known code above 100, since only block indexes 0 and 1 have a helper.
    return null;
  }

  /**
   * Handles codes 1 to 50. For a matching code it returns the binding only when the tag matches
   * and throws otherwise. A code outside 1 to 50 reaches the null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinderLayout0(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
        case  LAYOUT_ACTIVITYAPPLOCKLOCKEDLIST: {
          // Only the "_0" tag is accepted for each layout, so each layout here maps to exactly one
          // binding class. A view passed with this layout id but carrying any other tag string
          // throws IllegalArgumentException rather than being bound to the wrong class.
          if ("layout/activity_app_lock_locked_list_0".equals(tag)) {
            return new ActivityAppLockLockedListBindingImpl(component, view);
          }
          // The tag in the message is never null here, because getDataBinder rejects a null tag
          // before dispatching.
          throw new IllegalArgumentException("The tag for activity_app_lock_locked_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCKSECURITYQUESTION: {
          if ("layout/activity_app_lock_security_question_0".equals(tag)) {
            return new ActivityAppLockSecurityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCKSETPASSWORD: {
          if ("layout/activity_app_lock_set_password_0".equals(tag)) {
            return new ActivityAppLockSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCKSETTING: {
          if ("layout/activity_app_lock_setting_0".equals(tag)) {
            return new ActivityAppLockSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCKSTART: {
          if ("layout/activity_app_lock_start_0".equals(tag)) {
            return new ActivityAppLockStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCKUNLOCK: {
          if ("layout/activity_app_lock_unlock_0".equals(tag)) {
            return new ActivityAppLockUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if ("layout/activity_app_manager_0".equals(tag)) {
            return new ActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCC: {
          if ("layout/activity_cc_0".equals(tag)) {
            return new ActivityCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPBOARDMANAGER: {
          if ("layout/activity_clipboard_manager_0".equals(tag)) {
            return new ActivityClipboardManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clipboard_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPBOARDPREVIEW: {
          if ("layout/activity_clipboard_preview_0".equals(tag)) {
            return new ActivityClipboardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clipboard_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERS: {
          if ("layout/activity_inters_0".equals(tag)) {
            return new ActivityIntersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKCLEANER: {
          if ("layout/activity_junk_cleaner_0".equals(tag)) {
            return new ActivityJunkCleanerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_cleaner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEFILE: {
          if ("layout/activity_large_file_0".equals(tag)) {
            return new ActivityLargeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYCLEANGUIDE: {
          if ("layout/activity_notify_clean_guide_0".equals(tag)) {
            return new ActivityNotifyCleanGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_clean_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYCLEANLIST: {
          if ("layout/activity_notify_clean_list_0".equals(tag)) {
            return new ActivityNotifyCleanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_clean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYCLEANSETTING: {
          if ("layout/activity_notify_clean_setting_0".equals(tag)) {
            return new ActivityNotifyCleanSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_clean_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPBS: {
          if ("layout/activity_pbs_0".equals(tag)) {
            return new ActivityPbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pbs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTANIMATION: {
          if ("layout/activity_result_animation_0".equals(tag)) {
            return new ActivityResultAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTGUID: {
          if ("layout/activity_result_guid_0".equals(tag)) {
            return new ActivityResultGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new ActivitySpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCAN: {
          if ("layout/activity_splash_scan_0".equals(tag)) {
            return new ActivitySplashScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMANAGERRCYITEMLAYOUT: {
          if ("layout/app_manager_rcy_item_layout_0".equals(tag)) {
            return new AppManagerRcyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_manager_rcy_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLIPBOARDRCYITEMLAYOUT: {
          if ("layout/chlipboard_rcy_item_layout_0".equals(tag)) {
            return new ChlipboardRcyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chlipboard_rcy_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOSTASSISTPERHINT: {
          if ("layout/dialog_boost_assist_per_hint_0".equals(tag)) {
            return new DialogBoostAssistPerHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_boost_assist_per_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPMSREQUIRE: {
          if ("layout/dialog_pms_require_0".equals(tag)) {
            return new DialogPmsRequireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pms_require is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPREQUESTPERMISSION: {
          if ("layout/dialog_tip_request_permission_0".equals(tag)) {
            return new DialogTipRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main2_0".equals(tag)) {
            return new FragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABITEMLAYOUT: {
          if ("layout/home_tab_item_layout_0".equals(tag)) {
            return new HomeTabItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLOCKUNIVERSALLIST: {
          if ("layout/item_app_lock_universal_list_0".equals(tag)) {
            return new ItemAppLockUniversalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_lock_universal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUNKCLEANERSECTIONLISTCHILDLAYOUT: {
          if ("layout/item_junk_cleaner_section_list_child_layout_0".equals(tag)) {
            return new ItemJunkCleanerSectionListChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_junk_cleaner_section_list_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUNKCLEANERSECTIONLISTTITLELAYOUT: {
          if ("layout/item_junk_cleaner_section_list_title_layout_0".equals(tag)) {
            return new ItemJunkCleanerSectionListTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_junk_cleaner_section_list_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFYCLEANLIST: {
          if ("layout/item_notify_clean_list_0".equals(tag)) {
            return new ItemNotifyCleanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify_clean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFYCLEANSETTINGLIST: {
          if ("layout/item_notify_clean_setting_list_0".equals(tag)) {
            return new ItemNotifyCleanSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify_clean_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDCHECK: {
          if ("layout/item_speed_check_0".equals(tag)) {
            return new ItemSpeedCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LARGEVIEWFILEDIALOG: {
          if ("layout/large_view_file_dialog_0".equals(tag)) {
            return new LargeViewFileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for large_view_file_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPLOCKFLOATUNLOCK: {
          if ("layout/layout_app_lock_float_unlock_0".equals(tag)) {
            return new LayoutAppLockFloatUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_lock_float_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSISPMSGUIDE: {
          if ("layout/layout_assis_pms_guide_0".equals(tag)) {
            return new LayoutAssisPmsGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assis_pms_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOSTASSISCOVER: {
          if ("layout/layout_boost_assis_cover_0".equals(tag)) {
            return new LayoutBoostAssisCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_boost_assis_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARGEMONITORPOPUP: {
          if ("layout/layout_charge_monitor_popup_0".equals(tag)) {
            return new LayoutChargeMonitorPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charge_monitor_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINCLEANITEM: {
          if ("layout/layout_main_clean_item_0".equals(tag)) {
            return new LayoutMainCleanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_clean_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINGRIDITEM: {
          if ("layout/layout_main_grid_item_0".equals(tag)) {
            return new LayoutMainGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINLISTITEM: {
          if ("layout/layout_main_list_item_0".equals(tag)) {
            return new LayoutMainListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_list_item is invalid. Received: " + tag);
        }
      }
    // Reached only for a code with no case here, for example 51 to 55, which belong to the second
    // helper.
    return null;
  }

  /**
   * Handles codes 51 to 55, the second block of fifty. Any code from 56 to 100 would also be sent
   * here by the block index in getDataBinder, so a new layout's case belongs in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinderLayout1(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
        case  LAYOUT_LAYOUTPERHINTITEM: {
          if ("layout/layout_per_hint_item_0".equals(tag)) {
            return new LayoutPerHintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_per_hint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRESULTGUIDCARD: {
          if ("layout/layout_result_guid_card_0".equals(tag)) {
            return new LayoutResultGuidCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_result_guid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECURITYQUESTIONDROPDOWNPOPUP: {
          if ("layout/layout_security_question_drop_down_popup_0".equals(tag)) {
            return new LayoutSecurityQuestionDropDownPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_security_question_drop_down_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLEITEMPOPUP: {
          if ("layout/layout_single_item_popup_0".equals(tag)) {
            return new LayoutSingleItemPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_item_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTBG: {
          if ("layout/layout_toast_bg_0".equals(tag)) {
            return new LayoutToastBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_bg is invalid. Received: " + tag);
        }
      }
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. No layout in this mapper is handled on
   * this path, so every return is null. For a known layout, the only other outcome is the
   * RuntimeException when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/activity_home_0" into its
   * R.layout id, with 0 for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.LAYOUT_IDS.get(tag);
    // The Integer is unboxed only after the null test. Returning a missing entry straight as int
    // would throw NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id it does not hold, so any id outside 0 to 41 gives
    // null.
    return BrIdHolder.BR_IDS.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from the data binding base adapters library, so layouts and BR ids defined
    // there are resolved alongside this module's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id names in a nested class. Java initializes a nested class on its first use, so
   * this table is built when convertBrIdToString is first called, not when the outer class loads.
   */
  private static class BrIdHolder {
    /**
     * Initial capacity 42 matches the entries put below, ids 0 to 41.
     */
    static final SparseArray<String> BR_IDS = new SparseArray<String>(42);
    static {
      BR_IDS.put(1, "AppLockListItem");
      BR_IDS.put(2, "AppLockLockedListVM");
      BR_IDS.put(3, "AppLockSecurityQuestion");
      BR_IDS.put(4, "AppLockSecurityQuestionVM");
      BR_IDS.put(5, "AppLockSettingVM");
      BR_IDS.put(6, "AppLockStartVM");
      BR_IDS.put(7, "AppLockUnlockVM");
      BR_IDS.put(8, "FeedBackActivity");
      BR_IDS.put(9, "GuideActivity");
      BR_IDS.put(10, "HomeVM");
      BR_IDS.put(11, "JunkCleanerVM");
      BR_IDS.put(12, "NotifyCleanGuideActivity");
      BR_IDS.put(13, "NotifyCleanListTable");
      BR_IDS.put(14, "NotifyCleanListVM");
      BR_IDS.put(15, "NotifyCleanSettingListItem");
      BR_IDS.put(16, "NotifyCleanSettingVM");
      BR_IDS.put(17, "RateUsDialog");
      BR_IDS.put(18, "ResultActivity");
      BR_IDS.put(19, "ResultVM");
      BR_IDS.put(20, "ScanSectionListItem");
      BR_IDS.put(21, "SettingsVM");
      BR_IDS.put(22, "SpeedVM");
      BR_IDS.put(23, "StatusManager");
      BR_IDS.put(24, "TipRequestPermissionDialog");
      // Id 0 maps to "_all" and sits out of order among the others. SparseArray keeps its keys
      // sorted whatever the insertion order, so this line's position has no effect.
      BR_IDS.put(0, "_all");
      BR_IDS.put(25, "actionTxtRes");
      BR_IDS.put(26, "appBean");
      BR_IDS.put(27, "appManagerVM");
      BR_IDS.put(28, "bean");
      BR_IDS.put(29, "ccVM");
      BR_IDS.put(30, "clipboardBean");
      BR_IDS.put(31, "clipboardMVM");
      BR_IDS.put(32, "contentRes");
      BR_IDS.put(33, "homeTabItem");
      BR_IDS.put(34, "homeVM");
      BR_IDS.put(35, "iconRes");
      BR_IDS.put(36, "itemBean");
      BR_IDS.put(37, "itemClick");
      BR_IDS.put(38, "largeFileBean");
      BR_IDS.put(39, "largeFileVM");
      BR_IDS.put(40, "type");
      BR_IDS.put(41, "vm");
    }
  }

  /**
   * Like BrIdHolder, this class is initialized only on first use, here the first getLayoutId call
   * with a non-null tag.
   */
  private static class LayoutTagHolder {
    /**
     * One entry per layout in LAYOUT_CODES: 55 in all.
     */
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(55);
    static {
      // Each key must be the exact string its helper compares the tag against. If a key drifted
      // from that literal, getLayoutId would resolve the tag to a layout whose helper then rejects
      // the same tag.
      LAYOUT_IDS.put("layout/activity_app_lock_locked_list_0", R.layout.activity_app_lock_locked_list);
      LAYOUT_IDS.put("layout/activity_app_lock_security_question_0", R.layout.activity_app_lock_security_question);
      LAYOUT_IDS.put("layout/activity_app_lock_set_password_0", R.layout.activity_app_lock_set_password);
      LAYOUT_IDS.put("layout/activity_app_lock_setting_0", R.layout.activity_app_lock_setting);
      LAYOUT_IDS.put("layout/activity_app_lock_start_0", R.layout.activity_app_lock_start);
      LAYOUT_IDS.put("layout/activity_app_lock_unlock_0", R.layout.activity_app_lock_unlock);
      LAYOUT_IDS.put("layout/activity_app_manager_0", R.layout.activity_app_manager);
      LAYOUT_IDS.put("layout/activity_cc_0", R.layout.activity_cc);
      LAYOUT_IDS.put("layout/activity_clipboard_manager_0", R.layout.activity_clipboard_manager);
      LAYOUT_IDS.put("layout/activity_clipboard_preview_0", R.layout.activity_clipboard_preview);
      LAYOUT_IDS.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      LAYOUT_IDS.put("layout/activity_guide_0", R.layout.activity_guide);
      LAYOUT_IDS.put("layout/activity_home_0", R.layout.activity_home);
      LAYOUT_IDS.put("layout/activity_inters_0", R.layout.activity_inters);
      LAYOUT_IDS.put("layout/activity_junk_cleaner_0", R.layout.activity_junk_cleaner);
      LAYOUT_IDS.put("layout/activity_large_file_0", R.layout.activity_large_file);
      LAYOUT_IDS.put("layout/activity_notify_clean_guide_0", R.layout.activity_notify_clean_guide);
      LAYOUT_IDS.put("layout/activity_notify_clean_list_0", R.layout.activity_notify_clean_list);
      LAYOUT_IDS.put("layout/activity_notify_clean_setting_0", R.layout.activity_notify_clean_setting);
      LAYOUT_IDS.put("layout/activity_pbs_0", R.layout.activity_pbs);
      LAYOUT_IDS.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      LAYOUT_IDS.put("layout/activity_result_0", R.layout.activity_result);
      LAYOUT_IDS.put("layout/activity_result_animation_0", R.layout.activity_result_animation);
      LAYOUT_IDS.put("layout/activity_result_guid_0", R.layout.activity_result_guid);
      LAYOUT_IDS.put("layout/activity_settings_0", R.layout.activity_settings);
      LAYOUT_IDS.put("layout/activity_speed_test_0", R.layout.activity_speed_test);
      LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
      LAYOUT_IDS.put("layout/activity_splash_scan_0", R.layout.activity_splash_scan);
      LAYOUT_IDS.put("layout/app_manager_rcy_item_layout_0", R.layout.app_manager_rcy_item_layout);
      LAYOUT_IDS.put("layout/chlipboard_rcy_item_layout_0", R.layout.chlipboard_rcy_item_layout);
      LAYOUT_IDS.put("layout/dialog_boost_assist_per_hint_0", R.layout.dialog_boost_assist_per_hint);
      LAYOUT_IDS.put("layout/dialog_pms_require_0", R.layout.dialog_pms_require);
      LAYOUT_IDS.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      LAYOUT_IDS.put("layout/dialog_tip_request_permission_0", R.layout.dialog_tip_request_permission);
      LAYOUT_IDS.put("layout/fragment_main2_0", R.layout.fragment_main2);
      LAYOUT_IDS.put("layout/home_tab_item_layout_0", R.layout.home_tab_item_layout);
      LAYOUT_IDS.put("layout/item_app_lock_universal_list_0", R.layout.item_app_lock_universal_list);
      LAYOUT_IDS.put("layout/item_junk_cleaner_section_list_child_layout_0", R.layout.item_junk_cleaner_section_list_child_layout);
      LAYOUT_IDS.put("layout/item_junk_cleaner_section_list_title_layout_0", R.layout.item_junk_cleaner_section_list_title_layout);
      LAYOUT_IDS.put("layout/item_notify_clean_list_0", R.layout.item_notify_clean_list);
      LAYOUT_IDS.put("layout/item_notify_clean_setting_list_0", R.layout.item_notify_clean_setting_list);
      LAYOUT_IDS.put("layout/item_speed_check_0", R.layout.item_speed_check);
      LAYOUT_IDS.put("layout/large_view_file_dialog_0", R.layout.large_view_file_dialog);
      LAYOUT_IDS.put("layout/layout_app_lock_float_unlock_0", R.layout.layout_app_lock_float_unlock);
      LAYOUT_IDS.put("layout/layout_assis_pms_guide_0", R.layout.layout_assis_pms_guide);
      LAYOUT_IDS.put("layout/layout_boost_assis_cover_0", R.layout.layout_boost_assis_cover);
      LAYOUT_IDS.put("layout/layout_charge_monitor_popup_0", R.layout.layout_charge_monitor_popup);
      LAYOUT_IDS.put("layout/layout_main_clean_item_0", R.layout.layout_main_clean_item);
      LAYOUT_IDS.put("layout/layout_main_grid_item_0", R.layout.layout_main_grid_item);
      LAYOUT_IDS.put("layout/layout_main_list_item_0", R.layout.layout_main_list_item);
      LAYOUT_IDS.put("layout/layout_per_hint_item_0", R.layout.layout_per_hint_item);
      LAYOUT_IDS.put("layout/layout_result_guid_card_0", R.layout.layout_result_guid_card);
      LAYOUT_IDS.put("layout/layout_security_question_drop_down_popup_0", R.layout.layout_security_question_drop_down_popup);
      LAYOUT_IDS.put("layout/layout_single_item_popup_0", R.layout.layout_single_item_popup);
      LAYOUT_IDS.put("layout/layout_toast_bg_0", R.layout.layout_toast_bg);
    }
  }
}
