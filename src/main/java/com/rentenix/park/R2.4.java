package com.rentenix.park;

/**
 * Every member is a static final int set to a literal, so each one is a compile-time constant.
 * Java copies such values into any class that reads them, which means a changed number reaches
 * already-compiled callers only after those callers are recompiled. Because they are constant
 * expressions, they can also appear as switch case labels and annotation arguments. Two fields
 * with the same value in one switch would fail to compile as duplicate labels.
 */
public final class R2 {
    /**
     * The string ids cover 3566 to 3808 without a gap, one per field, which is 3808 - 3566 + 1 =
     * 243 entries. Values rise by exactly one per line throughout this class. Inserting a field in
     * the middle would mean shifting every later value or breaking that step pattern. Either
     * choice changes numbers that compiled callers already hold.
     */
    public static final class string {
        /**
         * The capitalised name sorts ahead of the lowercase ones, so it takes the lowest string
         * id, 3566. Field names are case-sensitive, so this one is distinct from any lowercase
         * spelling, and callers must use it exactly as written.
         */
        public static final int Set_free_password_threshold_success = 3566;
        public static final int abc_action_bar_home_description = 3567;
        public static final int abc_action_bar_up_description = 3568;
        public static final int abc_action_menu_overflow_description = 3569;
        public static final int abc_action_mode_done = 3570;
        public static final int abc_activity_chooser_view_see_all = 3571;
        public static final int abc_activitychooserview_choose_application = 3572;
        public static final int abc_capital_off = 3573;
        public static final int abc_capital_on = 3574;
        public static final int abc_menu_alt_shortcut_label = 3575;
        public static final int abc_menu_ctrl_shortcut_label = 3576;
        public static final int abc_menu_delete_shortcut_label = 3577;
        public static final int abc_menu_enter_shortcut_label = 3578;
        public static final int abc_menu_function_shortcut_label = 3579;
        public static final int abc_menu_meta_shortcut_label = 3580;
        public static final int abc_menu_shift_shortcut_label = 3581;
        public static final int abc_menu_space_shortcut_label = 3582;
        public static final int abc_menu_sym_shortcut_label = 3583;
        public static final int abc_prepend_shortcut_label = 3584;
        public static final int abc_search_hint = 3585;
        public static final int abc_searchview_description_clear = 3586;
        public static final int abc_searchview_description_query = 3587;
        public static final int abc_searchview_description_search = 3588;
        public static final int abc_searchview_description_submit = 3589;
        public static final int abc_searchview_description_voice = 3590;
        public static final int abc_shareactionprovider_share_with = 3591;
        public static final int abc_shareactionprovider_share_with_application = 3592;
        public static final int abc_toolbar_collapse_description = 3593;
        public static final int action_settings = 3594;
        /**
         * These 41 agc_ entries hold the consecutive ids 3595 to 3635, because 3635 - 3595 + 1 =
         * 41. Callers reach a field only through its exact name, so keep each name character for
         * character. Renaming or dropping one breaks every reference to it at compile time.
         */
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 3595;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 3596;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 3597;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 3598;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 3599;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 3600;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 3601;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 3602;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 3603;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 3604;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 3605;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 3606;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 3607;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 3608;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 3609;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 3610;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 3611;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 3612;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 3613;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 3614;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 3615;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 3616;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 3617;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 3618;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 3619;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 3620;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 3621;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 3622;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 3623;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 3624;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 3625;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 3626;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 3627;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 3628;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 3629;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 3630;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 3631;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 3632;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 3633;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 3634;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 3635;
        /**
         * app_name is 3636, which directly follows the last agc_ entry at 3635. Any entry added
         * between them would push this and every later string id up by one.
         */
        public static final int app_name = 3636;
        public static final int appbar_scrolling_view_behavior = 3637;
        public static final int back_main = 3638;
        public static final int bank_of_card = 3639;
        public static final int banner_adapter_null_error = 3640;
        public static final int banner_adapter_use_error = 3641;
        public static final int black_plate = 3642;
        public static final int blue_plate = 3643;
        public static final int bottom_sheet_behavior = 3644;
        public static final int brokerage = 3645;
        public static final int brvah_load_complete = 3646;
        public static final int brvah_load_end = 3647;
        public static final int brvah_load_failed = 3648;
        public static final int brvah_loading = 3649;
        public static final int call_ums_support = 3650;
        public static final int cancel = 3651;
        public static final int cancel_coupon = 3652;
        public static final int card_title = 3653;
        public static final int character_counter_content_description = 3654;
        public static final int character_counter_overflowed_content_description = 3655;
        public static final int character_counter_pattern = 3656;
        public static final int check_response_error = 3657;
        public static final int chip_text = 3658;
        public static final int clear_text_end_icon_content_description = 3659;
        public static final int code_count_down_remind_end = 3660;
        public static final int code_count_down_remind_start = 3661;
        public static final int code_count_down_update_toast_more = 3662;
        /**
         * Keep this name as written. A corrected spelling would be a different field, and existing
         * references would stop compiling.
         */
        public static final int comunication_error = 3663;
        public static final int condition_all = 3664;
        public static final int confirm = 3665;
        public static final int confirm_cancel_input_password = 3666;
        public static final int confirm_keep_input_password = 3667;
        public static final int confirm_pay = 3668;
        public static final int confirm_to_pay = 3669;
        public static final int connect_error = 3670;
        public static final int connect_internet = 3671;
        public static final int connect_internet_special = 3672;
        public static final int connect_timeout = 3673;
        public static final int coupon_amount_txt = 3674;
        public static final int coupon_tab_title_enable = 3675;
        public static final int coupon_tab_title_expired = 3676;
        public static final int coupon_tab_title_used = 3677;
        public static final int default_pay_type = 3678;
        public static final int device_default_name = 3679;
        public static final int device_item_default_time = 3680;
        public static final int device_other = 3681;
        public static final int device_running = 3682;
        public static final int download_seed_first = 3683;
        public static final int empty_response = 3684;
        public static final int enter_scancode_web_page_title = 3685;
        /**
         * Keep the err_ names exactly as they appear, spelling included, because callers bind to
         * the field name and not to any meaning the name suggests.
         */
        public static final int err_auth_dented = 3686;
        public static final int err_ban = 3687;
        public static final int err_client_uninstall = 3688;
        public static final int err_comm = 3689;
        public static final int err_ok = 3690;
        public static final int err_order_duplicate = 3691;
        public static final int err_order_process = 3692;
        public static final int err_param = 3693;
        public static final int err_pay_fail = 3694;
        public static final int err_sent_fail = 3695;
        public static final int err_unknow = 3696;
        public static final int err_unsupport = 3697;
        public static final int err_user_cancel = 3698;
        public static final int error_icon_content_description = 3699;
        public static final int exit = 3700;
        public static final int exposed_dropdown_menu_content_description = 3701;
        public static final int fab_transformation_scrim_behavior = 3702;
        public static final int fab_transformation_sheet_behavior = 3703;
        public static final int findNewVersion = 3704;
        public static final int findNewVersion_must = 3705;
        public static final int forget_pwd = 3706;
        public static final int format_count_down = 3707;
        public static final int format_full_screen_paycode = 3708;
        public static final int format_num_coupon = 3709;
        public static final int format_password_less_amt = 3710;
        public static final int give_up_pay = 3711;
        public static final int give_up_pay_title = 3712;
        public static final int giveup = 3713;
        public static final int go_now = 3714;
        public static final int green_plate = 3715;
        public static final int help_pay = 3716;
        public static final int hide_bottom_view_on_scroll_behavior = 3717;
        /**
         * The hms_ entries take 3718 to 3743, a contiguous run of 26 values. Code that picks one
         * of them by id has to use these exact numbers.
         */
        public static final int hms_abort = 3718;
        public static final int hms_abort_message = 3719;
        public static final int hms_bindfaildlg_message = 3720;
        public static final int hms_bindfaildlg_title = 3721;
        public static final int hms_cancel = 3722;
        public static final int hms_check_failure = 3723;
        public static final int hms_checking = 3724;
        public static final int hms_confirm = 3725;
        public static final int hms_download_failure = 3726;
        public static final int hms_download_no_space = 3727;
        public static final int hms_download_retry = 3728;
        public static final int hms_downloading_loading = 3729;
        public static final int hms_install = 3730;
        public static final int hms_install_message = 3731;
        public static final int hms_is_spoof = 3732;
        public static final int hms_push_channel = 3733;
        public static final int hms_push_google = 3734;
        public static final int hms_push_vmall = 3735;
        public static final int hms_retry = 3736;
        public static final int hms_spoof_hints = 3737;
        public static final int hms_update = 3738;
        public static final int hms_update_continue = 3739;
        public static final int hms_update_message = 3740;
        public static final int hms_update_message_new = 3741;
        public static final int hms_update_nettype = 3742;
        public static final int hms_update_title = 3743;
        public static final int home_page_bind_card = 3744;
        public static final int home_page_detail = 3745;
        public static final int home_page_devices = 3746;
        public static final int home_tab_pay = 3747;
        public static final int home_tab_vehicle = 3748;
        public static final int icon_content_description = 3749;
        public static final int indicator_color_error = 3750;
        public static final int indicator_null_error = 3751;
        public static final int innerconfig_error = 3752;
        public static final int input_number_az = 3753;
        public static final int input_password = 3754;
        public static final int input_username = 3755;
        public static final int install_tile = 3756;
        public static final int item_view_role_description = 3757;
        /**
         * The four jg_channel_name_p_ entries take 3758 to 3761 in the order default, high, low,
         * min. This is alphabetical order by suffix and implies no ranking among them.
         */
        public static final int jg_channel_name_p_default = 3758;
        public static final int jg_channel_name_p_high = 3759;
        public static final int jg_channel_name_p_low = 3760;
        public static final int jg_channel_name_p_min = 3761;
        public static final int label_version = 3762;
        public static final int loading = 3763;
        public static final int loadingError = 3764;
        public static final int location_GPS_disable_confirmBt = 3765;
        public static final int location_GPS_disable_prompt = 3766;
        public static final int location_GPS_disable_title = 3767;
        public static final int location_get_fail_prompt = 3768;
        public static final int location_get_fail_prompt_select = 3769;
        public static final int location_get_fail_title = 3770;
        public static final int login_btn = 3771;
        public static final int login_forget_password = 3772;
        public static final int login_password_hint = 3773;
        public static final int login_register = 3774;
        public static final int login_username_hint = 3775;
        public static final int material_slider_range_end = 3776;
        public static final int material_slider_range_start = 3777;
        public static final int merchantId_empty_prompt = 3778;
        public static final int merchantUserId_empty_prompt = 3779;
        public static final int mobile_empty_prompt = 3780;
        public static final int mobile_error_prompt = 3781;
        public static final int modify_phone_number = 3782;
        public static final int modify_phone_number_success = 3783;
        /**
         * The mtrl_ string entries run from 3784 to 3808, and 3808 is the highest string id. A new
         * string placed after them alphabetically would take 3809, provided that value is not used
         * elsewhere.
         */
        public static final int mtrl_badge_numberless_content_description = 3784;
        public static final int mtrl_chip_close_icon_content_description = 3785;
        public static final int mtrl_exceed_max_badge_number_content_description = 3786;
        public static final int mtrl_exceed_max_badge_number_suffix = 3787;
        public static final int mtrl_picker_a11y_next_month = 3788;
        public static final int mtrl_picker_a11y_prev_month = 3789;
        public static final int mtrl_picker_announce_current_selection = 3790;
        public static final int mtrl_picker_cancel = 3791;
        public static final int mtrl_picker_confirm = 3792;
        public static final int mtrl_picker_date_header_selected = 3793;
        public static final int mtrl_picker_date_header_title = 3794;
        public static final int mtrl_picker_date_header_unselected = 3795;
        public static final int mtrl_picker_day_of_week_column_header = 3796;
        public static final int mtrl_picker_invalid_format = 3797;
        public static final int mtrl_picker_invalid_format_example = 3798;
        public static final int mtrl_picker_invalid_format_use = 3799;
        public static final int mtrl_picker_invalid_range = 3800;
        public static final int mtrl_picker_navigate_to_year_description = 3801;
        public static final int mtrl_picker_out_of_range = 3802;
        public static final int mtrl_picker_range_header_only_end_selected = 3803;
        public static final int mtrl_picker_range_header_only_start_selected = 3804;
        public static final int mtrl_picker_range_header_selected = 3805;
        public static final int mtrl_picker_range_header_title = 3806;
        public static final int mtrl_picker_range_header_unselected = 3807;
        public static final int mtrl_picker_save = 3808;
    }

    /**
     * The style ids run from 4884 to 4979, which is 96 entries with no gaps and no repeats. They
     * sit well above the string range, which ends at 3808, so the two groups never share a value.
     * A value added to either group must stay unique across both if any caller compares ids from
     * different groups.
     */
    public static final class style {
        /**
         * The first listed style has the lowest style id, 4884. From here to 4907 each line adds
         * exactly one.
         */
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4884;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 4885;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4886;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4887;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 4888;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4889;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4890;
        public static final int Widget_MaterialComponents_CardView = 4891;
        public static final int Widget_MaterialComponents_CheckedTextView = 4892;
        public static final int Widget_MaterialComponents_Chip_Action = 4893;
        public static final int Widget_MaterialComponents_Chip_Choice = 4894;
        public static final int Widget_MaterialComponents_Chip_Entry = 4895;
        public static final int Widget_MaterialComponents_Chip_Filter = 4896;
        public static final int Widget_MaterialComponents_ChipGroup = 4897;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4898;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4899;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 4900;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4901;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4902;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4903;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4904;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4905;
        public static final int Widget_MaterialComponents_MaterialCalendar = 4906;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4907;
        /**
         * Values stop rising here. Day is 4907, DayTextView is 4911, the three Day_ entries below
         * it are 4908 to 4910, and Fullscreen resumes at 4912. Declaration order therefore does
         * not match numeric order. Never work out an id from its position or from a neighbour's
         * value plus one, and check all of 4907 to 4912 before reusing any of them.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4911;
        /**
         * Day_Invalid is 4908 even though DayTextView, declared above it, is 4911. Keep each value
         * attached to its own name when reordering these lines, not to its line position.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4908;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4909;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4910;
        /**
         * Fullscreen is 4912, one above DayTextView at 4911 and not one above Day_Today at 4910.
         * The numeric run picks up again from here.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4912;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4913;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4914;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4915;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4916;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4917;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4918;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4919;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4920;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4921;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4922;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4923;
        public static final int Widget_MaterialComponents_NavigationView = 4924;
        public static final int Widget_MaterialComponents_PopupMenu = 4925;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4926;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4927;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4928;
        public static final int Widget_MaterialComponents_ShapeableImageView = 4929;
        public static final int Widget_MaterialComponents_Slider = 4930;
        public static final int Widget_MaterialComponents_Snackbar = 4931;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4932;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 4933;
        public static final int Widget_MaterialComponents_TabLayout = 4934;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4935;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4936;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4937;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4938;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4939;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4940;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4941;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4942;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4943;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4944;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4945;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4946;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4947;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4948;
        public static final int Widget_MaterialComponents_TextView = 4949;
        public static final int Widget_MaterialComponents_Toolbar = 4950;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4951;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4952;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4953;
        public static final int Widget_MaterialComponents_Tooltip = 4954;
        public static final int Widget_Support_CoordinatorLayout = 4955;
        /**
         * The XUpdate entries come between the Widget names and the lowercase names, at 4956 to
         * 4959. Their values continue the one-step run from Widget_Support_CoordinatorLayout at
         * 4955.
         */
        public static final int XUpdate_Dialog = 4956;
        public static final int XUpdate_DialogTheme = 4957;
        public static final int XUpdate_Fragment_Dialog = 4958;
        public static final int XUpdate_ProgressBar_Red = 4959;
        /**
         * The lowercase style names start here, after every capitalised one. This follows plain
         * character order, where uppercase letters come before lowercase. A new lowercase style
         * belongs in this tail and a capitalised one belongs above, or the alphabetical layout no
         * longer lines up with the values.
         */
        public static final int btn_blue = 4960;
        public static final int btn_circle = 4961;
        public static final int cb_plate_color = 4962;
        public static final int chinaums_scrollbar_style = 4963;
        public static final int common_actionSheetAnimation = 4964;
        public static final int common_animationPop = 4965;
        public static final int common_checbox = 4966;
        public static final int common_tab = 4967;
        public static final int dialog_common = 4968;
        public static final int dialog_selector = 4969;
        public static final int formBackground = 4970;
        public static final int formTextView = 4971;
        public static final int formWidget = 4972;
        public static final int lineBetweenWidget = 4973;
        public static final int line_grey = 4974;
        public static final int line_white = 4975;
        public static final int myTransparent = 4976;
        public static final int tv_plate_rect = 4977;
        public static final int umsDialogStyle = 4978;
        /**
         * The last style takes the highest style id, 4979. A style appended after it would take
         * 4980, unless that value is already used.
         */
        public static final int umsLoadingDialogTransparentBGStyle = 4979;
    }
}
