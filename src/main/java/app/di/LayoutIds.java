/*
 * Builds, once at class load, a lookup from layout key strings to generated layout resource ids.
 * Each key is "layout/" plus a layout name plus the suffix "_0", and each value is the matching
 * R.layout constant. A caller holding a key string can therefore find the id. The static block
 * fills the map before any code can read it.
 */
package app.di;

import com.torretia.whocalledme.number.announcer.R;

import java.util.HashMap;

public abstract class LayoutIds {
    /**
     * Raw HashMap sized for the 39 entries below. HashMap rounds 39 up to a table of 64 with a
     * threshold of 48 at the default load factor, so filling it never resizes. Looking up an
     * unknown key returns null, and putting an existing key again replaces its earlier id.
     */
    public static final HashMap LAYOUT_KEYS = new HashMap(39);
    static {
        // Keys are in alphabetical order. Activity screens come first, then custom views, dialogs,
        // fragments and list items, so a new entry belongs at its alphabetical spot.
        LAYOUT_KEYS.put("layout/activity_battery_announcer_0", R.layout.activity_battery_announcer);
        LAYOUT_KEYS.put("layout/activity_black_list_0", R.layout.activity_black_list);
        LAYOUT_KEYS.put("layout/activity_call_announcer_0", R.layout.activity_call_announcer);
        LAYOUT_KEYS.put("layout/activity_flashlight_alerts_0", R.layout.activity_flashlight_alerts);
        LAYOUT_KEYS.put("layout/activity_intro_0", R.layout.activity_intro);
        LAYOUT_KEYS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_KEYS.put("layout/activity_multi_lang_0", R.layout.activity_multi_lang);
        LAYOUT_KEYS.put("layout/activity_permission_0", R.layout.activity_permission);
        LAYOUT_KEYS.put("layout/activity_permission_in_app_0", R.layout.activity_permission_in_app);
        LAYOUT_KEYS.put("layout/activity_setting_0", R.layout.activity_setting);
        LAYOUT_KEYS.put("layout/activity_sms_announcer_0", R.layout.activity_sms_announcer);
        LAYOUT_KEYS.put("layout/activity_sound_notice_0", R.layout.activity_sound_notice);
        LAYOUT_KEYS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_KEYS.put("layout/activity_uninstall_0", R.layout.activity_uninstall);
        LAYOUT_KEYS.put("layout/activity_uninstall_reason_0", R.layout.activity_uninstall_reason);
        // Custom-view layouts; four of them share the custom_view_volume_ prefix.
        LAYOUT_KEYS.put("layout/custom_view_customization_0", R.layout.custom_view_customization);
        LAYOUT_KEYS.put("layout/custom_view_volume_battery_0", R.layout.custom_view_volume_battery);
        LAYOUT_KEYS.put("layout/custom_view_volume_call_0", R.layout.custom_view_volume_call);
        LAYOUT_KEYS.put("layout/custom_view_volume_customization_0", R.layout.custom_view_volume_customization);
        LAYOUT_KEYS.put("layout/custom_view_volume_sms_0", R.layout.custom_view_volume_sms);
        // Dialog layouts, including seven dialog_denied_ variants.
        LAYOUT_KEYS.put("layout/dialog_black_list_option_0", R.layout.dialog_black_list_option);
        LAYOUT_KEYS.put("layout/dialog_bottom_sheet_battery_below_0", R.layout.dialog_bottom_sheet_battery_below);
        LAYOUT_KEYS.put("layout/dialog_confirm_delete_contact_0", R.layout.dialog_confirm_delete_contact);
        LAYOUT_KEYS.put("layout/dialog_denied_audio_0", R.layout.dialog_denied_audio);
        LAYOUT_KEYS.put("layout/dialog_denied_contact_0", R.layout.dialog_denied_contact);
        LAYOUT_KEYS.put("layout/dialog_denied_notification_0", R.layout.dialog_denied_notification);
        LAYOUT_KEYS.put("layout/dialog_denied_phone_0", R.layout.dialog_denied_phone);
        LAYOUT_KEYS.put("layout/dialog_denied_read_external_storage_0", R.layout.dialog_denied_read_external_storage);
        LAYOUT_KEYS.put("layout/dialog_denied_set_default_0", R.layout.dialog_denied_set_default);
        LAYOUT_KEYS.put("layout/dialog_denied_write_setting_0", R.layout.dialog_denied_write_setting);
        LAYOUT_KEYS.put("layout/dialog_exit_0", R.layout.dialog_exit);
        LAYOUT_KEYS.put("layout/dialog_input_phone_number_0", R.layout.dialog_input_phone_number);
        LAYOUT_KEYS.put("layout/dialog_rate_0", R.layout.dialog_rate);
        // Two field_ fragment layouts, then four item_ layouts, end the table.
        LAYOUT_KEYS.put("layout/field_intro_fragment_0", R.layout.field_intro_fragment);
        LAYOUT_KEYS.put("layout/field_native_full_fragment_0", R.layout.field_native_full_fragment);
        LAYOUT_KEYS.put("layout/item_black_list_0", R.layout.item_black_list);
        LAYOUT_KEYS.put("layout/item_intro_0", R.layout.item_intro);
        LAYOUT_KEYS.put("layout/item_multi_lang_0", R.layout.item_multi_lang);
        LAYOUT_KEYS.put("layout/item_sound_notice_0", R.layout.item_sound_notice);
    }
}
