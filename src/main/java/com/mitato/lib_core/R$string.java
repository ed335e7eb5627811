/*
 * Holds 775 named int constants as public static final fields of one final class that cannot be
 * instantiated, with no methods, no changing state and no call order to respect. All values share
 * the upper half 0x7f11 and run from 0x7f110004 to 0x7f110351. The fields are listed in name
 * order, and each value is larger than the one above it. These are compile-time constants, so the
 * Java compiler copies their values into every class that reads them, and a changed value reaches
 * a caller only once that caller is recompiled.
 */
package com.mitato.lib_core;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; it is used only by reading its static fields. Every value below is
 * distinct, so a switch statement may use any set of these fields as case labels without a
 * duplicate-label compile error.
 */
public final class R$string {
    /**
     * The first and smallest value, 0x7f110004, is 2131820548 in decimal. The high byte 0x7f is
     * below 0x80, so this value and every later one stays positive in a signed 32-bit int, and no
     * field in the class is zero.
     */
    public static final int abc_action_bar_home_description = 0x7f110004;
    /**
     * The values step up by one from line to line through the abc_ names, from 0x7f110004 here to
     * 0x7f11001e. The step is not one everywhere further down, so an ID must never be computed by
     * adding an offset to a neighbouring field.
     */
    public static final int abc_action_bar_up_description = 0x7f110005;
    public static final int abc_action_menu_overflow_description = 0x7f110006;
    public static final int abc_action_mode_done = 0x7f110007;
    public static final int abc_activity_chooser_view_see_all = 0x7f110008;
    public static final int abc_activitychooserview_choose_application = 0x7f110009;
    public static final int abc_capital_off = 0x7f11000a;
    public static final int abc_capital_on = 0x7f11000b;
    /**
     * The nine abc_menu_..._shortcut_label fields sit at consecutive values 0x7f11000c through
     * 0x7f110014 only because their names sort together. Nothing in the class marks them as a
     * range, so a loop over that span would pick up a different field if another name sorted
     * between them.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f11000c;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000e;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000f;
    public static final int abc_menu_function_shortcut_label = 0x7f110010;
    public static final int abc_menu_meta_shortcut_label = 0x7f110011;
    public static final int abc_menu_shift_shortcut_label = 0x7f110012;
    public static final int abc_menu_space_shortcut_label = 0x7f110013;
    public static final int abc_menu_sym_shortcut_label = 0x7f110014;
    public static final int abc_prepend_shortcut_label = 0x7f110015;
    public static final int abc_search_hint = 0x7f110016;
    /**
     * The five abc_searchview_description_ fields, 0x7f110017 to 0x7f11001b, differ only in their
     * last word. Each is a separate field, so writing clear where query was meant still compiles
     * and silently passes the neighbouring value.
     */
    public static final int abc_searchview_description_clear = 0x7f110017;
    public static final int abc_searchview_description_query = 0x7f110018;
    public static final int abc_searchview_description_search = 0x7f110019;
    public static final int abc_searchview_description_submit = 0x7f11001a;
    public static final int abc_searchview_description_voice = 0x7f11001b;
    public static final int abc_shareactionprovider_share_with = 0x7f11001c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001d;
    public static final int abc_toolbar_collapse_description = 0x7f11001e;
    /**
     * about_us is the first name without the abc_ prefix and takes 0x7f11001f, directly after
     * abc_toolbar_collapse_description at 0x7f11001e. The ordering follows the full spelling, not
     * prefix groups.
     */
    public static final int about_us = 0x7f11001f;
    /**
     * The action_ fields run from 0x7f110020 to 0x7f110037 without skipping a value. There are 24
     * names, and 0x37 - 0x20 + 1 is also 24.
     */
    public static final int action_assets_proof = 0x7f110020;
    public static final int action_banner_function = 0x7f110021;
    public static final int action_bind_bank = 0x7f110022;
    public static final int action_bind_identity = 0x7f110023;
    public static final int action_buy_private_fund = 0x7f110024;
    public static final int action_common_functional = 0x7f110025;
    public static final int action_fof = 0x7f110026;
    public static final int action_forget = 0x7f110027;
    public static final int action_gesture_close = 0x7f110028;
    public static final int action_gesture_deblocking = 0x7f110029;
    public static final int action_gesture_entrance = 0x7f11002a;
    public static final int action_gesture_modification = 0x7f11002b;
    public static final int action_gesture_open = 0x7f11002c;
    public static final int action_head_line = 0x7f11002d;
    public static final int action_history_proof = 0x7f11002e;
    public static final int action_hot_subject = 0x7f11002f;
    public static final int action_hot_video = 0x7f110030;
    public static final int action_income_proof = 0x7f110031;
    public static final int action_login = 0x7f110032;
    public static final int action_mine_click = 0x7f110033;
    public static final int action_offline_proof = 0x7f110034;
    public static final int action_reading = 0x7f110035;
    public static final int action_register = 0x7f110036;
    public static final int action_sun_private_fund = 0x7f110037;
    /**
     * add_earnings_optional_fail and add_earnings_optional_suc are adjacent at 0x7f110038 and
     * 0x7f110039 because fail sorts before suc. Code that chooses one of them by outcome must name
     * each field, since adding one to the other works only while no name sorts between them.
     */
    public static final int add_earnings_optional_fail = 0x7f110038;
    public static final int add_earnings_optional_suc = 0x7f110039;
    public static final int address = 0x7f11003a;
    public static final int agree_money = 0x7f11003b;
    public static final int agree_own = 0x7f11003c;
    public static final int agreement_contract_fuxin = 0x7f11003d;
    public static final int agreement_contract_licai = 0x7f11003e;
    /**
     * already_bind holds 0x7f11003f and the next field, app_name, holds 0x7f110041. No field here
     * has 0x7f110040, the first of 71 values between the lowest and highest entries that no field
     * holds: 0x351 - 0x4 + 1 = 846 possible values, minus 775 fields.
     */
    public static final int already_bind = 0x7f11003f;
    /**
     * app_name (0x7f110041) and app_name_in_content (0x7f110042) are separate constants. A shared
     * prefix does not make one an alias of the other, so an equality test between them is always
     * false.
     */
    public static final int app_name = 0x7f110041;
    public static final int app_name_in_content = 0x7f110042;
    public static final int appbar_scrolling_view_behavior = 0x7f110043;
    public static final int area = 0x7f110044;
    public static final int assessment_again = 0x7f110045;
    public static final int asset_liquidation = 0x7f110046;
    public static final int asset_proving = 0x7f110047;
    public static final int assets_proof_file_upload = 0x7f110048;
    public static final int assets_proof_type_selection = 0x7f110049;
    public static final int automatic_identification = 0x7f11004a;
    public static final int avatar = 0x7f11004b;
    public static final int back = 0x7f11004c;
    public static final int bad_record = 0x7f11004d;
    public static final int bank_card_certificate = 0x7f11004e;
    public static final int base_info = 0x7f11004f;
    public static final int bind_bank_card = 0x7f110050;
    public static final int bind_identity_prompt = 0x7f110051;
    public static final int binding_document_information = 0x7f110052;
    public static final int birthday = 0x7f110053;
    public static final int bottom_sheet_behavior = 0x7f110054;
    public static final int bottomsheet_action_expand_halfway = 0x7f110055;
    /**
     * call_waiter holds 0x7f110056 and the next field, camera_temp_file_error_easy_photos, holds
     * 0x7f110058. No field holds 0x7f110057.
     */
    public static final int call_waiter = 0x7f110056;
    public static final int camera_temp_file_error_easy_photos = 0x7f110058;
    /**
     * cancel (0x7f110059), cancle (0x7f11005f), dialog_cancel (0x7f1100a4), mtrl_picker_cancel
     * (0x7f1101cf) and str_cancel (0x7f11028c) are five distinct values. cancle must be referenced
     * exactly as spelled, and moving a caller from one of them to another changes the ID it
     * passes.
     */
    public static final int cancel = 0x7f110059;
    /**
     * The cancel_earnings_optional pair at 0x7f11005a and 0x7f11005b mirrors the
     * add_earnings_optional pair at 0x7f110038 and 0x7f110039, but 0x22 (34) higher. That distance
     * is only the number of names sorting between the two pairs, so code must not rely on it.
     */
    public static final int cancel_earnings_optional_fail = 0x7f11005a;
    public static final int cancel_earnings_optional_suc = 0x7f11005b;
    public static final int cancel_optional = 0x7f11005c;
    public static final int cancel_optional_fail = 0x7f11005d;
    public static final int cancel_optional_success = 0x7f11005e;
    /**
     * cancle sorts after cancel_optional_success because l (0x6C) follows e (0x65) at the fifth
     * letter. That is why its value, 0x7f11005f, is six above cancel at 0x7f110059.
     */
    public static final int cancle = 0x7f11005f;
    public static final int card_type = 0x7f110060;
    public static final int cardholder = 0x7f110061;
    public static final int category_assets_proof = 0x7f110062;
    public static final int category_gesture = 0x7f110063;
    public static final int category_home_fortune = 0x7f110064;
    public static final int category_identity_check = 0x7f110065;
    public static final int category_login = 0x7f110066;
    public static final int category_mine = 0x7f110067;
    public static final int center_safe_tip = 0x7f110068;
    /**
     * certificate_type (0x7f110069) and its five certificate_type_ variants fill 0x7f110069
     * through 0x7f11006e. The variants are ordered certificate_officers, identity_card, passport,
     * permit_zone, taiwan_permit, so indexing the group by position follows spelling and no other
     * order.
     */
    public static final int certificate_type = 0x7f110069;
    public static final int certificate_type_certificate_officers = 0x7f11006a;
    public static final int certificate_type_identity_card = 0x7f11006b;
    public static final int certificate_type_passport = 0x7f11006c;
    public static final int certificate_type_permit_zone = 0x7f11006d;
    public static final int certificate_type_taiwan_permit = 0x7f11006e;
    /**
     * The certificates_ names sort after every certificate_type_ name because the underscore
     * (0x5F) comes before s (0x73) at the twelfth character. That is why they start at 0x7f11006f.
     */
    public static final int certificates_back = 0x7f11006f;
    public static final int certificates_front = 0x7f110070;
    public static final int certificates_front_hand = 0x7f110071;
    public static final int certificates_hand = 0x7f110072;
    public static final int certification_hint = 0x7f110073;
    public static final int certified_investors = 0x7f110074;
    public static final int change_base_info = 0x7f110075;
    public static final int character_counter_content_description = 0x7f110076;
    public static final int character_counter_overflowed_content_description = 0x7f110077;
    public static final int character_counter_pattern = 0x7f110078;
    public static final int check_network = 0x7f110079;
    public static final int china = 0x7f11007a;
    public static final int china_id_card = 0x7f11007b;
    public static final int china_taiwan = 0x7f11007c;
    public static final int chinese_and_other = 0x7f11007d;
    public static final int chip_text = 0x7f11007e;
    public static final int choose_time = 0x7f11007f;
    public static final int clear_text_end_icon_content_description = 0x7f110080;
    public static final int click_very_frequently = 0x7f110081;
    public static final int commit = 0x7f110082;
    public static final int commit_error_tip = 0x7f110083;
    /**
     * The common__ names contain a double underscore that is part of the Java identifier, so a
     * reference spelled with one underscore does not compile. The 17 common__ fields run without a
     * skip from 0x7f110084 to 0x7f110094.
     */
    public static final int common__connection_failed = 0x7f110084;
    public static final int common__data_loading = 0x7f110085;
    public static final int common__favorited = 0x7f110086;
    public static final int common__favorited_failed = 0x7f110087;
    public static final int common__login_to_see = 0x7f110088;
    public static final int common__network_request_error = 0x7f110089;
    public static final int common__page_loading = 0x7f11008a;
    public static final int common__platform_name_qq = 0x7f11008b;
    public static final int common__platform_name_qq_zone = 0x7f11008c;
    public static final int common__platform_name_wechat = 0x7f11008d;
    public static final int common__platform_name_weibo = 0x7f11008e;
    public static final int common__platform_name_wxtimeline = 0x7f11008f;
    public static final int common__platform_not_installed = 0x7f110090;
    public static final int common__the_platform = 0x7f110091;
    public static final int common__unfavorited = 0x7f110092;
    public static final int common__unfavorited_failed = 0x7f110093;
    public static final int common__verify_to_see = 0x7f110094;
    /**
     * common_google_play_services_unknown_issue sorts after every common__ name because the second
     * underscore (0x5F) is lower than g (0x67). Its value, 0x7f110095, therefore follows the
     * common__ block.
     */
    public static final int common_google_play_services_unknown_issue = 0x7f110095;
    public static final int company_product_other = 0x7f110096;
    public static final int company_product_pe = 0x7f110097;
    public static final int completed = 0x7f110098;
    /**
     * confirm (0x7f110099) is distinct from dialog_confirm (0x7f1100a5), hms_confirm (0x7f1100f3),
     * mtrl_picker_confirm (0x7f1101d0), mtrl_timepicker_confirm (0x7f1101eb) and
     * str_screen_confirm (0x7f1102d6). Each caller gets exactly the value of the field it names.
     */
    public static final int confirm = 0x7f110099;
    public static final int confirm_device_credential_password = 0x7f11009a;
    public static final int copy_link = 0x7f11009b;
    public static final int country = 0x7f11009c;
    public static final int credit_card_numbers = 0x7f11009d;
    public static final int credit_card_numbers_format_error = 0x7f11009e;
    public static final int danger_tips = 0x7f11009f;
    public static final int day = 0x7f1100a0;
    public static final int default_error_msg = 0x7f1100a1;
    public static final int define_roundedimageview = 0x7f1100a2;
    public static final int deposit_card = 0x7f1100a3;
    /**
     * dialog_cancel and dialog_confirm are adjacent at 0x7f1100a4 and 0x7f1100a5. Only their
     * spelling keeps them together, so they should not be treated as a pair reachable from each
     * other by offset.
     */
    public static final int dialog_cancel = 0x7f1100a4;
    public static final int dialog_confirm = 0x7f1100a5;
    public static final int email = 0x7f1100a6;
    public static final int empty_label = 0x7f1100a7;
    public static final int empty_string = 0x7f1100a8;
    public static final int enter_card_number = 0x7f1100a9;
    public static final int enter_cardholder_name = 0x7f1100aa;
    public static final int enter_error_switch_account = 0x7f1100ab;
    public static final int enter_geshang = 0x7f1100ac;
    public static final int enter_id_number = 0x7f1100ad;
    public static final int enter_reserved_phone_number = 0x7f1100ae;
    /**
     * enter_validation_code (0x7f1100af) and enter_verification_code (0x7f1100b0) differ by one
     * value and one word. please_enter_verification_code, please_verification_code and
     * verification_code are three further distinct fields with similar wording.
     */
    public static final int enter_validation_code = 0x7f1100af;
    public static final int enter_verification_code = 0x7f1100b0;
    public static final int error_icon_content_description = 0x7f1100b1;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100b2;
    public static final int fab_transformation_scrim_behavior = 0x7f1100b3;
    public static final int fab_transformation_sheet_behavior = 0x7f1100b4;
    public static final int feedback = 0x7f1100b5;
    public static final int file_get_fail = 0x7f1100b6;
    public static final int financial_registers_phone = 0x7f1100b7;
    /**
     * The seven fingerprint_ fields, 0x7f1100b8 through 0x7f1100be, put dialog_touch_sensor first
     * and not_recognized last. The five fingerprint_error_ entries between them are contiguous
     * from 0x7f1100b9 to 0x7f1100bd.
     */
    public static final int fingerprint_dialog_touch_sensor = 0x7f1100b8;
    public static final int fingerprint_error_hw_not_available = 0x7f1100b9;
    public static final int fingerprint_error_hw_not_present = 0x7f1100ba;
    public static final int fingerprint_error_lockout = 0x7f1100bb;
    public static final int fingerprint_error_no_fingerprints = 0x7f1100bc;
    public static final int fingerprint_error_user_canceled = 0x7f1100bd;
    public static final int fingerprint_not_recognized = 0x7f1100be;
    public static final int for_you_find_result = 0x7f1100bf;
    public static final int for_you_recommend = 0x7f1100c0;
    public static final int for_you_search = 0x7f1100c1;
    public static final int forget_gesture_password = 0x7f1100c2;
    public static final int forget_password_mvp = 0x7f1100c3;
    public static final int forget_password_set_password = 0x7f1100c4;
    public static final int forget_password_verification_code = 0x7f1100c5;
    public static final int fresh_more_msg = 0x7f1100c6;
    public static final int func_level = 0x7f1100c7;
    public static final int fund_footer_fuxin_result = 0x7f1100c8;
    public static final int fund_footer_jiaming_result = 0x7f1100c9;
    /**
     * fund_search__ uses a double underscore like common__. Its eleven fields, 0x7f1100ca to
     * 0x7f1100d4, come before fund_search_fuxin_result_footer at 0x7f1100d5 because the second
     * underscore sorts below f.
     */
    public static final int fund_search__clear = 0x7f1100ca;
    public static final int fund_search__empty_search = 0x7f1100cb;
    public static final int fund_search__hot_fund = 0x7f1100cc;
    public static final int fund_search__result_footer_csrc = 0x7f1100cd;
    public static final int fund_search__result_max_drawdown_label = 0x7f1100ce;
    public static final int fund_search__result_netvalue_label = 0x7f1100cf;
    public static final int fund_search__result_pe_left_label = 0x7f1100d0;
    public static final int fund_search__result_pe_right_label = 0x7f1100d1;
    public static final int fund_search__result_total_income_label = 0x7f1100d2;
    public static final int fund_search__search_hint = 0x7f1100d3;
    public static final int fund_search__search_history = 0x7f1100d4;
    public static final int fund_search_fuxin_result_footer = 0x7f1100d5;
    /**
     * The three generic_error_ fields are contiguous at 0x7f1100d6 to 0x7f1100d8.
     * generic_error_user_canceled is a different value from fingerprint_error_user_canceled at
     * 0x7f1100bd despite the matching suffix.
     */
    public static final int generic_error_no_device_credential = 0x7f1100d6;
    public static final int generic_error_no_keyguard = 0x7f1100d7;
    public static final int generic_error_user_canceled = 0x7f1100d8;
    public static final int gesture_password = 0x7f1100d9;
    public static final int gesture_setting_success = 0x7f1100da;
    public static final int go_setting = 0x7f1100db;
    /**
     * gs_phone_num (0x7f1100dc) and gs_phone_num1 (0x7f1100dd) differ by a trailing digit that is
     * part of the identifier. The class exposes no index, so each must be named in source.
     */
    public static final int gs_phone_num = 0x7f1100dc;
    public static final int gs_phone_num1 = 0x7f1100dd;
    public static final int gs_user = 0x7f1100de;
    public static final int has = 0x7f1100df;
    public static final int has_not = 0x7f1100e0;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100e1;
    /**
     * Several hint_ fields share a name with a field elsewhere, such as hint_address with address
     * (0x7f11003a) and hint_email with email (0x7f1100a6). The values are unrelated: hint_address
     * is 0x7f1100e2, so no fixed offset turns a field into its hint.
     */
    public static final int hint_address = 0x7f1100e2;
    public static final int hint_area = 0x7f1100e3;
    public static final int hint_bad_record = 0x7f1100e4;
    public static final int hint_control_detail = 0x7f1100e5;
    public static final int hint_country = 0x7f1100e6;
    public static final int hint_email = 0x7f1100e7;
    public static final int hint_id_card_date = 0x7f1100e8;
    public static final int hint_id_card_num = 0x7f1100e9;
    public static final int hint_income_detail = 0x7f1100ea;
    public static final int hint_job = 0x7f1100eb;
    public static final int hint_name = 0x7f1100ec;
    public static final int hint_no_info = 0x7f1100ed;
    public static final int hint_no_tax_reason = 0x7f1100ee;
    public static final int hint_post = 0x7f1100ef;
    /**
     * The seven hms_ fields fill 0x7f1100f0 through 0x7f1100f6 in spelling order. hms_confirm in
     * this block is a separate value from confirm at 0x7f110099.
     */
    public static final int hms_apk_not_installed_hints = 0x7f1100f0;
    public static final int hms_bindfaildlg_message = 0x7f1100f1;
    public static final int hms_bindfaildlg_title = 0x7f1100f2;
    public static final int hms_confirm = 0x7f1100f3;
    public static final int hms_is_spoof = 0x7f1100f4;
    public static final int hms_push_channel = 0x7f1100f5;
    public static final int hms_spoof_hints = 0x7f1100f6;
    public static final int hometown = 0x7f1100f7;
    public static final int hot_search = 0x7f1100f8;
    public static final int hour = 0x7f1100f9;
    public static final int icon_content_description = 0x7f1100fa;
    /**
     * id_card_date and id_card_date_s, like id_card_num and id_card_s, are separate fields one
     * value apart. Nothing in the class links a field to its _s variant, so each must be named
     * exactly.
     */
    public static final int id_card_date = 0x7f1100fb;
    public static final int id_card_date_s = 0x7f1100fc;
    public static final int id_card_no = 0x7f1100fd;
    public static final int id_card_no_format_error = 0x7f1100fe;
    public static final int id_card_num = 0x7f1100ff;
    public static final int id_card_s = 0x7f110100;
    public static final int id_card_type = 0x7f110101;
    public static final int id_photo_upload_failed = 0x7f110102;
    public static final int id_photo_upload_success = 0x7f110103;
    public static final int id_verifying = 0x7f110104;
    /**
     * identification_Number has a capital N. Java identifiers are case-sensitive, so
     * identification_number does not resolve to this field. It still sorts after id_verifying
     * because the underscore in id_ is lower than e.
     */
    public static final int identification_Number = 0x7f110105;
    public static final int identity_binding_bank_hint = 0x7f110106;
    public static final int identity_binding_identity = 0x7f110107;
    public static final int identity_card = 0x7f110108;
    public static final int identity_check = 0x7f110109;
    public static final int identity_check_two_ways = 0x7f11010a;
    public static final int identity_check_two_ways_new = 0x7f11010b;
    /**
     * identity_check_two_ways_new holds 0x7f11010b and image holds 0x7f11010d, so no field has
     * 0x7f11010c. image_uploading then holds 0x7f11010f, so 0x7f11010e is also held by no field.
     */
    public static final int image = 0x7f11010d;
    public static final int image_uploading = 0x7f11010f;
    public static final int image_uploading_net_error = 0x7f110110;
    public static final int incorrect_data_input = 0x7f110111;
    public static final int info_tip = 0x7f110112;
    public static final int invalid_certificate_continue = 0x7f110113;
    public static final int item_view_role_description = 0x7f110114;
    /**
     * The four jg_channel_name_p_ fields take 0x7f110115 through 0x7f110118 in the order default,
     * high, low, min. That order is alphabetical, so a caller choosing one by level must map each
     * level to its field explicitly rather than by position.
     */
    public static final int jg_channel_name_p_default = 0x7f110115;
    public static final int jg_channel_name_p_high = 0x7f110116;
    public static final int jg_channel_name_p_low = 0x7f110117;
    public static final int jg_channel_name_p_min = 0x7f110118;
    public static final int job = 0x7f110119;
    public static final int journey_financial_management = 0x7f11011a;
    /**
     * label alone holds 0x7f11011b. The label_ block that follows runs without a skip to
     * label_wealth_manager at 0x7f110176: 91 fields, and 0x176 - 0x11c + 1 is also 91.
     */
    public static final int label = 0x7f11011b;
    /**
     * label_about_us (0x7f11011c) and about_us (0x7f11001f) are different values. Adding a label_
     * prefix to a name yields an unrelated field, not a derived one.
     */
    public static final int label_about_us = 0x7f11011c;
    public static final int label_asset_click = 0x7f11011d;
    public static final int label_asset_invisible = 0x7f11011e;
    public static final int label_asset_proof_click_submit = 0x7f11011f;
    public static final int label_asset_proof_enter = 0x7f110120;
    public static final int label_asset_proof_submit_success = 0x7f110121;
    public static final int label_asset_visible = 0x7f110122;
    public static final int label_authentication_next = 0x7f110123;
    public static final int label_bank_abnormal_alert = 0x7f110124;
    public static final int label_bank_abnormal_bind_identity = 0x7f110125;
    public static final int label_bank_acquire_verification_code = 0x7f110126;
    public static final int label_bank_binding_successful = 0x7f110127;
    public static final int label_bank_click_bind_identity = 0x7f110128;
    public static final int label_bank_click_confirm_binding = 0x7f110129;
    public static final int label_bank_enter = 0x7f11012a;
    public static final int label_bank_send_verification_code = 0x7f11012b;
    public static final int label_bank_support_prompt = 0x7f11012c;
    public static final int label_banner = 0x7f11012d;
    public static final int label_click_back = 0x7f11012e;
    public static final int label_click_forget_gesture = 0x7f11012f;
    public static final int label_click_skip = 0x7f110130;
    public static final int label_click_upload_photo = 0x7f110131;
    public static final int label_close_gesture_success = 0x7f110132;
    public static final int label_common_function_handpick = 0x7f110133;
    public static final int label_common_function_peak_ranking = 0x7f110134;
    public static final int label_common_function_revenue_ranking = 0x7f110135;
    public static final int label_contact_customer_service = 0x7f110136;
    public static final int label_draw_current_gesture = 0x7f110137;
    public static final int label_draw_gesture = 0x7f110138;
    public static final int label_enter_forget = 0x7f110139;
    public static final int label_enter_gesture_login = 0x7f11013a;
    public static final int label_enter_gesture_set = 0x7f11013b;
    public static final int label_enter_login = 0x7f11013c;
    public static final int label_enter_page = 0x7f11013d;
    public static final int label_for_one = 0x7f11013e;
    public static final int label_forget_code = 0x7f11013f;
    public static final int label_forget_voice = 0x7f110140;
    public static final int label_gesture_deblocking_success = 0x7f110141;
    public static final int label_gesture_success = 0x7f110142;
    public static final int label_headline_reaching = 0x7f110143;
    public static final int label_identity_binding_bank = 0x7f110144;
    public static final int label_identity_enter = 0x7f110145;
    public static final int label_identity_submit_picture = 0x7f110146;
    public static final int label_identity_submit_picture_failed = 0x7f110147;
    public static final int label_identity_submit_picture_success = 0x7f110148;
    public static final int label_income_proof_click_submit = 0x7f110149;
    public static final int label_income_proof_enter = 0x7f11014a;
    public static final int label_income_proof_submit_success = 0x7f11014b;
    public static final int label_login_forget = 0x7f11014c;
    public static final int label_my_bookings = 0x7f11014d;
    public static final int label_overseas_assets = 0x7f11014e;
    public static final int label_password_login_enter_password = 0x7f11014f;
    public static final int label_password_login_enter_phone = 0x7f110150;
    public static final int label_password_login_failure = 0x7f110151;
    public static final int label_password_login_submit = 0x7f110152;
    public static final int label_password_login_successful = 0x7f110153;
    public static final int label_pending_activity = 0x7f110154;
    public static final int label_popup_unregistered = 0x7f110155;
    public static final int label_private_equity = 0x7f110156;
    public static final int label_public_funds = 0x7f110157;
    public static final int label_reading_one = 0x7f110158;
    /**
     * The twelve label_register_ fields occupy 0x7f110159 to 0x7f110164 in the order checkout,
     * close, code, complete, enter, failure, finally_submit, login, next, submit, success, voice.
     * That is alphabetical, not the order of any sequence of steps.
     */
    public static final int label_register_checkout = 0x7f110159;
    public static final int label_register_close = 0x7f11015a;
    public static final int label_register_code = 0x7f11015b;
    public static final int label_register_complete = 0x7f11015c;
    public static final int label_register_enter = 0x7f11015d;
    public static final int label_register_failure = 0x7f11015e;
    public static final int label_register_finally_submit = 0x7f11015f;
    public static final int label_register_login = 0x7f110160;
    public static final int label_register_next = 0x7f110161;
    public static final int label_register_submit = 0x7f110162;
    public static final int label_register_success = 0x7f110163;
    public static final int label_register_voice = 0x7f110164;
    public static final int label_research_one = 0x7f110165;
    public static final int label_reset_gesture = 0x7f110166;
    public static final int label_set_new_password_click = 0x7f110167;
    public static final int label_set_new_password_success = 0x7f110168;
    /**
     * label_set_slide_validation_passed (0x7f110169) and label_slide_validation_passed
     * (0x7f11016b) differ only by the set_ word. label_slide_check_box sorts between them.
     */
    public static final int label_set_slide_validation_passed = 0x7f110169;
    public static final int label_slide_check_box = 0x7f11016a;
    public static final int label_slide_validation_passed = 0x7f11016b;
    public static final int label_solid_charge = 0x7f11016c;
    public static final int label_subject_one = 0x7f11016d;
    public static final int label_sunlight_private = 0x7f11016e;
    public static final int label_sunlight_private_buy = 0x7f11016f;
    public static final int label_sunlight_private_what = 0x7f110170;
    public static final int label_switch_account = 0x7f110171;
    public static final int label_today_party = 0x7f110172;
    public static final int label_video_one = 0x7f110173;
    public static final int label_vip_about = 0x7f110174;
    public static final int label_vip_open = 0x7f110175;
    public static final int label_wealth_manager = 0x7f110176;
    /**
     * The nine library_roundedimageview_ fields fill 0x7f110177 to 0x7f11017f. Their camel-case
     * tails such as authorWebsite and isOpenSource must be matched letter for letter, since the
     * compiler distinguishes case.
     */
    public static final int library_roundedimageview_author = 0x7f110177;
    public static final int library_roundedimageview_authorWebsite = 0x7f110178;
    public static final int library_roundedimageview_isOpenSource = 0x7f110179;
    public static final int library_roundedimageview_libraryDescription = 0x7f11017a;
    public static final int library_roundedimageview_libraryName = 0x7f11017b;
    public static final int library_roundedimageview_libraryVersion = 0x7f11017c;
    public static final int library_roundedimageview_libraryWebsite = 0x7f11017d;
    public static final int library_roundedimageview_licenseId = 0x7f11017e;
    public static final int library_roundedimageview_repositoryLink = 0x7f11017f;
    /**
     * liquidation holds 0x7f110180 and login holds 0x7f110185, so the four values 0x7f110181
     * through 0x7f110184 belong to no field here. This is the widest skip in the list up to this
     * point.
     */
    public static final int liquidation = 0x7f110180;
    /**
     * login (0x7f110185), str_login (0x7f1102ac), action_login (0x7f110032) and login_label
     * (0x7f110188) are four separate values. Swapping one for another compiles but changes the ID.
     */
    public static final int login = 0x7f110185;
    public static final int login_can_see = 0x7f110186;
    public static final int login_failure = 0x7f110187;
    public static final int login_label = 0x7f110188;
    public static final int login_pwd = 0x7f110189;
    public static final int logout = 0x7f11018a;
    public static final int logout_hint = 0x7f11018b;
    public static final int logout_tip = 0x7f11018c;
    /**
     * long_date, long_effective and long_string are consecutive at 0x7f11018d to 0x7f11018f only
     * through spelling. Code should name each one rather than step between them.
     */
    public static final int long_date = 0x7f11018d;
    public static final int long_effective = 0x7f11018e;
    public static final int long_string = 0x7f11018f;
    /**
     * The fifteen m3_ fields run without a skip from 0x7f110190 to 0x7f11019e. m3 sorts after
     * long_string and before manager_product_other because the digit 3 (0x33) is lower than a
     * (0x61).
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f110190;
    public static final int m3_ref_typeface_brand_regular = 0x7f110191;
    public static final int m3_ref_typeface_plain_medium = 0x7f110192;
    public static final int m3_ref_typeface_plain_regular = 0x7f110193;
    public static final int m3_sys_motion_easing_emphasized = 0x7f110194;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f110195;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f110196;
    /**
     * m3_sys_motion_easing_emphasized_path_data holds 0x7f110197, between emphasized_decelerate
     * and legacy. Its name sorts there because p follows d at the first differing letter.
     */
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f110197;
    public static final int m3_sys_motion_easing_legacy = 0x7f110198;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f110199;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f11019a;
    public static final int m3_sys_motion_easing_linear = 0x7f11019b;
    public static final int m3_sys_motion_easing_standard = 0x7f11019c;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f11019d;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f11019e;
    public static final int manager_product_other = 0x7f11019f;
    public static final int manager_product_pe = 0x7f1101a0;
    /**
     * The twenty material_ fields fill 0x7f1101a1 to 0x7f1101b4 without a skip.
     * material_motion_easing_ values are separate from the m3_sys_motion_easing_ values above,
     * even where the last word matches.
     */
    public static final int material_clock_display_divider = 0x7f1101a1;
    public static final int material_clock_toggle_content_description = 0x7f1101a2;
    public static final int material_hour_selection = 0x7f1101a3;
    public static final int material_hour_suffix = 0x7f1101a4;
    public static final int material_minute_selection = 0x7f1101a5;
    public static final int material_minute_suffix = 0x7f1101a6;
    public static final int material_motion_easing_accelerated = 0x7f1101a7;
    public static final int material_motion_easing_decelerated = 0x7f1101a8;
    public static final int material_motion_easing_emphasized = 0x7f1101a9;
    public static final int material_motion_easing_linear = 0x7f1101aa;
    public static final int material_motion_easing_standard = 0x7f1101ab;
    public static final int material_slider_range_end = 0x7f1101ac;
    public static final int material_slider_range_start = 0x7f1101ad;
    public static final int material_timepicker_am = 0x7f1101ae;
    public static final int material_timepicker_clock_mode_description = 0x7f1101af;
    public static final int material_timepicker_hour = 0x7f1101b0;
    public static final int material_timepicker_minute = 0x7f1101b1;
    public static final int material_timepicker_pm = 0x7f1101b2;
    public static final int material_timepicker_select_time = 0x7f1101b3;
    public static final int material_timepicker_text_input_mode_description = 0x7f1101b4;
    public static final int message = 0x7f1101b5;
    public static final int message_setting = 0x7f1101b6;
    public static final int message_setting_introduction = 0x7f1101b7;
    /**
     * minute holds 0x7f1101b8 and month holds 0x7f1101ba, so no field has 0x7f1101b9. The
     * date-part names day, hour, minute, month and year are spread by spelling from 0x7f1100a0 for
     * day to 0x7f110351 for year.
     */
    public static final int minute = 0x7f1101b8;
    public static final int month = 0x7f1101ba;
    public static final int more = 0x7f1101bb;
    public static final int more_fund_company = 0x7f1101bc;
    public static final int more_fund_manager = 0x7f1101bd;
    public static final int more_info = 0x7f1101be;
    public static final int more_news = 0x7f1101bf;
    public static final int more_private_offered_fund = 0x7f1101c0;
    public static final int more_public_fund = 0x7f1101c1;
    public static final int more_video = 0x7f1101c2;
    public static final int msg_base_info = 0x7f1101c3;
    public static final int msg_id_verify = 0x7f1101c4;
    public static final int msg_no_camera_easy_photos = 0x7f1101c5;
    public static final int msg_notification = 0x7f1101c6;
    public static final int msg_quiz = 0x7f1101c7;
    /**
     * The 36 mtrl_ fields run without a skip from 0x7f1101c8 to 0x7f1101eb: 0x1eb - 0x1c8 + 1 is
     * 36.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1101c8;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1101c9;
    /**
     * mtrl_exceed_max_badge_number_content_description (0x7f1101ca) and
     * mtrl_exceed_max_badge_number_suffix (0x7f1101cb) share everything but their last word. Each
     * is its own value.
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101ca;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101cb;
    public static final int mtrl_picker_a11y_next_month = 0x7f1101cc;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1101cd;
    public static final int mtrl_picker_announce_current_selection = 0x7f1101ce;
    public static final int mtrl_picker_cancel = 0x7f1101cf;
    public static final int mtrl_picker_confirm = 0x7f1101d0;
    /**
     * The three mtrl_picker_date_header_ fields sort selected, title, unselected at 0x7f1101d1 to
     * 0x7f1101d3. The five range_header_ fields further down follow the same alphabetical rule at
     * 0x7f1101db to 0x7f1101df.
     */
    public static final int mtrl_picker_date_header_selected = 0x7f1101d1;
    public static final int mtrl_picker_date_header_title = 0x7f1101d2;
    public static final int mtrl_picker_date_header_unselected = 0x7f1101d3;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1101d4;
    public static final int mtrl_picker_invalid_format = 0x7f1101d5;
    public static final int mtrl_picker_invalid_format_example = 0x7f1101d6;
    public static final int mtrl_picker_invalid_format_use = 0x7f1101d7;
    public static final int mtrl_picker_invalid_range = 0x7f1101d8;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1101d9;
    public static final int mtrl_picker_out_of_range = 0x7f1101da;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1101db;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1101dc;
    public static final int mtrl_picker_range_header_selected = 0x7f1101dd;
    public static final int mtrl_picker_range_header_title = 0x7f1101de;
    public static final int mtrl_picker_range_header_unselected = 0x7f1101df;
    public static final int mtrl_picker_save = 0x7f1101e0;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1101e1;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1101e2;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1101e3;
    /**
     * The day, month and year abbreviation fields for the picker sit at 0x7f1101e4, 0x7f1101e5 and
     * 0x7f1101e6. That matches alphabetical order, not the order of a date.
     */
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1101e4;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1101e5;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1101e6;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101e7;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1101e8;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1101e9;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1101ea;
    public static final int mtrl_timepicker_confirm = 0x7f1101eb;
    public static final int my_self = 0x7f1101ec;
    public static final int name = 0x7f1101ed;
    /**
     * name, name_1 and name_2 hold 0x7f1101ed, 0x7f1101ee and 0x7f1101ef. The digits belong to the
     * identifiers, so the fields cannot be selected by a number at run time through this class.
     */
    public static final int name_1 = 0x7f1101ee;
    public static final int name_2 = 0x7f1101ef;
    public static final int name_verification_bind_bank_card = 0x7f1101f0;
    public static final int name_verification_identity_document = 0x7f1101f1;
    public static final int name_verification_type_selection = 0x7f1101f2;
    public static final int nav_app_bar_navigate_up_description = 0x7f1101f3;
    public static final int nav_app_bar_open_drawer_description = 0x7f1101f4;
    public static final int need_improved = 0x7f1101f5;
    /**
     * net_error (0x7f1101f6), network_error (0x7f1101f7), network_off, network_timeout,
     * str_net_work_exception (0x7f1102ae) and tip_no_net_work (0x7f1102f9) are all distinct. Each
     * must be spelled exactly, including the split net_work forms.
     */
    public static final int net_error = 0x7f1101f6;
    public static final int network_error = 0x7f1101f7;
    public static final int network_off = 0x7f1101f8;
    public static final int network_services_protocol = 0x7f1101f9;
    public static final int network_timeout = 0x7f1101fa;
    public static final int news_message = 0x7f1101fb;
    public static final int next_step = 0x7f1101fc;
    public static final int no_data = 0x7f1101fd;
    public static final int no_more = 0x7f1101fe;
    public static final int no_tax_tip = 0x7f1101ff;
    /**
     * no_text_reason_1 and no_text_reason_2 are spelled text, while hint_no_tax_reason and
     * no_tax_tip use tax. References must follow each spelling as it stands.
     */
    public static final int no_text_reason_1 = 0x7f110200;
    public static final int no_text_reason_2 = 0x7f110201;
    public static final int nologin_please_login_add_optional = 0x7f110202;
    public static final int num_result = 0x7f110203;
    public static final int ok = 0x7f110204;
    public static final int only_chinese = 0x7f110205;
    public static final int only_not_chinese = 0x7f110206;
    public static final int open_journey_wealth = 0x7f110207;
    public static final int open_rice = 0x7f110208;
    /**
     * optional__ uses a double underscore, like common__ and fund_search__. Its two fields at
     * 0x7f110209 and 0x7f11020a come before other because p is lower than t.
     */
    public static final int optional__add_optional_now = 0x7f110209;
    public static final int optional__how_to_add_optional = 0x7f11020a;
    public static final int other = 0x7f11020b;
    public static final int other_person = 0x7f11020c;
    public static final int other_person_s = 0x7f11020d;
    public static final int other_tax_num = 0x7f11020e;
    /**
     * other_tax_num_1 to other_tax_num_3 follow other_tax_num at consecutive values 0x7f11020f to
     * 0x7f110211. Their digits order them, but the class offers no lookup by that digit.
     */
    public static final int other_tax_num_1 = 0x7f11020f;
    public static final int other_tax_num_2 = 0x7f110210;
    public static final int other_tax_num_3 = 0x7f110211;
    public static final int pager_trading_record_all = 0x7f110212;
    public static final int pager_trading_record_complete = 0x7f110213;
    public static final int pager_trading_record_confirmation = 0x7f110214;
    public static final int password_empty = 0x7f110215;
    public static final int password_formal_error = 0x7f110216;
    public static final int password_str = 0x7f110217;
    public static final int password_toggle_content_description = 0x7f110218;
    /**
     * The four path_password_ fields, 0x7f110219 to 0x7f11021c, sort with path_password_eye before
     * its two mask variants and strike_through last.
     */
    public static final int path_password_eye = 0x7f110219;
    public static final int path_password_eye_mask_strike_through = 0x7f11021a;
    public static final int path_password_eye_mask_visible = 0x7f11021b;
    public static final int path_password_strike_through = 0x7f11021c;
    public static final int payment_deadline = 0x7f11021d;
    /**
     * phone_formal_error (0x7f11021f) and phone_number_format_error (0x7f110220) differ in
     * spelling, formal against format. password_formal_error and validation_code_formal_error use
     * formal too, so references must match each field's spelling.
     */
    public static final int phone_empty = 0x7f11021e;
    public static final int phone_formal_error = 0x7f11021f;
    public static final int phone_number_format_error = 0x7f110220;
    public static final int phone_number_unbound = 0x7f110221;
    public static final int phone_str = 0x7f110222;
    public static final int photo_sample = 0x7f110223;
    public static final int picture_large = 0x7f110224;
    public static final int please_enter_verification_code = 0x7f110225;
    public static final int please_input_id = 0x7f110226;
    public static final int please_input_key_words = 0x7f110227;
    public static final int please_input_name = 0x7f110228;
    public static final int please_select_validity_period = 0x7f110229;
    public static final int please_turn_on_phone_permission = 0x7f11022a;
    public static final int please_verification_code = 0x7f11022b;
    public static final int post = 0x7f11022c;
    public static final int press_back_again_and_exit = 0x7f11022d;
    public static final int preview = 0x7f11022e;
    public static final int project_lib = 0x7f11022f;
    public static final int promotion_activity_message = 0x7f110230;
    public static final int proof_already_hint = 0x7f110231;
    public static final int proof_assets = 0x7f110232;
    public static final int proof_date_last = 0x7f110233;
    public static final int proof_income = 0x7f110234;
    public static final int proof_invest_capital = 0x7f110235;
    public static final int proof_invest_capital_asset = 0x7f110236;
    public static final int proof_invest_capital_income = 0x7f110237;
    public static final int proof_offline_hint = 0x7f110238;
    public static final int proof_subscribed_company = 0x7f110239;
    public static final int proof_type = 0x7f11023a;
    /**
     * push_cat_body sorts before push_cat_head, so it holds the lower value, 0x7f11023b against
     * 0x7f11023c.
     */
    public static final int push_cat_body = 0x7f11023b;
    public static final int push_cat_head = 0x7f11023c;
    public static final int push_setting = 0x7f11023d;
    public static final int qr_code = 0x7f11023e;
    public static final int qualified_investor_hint = 0x7f11023f;
    /**
     * reacquire, reacquire_code and reacquire_code_new are consecutive at 0x7f110240 to
     * 0x7f110242. The _new variant is a separate value and does not replace reacquire_code.
     */
    public static final int reacquire = 0x7f110240;
    public static final int reacquire_code = 0x7f110241;
    public static final int reacquire_code_new = 0x7f110242;
    public static final int read_with_one = 0x7f110243;
    public static final int real_auth = 0x7f110244;
    public static final int real_control = 0x7f110245;
    public static final int real_income = 0x7f110246;
    public static final int register = 0x7f110247;
    public static final int register_failure = 0x7f110248;
    public static final int register_first = 0x7f110249;
    public static final int register_hint = 0x7f11024a;
    public static final int register_msg = 0x7f11024b;
    public static final int register_reset = 0x7f11024c;
    public static final int register_verify = 0x7f11024d;
    public static final int reserve_phone_number = 0x7f11024e;
    public static final int reserved_mobile_phone_hint = 0x7f11024f;
    public static final int reserved_mobile_phone_mismatch = 0x7f110250;
    public static final int reset_new_password = 0x7f110251;
    public static final int reset_password = 0x7f110252;
    /**
     * right_base_info, right_id_verify and right_quiz match msg_base_info, msg_id_verify and
     * msg_quiz by suffix. Their values, 0x7f110253 against 0x7f1101c3 for base_info, have no fixed
     * distance between them.
     */
    public static final int right_base_info = 0x7f110253;
    public static final int right_id_verify = 0x7f110254;
    public static final int right_quiz = 0x7f110255;
    /**
     * The five risk_ fields sit at 0x7f110256 to 0x7f11025a, with risk_result before
     * risk_result_tip because a prefix sorts before its longer form.
     */
    public static final int risk_question = 0x7f110256;
    public static final int risk_result = 0x7f110257;
    public static final int risk_result_tip = 0x7f110258;
    public static final int risk_test = 0x7f110259;
    public static final int risk_tip = 0x7f11025a;
    public static final int save = 0x7f11025b;
    public static final int score_message = 0x7f11025c;
    public static final int search_analytics = 0x7f11025d;
    public static final int search_edit_hint_text = 0x7f11025e;
    public static final int search_history = 0x7f11025f;
    public static final int search_lubo = 0x7f110260;
    public static final int search_menu_title = 0x7f110261;
    public static final int search_news = 0x7f110262;
    public static final int security_setting = 0x7f110263;
    public static final int select_date = 0x7f110264;
    public static final int send_verification_code = 0x7f110265;
    /**
     * set_gesture_again_error follows set_gesture_again directly, at 0x7f110267 after 0x7f110266.
     * set_gesture_code and set_gesture_code_mini follow the same prefix rule.
     */
    public static final int set_gesture_again = 0x7f110266;
    public static final int set_gesture_again_error = 0x7f110267;
    public static final int set_gesture_code = 0x7f110268;
    public static final int set_gesture_code_mini = 0x7f110269;
    public static final int set_login_password = 0x7f11026a;
    public static final int set_new_password = 0x7f11026b;
    public static final int set_password = 0x7f11026c;
    public static final int share_friend = 0x7f11026d;
    public static final int share_to = 0x7f11026e;
    /**
     * sorry_no_find_data is followed by its _behind and _previous variants at 0x7f110270 and
     * 0x7f110271. behind sorts before previous, the reverse of any reading order their suffixes
     * suggest.
     */
    public static final int sorry_no_find_data = 0x7f11026f;
    public static final int sorry_no_find_data_behind = 0x7f110270;
    public static final int sorry_no_find_data_previous = 0x7f110271;
    public static final int speech_code_transmission = 0x7f110272;
    public static final int splash_ad = 0x7f110273;
    /**
     * The 17 srl_ fields run without a skip from 0x7f110274 to 0x7f110284. Matching footer and
     * header suffixes have no fixed distance: footer_failed to header_failed is 7 (0x276 to
     * 0x27d), but footer_pulling to header_pulling is 6 (0x27a to 0x280).
     */
    public static final int srl_component_falsify = 0x7f110274;
    public static final int srl_content_empty = 0x7f110275;
    /**
     * The footer group has seven fields, including srl_footer_nothing, which has no header
     * counterpart. The header group has eight, adding srl_header_secondary and srl_header_update.
     */
    public static final int srl_footer_failed = 0x7f110276;
    public static final int srl_footer_finish = 0x7f110277;
    public static final int srl_footer_loading = 0x7f110278;
    public static final int srl_footer_nothing = 0x7f110279;
    public static final int srl_footer_pulling = 0x7f11027a;
    public static final int srl_footer_refreshing = 0x7f11027b;
    public static final int srl_footer_release = 0x7f11027c;
    public static final int srl_header_failed = 0x7f11027d;
    public static final int srl_header_finish = 0x7f11027e;
    public static final int srl_header_loading = 0x7f11027f;
    public static final int srl_header_pulling = 0x7f110280;
    public static final int srl_header_refreshing = 0x7f110281;
    public static final int srl_header_release = 0x7f110282;
    public static final int srl_header_secondary = 0x7f110283;
    public static final int srl_header_update = 0x7f110284;
    public static final int status_bar_notification_info_overflow = 0x7f110285;
    public static final int str_a_key_authentication = 0x7f110286;
    public static final int str_all = 0x7f110287;
    public static final int str_apply = 0x7f110288;
    public static final int str_asset_earnings_tips = 0x7f110289;
    public static final int str_asset_liquidation = 0x7f11028a;
    /**
     * str_asset_liquidation holds 0x7f11028a and str_cancel holds 0x7f11028c, so no field here has
     * 0x7f11028b.
     */
    public static final int str_cancel = 0x7f11028c;
    public static final int str_click_add_self = 0x7f11028d;
    public static final int str_click_open = 0x7f11028e;
    public static final int str_comment = 0x7f11028f;
    public static final int str_error_params = 0x7f110290;
    public static final int str_finish = 0x7f110291;
    public static final int str_footer_compliance_fuxin = 0x7f110292;
    public static final int str_footer_compliance_fuxin_history_performance = 0x7f110293;
    public static final int str_footer_compliance_no_fuxin = 0x7f110294;
    public static final int str_footer_csrc_organization = 0x7f110295;
    public static final int str_fund_name = 0x7f110296;
    public static final int str_fund_simple_name = 0x7f110297;
    /**
     * str_fund_simple_name holds 0x7f110297 and str_hint_open_mipush holds 0x7f11029a, so the two
     * values 0x7f110298 and 0x7f110299 belong to no field.
     */
    public static final int str_hint_open_mipush = 0x7f11029a;
    public static final int str_hint_open_push = 0x7f11029b;
    public static final int str_home = 0x7f11029c;
    public static final int str_hot_fund = 0x7f11029d;
    public static final int str_hot_fund_private = 0x7f11029e;
    public static final int str_hot_fund_public = 0x7f11029f;
    public static final int str_hot_sell_private_p = 0x7f1102a0;
    public static final int str_hot_sell_public_p = 0x7f1102a1;
    public static final int str_identification_is_under_review = 0x7f1102a2;
    public static final int str_identify_after_usable_sort = 0x7f1102a3;
    public static final int str_in_verification = 0x7f1102a4;
    public static final int str_investment_amount = 0x7f1102a5;
    public static final int str_jump_title = 0x7f1102a6;
    public static final int str_jump_title_jiaming = 0x7f1102a7;
    public static final int str_jump_title_jinzhang = 0x7f1102a8;
    public static final int str_jump_title_oversea = 0x7f1102a9;
    public static final int str_know = 0x7f1102aa;
    public static final int str_left_slide_follow_unfollow = 0x7f1102ab;
    public static final int str_login = 0x7f1102ac;
    public static final int str_million_yuan = 0x7f1102ad;
    public static final int str_net_work_exception = 0x7f1102ae;
    public static final int str_password_format_hint = 0x7f1102af;
    public static final int str_password_format_tips = 0x7f1102b0;
    public static final int str_pe_company = 0x7f1102b1;
    public static final int str_pe_location = 0x7f1102b2;
    public static final int str_pe_manager = 0x7f1102b3;
    public static final int str_pe_organization_type = 0x7f1102b4;
    public static final int str_pe_product = 0x7f1102b5;
    public static final int str_pe_resource_type = 0x7f1102b6;
    /**
     * The 14 str_perm_ fields span 0x7f1102b7 to 0x7f1102c4. calender, camera, phone and storage
     * each have plain, _explain and _refused forms, but audio has no _refused form, so a name
     * built by that pattern for audio does not exist.
     */
    public static final int str_perm_audio = 0x7f1102b7;
    public static final int str_perm_audio_explain = 0x7f1102b8;
    public static final int str_perm_calender = 0x7f1102b9;
    public static final int str_perm_calender_explain = 0x7f1102ba;
    public static final int str_perm_calender_refused = 0x7f1102bb;
    public static final int str_perm_camera = 0x7f1102bc;
    public static final int str_perm_camera_explain = 0x7f1102bd;
    public static final int str_perm_camera_refused = 0x7f1102be;
    public static final int str_perm_phone = 0x7f1102bf;
    public static final int str_perm_phone_explain = 0x7f1102c0;
    public static final int str_perm_phone_refused = 0x7f1102c1;
    public static final int str_perm_storage = 0x7f1102c2;
    public static final int str_perm_storage_explain = 0x7f1102c3;
    public static final int str_perm_storage_refused = 0x7f1102c4;
    /**
     * str_permission_camera and str_permission_storage are separate from str_perm_camera and
     * str_perm_storage. str_permission_storage_camera is a third value at 0x7f1102c7 and is not
     * composed from the other two.
     */
    public static final int str_permission_camera = 0x7f1102c5;
    public static final int str_permission_storage = 0x7f1102c6;
    public static final int str_permission_storage_camera = 0x7f1102c7;
    public static final int str_personal_center = 0x7f1102c8;
    public static final int str_please_check_phone = 0x7f1102c9;
    public static final int str_please_select_qualified_investor = 0x7f1102ca;
    public static final int str_please_sms = 0x7f1102cb;
    /**
     * str_private_equity (0x7f1102cc) and label_private_equity (0x7f110156) are different fields
     * despite the shared tail.
     */
    public static final int str_private_equity = 0x7f1102cc;
    public static final int str_private_placement = 0x7f1102cd;
    public static final int str_private_placement_licai = 0x7f1102ce;
    public static final int str_product_lib = 0x7f1102cf;
    public static final int str_public_p = 0x7f1102d0;
    public static final int str_public_placement = 0x7f1102d1;
    public static final int str_public_placement_trading_record = 0x7f1102d2;
    public static final int str_register = 0x7f1102d3;
    public static final int str_sales_service = 0x7f1102d4;
    public static final int str_screen = 0x7f1102d5;
    public static final int str_screen_confirm = 0x7f1102d6;
    public static final int str_screen_reset = 0x7f1102d7;
    public static final int str_selected_pe = 0x7f1102d8;
    /**
     * str_selected_solid_charge (0x7f1102d9), str_solid_charge (0x7f1102db) and label_solid_charge
     * (0x7f11016c) are three separate values for names that share solid_charge.
     */
    public static final int str_selected_solid_charge = 0x7f1102d9;
    public static final int str_signed_time = 0x7f1102da;
    public static final int str_solid_charge = 0x7f1102db;
    public static final int str_sun_private = 0x7f1102dc;
    public static final int str_sun_private_licai = 0x7f1102dd;
    /**
     * The four str_tab_video_ fields, 0x7f1102de to 0x7f1102e1, are ordered hot, private_remit,
     * product_narrate, roadshow purely by spelling.
     */
    public static final int str_tab_video_hot = 0x7f1102de;
    public static final int str_tab_video_private_remit = 0x7f1102df;
    public static final int str_tab_video_product_narrate = 0x7f1102e0;
    public static final int str_tab_video_roadshow = 0x7f1102e1;
    public static final int str_trading_record = 0x7f1102e2;
    public static final int str_view = 0x7f1102e3;
    /**
     * str_view holds 0x7f1102e3 and subscribe_dynamic holds 0x7f1102e5, so no field here has
     * 0x7f1102e4.
     */
    public static final int subscribe_dynamic = 0x7f1102e5;
    public static final int subscribe_dynamic_fail = 0x7f1102e6;
    public static final int subscribe_dynamic_success = 0x7f1102e7;
    public static final int switch_account = 0x7f1102e8;
    public static final int system_default_channel = 0x7f1102e9;
    public static final int system_message = 0x7f1102ea;
    /**
     * The six tab_ fields fill 0x7f1102eb to 0x7f1102f0 in the order choice, home, hot,
     * information, mine, video. That is alphabetical, so any on-screen tab order has to be built
     * by naming each field.
     */
    public static final int tab_choice = 0x7f1102eb;
    public static final int tab_home = 0x7f1102ec;
    public static final int tab_hot = 0x7f1102ed;
    public static final int tab_information = 0x7f1102ee;
    public static final int tab_mine = 0x7f1102ef;
    public static final int tab_video = 0x7f1102f0;
    public static final int tax_info = 0x7f1102f1;
    public static final int tax_info_s = 0x7f1102f2;
    public static final int tax_person = 0x7f1102f3;
    public static final int tax_real_promiss = 0x7f1102f4;
    public static final int tax_title_tip = 0x7f1102f5;
    public static final int ti_jiao = 0x7f1102f6;
    public static final int tip_already_auth = 0x7f1102f7;
    public static final int tip_copy_link_success = 0x7f1102f8;
    public static final int tip_no_net_work = 0x7f1102f9;
    public static final int title_info = 0x7f1102fa;
    /**
     * title_info holds 0x7f1102fa and transaction_message holds 0x7f1102fc, so no field here has
     * 0x7f1102fb.
     */
    public static final int transaction_message = 0x7f1102fc;
    public static final int try_voice_input = 0x7f1102fd;
    public static final int txt_repaint = 0x7f1102fe;
    /**
     * txt_repaint holds 0x7f1102fe and unsubscribe holds 0x7f11032e, the widest skip in the list.
     * 0x32e - 0x2fe is 0x30 (48), so the 47 values 0x7f1102ff through 0x7f11032d belong to no
     * field.
     */
    public static final int unsubscribe = 0x7f11032e;
    public static final int unsubscribe_fail = 0x7f11032f;
    public static final int unsubscribe_success = 0x7f110330;
    public static final int upload_front_back_phone = 0x7f110331;
    public static final int upload_timeout = 0x7f110332;
    public static final int uploading_identity_document = 0x7f110333;
    public static final int user_location = 0x7f110334;
    /**
     * validation_code_empty and validation_code_formal_error are distinct from verify_code_empty
     * and verify_code_incorrect_format. They are four separate values for similar wording.
     */
    public static final int validation_code_empty = 0x7f110335;
    public static final int validation_code_formal_error = 0x7f110336;
    public static final int validity_certificate = 0x7f110337;
    /**
     * The verification_code_ fields run from 0x7f110338 to 0x7f11033d. verification_code_send and
     * verification_code_sent are separate fields one value apart, differing by a single letter.
     */
    public static final int verification_code = 0x7f110338;
    public static final int verification_code_send = 0x7f110339;
    public static final int verification_code_sent = 0x7f11033a;
    public static final int verification_code_sent_too_quick = 0x7f11033b;
    public static final int verification_code_success = 0x7f11033c;
    public static final int verification_code_validation_failed = 0x7f11033d;
    public static final int verification_sent_modify_later = 0x7f11033e;
    public static final int verify_code_empty = 0x7f11033f;
    public static final int verify_code_incorrect_format = 0x7f110340;
    public static final int verify_current_user_identity = 0x7f110341;
    public static final int verify_mobile_phone = 0x7f110342;
    public static final int video_tip_light = 0x7f110343;
    public static final int video_tip_volumn = 0x7f110344;
    /**
     * video_tip_volumn holds 0x7f110344 and wechat holds 0x7f11034f. 0x34f - 0x344 is 11, so the
     * ten values 0x7f110345 through 0x7f11034e belong to no field. wechat is also distinct from
     * common__platform_name_wechat at 0x7f11008d.
     */
    public static final int wechat = 0x7f11034f;
    public static final int wechat_moments = 0x7f110350;
    /**
     * year is the last and largest value, 0x7f110351, which is 2131821393 in decimal. Counting
     * from 0x7f110004 gives 846 possible values, of which these 775 fields use all but 71.
     */
    public static final int year = 0x7f110351;

    /**
     * The constructor is empty and private, so no other class can create an R$string. The class
     * declares no instance fields, and nothing inside it calls this constructor.
     */
    private R$string() {
    }
}
