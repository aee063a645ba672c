/*
 * Maps names to fixed int identifiers, one public static final field per name, with no methods or
 * instance state. Other code reads a field by name and passes the number on. In this list, values
 * rise strictly as names run alphabetically, so no two names share a number. All values lie
 * between 2131165190 and 2131165541. Most fields are compile-time constants. Three are blank
 * finals that get their values only when the class is initialized, in the static block at the end.
 */
package app.resources.drawable;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance would still carry no state, and every field here is static.
 */
public final class DrawableIds {

    /**
     * Each field with an initializer is a constant variable, so code compiled against it copies
     * the number into its own class file. Changing a value here therefore has no effect on such
     * callers until they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Numbers are not contiguous: abc_btn_check_material is 2131165193 but the next field is
     * 2131165195, so 2131165194 is unused here. Never derive one identifier by adding an offset to
     * its neighbour; always read the named field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    /**
     * Same skip pattern as the check pair above: abc_btn_radio_material is 2131165199 and this
     * entry jumps to 2131165201. The numbering depends on which names are listed, not on any
     * stride.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Name suffixes such as 00001 and 00012 are part of the identifier text, not indexes. The
     * values still step by one (2131165203, 2131165204), only because the two names are adjacent
     * in sort order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * From here the abc_ prefix ends. The alphabetical ordering continues across prefixes, so a
     * new name must be slotted where it sorts to keep the ascending sequence intact.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int bg_content_item = 2131165278;
    public static final int bg_content_item_bottom_border = 2131165279;
    public static final int bg_content_item_grey = 2131165280;
    public static final int bg_content_item_no_side_border = 2131165281;
    public static final int bg_inner_content_item = 2131165282;
    /**
     * A one-step gap again: bg_inner_content_item is 2131165282 and bg_main_navigation is
     * 2131165284.
     */
    public static final int bg_main_navigation = 2131165284;
    public static final int bg_main_navigation_item = 2131165285;
    public static final int bg_scanning_green = 2131165286;
    public static final int bg_scanning_red = 2131165287;
    /**
     * Largest jump in the list: bg_scanning_red is 2131165287 and this field is 2131165352, a
     * difference of 65. Any code that assumes a dense range between two names would read numbers
     * that no field here holds.
     */
    public static final int coupons_border_button_background = 2131165352;
    public static final int coupons_scan_label_background = 2131165353;
    public static final int design_bottom_navigation_item_background = 2131165354;
    public static final int design_fab_background = 2131165355;
    public static final int design_ic_visibility = 2131165356;
    public static final int design_ic_visibility_off = 2131165357;
    public static final int design_password_eye = 2131165358;
    public static final int design_snackbar_background = 2131165359;
    public static final int dot_indicator = 2131165360;
    public static final int empty_logo = 2131165361;
    public static final int filter_button_bg = 2131165365;
    public static final int gradient_offer_details = 2131165371;
    /**
     * Among the ic_ names the values cluster in runs, for example 2131165413 to 2131165418 for the
     * six heart entries, with gaps between runs such as 2131165418 to 2131165424.
     */
    public static final int ic_coupons_nfc_scan_icon = 2131165381;
    public static final int ic_grid_1 = 2131165410;
    public static final int ic_grid_2 = 2131165411;
    public static final int ic_heart_details_empty = 2131165413;
    public static final int ic_heart_details_filled = 2131165414;
    public static final int ic_heart_empty = 2131165415;
    public static final int ic_heart_filled = 2131165416;
    public static final int ic_heart_grid_empty = 2131165417;
    public static final int ic_heart_grid_filled = 2131165418;
    public static final int ic_like_button = 2131165424;
    public static final int ic_like_details = 2131165425;
    public static final int ic_like_grid = 2131165426;
    public static final int ic_mtrl_chip_checked_black = 2131165439;
    public static final int ic_mtrl_chip_checked_circle = 2131165440;
    public static final int ic_mtrl_chip_close_circle = 2131165441;
    public static final int ic_offers_close = 2131165445;
    public static final int ic_offers_filter_checked = 2131165446;
    /**
     * Blank final with no initializer. The compiler requires exactly one assignment before class
     * initialization finishes, and the static block provides it. Because this is not a constant
     * expression, it cannot appear as a case label in a switch statement, unlike the initialized
     * fields.
     */
    public static final int ic_offers_filter_collapsed;
    public static final int ic_offers_filter_expanded;
    /**
     * The three blank finals take 2131165448, 2131165449 and 2131165450. These sit between
     * ic_offers_filter_checked (2131165446) and ic_offers_sad_face (2131165451), so they keep the
     * ascending order even though they are assigned later.
     */
    public static final int ic_offers_placeholder;
    /**
     * The ordering resumes with an initialized constant right after the three late-assigned
     * fields, so reading down the list still gives strictly rising values.
     */
    public static final int ic_offers_sad_face = 2131165451;
    public static final int ic_remove_filters = 2131165462;
    public static final int ic_share = 2131165465;
    public static final int ic_timer = 2131165482;
    public static final int image_placeholder = 2131165492;
    public static final int main_navigation_logo = 2131165499;
    public static final int menu_drawer = 2131165500;
    /**
     * The notification_ block below runs from 2131165513 to 2131165524 without a gap, because
     * those twelve names are adjacent in sort order.
     */
    public static final int mtrl_snackbar_background = 2131165510;
    public static final int mtrl_tabs_default_indicator = 2131165511;
    public static final int navigation_empty_icon = 2131165512;
    public static final int notification_action_background = 2131165513;
    public static final int notification_bg = 2131165514;
    public static final int notification_bg_low = 2131165515;
    public static final int notification_bg_low_normal = 2131165516;
    public static final int notification_bg_low_pressed = 2131165517;
    public static final int notification_bg_normal = 2131165518;
    public static final int notification_bg_normal_pressed = 2131165519;
    public static final int notification_icon_background = 2131165520;
    public static final int notification_template_icon_bg = 2131165521;
    public static final int notification_template_icon_low_bg = 2131165522;
    public static final int notification_tile_bg = 2131165523;
    public static final int notify_panel_notification_icon_bg = 2131165524;
    public static final int offer_details_close_bg = 2131165525;
    public static final int offer_item_status_bg = 2131165526;
    public static final int offers_clear_filters_background = 2131165527;
    public static final int offers_search_background = 2131165528;
    /**
     * The two tooltip frames are consecutive (2131165538, 2131165539). The last entry then skips
     * 2131165540.
     */
    public static final int tooltip_frame_dark = 2131165538;
    public static final int tooltip_frame_light = 2131165539;
    /**
     * Highest value in the class. A new name sorting after use_button_bg would go below this line.
     */
    public static final int use_button_bg = 2131165541;

    // Assigned at class initialization, so these are not inlined as compile-time constants
    static {
        // Reading any of these three fields from another class triggers initialization of this
        // class first, so callers always see the assigned number, never the default zero. Each
        // assignment must stay single, because a second assignment to a final field does not
        // compile.
        ic_offers_filter_collapsed = 2131165448;
        ic_offers_filter_expanded = 2131165449;
        ic_offers_placeholder = 2131165450;
    }
}
