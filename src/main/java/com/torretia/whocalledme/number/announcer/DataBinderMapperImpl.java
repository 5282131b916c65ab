/*
 * Resolves data binding classes for the app's layouts. A layout resource id is first turned into a
 * local index from 1 to 39 through layoutIds. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is constructed. Layouts outside
 * the table give null, and collectDependencies adds the base adapters mapper to the lookup.
 * getLayoutId goes the other way, from a tag string to a layout id, through the shared LayoutIds
 * table.
 */
package com.torretia.whocalledme.number.announcer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BatteryInfoActivityBinding;
import app.databinding.UninstallBinding2;
import app.databinding.PermissionDialogBinding;
import app.databinding.BlackListBinding;
import app.databinding.PermissionPromptBinding;
import app.databinding.UninstallReasonBinding2;
import app.databinding.PermissionPromptSecondaryBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.VolumeCustomizationBinding;
import app.databinding.PermissionPromptTertiaryBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ItemPercentBinding;
import app.databinding.ItemPercentCardBinding;
import app.databinding.DialogYesNoBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.ItemCustomizationBinding;
import app.databinding.SettingsBinding;
import app.databinding.LanguageBinding;
import app.databinding.AddNumberBinding;
import app.databinding.PhonePermissionBinding;
import app.databinding.BatteryDialogBinding;
import app.databinding.PermissionListBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.SmsSettingsBinding;
import app.databinding.PermissionDialogBinding2;
import app.databinding.SettingDialogBinding;
import app.databinding.NotificationSoundsBinding;
import app.databinding.SoundItemBinding;
import app.databinding.SplashBinding2;
import app.databinding.NotificationDeniedBinding;
import app.databinding.AddNumberDialogBinding;
import app.databinding.DialogRateBinding;
import app.databinding.IntroBinding;
import app.databinding.NativeAdBinding;
import app.databinding.PhoneNumberItemBinding;
import app.databinding.IntroPagesBinding;
import app.databinding.CountryItemBinding;
import app.databinding.CustomizationItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.di.DataBindingIds;
import app.di.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to the local indexes switched on in getDataBinder. A missing key reads back
   * as 0, which both getDataBinder overloads treat as "not handled here".
   */
  public static final SparseIntArray layoutIds;

  static {
    // The capacity of 39 matches the 39 entries, numbered 1 to 39 with no gaps, and each index has
    // exactly one case below. Adding a layout needs a new put here with the next index, a matching
    // case in getDataBinder, and a larger capacity to keep the array presized.
    layoutIds = new SparseIntArray(39);
    layoutIds.put(R.layout.activity_battery_announcer, 1);
    layoutIds.put(R.layout.activity_black_list, 2);
    layoutIds.put(R.layout.activity_call_announcer, 3);
    layoutIds.put(R.layout.activity_flashlight_alerts, 4);
    layoutIds.put(R.layout.activity_intro, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.activity_multi_lang, 7);
    layoutIds.put(R.layout.activity_permission, 8);
    layoutIds.put(R.layout.activity_permission_in_app, 9);
    layoutIds.put(R.layout.activity_setting, 10);
    layoutIds.put(R.layout.activity_sms_announcer, 11);
    layoutIds.put(R.layout.activity_sound_notice, 12);
    layoutIds.put(R.layout.activity_splash, 13);
    layoutIds.put(R.layout.activity_uninstall, 14);
    layoutIds.put(R.layout.activity_uninstall_reason, 15);
    layoutIds.put(R.layout.custom_view_customization, 16);
    layoutIds.put(R.layout.custom_view_volume_battery, 17);
    layoutIds.put(R.layout.custom_view_volume_call, 18);
    layoutIds.put(R.layout.custom_view_volume_customization, 19);
    layoutIds.put(R.layout.custom_view_volume_sms, 20);
    layoutIds.put(R.layout.dialog_black_list_option, 21);
    layoutIds.put(R.layout.dialog_bottom_sheet_battery_below, 22);
    layoutIds.put(R.layout.dialog_confirm_delete_contact, 23);
    layoutIds.put(R.layout.dialog_denied_audio, 24);
    layoutIds.put(R.layout.dialog_denied_contact, 25);
    layoutIds.put(R.layout.dialog_denied_notification, 26);
    layoutIds.put(R.layout.dialog_denied_phone, 27);
    layoutIds.put(R.layout.dialog_denied_read_external_storage, 28);
    layoutIds.put(R.layout.dialog_denied_set_default, 29);
    layoutIds.put(R.layout.dialog_denied_write_setting, 30);
    layoutIds.put(R.layout.dialog_exit, 31);
    layoutIds.put(R.layout.dialog_input_phone_number, 32);
    layoutIds.put(R.layout.dialog_rate, 33);
    layoutIds.put(R.layout.field_intro_fragment, 34);
    layoutIds.put(R.layout.field_native_full_fragment, 35);
    layoutIds.put(R.layout.item_black_list, 36);
    layoutIds.put(R.layout.item_intro, 37);
    layoutIds.put(R.layout.item_multi_lang, 38);
    layoutIds.put(R.layout.item_sound_notice, 39);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for one because only one dependency is returned: the base adapters mapper,
    // which covers the bindings that library supplies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Binding ids are turned into names through the shared DataBindingIds.idToName table. The cast
    // assumes that table stores String values.
    return (String) DataBindingIds.idToName.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it does not hold, so a layout missing from the table
    // skips the switch and ends at the final null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // A tagged view is required once the layout is known. A view with no tag fails here at once
      // instead of falling through to null, which a caller would take as "unknown layout".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 39 has a case that either returns or throws. Once id is positive,
      // the method therefore never reaches the final return.
      switch(id) {
        // Each case accepts only the _0 variant of its layout. The binding class is fixed per case
        // and does not follow the layout name. For example, index 3 builds SettingsScreenBinding
        // and index 6 builds FragmentHomeBinding, so the switch, not the naming, is the source of
        // truth.
        case  1: {
          if ("layout/activity_battery_announcer_0".equals(tag)) {
            return new BatteryInfoActivityBinding(view, component);
          }
          // The message names both the expected layout and the tag actually received. This makes a
          // mismatch between a view and the layout id passed in easy to trace.
          throw new IllegalArgumentException("The tag for activity_battery_announcer is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new BlackListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_call_announcer_0".equals(tag)) {
            return new SettingsScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_call_announcer is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_flashlight_alerts_0".equals(tag)) {
            return new ActivitySettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight_alerts is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ViewPagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FragmentHomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_multi_lang_0".equals(tag)) {
            return new LanguageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_multi_lang is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new PhonePermissionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_permission_in_app_0".equals(tag)) {
            return new PermissionListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_permission_in_app is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_sms_announcer_0".equals(tag)) {
            return new SmsSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sms_announcer is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_sound_notice_0".equals(tag)) {
            return new NotificationSoundsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sound_notice is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_uninstall_0".equals(tag)) {
            return new UninstallBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_uninstall_reason_0".equals(tag)) {
            return new UninstallReasonBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_uninstall_reason is invalid. Received: " + tag);
        }
        // Indexes 16 to 20 are the custom_view layouts. Each needs its own tagged root, just like
        // the activity layouts above.
        case  16: {
          if ("layout/custom_view_customization_0".equals(tag)) {
            return new CustomizationItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_view_customization is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/custom_view_volume_battery_0".equals(tag)) {
            return new VolumeCustomizationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_view_volume_battery is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/custom_view_volume_call_0".equals(tag)) {
            return new ItemPercentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_view_volume_call is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/custom_view_volume_customization_0".equals(tag)) {
            return new ItemPercentCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_view_volume_customization is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/custom_view_volume_sms_0".equals(tag)) {
            return new ItemCustomizationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_view_volume_sms is invalid. Received: " + tag);
        }
        // Indexes 21 to 33 are the dialog_ layouts. Each is checked against its own tag string,
        // just like the earlier cases.
        case  21: {
          if ("layout/dialog_black_list_option_0".equals(tag)) {
            return new AddNumberBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_black_list_option is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_bottom_sheet_battery_below_0".equals(tag)) {
            return new BatteryDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_battery_below is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_confirm_delete_contact_0".equals(tag)) {
            return new ConfirmDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete_contact is invalid. Received: " + tag);
        }
        // Cases 24 and 27 build PermissionDialogBinding2 and PermissionDialogBinding, and 28 to 30
        // build the PermissionPrompt family. Similar class names do not mean shared layouts: each
        // case accepts only its own tag.
        case  24: {
          if ("layout/dialog_denied_audio_0".equals(tag)) {
            return new PermissionDialogBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_audio is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/dialog_denied_contact_0".equals(tag)) {
            return new SettingDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_contact is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/dialog_denied_notification_0".equals(tag)) {
            return new NotificationDeniedBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_notification is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/dialog_denied_phone_0".equals(tag)) {
            return new PermissionDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_phone is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/dialog_denied_read_external_storage_0".equals(tag)) {
            return new PermissionPromptBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_read_external_storage is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/dialog_denied_set_default_0".equals(tag)) {
            return new PermissionPromptSecondaryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_set_default is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/dialog_denied_write_setting_0".equals(tag)) {
            return new PermissionPromptTertiaryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_denied_write_setting is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogYesNoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_input_phone_number_0".equals(tag)) {
            return new AddNumberDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_input_phone_number is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        // Indexes 34 and 35 are the field_ fragment layouts, and 36 to 39 are the item_ layouts.
        // Both groups follow the same tag-then-construct rule.
        case  34: {
          if ("layout/field_intro_fragment_0".equals(tag)) {
            return new IntroBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for field_intro_fragment is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/field_native_full_fragment_0".equals(tag)) {
            return new NativeAdBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for field_native_full_fragment is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_black_list_0".equals(tag)) {
            return new PhoneNumberItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_intro_0".equals(tag)) {
            return new IntroPagesBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_multi_lang_0".equals(tag)) {
            return new CountryItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_multi_lang is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_sound_notice_0".equals(tag)) {
            return new SoundItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sound_notice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. The null tells the caller that this
    // mapper does not know the layout.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value given for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // The cast assumes LAYOUT_KEYS holds Integer values. A missing key yields null, which is
    // turned into 0 instead of being unboxed.
    Integer tmpVal = (Integer) LayoutIds.LAYOUT_KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for layouts in the table. A missing tag
    // throws here just as in the single-view overload.
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from a view array. Every call therefore ends in null, even after
    // the tag check passes.
    return null;
  }
}
