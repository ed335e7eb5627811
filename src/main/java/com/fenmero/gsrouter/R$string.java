/*
 * Maps 775 names to int keys, each a public static final int set from a hex literal, with no
 * methods, no mutable state and no calls between members. Callers read a field by name and pass
 * the int along; the text a key stands for is not held in this class. Each field is a compile-time
 * constant, so the compiler copies its value into every class that reads it, and a changed value
 * here reaches those callers only after they are recompiled. Read top to bottom, the values rise
 * strictly, so no two fields share a value.
 */
package com.fenmero.gsrouter;

/** @noinspection all */
public final class R$string {

	/**
	 * Private and empty, so no code outside the class can create an instance, and with the class
	 * also final the fields can only be reached statically. Because each field is a compile-time
	 * constant, reading one does not even trigger initialization of this class.
	 */
	private R$string() {
	}

	/**
	 * Every value shares the high 16 bits 0x7f13 and differs only in the low half. This first
	 * field has low half 0x0004, so 0x7f130004 prints as 2131951620 in decimal, the form an int
	 * takes in a log or debugger. No field in this class holds a smaller value.
	 */
	public static final int abc_action_bar_home_description = 0x7f130004;

	/**
	 * The opening run is dense. Each abc_ field from 0x7f130004 up to 0x7f13001e is exactly one
	 * above the field before it, so the 27 abc_ fields fill that range with no value skipped (0x1e
	 * minus 0x04 is 26, plus one).
	 */
	public static final int abc_action_bar_up_description = 0x7f130005;

	public static final int abc_action_menu_overflow_description = 0x7f130006;

	public static final int abc_action_mode_done = 0x7f130007;

	public static final int abc_activity_chooser_view_see_all = 0x7f130008;

	public static final int abc_activitychooserview_choose_application = 0x7f130009;

	/**
	 * abc_capital_off and abc_capital_on are neighbours at 0x7f13000a and 0x7f13000b. Both are
	 * plain ints, so passing one where the other was meant compiles without warning and simply
	 * selects the other entry.
	 */
	public static final int abc_capital_off = 0x7f13000a;

	public static final int abc_capital_on = 0x7f13000b;

	/**
	 * The nine abc_menu_*_shortcut_label fields run from 0x7f13000c to 0x7f130014 in name order.
	 * Stepping from one key to the next by adding 1 holds inside this run, but not across the gaps
	 * further down the table.
	 */
	public static final int abc_menu_alt_shortcut_label = 0x7f13000c;

	public static final int abc_menu_ctrl_shortcut_label = 0x7f13000d;

	public static final int abc_menu_delete_shortcut_label = 0x7f13000e;

	public static final int abc_menu_enter_shortcut_label = 0x7f13000f;

	public static final int abc_menu_function_shortcut_label = 0x7f130010;

	public static final int abc_menu_meta_shortcut_label = 0x7f130011;

	public static final int abc_menu_shift_shortcut_label = 0x7f130012;

	public static final int abc_menu_space_shortcut_label = 0x7f130013;

	public static final int abc_menu_sym_shortcut_label = 0x7f130014;

	public static final int abc_prepend_shortcut_label = 0x7f130015;

	/**
	 * abc_search_hint (0x7f130016), fund_search__search_hint (0x7f1300d3) and
	 * search_edit_hint_text (0x7f13025e) are three separate keys. Choosing by name picks exactly
	 * one entry; nothing links them.
	 */
	public static final int abc_search_hint = 0x7f130016;

	public static final int abc_searchview_description_clear = 0x7f130017;

	public static final int abc_searchview_description_query = 0x7f130018;

	public static final int abc_searchview_description_search = 0x7f130019;

	public static final int abc_searchview_description_submit = 0x7f13001a;

	public static final int abc_searchview_description_voice = 0x7f13001b;

	public static final int abc_shareactionprovider_share_with = 0x7f13001c;

	public static final int abc_shareactionprovider_share_with_application = 0x7f13001d;

	public static final int abc_toolbar_collapse_description = 0x7f13001e;

	/**
	 * about_us at 0x7f13001f and label_about_us at 0x7f13011c are distinct fields with distinct
	 * values, so swapping one for the other changes which entry is looked up.
	 */
	public static final int about_us = 0x7f13001f;

	/**
	 * The 24 action_ fields take 0x7f130020 through 0x7f130037 with no gap, and their values rise
	 * in the same order as their names sort.
	 */
	public static final int action_assets_proof = 0x7f130020;

	public static final int action_banner_function = 0x7f130021;

	public static final int action_bind_bank = 0x7f130022;

	public static final int action_bind_identity = 0x7f130023;

	public static final int action_buy_private_fund = 0x7f130024;

	public static final int action_common_functional = 0x7f130025;

	public static final int action_fof = 0x7f130026;

	public static final int action_forget = 0x7f130027;

	/**
	 * The five action_gesture_ fields (close, deblocking, entrance, modification, open) sit
	 * contiguously at 0x7f130028 to 0x7f13002c.
	 */
	public static final int action_gesture_close = 0x7f130028;

	public static final int action_gesture_deblocking = 0x7f130029;

	public static final int action_gesture_entrance = 0x7f13002a;

	public static final int action_gesture_modification = 0x7f13002b;

	public static final int action_gesture_open = 0x7f13002c;

	public static final int action_head_line = 0x7f13002d;

	public static final int action_history_proof = 0x7f13002e;

	public static final int action_hot_subject = 0x7f13002f;

	public static final int action_hot_video = 0x7f130030;

	public static final int action_income_proof = 0x7f130031;

	/**
	 * action_login (0x7f130032), login (0x7f130185), login_label (0x7f130188) and str_login
	 * (0x7f1302ac) are four independent keys despite sharing a word; each resolves only to its own
	 * value.
	 */
	public static final int action_login = 0x7f130032;

	public static final int action_mine_click = 0x7f130033;

	public static final int action_offline_proof = 0x7f130034;

	public static final int action_reading = 0x7f130035;

	public static final int action_register = 0x7f130036;

	public static final int action_sun_private_fund = 0x7f130037;

	/**
	 * The add_earnings_optional_ pair at 0x7f130038/0x7f130039 mirrors cancel_earnings_optional_
	 * at 0x7f13005a/0x7f13005b. In both pairs, fail sorts and numbers one below suc.
	 */
	public static final int add_earnings_optional_fail = 0x7f130038;

	public static final int add_earnings_optional_suc = 0x7f130039;

	public static final int address = 0x7f13003a;

	public static final int agree_money = 0x7f13003b;

	public static final int agree_own = 0x7f13003c;

	public static final int agreement_contract_fuxin = 0x7f13003d;

	public static final int agreement_contract_licai = 0x7f13003e;

	/**
	 * already_bind holds 0x7f13003f and the next field, app_name, holds 0x7f130041, a step of 2.
	 * 0x7f130040 belongs to no field in this class. It is the first of 71 such values between the
	 * lowest and highest key, since the span covers 846 values and 775 fields are declared.
	 */
	public static final int already_bind = 0x7f13003f;

	/**
	 * app_name (0x7f130041) and app_name_in_content (0x7f130042) are separate keys; code that
	 * needs one cannot reach the other through it.
	 */
	public static final int app_name = 0x7f130041;

	public static final int app_name_in_content = 0x7f130042;

	public static final int appbar_scrolling_view_behavior = 0x7f130043;

	public static final int area = 0x7f130044;

	public static final int assessment_again = 0x7f130045;

	public static final int asset_liquidation = 0x7f130046;

	public static final int asset_proving = 0x7f130047;

	public static final int assets_proof_file_upload = 0x7f130048;

	public static final int assets_proof_type_selection = 0x7f130049;

	public static final int automatic_identification = 0x7f13004a;

	public static final int avatar = 0x7f13004b;

	public static final int back = 0x7f13004c;

	/**
	 * bad_record (0x7f13004d) and hint_bad_record (0x7f1300e4) are unrelated ints as far as this
	 * class goes; the shared word creates no link.
	 */
	public static final int bad_record = 0x7f13004d;

	public static final int bank_card_certificate = 0x7f13004e;

	public static final int base_info = 0x7f13004f;

	public static final int bind_bank_card = 0x7f130050;

	public static final int bind_identity_prompt = 0x7f130051;

	public static final int binding_document_information = 0x7f130052;

	public static final int birthday = 0x7f130053;

	public static final int bottom_sheet_behavior = 0x7f130054;

	public static final int bottomsheet_action_expand_halfway = 0x7f130055;

	public static final int call_waiter = 0x7f130056;

	/**
	 * The step into this field is 2 again, from call_waiter at 0x7f130056 to 0x7f130058, so
	 * 0x7f130057 is tied to no field here.
	 */
	public static final int camera_temp_file_error_easy_photos = 0x7f130058;

	/**
	 * Several names carry the word cancel and all hold different values: cancel 0x7f130059, cancle
	 * 0x7f13005f, dialog_cancel 0x7f1300a4, mtrl_picker_cancel 0x7f1301cf and str_cancel
	 * 0x7f13028c. A caller gets whichever entry its chosen name points at, and the type system
	 * cannot tell them apart.
	 */
	public static final int cancel = 0x7f130059;

	public static final int cancel_earnings_optional_fail = 0x7f13005a;

	public static final int cancel_earnings_optional_suc = 0x7f13005b;

	/**
	 * cancel_optional, cancel_optional_fail and cancel_optional_success form a contiguous trio at
	 * 0x7f13005c to 0x7f13005e.
	 */
	public static final int cancel_optional = 0x7f13005c;

	public static final int cancel_optional_fail = 0x7f13005d;

	public static final int cancel_optional_success = 0x7f13005e;

	/**
	 * cancle is its own field, spelled as it stands. Writing cancel instead still compiles, but
	 * yields 0x7f130059 rather than 0x7f13005f.
	 */
	public static final int cancle = 0x7f13005f;

	public static final int card_type = 0x7f130060;

	public static final int cardholder = 0x7f130061;

	/**
	 * The six category_ fields sit at 0x7f130062 to 0x7f130067 in name order, with no value
	 * skipped.
	 */
	public static final int category_assets_proof = 0x7f130062;

	public static final int category_gesture = 0x7f130063;

	public static final int category_home_fortune = 0x7f130064;

	public static final int category_identity_check = 0x7f130065;

	public static final int category_login = 0x7f130066;

	public static final int category_mine = 0x7f130067;

	public static final int center_safe_tip = 0x7f130068;

	public static final int certificate_type = 0x7f130069;

	/**
	 * certificate_type at 0x7f130069 is followed by five certificate_type_ fields at 0x7f13006a to
	 * 0x7f13006e. The bare name is a separate key from every suffixed one.
	 */
	public static final int certificate_type_certificate_officers = 0x7f13006a;

	public static final int certificate_type_identity_card = 0x7f13006b;

	public static final int certificate_type_passport = 0x7f13006c;

	public static final int certificate_type_permit_zone = 0x7f13006d;

	public static final int certificate_type_taiwan_permit = 0x7f13006e;

	public static final int certificates_back = 0x7f13006f;

	public static final int certificates_front = 0x7f130070;

	public static final int certificates_front_hand = 0x7f130071;

	public static final int certificates_hand = 0x7f130072;

	public static final int certification_hint = 0x7f130073;

	public static final int certified_investors = 0x7f130074;

	public static final int change_base_info = 0x7f130075;

	/**
	 * The three character_counter_ fields run 0x7f130076 to 0x7f130078; the overflowed variant is
	 * a distinct key between the other two.
	 */
	public static final int character_counter_content_description = 0x7f130076;

	public static final int character_counter_overflowed_content_description = 0x7f130077;

	public static final int character_counter_pattern = 0x7f130078;

	public static final int check_network = 0x7f130079;

	public static final int china = 0x7f13007a;

	public static final int china_id_card = 0x7f13007b;

	public static final int china_taiwan = 0x7f13007c;

	public static final int chinese_and_other = 0x7f13007d;

	public static final int chip_text = 0x7f13007e;

	public static final int choose_time = 0x7f13007f;

	public static final int clear_text_end_icon_content_description = 0x7f130080;

	public static final int click_very_frequently = 0x7f130081;

	public static final int commit = 0x7f130082;

	public static final int commit_error_tip = 0x7f130083;

	/**
	 * The common__ fields use a double underscore, and that underscore is part of each identifier.
	 * A single-underscore spelling would be a different name that does not resolve here. The 17
	 * fields fill 0x7f130084 to 0x7f130094 with no gap.
	 */
	public static final int common__connection_failed = 0x7f130084;

	public static final int common__data_loading = 0x7f130085;

	public static final int common__favorited = 0x7f130086;

	public static final int common__favorited_failed = 0x7f130087;

	public static final int common__login_to_see = 0x7f130088;

	public static final int common__network_request_error = 0x7f130089;

	public static final int common__page_loading = 0x7f13008a;

	/**
	 * The five common__platform_name_ fields occupy 0x7f13008b to 0x7f13008f, and
	 * common__platform_not_installed follows directly at 0x7f130090.
	 */
	public static final int common__platform_name_qq = 0x7f13008b;

	public static final int common__platform_name_qq_zone = 0x7f13008c;

	public static final int common__platform_name_wechat = 0x7f13008d;

	public static final int common__platform_name_weibo = 0x7f13008e;

	public static final int common__platform_name_wxtimeline = 0x7f13008f;

	public static final int common__platform_not_installed = 0x7f130090;

	public static final int common__the_platform = 0x7f130091;

	public static final int common__unfavorited = 0x7f130092;

	public static final int common__unfavorited_failed = 0x7f130093;

	public static final int common__verify_to_see = 0x7f130094;

	/**
	 * This field follows the common__ block at 0x7f130095, one above common__verify_to_see, which
	 * matches name order: after common_, the next character is _ (0x5F) there and g (0x67) here,
	 * and _ sorts first.
	 */
	public static final int common_google_play_services_unknown_issue = 0x7f130095;

	public static final int company_product_other = 0x7f130096;

	public static final int company_product_pe = 0x7f130097;

	public static final int completed = 0x7f130098;

	/**
	 * Confirm-like keys are all distinct: confirm 0x7f130099, dialog_confirm 0x7f1300a5,
	 * hms_confirm 0x7f1300f3, mtrl_picker_confirm 0x7f1301d0, mtrl_timepicker_confirm 0x7f1301eb,
	 * ok 0x7f130204 and str_screen_confirm 0x7f1302d6.
	 */
	public static final int confirm = 0x7f130099;

	public static final int confirm_device_credential_password = 0x7f13009a;

	public static final int copy_link = 0x7f13009b;

	public static final int country = 0x7f13009c;

	/**
	 * credit_card_numbers and credit_card_numbers_format_error are adjacent at 0x7f13009d and
	 * 0x7f13009e but remain separate lookups.
	 */
	public static final int credit_card_numbers = 0x7f13009d;

	public static final int credit_card_numbers_format_error = 0x7f13009e;

	public static final int danger_tips = 0x7f13009f;

	public static final int day = 0x7f1300a0;

	public static final int default_error_msg = 0x7f1300a1;

	public static final int define_roundedimageview = 0x7f1300a2;

	public static final int deposit_card = 0x7f1300a3;

	public static final int dialog_cancel = 0x7f1300a4;

	public static final int dialog_confirm = 0x7f1300a5;

	public static final int email = 0x7f1300a6;

	public static final int empty_label = 0x7f1300a7;

	public static final int empty_string = 0x7f1300a8;

	public static final int enter_card_number = 0x7f1300a9;

	public static final int enter_cardholder_name = 0x7f1300aa;

	public static final int enter_error_switch_account = 0x7f1300ab;

	public static final int enter_geshang = 0x7f1300ac;

	public static final int enter_id_number = 0x7f1300ad;

	public static final int enter_reserved_phone_number = 0x7f1300ae;

	public static final int enter_validation_code = 0x7f1300af;

	public static final int enter_verification_code = 0x7f1300b0;

	public static final int error_icon_content_description = 0x7f1300b1;

	public static final int exposed_dropdown_menu_content_description = 0x7f1300b2;

	public static final int fab_transformation_scrim_behavior = 0x7f1300b3;

	public static final int fab_transformation_sheet_behavior = 0x7f1300b4;

	public static final int feedback = 0x7f1300b5;

	public static final int file_get_fail = 0x7f1300b6;

	public static final int financial_registers_phone = 0x7f1300b7;

	/**
	 * The seven fingerprint_ fields run 0x7f1300b8 to 0x7f1300be. The five fingerprint_error_
	 * entries sit between the dialog and not_recognized entries because of name order.
	 */
	public static final int fingerprint_dialog_touch_sensor = 0x7f1300b8;

	public static final int fingerprint_error_hw_not_available = 0x7f1300b9;

	public static final int fingerprint_error_hw_not_present = 0x7f1300ba;

	public static final int fingerprint_error_lockout = 0x7f1300bb;

	public static final int fingerprint_error_no_fingerprints = 0x7f1300bc;

	public static final int fingerprint_error_user_canceled = 0x7f1300bd;

	public static final int fingerprint_not_recognized = 0x7f1300be;

	public static final int for_you_find_result = 0x7f1300bf;

	public static final int for_you_recommend = 0x7f1300c0;

	public static final int for_you_search = 0x7f1300c1;

	public static final int forget_gesture_password = 0x7f1300c2;

	public static final int forget_password_mvp = 0x7f1300c3;

	public static final int forget_password_set_password = 0x7f1300c4;

	public static final int forget_password_verification_code = 0x7f1300c5;

	public static final int fresh_more_msg = 0x7f1300c6;

	public static final int func_level = 0x7f1300c7;

	public static final int fund_footer_fuxin_result = 0x7f1300c8;

	public static final int fund_footer_jiaming_result = 0x7f1300c9;

	/**
	 * The 11 fund_search__ fields (double underscore) fill 0x7f1300ca to 0x7f1300d4.
	 * fund_search_fuxin_result_footer comes after them at 0x7f1300d5 because _ (0x5F) sorts before
	 * f (0x66).
	 */
	public static final int fund_search__clear = 0x7f1300ca;

	public static final int fund_search__empty_search = 0x7f1300cb;

	public static final int fund_search__hot_fund = 0x7f1300cc;

	public static final int fund_search__result_footer_csrc = 0x7f1300cd;

	public static final int fund_search__result_max_drawdown_label = 0x7f1300ce;

	public static final int fund_search__result_netvalue_label = 0x7f1300cf;

	public static final int fund_search__result_pe_left_label = 0x7f1300d0;

	public static final int fund_search__result_pe_right_label = 0x7f1300d1;

	public static final int fund_search__result_total_income_label = 0x7f1300d2;

	public static final int fund_search__search_hint = 0x7f1300d3;

	public static final int fund_search__search_history = 0x7f1300d4;

	public static final int fund_search_fuxin_result_footer = 0x7f1300d5;

	/**
	 * The three generic_error_ fields sit at 0x7f1300d6 to 0x7f1300d8, just before
	 * gesture_password at 0x7f1300d9.
	 */
	public static final int generic_error_no_device_credential = 0x7f1300d6;

	public static final int generic_error_no_keyguard = 0x7f1300d7;

	public static final int generic_error_user_canceled = 0x7f1300d8;

	public static final int gesture_password = 0x7f1300d9;

	public static final int gesture_setting_success = 0x7f1300da;

	public static final int go_setting = 0x7f1300db;

	/**
	 * gs_phone_num (0x7f1300dc) and gs_phone_num1 (0x7f1300dd) differ only by the trailing digit
	 * in name, and by one in value.
	 */
	public static final int gs_phone_num = 0x7f1300dc;

	public static final int gs_phone_num1 = 0x7f1300dd;

	public static final int gs_user = 0x7f1300de;

	public static final int has = 0x7f1300df;

	public static final int has_not = 0x7f1300e0;

	public static final int hide_bottom_view_on_scroll_behavior = 0x7f1300e1;

	/**
	 * The 14 hint_ fields fill 0x7f1300e2 to 0x7f1300ef (0xef minus 0xe2 is 13, plus one). Each is
	 * separate from the unprefixed key of similar name, such as address at 0x7f13003a against
	 * hint_address here.
	 */
	public static final int hint_address = 0x7f1300e2;

	public static final int hint_area = 0x7f1300e3;

	public static final int hint_bad_record = 0x7f1300e4;

	public static final int hint_control_detail = 0x7f1300e5;

	public static final int hint_country = 0x7f1300e6;

	public static final int hint_email = 0x7f1300e7;

	public static final int hint_id_card_date = 0x7f1300e8;

	public static final int hint_id_card_num = 0x7f1300e9;

	public static final int hint_income_detail = 0x7f1300ea;

	public static final int hint_job = 0x7f1300eb;

	public static final int hint_name = 0x7f1300ec;

	public static final int hint_no_info = 0x7f1300ed;

	public static final int hint_no_tax_reason = 0x7f1300ee;

	public static final int hint_post = 0x7f1300ef;

	/**
	 * The seven hms_ fields are contiguous at 0x7f1300f0 to 0x7f1300f6.
	 */
	public static final int hms_apk_not_installed_hints = 0x7f1300f0;

	public static final int hms_bindfaildlg_message = 0x7f1300f1;

	public static final int hms_bindfaildlg_title = 0x7f1300f2;

	public static final int hms_confirm = 0x7f1300f3;

	public static final int hms_is_spoof = 0x7f1300f4;

	public static final int hms_push_channel = 0x7f1300f5;

	public static final int hms_spoof_hints = 0x7f1300f6;

	public static final int hometown = 0x7f1300f7;

	public static final int hot_search = 0x7f1300f8;

	public static final int hour = 0x7f1300f9;

	public static final int icon_content_description = 0x7f1300fa;

	/**
	 * id_card_date (0x7f1300fb) and id_card_date_s (0x7f1300fc) are separate keys, as are
	 * id_card_no, id_card_num and id_card_s further down.
	 */
	public static final int id_card_date = 0x7f1300fb;

	public static final int id_card_date_s = 0x7f1300fc;

	public static final int id_card_no = 0x7f1300fd;

	public static final int id_card_no_format_error = 0x7f1300fe;

	public static final int id_card_num = 0x7f1300ff;

	public static final int id_card_s = 0x7f130100;

	public static final int id_card_type = 0x7f130101;

	public static final int id_photo_upload_failed = 0x7f130102;

	public static final int id_photo_upload_success = 0x7f130103;

	public static final int id_verifying = 0x7f130104;

	/**
	 * Java names are case-sensitive, so this field is reachable only as identification_Number with
	 * the capital N. A lower-case spelling would not compile.
	 */
	public static final int identification_Number = 0x7f130105;

	public static final int identity_binding_bank_hint = 0x7f130106;

	public static final int identity_binding_identity = 0x7f130107;

	public static final int identity_card = 0x7f130108;

	public static final int identity_check = 0x7f130109;

	public static final int identity_check_two_ways = 0x7f13010a;

	public static final int identity_check_two_ways_new = 0x7f13010b;

	/**
	 * Both steps around image skip one value: 0x7f13010b to 0x7f13010d, then on to 0x7f13010f for
	 * image_uploading. That leaves 0x7f13010c and 0x7f13010e tied to no field here.
	 */
	public static final int image = 0x7f13010d;

	public static final int image_uploading = 0x7f13010f;

	public static final int image_uploading_net_error = 0x7f130110;

	public static final int incorrect_data_input = 0x7f130111;

	public static final int info_tip = 0x7f130112;

	public static final int invalid_certificate_continue = 0x7f130113;

	public static final int item_view_role_description = 0x7f130114;

	/**
	 * The four jg_channel_name_p_ fields are contiguous at 0x7f130115 to 0x7f130118, ordered
	 * default, high, low, min by name.
	 */
	public static final int jg_channel_name_p_default = 0x7f130115;

	public static final int jg_channel_name_p_high = 0x7f130116;

	public static final int jg_channel_name_p_low = 0x7f130117;

	public static final int jg_channel_name_p_min = 0x7f130118;

	public static final int job = 0x7f130119;

	public static final int journey_financial_management = 0x7f13011a;

	/**
	 * label at 0x7f13011b is a field of its own, not the first member of the label_ run that
	 * starts one value above it.
	 */
	public static final int label = 0x7f13011b;

	/**
	 * The label_ run is the largest unbroken block: 91 fields from 0x7f13011c to 0x7f130176 (0x176
	 * minus 0x11c is 90, plus one), each exactly one above the last.
	 */
	public static final int label_about_us = 0x7f13011c;

	public static final int label_asset_click = 0x7f13011d;

	public static final int label_asset_invisible = 0x7f13011e;

	public static final int label_asset_proof_click_submit = 0x7f13011f;

	public static final int label_asset_proof_enter = 0x7f130120;

	public static final int label_asset_proof_submit_success = 0x7f130121;

	public static final int label_asset_visible = 0x7f130122;

	public static final int label_authentication_next = 0x7f130123;

	public static final int label_bank_abnormal_alert = 0x7f130124;

	public static final int label_bank_abnormal_bind_identity = 0x7f130125;

	/**
	 * label_bank_acquire_verification_code (0x7f130126), label_bank_send_verification_code
	 * (0x7f13012b) and send_verification_code (0x7f130265) are three distinct keys.
	 */
	public static final int label_bank_acquire_verification_code = 0x7f130126;

	public static final int label_bank_binding_successful = 0x7f130127;

	public static final int label_bank_click_bind_identity = 0x7f130128;

	public static final int label_bank_click_confirm_binding = 0x7f130129;

	public static final int label_bank_enter = 0x7f13012a;

	public static final int label_bank_send_verification_code = 0x7f13012b;

	public static final int label_bank_support_prompt = 0x7f13012c;

	public static final int label_banner = 0x7f13012d;

	public static final int label_click_back = 0x7f13012e;

	public static final int label_click_forget_gesture = 0x7f13012f;

	public static final int label_click_skip = 0x7f130130;

	public static final int label_click_upload_photo = 0x7f130131;

	public static final int label_close_gesture_success = 0x7f130132;

	public static final int label_common_function_handpick = 0x7f130133;

	public static final int label_common_function_peak_ranking = 0x7f130134;

	public static final int label_common_function_revenue_ranking = 0x7f130135;

	public static final int label_contact_customer_service = 0x7f130136;

	public static final int label_draw_current_gesture = 0x7f130137;

	public static final int label_draw_gesture = 0x7f130138;

	public static final int label_enter_forget = 0x7f130139;

	public static final int label_enter_gesture_login = 0x7f13013a;

	public static final int label_enter_gesture_set = 0x7f13013b;

	public static final int label_enter_login = 0x7f13013c;

	public static final int label_enter_page = 0x7f13013d;

	public static final int label_for_one = 0x7f13013e;

	public static final int label_forget_code = 0x7f13013f;

	public static final int label_forget_voice = 0x7f130140;

	public static final int label_gesture_deblocking_success = 0x7f130141;

	public static final int label_gesture_success = 0x7f130142;

	public static final int label_headline_reaching = 0x7f130143;

	public static final int label_identity_binding_bank = 0x7f130144;

	public static final int label_identity_enter = 0x7f130145;

	public static final int label_identity_submit_picture = 0x7f130146;

	public static final int label_identity_submit_picture_failed = 0x7f130147;

	public static final int label_identity_submit_picture_success = 0x7f130148;

	public static final int label_income_proof_click_submit = 0x7f130149;

	public static final int label_income_proof_enter = 0x7f13014a;

	public static final int label_income_proof_submit_success = 0x7f13014b;

	public static final int label_login_forget = 0x7f13014c;

	public static final int label_my_bookings = 0x7f13014d;

	public static final int label_overseas_assets = 0x7f13014e;

	/**
	 * The five label_password_login_ fields run 0x7f13014f to 0x7f130153 and are separate from
	 * password_str, login_pwd and the other password keys.
	 */
	public static final int label_password_login_enter_password = 0x7f13014f;

	public static final int label_password_login_enter_phone = 0x7f130150;

	public static final int label_password_login_failure = 0x7f130151;

	public static final int label_password_login_submit = 0x7f130152;

	public static final int label_password_login_successful = 0x7f130153;

	public static final int label_pending_activity = 0x7f130154;

	public static final int label_popup_unregistered = 0x7f130155;

	public static final int label_private_equity = 0x7f130156;

	public static final int label_public_funds = 0x7f130157;

	public static final int label_reading_one = 0x7f130158;

	/**
	 * The 12 label_register_ fields fill 0x7f130159 to 0x7f130164 with no gap, in name order from
	 * checkout to voice.
	 */
	public static final int label_register_checkout = 0x7f130159;

	public static final int label_register_close = 0x7f13015a;

	public static final int label_register_code = 0x7f13015b;

	public static final int label_register_complete = 0x7f13015c;

	public static final int label_register_enter = 0x7f13015d;

	public static final int label_register_failure = 0x7f13015e;

	public static final int label_register_finally_submit = 0x7f13015f;

	public static final int label_register_login = 0x7f130160;

	public static final int label_register_next = 0x7f130161;

	public static final int label_register_submit = 0x7f130162;

	public static final int label_register_success = 0x7f130163;

	public static final int label_register_voice = 0x7f130164;

	public static final int label_research_one = 0x7f130165;

	public static final int label_reset_gesture = 0x7f130166;

	public static final int label_set_new_password_click = 0x7f130167;

	public static final int label_set_new_password_success = 0x7f130168;

	public static final int label_set_slide_validation_passed = 0x7f130169;

	public static final int label_slide_check_box = 0x7f13016a;

	public static final int label_slide_validation_passed = 0x7f13016b;

	public static final int label_solid_charge = 0x7f13016c;

	public static final int label_subject_one = 0x7f13016d;

	public static final int label_sunlight_private = 0x7f13016e;

	public static final int label_sunlight_private_buy = 0x7f13016f;

	public static final int label_sunlight_private_what = 0x7f130170;

	public static final int label_switch_account = 0x7f130171;

	public static final int label_today_party = 0x7f130172;

	public static final int label_video_one = 0x7f130173;

	public static final int label_vip_about = 0x7f130174;

	public static final int label_vip_open = 0x7f130175;

	public static final int label_wealth_manager = 0x7f130176;

	/**
	 * The nine library_roundedimageview_ fields run 0x7f130177 to 0x7f13017f and are separate from
	 * define_roundedimageview at 0x7f1300a2.
	 */
	public static final int library_roundedimageview_author = 0x7f130177;

	public static final int library_roundedimageview_authorWebsite = 0x7f130178;

	public static final int library_roundedimageview_isOpenSource = 0x7f130179;

	public static final int library_roundedimageview_libraryDescription = 0x7f13017a;

	public static final int library_roundedimageview_libraryName = 0x7f13017b;

	public static final int library_roundedimageview_libraryVersion = 0x7f13017c;

	public static final int library_roundedimageview_libraryWebsite = 0x7f13017d;

	public static final int library_roundedimageview_licenseId = 0x7f13017e;

	public static final int library_roundedimageview_repositoryLink = 0x7f13017f;

	/**
	 * liquidation (0x7f130180), asset_liquidation (0x7f130046) and str_asset_liquidation
	 * (0x7f13028a) are three independent keys.
	 */
	public static final int liquidation = 0x7f130180;

	/**
	 * The step into login is 5, from liquidation at 0x7f130180 to 0x7f130185, so 0x7f130181
	 * through 0x7f130184 belong to no field in this class.
	 */
	public static final int login = 0x7f130185;

	public static final int login_can_see = 0x7f130186;

	public static final int login_failure = 0x7f130187;

	public static final int login_label = 0x7f130188;

	public static final int login_pwd = 0x7f130189;

	public static final int logout = 0x7f13018a;

	public static final int logout_hint = 0x7f13018b;

	public static final int logout_tip = 0x7f13018c;

	public static final int long_date = 0x7f13018d;

	public static final int long_effective = 0x7f13018e;

	public static final int long_string = 0x7f13018f;

	/**
	 * The 15 m3_ fields fill 0x7f130190 to 0x7f13019e. Eleven of them use the
	 * m3_sys_motion_easing_ prefix and are distinct from the five material_motion_easing_ fields
	 * below.
	 */
	public static final int m3_ref_typeface_brand_medium = 0x7f130190;

	public static final int m3_ref_typeface_brand_regular = 0x7f130191;

	public static final int m3_ref_typeface_plain_medium = 0x7f130192;

	public static final int m3_ref_typeface_plain_regular = 0x7f130193;

	public static final int m3_sys_motion_easing_emphasized = 0x7f130194;

	public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f130195;

	public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f130196;

	public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f130197;

	public static final int m3_sys_motion_easing_legacy = 0x7f130198;

	public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f130199;

	public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f13019a;

	public static final int m3_sys_motion_easing_linear = 0x7f13019b;

	public static final int m3_sys_motion_easing_standard = 0x7f13019c;

	public static final int m3_sys_motion_easing_standard_accelerate = 0x7f13019d;

	public static final int m3_sys_motion_easing_standard_decelerate = 0x7f13019e;

	public static final int manager_product_other = 0x7f13019f;

	public static final int manager_product_pe = 0x7f1301a0;

	/**
	 * The 20 material_ fields run unbroken from 0x7f1301a1 to 0x7f1301b4.
	 */
	public static final int material_clock_display_divider = 0x7f1301a1;

	public static final int material_clock_toggle_content_description = 0x7f1301a2;

	public static final int material_hour_selection = 0x7f1301a3;

	public static final int material_hour_suffix = 0x7f1301a4;

	public static final int material_minute_selection = 0x7f1301a5;

	public static final int material_minute_suffix = 0x7f1301a6;

	public static final int material_motion_easing_accelerated = 0x7f1301a7;

	public static final int material_motion_easing_decelerated = 0x7f1301a8;

	public static final int material_motion_easing_emphasized = 0x7f1301a9;

	public static final int material_motion_easing_linear = 0x7f1301aa;

	public static final int material_motion_easing_standard = 0x7f1301ab;

	public static final int material_slider_range_end = 0x7f1301ac;

	public static final int material_slider_range_start = 0x7f1301ad;

	public static final int material_timepicker_am = 0x7f1301ae;

	public static final int material_timepicker_clock_mode_description = 0x7f1301af;

	public static final int material_timepicker_hour = 0x7f1301b0;

	public static final int material_timepicker_minute = 0x7f1301b1;

	public static final int material_timepicker_pm = 0x7f1301b2;

	public static final int material_timepicker_select_time = 0x7f1301b3;

	public static final int material_timepicker_text_input_mode_description = 0x7f1301b4;

	public static final int message = 0x7f1301b5;

	public static final int message_setting = 0x7f1301b6;

	public static final int message_setting_introduction = 0x7f1301b7;

	public static final int minute = 0x7f1301b8;

	/**
	 * month at 0x7f1301ba is two above minute at 0x7f1301b8, so 0x7f1301b9 is tied to no field
	 * here.
	 */
	public static final int month = 0x7f1301ba;

	public static final int more = 0x7f1301bb;

	public static final int more_fund_company = 0x7f1301bc;

	public static final int more_fund_manager = 0x7f1301bd;

	public static final int more_info = 0x7f1301be;

	public static final int more_news = 0x7f1301bf;

	public static final int more_private_offered_fund = 0x7f1301c0;

	public static final int more_public_fund = 0x7f1301c1;

	public static final int more_video = 0x7f1301c2;

	public static final int msg_base_info = 0x7f1301c3;

	public static final int msg_id_verify = 0x7f1301c4;

	public static final int msg_no_camera_easy_photos = 0x7f1301c5;

	public static final int msg_notification = 0x7f1301c6;

	public static final int msg_quiz = 0x7f1301c7;

	/**
	 * The 36 mtrl_ fields fill 0x7f1301c8 to 0x7f1301eb. Of these, 31 carry the mtrl_picker_
	 * prefix, from 0x7f1301cc to 0x7f1301ea.
	 */
	public static final int mtrl_badge_numberless_content_description = 0x7f1301c8;

	public static final int mtrl_chip_close_icon_content_description = 0x7f1301c9;

	public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1301ca;

	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1301cb;

	public static final int mtrl_picker_a11y_next_month = 0x7f1301cc;

	public static final int mtrl_picker_a11y_prev_month = 0x7f1301cd;

	public static final int mtrl_picker_announce_current_selection = 0x7f1301ce;

	public static final int mtrl_picker_cancel = 0x7f1301cf;

	public static final int mtrl_picker_confirm = 0x7f1301d0;

	public static final int mtrl_picker_date_header_selected = 0x7f1301d1;

	public static final int mtrl_picker_date_header_title = 0x7f1301d2;

	public static final int mtrl_picker_date_header_unselected = 0x7f1301d3;

	public static final int mtrl_picker_day_of_week_column_header = 0x7f1301d4;

	public static final int mtrl_picker_invalid_format = 0x7f1301d5;

	public static final int mtrl_picker_invalid_format_example = 0x7f1301d6;

	public static final int mtrl_picker_invalid_format_use = 0x7f1301d7;

	public static final int mtrl_picker_invalid_range = 0x7f1301d8;

	public static final int mtrl_picker_navigate_to_year_description = 0x7f1301d9;

	public static final int mtrl_picker_out_of_range = 0x7f1301da;

	public static final int mtrl_picker_range_header_only_end_selected = 0x7f1301db;

	public static final int mtrl_picker_range_header_only_start_selected = 0x7f1301dc;

	public static final int mtrl_picker_range_header_selected = 0x7f1301dd;

	public static final int mtrl_picker_range_header_title = 0x7f1301de;

	public static final int mtrl_picker_range_header_unselected = 0x7f1301df;

	public static final int mtrl_picker_save = 0x7f1301e0;

	public static final int mtrl_picker_text_input_date_hint = 0x7f1301e1;

	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1301e2;

	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1301e3;

	public static final int mtrl_picker_text_input_day_abbr = 0x7f1301e4;

	public static final int mtrl_picker_text_input_month_abbr = 0x7f1301e5;

	public static final int mtrl_picker_text_input_year_abbr = 0x7f1301e6;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1301e7;

	public static final int mtrl_picker_toggle_to_day_selection = 0x7f1301e8;

	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1301e9;

	public static final int mtrl_picker_toggle_to_year_selection = 0x7f1301ea;

	public static final int mtrl_timepicker_confirm = 0x7f1301eb;

	public static final int my_self = 0x7f1301ec;

	/**
	 * name (0x7f1301ed), name_1 (0x7f1301ee) and name_2 (0x7f1301ef) are three keys; hint_name
	 * (0x7f1300ec) and please_input_name (0x7f130228) are further separate ones.
	 */
	public static final int name = 0x7f1301ed;

	public static final int name_1 = 0x7f1301ee;

	public static final int name_2 = 0x7f1301ef;

	public static final int name_verification_bind_bank_card = 0x7f1301f0;

	public static final int name_verification_identity_document = 0x7f1301f1;

	public static final int name_verification_type_selection = 0x7f1301f2;

	public static final int nav_app_bar_navigate_up_description = 0x7f1301f3;

	public static final int nav_app_bar_open_drawer_description = 0x7f1301f4;

	public static final int need_improved = 0x7f1301f5;

	/**
	 * Network-related keys are all distinct: check_network 0x7f130079,
	 * common__network_request_error 0x7f130089, net_error 0x7f1301f6, network_error 0x7f1301f7,
	 * network_off 0x7f1301f8, network_timeout 0x7f1301fa, str_net_work_exception 0x7f1302ae and
	 * tip_no_net_work 0x7f1302f9.
	 */
	public static final int net_error = 0x7f1301f6;

	public static final int network_error = 0x7f1301f7;

	public static final int network_off = 0x7f1301f8;

	public static final int network_services_protocol = 0x7f1301f9;

	public static final int network_timeout = 0x7f1301fa;

	public static final int news_message = 0x7f1301fb;

	public static final int next_step = 0x7f1301fc;

	public static final int no_data = 0x7f1301fd;

	public static final int no_more = 0x7f1301fe;

	public static final int no_tax_tip = 0x7f1301ff;

	public static final int no_text_reason_1 = 0x7f130200;

	public static final int no_text_reason_2 = 0x7f130201;

	public static final int nologin_please_login_add_optional = 0x7f130202;

	public static final int num_result = 0x7f130203;

	public static final int ok = 0x7f130204;

	public static final int only_chinese = 0x7f130205;

	public static final int only_not_chinese = 0x7f130206;

	public static final int open_journey_wealth = 0x7f130207;

	public static final int open_rice = 0x7f130208;

	public static final int optional__add_optional_now = 0x7f130209;

	public static final int optional__how_to_add_optional = 0x7f13020a;

	public static final int other = 0x7f13020b;

	public static final int other_person = 0x7f13020c;

	public static final int other_person_s = 0x7f13020d;

	/**
	 * other_tax_num and its _1, _2 and _3 variants sit contiguously at 0x7f13020e to 0x7f130211.
	 * The bare name sorts first because it is a prefix of the others.
	 */
	public static final int other_tax_num = 0x7f13020e;

	public static final int other_tax_num_1 = 0x7f13020f;

	public static final int other_tax_num_2 = 0x7f130210;

	public static final int other_tax_num_3 = 0x7f130211;

	/**
	 * The three pager_trading_record_ fields (0x7f130212 to 0x7f130214) are separate from
	 * str_trading_record (0x7f1302e2) and str_public_placement_trading_record (0x7f1302d2).
	 */
	public static final int pager_trading_record_all = 0x7f130212;

	public static final int pager_trading_record_complete = 0x7f130213;

	public static final int pager_trading_record_confirmation = 0x7f130214;

	/**
	 * password_empty and password_formal_error (0x7f130215, 0x7f130216) parallel phone_empty and
	 * phone_formal_error (0x7f13021e, 0x7f13021f), but each is its own key.
	 */
	public static final int password_empty = 0x7f130215;

	public static final int password_formal_error = 0x7f130216;

	public static final int password_str = 0x7f130217;

	public static final int password_toggle_content_description = 0x7f130218;

	/**
	 * The four path_password_ fields fill 0x7f130219 to 0x7f13021c in name order.
	 */
	public static final int path_password_eye = 0x7f130219;

	public static final int path_password_eye_mask_strike_through = 0x7f13021a;

	public static final int path_password_eye_mask_visible = 0x7f13021b;

	public static final int path_password_strike_through = 0x7f13021c;

	public static final int payment_deadline = 0x7f13021d;

	public static final int phone_empty = 0x7f13021e;

	public static final int phone_formal_error = 0x7f13021f;

	public static final int phone_number_format_error = 0x7f130220;

	public static final int phone_number_unbound = 0x7f130221;

	public static final int phone_str = 0x7f130222;

	public static final int photo_sample = 0x7f130223;

	public static final int picture_large = 0x7f130224;

	public static final int please_enter_verification_code = 0x7f130225;

	public static final int please_input_id = 0x7f130226;

	public static final int please_input_key_words = 0x7f130227;

	public static final int please_input_name = 0x7f130228;

	public static final int please_select_validity_period = 0x7f130229;

	public static final int please_turn_on_phone_permission = 0x7f13022a;

	public static final int please_verification_code = 0x7f13022b;

	public static final int post = 0x7f13022c;

	public static final int press_back_again_and_exit = 0x7f13022d;

	public static final int preview = 0x7f13022e;

	public static final int project_lib = 0x7f13022f;

	public static final int promotion_activity_message = 0x7f130230;

	public static final int proof_already_hint = 0x7f130231;

	public static final int proof_assets = 0x7f130232;

	public static final int proof_date_last = 0x7f130233;

	public static final int proof_income = 0x7f130234;

	public static final int proof_invest_capital = 0x7f130235;

	public static final int proof_invest_capital_asset = 0x7f130236;

	public static final int proof_invest_capital_income = 0x7f130237;

	public static final int proof_offline_hint = 0x7f130238;

	public static final int proof_subscribed_company = 0x7f130239;

	public static final int proof_type = 0x7f13023a;

	public static final int push_cat_body = 0x7f13023b;

	public static final int push_cat_head = 0x7f13023c;

	public static final int push_setting = 0x7f13023d;

	public static final int qr_code = 0x7f13023e;

	public static final int qualified_investor_hint = 0x7f13023f;

	/**
	 * reacquire, reacquire_code and reacquire_code_new are adjacent at 0x7f130240 to 0x7f130242,
	 * and remain three separate lookups.
	 */
	public static final int reacquire = 0x7f130240;

	public static final int reacquire_code = 0x7f130241;

	public static final int reacquire_code_new = 0x7f130242;

	public static final int read_with_one = 0x7f130243;

	public static final int real_auth = 0x7f130244;

	public static final int real_control = 0x7f130245;

	public static final int real_income = 0x7f130246;

	/**
	 * register at 0x7f130247 opens seven register fields up to 0x7f13024d. These are distinct from
	 * action_register (0x7f130036) and str_register (0x7f1302d3).
	 */
	public static final int register = 0x7f130247;

	public static final int register_failure = 0x7f130248;

	public static final int register_first = 0x7f130249;

	public static final int register_hint = 0x7f13024a;

	public static final int register_msg = 0x7f13024b;

	public static final int register_reset = 0x7f13024c;

	public static final int register_verify = 0x7f13024d;

	public static final int reserve_phone_number = 0x7f13024e;

	public static final int reserved_mobile_phone_hint = 0x7f13024f;

	public static final int reserved_mobile_phone_mismatch = 0x7f130250;

	public static final int reset_new_password = 0x7f130251;

	public static final int reset_password = 0x7f130252;

	public static final int right_base_info = 0x7f130253;

	public static final int right_id_verify = 0x7f130254;

	public static final int right_quiz = 0x7f130255;

	/**
	 * The five risk_ fields fill 0x7f130256 to 0x7f13025a without a gap.
	 */
	public static final int risk_question = 0x7f130256;

	public static final int risk_result = 0x7f130257;

	public static final int risk_result_tip = 0x7f130258;

	public static final int risk_test = 0x7f130259;

	public static final int risk_tip = 0x7f13025a;

	public static final int save = 0x7f13025b;

	public static final int score_message = 0x7f13025c;

	public static final int search_analytics = 0x7f13025d;

	public static final int search_edit_hint_text = 0x7f13025e;

	public static final int search_history = 0x7f13025f;

	public static final int search_lubo = 0x7f130260;

	public static final int search_menu_title = 0x7f130261;

	public static final int search_news = 0x7f130262;

	public static final int security_setting = 0x7f130263;

	public static final int select_date = 0x7f130264;

	public static final int send_verification_code = 0x7f130265;

	public static final int set_gesture_again = 0x7f130266;

	public static final int set_gesture_again_error = 0x7f130267;

	public static final int set_gesture_code = 0x7f130268;

	public static final int set_gesture_code_mini = 0x7f130269;

	public static final int set_login_password = 0x7f13026a;

	public static final int set_new_password = 0x7f13026b;

	public static final int set_password = 0x7f13026c;

	public static final int share_friend = 0x7f13026d;

	public static final int share_to = 0x7f13026e;

	public static final int sorry_no_find_data = 0x7f13026f;

	public static final int sorry_no_find_data_behind = 0x7f130270;

	public static final int sorry_no_find_data_previous = 0x7f130271;

	public static final int speech_code_transmission = 0x7f130272;

	public static final int splash_ad = 0x7f130273;

	/**
	 * The 17 srl_ fields span 0x7f130274 to 0x7f130284 with no gap: two general ones, then seven
	 * srl_footer_ and eight srl_header_ fields.
	 */
	public static final int srl_component_falsify = 0x7f130274;

	public static final int srl_content_empty = 0x7f130275;

	public static final int srl_footer_failed = 0x7f130276;

	public static final int srl_footer_finish = 0x7f130277;

	public static final int srl_footer_loading = 0x7f130278;

	public static final int srl_footer_nothing = 0x7f130279;

	public static final int srl_footer_pulling = 0x7f13027a;

	public static final int srl_footer_refreshing = 0x7f13027b;

	public static final int srl_footer_release = 0x7f13027c;

	public static final int srl_header_failed = 0x7f13027d;

	public static final int srl_header_finish = 0x7f13027e;

	public static final int srl_header_loading = 0x7f13027f;

	public static final int srl_header_pulling = 0x7f130280;

	public static final int srl_header_refreshing = 0x7f130281;

	public static final int srl_header_release = 0x7f130282;

	public static final int srl_header_secondary = 0x7f130283;

	public static final int srl_header_update = 0x7f130284;

	public static final int status_bar_notification_info_overflow = 0x7f130285;

	/**
	 * The 91 str_ fields span 0x7f130286 to 0x7f1302e3, 94 values. The three values 0x7f13028b,
	 * 0x7f130298 and 0x7f130299 fall inside that span yet belong to no field here.
	 */
	public static final int str_a_key_authentication = 0x7f130286;

	public static final int str_all = 0x7f130287;

	public static final int str_apply = 0x7f130288;

	public static final int str_asset_earnings_tips = 0x7f130289;

	public static final int str_asset_liquidation = 0x7f13028a;

	/**
	 * str_cancel is two above str_asset_liquidation (0x7f13028a), stepping over 0x7f13028b.
	 */
	public static final int str_cancel = 0x7f13028c;

	public static final int str_click_add_self = 0x7f13028d;

	public static final int str_click_open = 0x7f13028e;

	public static final int str_comment = 0x7f13028f;

	public static final int str_error_params = 0x7f130290;

	public static final int str_finish = 0x7f130291;

	public static final int str_footer_compliance_fuxin = 0x7f130292;

	public static final int str_footer_compliance_fuxin_history_performance = 0x7f130293;

	public static final int str_footer_compliance_no_fuxin = 0x7f130294;

	public static final int str_footer_csrc_organization = 0x7f130295;

	public static final int str_fund_name = 0x7f130296;

	public static final int str_fund_simple_name = 0x7f130297;

	/**
	 * str_hint_open_mipush at 0x7f13029a is three above str_fund_simple_name at 0x7f130297, the
	 * widest step inside the str_ block.
	 */
	public static final int str_hint_open_mipush = 0x7f13029a;

	public static final int str_hint_open_push = 0x7f13029b;

	public static final int str_home = 0x7f13029c;

	public static final int str_hot_fund = 0x7f13029d;

	public static final int str_hot_fund_private = 0x7f13029e;

	public static final int str_hot_fund_public = 0x7f13029f;

	public static final int str_hot_sell_private_p = 0x7f1302a0;

	public static final int str_hot_sell_public_p = 0x7f1302a1;

	public static final int str_identification_is_under_review = 0x7f1302a2;

	public static final int str_identify_after_usable_sort = 0x7f1302a3;

	public static final int str_in_verification = 0x7f1302a4;

	public static final int str_investment_amount = 0x7f1302a5;

	public static final int str_jump_title = 0x7f1302a6;

	public static final int str_jump_title_jiaming = 0x7f1302a7;

	public static final int str_jump_title_jinzhang = 0x7f1302a8;

	public static final int str_jump_title_oversea = 0x7f1302a9;

	public static final int str_know = 0x7f1302aa;

	public static final int str_left_slide_follow_unfollow = 0x7f1302ab;

	public static final int str_login = 0x7f1302ac;

	public static final int str_million_yuan = 0x7f1302ad;

	public static final int str_net_work_exception = 0x7f1302ae;

	public static final int str_password_format_hint = 0x7f1302af;

	public static final int str_password_format_tips = 0x7f1302b0;

	public static final int str_pe_company = 0x7f1302b1;

	public static final int str_pe_location = 0x7f1302b2;

	public static final int str_pe_manager = 0x7f1302b3;

	public static final int str_pe_organization_type = 0x7f1302b4;

	public static final int str_pe_product = 0x7f1302b5;

	public static final int str_pe_resource_type = 0x7f1302b6;

	/**
	 * The 14 str_perm_ fields (0x7f1302b7 to 0x7f1302c4) and the three str_permission_ fields
	 * (0x7f1302c5 to 0x7f1302c7) use different prefixes. A name from one group never resolves to a
	 * value in the other.
	 */
	public static final int str_perm_audio = 0x7f1302b7;

	public static final int str_perm_audio_explain = 0x7f1302b8;

	public static final int str_perm_calender = 0x7f1302b9;

	public static final int str_perm_calender_explain = 0x7f1302ba;

	public static final int str_perm_calender_refused = 0x7f1302bb;

	public static final int str_perm_camera = 0x7f1302bc;

	public static final int str_perm_camera_explain = 0x7f1302bd;

	public static final int str_perm_camera_refused = 0x7f1302be;

	public static final int str_perm_phone = 0x7f1302bf;

	public static final int str_perm_phone_explain = 0x7f1302c0;

	public static final int str_perm_phone_refused = 0x7f1302c1;

	public static final int str_perm_storage = 0x7f1302c2;

	public static final int str_perm_storage_explain = 0x7f1302c3;

	public static final int str_perm_storage_refused = 0x7f1302c4;

	public static final int str_permission_camera = 0x7f1302c5;

	/**
	 * str_permission_storage_camera is its own key at 0x7f1302c7, not a combination of
	 * str_permission_storage and str_permission_camera.
	 */
	public static final int str_permission_storage = 0x7f1302c6;

	public static final int str_permission_storage_camera = 0x7f1302c7;

	public static final int str_personal_center = 0x7f1302c8;

	public static final int str_please_check_phone = 0x7f1302c9;

	public static final int str_please_select_qualified_investor = 0x7f1302ca;

	public static final int str_please_sms = 0x7f1302cb;

	public static final int str_private_equity = 0x7f1302cc;

	public static final int str_private_placement = 0x7f1302cd;

	public static final int str_private_placement_licai = 0x7f1302ce;

	public static final int str_product_lib = 0x7f1302cf;

	public static final int str_public_p = 0x7f1302d0;

	public static final int str_public_placement = 0x7f1302d1;

	public static final int str_public_placement_trading_record = 0x7f1302d2;

	public static final int str_register = 0x7f1302d3;

	public static final int str_sales_service = 0x7f1302d4;

	public static final int str_screen = 0x7f1302d5;

	public static final int str_screen_confirm = 0x7f1302d6;

	public static final int str_screen_reset = 0x7f1302d7;

	public static final int str_selected_pe = 0x7f1302d8;

	public static final int str_selected_solid_charge = 0x7f1302d9;

	public static final int str_signed_time = 0x7f1302da;

	public static final int str_solid_charge = 0x7f1302db;

	public static final int str_sun_private = 0x7f1302dc;

	public static final int str_sun_private_licai = 0x7f1302dd;

	public static final int str_tab_video_hot = 0x7f1302de;

	public static final int str_tab_video_private_remit = 0x7f1302df;

	public static final int str_tab_video_product_narrate = 0x7f1302e0;

	public static final int str_tab_video_roadshow = 0x7f1302e1;

	public static final int str_trading_record = 0x7f1302e2;

	public static final int str_view = 0x7f1302e3;

	/**
	 * subscribe_dynamic at 0x7f1302e5 is two above str_view at 0x7f1302e3, leaving 0x7f1302e4 tied
	 * to no field.
	 */
	public static final int subscribe_dynamic = 0x7f1302e5;

	public static final int subscribe_dynamic_fail = 0x7f1302e6;

	public static final int subscribe_dynamic_success = 0x7f1302e7;

	public static final int switch_account = 0x7f1302e8;

	public static final int system_default_channel = 0x7f1302e9;

	public static final int system_message = 0x7f1302ea;

	/**
	 * The six tab_ fields fill 0x7f1302eb to 0x7f1302f0 in name order; tab_home is a separate key
	 * from str_home at 0x7f13029c.
	 */
	public static final int tab_choice = 0x7f1302eb;

	public static final int tab_home = 0x7f1302ec;

	public static final int tab_hot = 0x7f1302ed;

	public static final int tab_information = 0x7f1302ee;

	public static final int tab_mine = 0x7f1302ef;

	public static final int tab_video = 0x7f1302f0;

	public static final int tax_info = 0x7f1302f1;

	public static final int tax_info_s = 0x7f1302f2;

	public static final int tax_person = 0x7f1302f3;

	public static final int tax_real_promiss = 0x7f1302f4;

	public static final int tax_title_tip = 0x7f1302f5;

	public static final int ti_jiao = 0x7f1302f6;

	public static final int tip_already_auth = 0x7f1302f7;

	public static final int tip_copy_link_success = 0x7f1302f8;

	public static final int tip_no_net_work = 0x7f1302f9;

	public static final int title_info = 0x7f1302fa;

	/**
	 * transaction_message at 0x7f1302fc is two above title_info at 0x7f1302fa, so 0x7f1302fb
	 * belongs to no field here.
	 */
	public static final int transaction_message = 0x7f1302fc;

	public static final int try_voice_input = 0x7f1302fd;

	public static final int txt_repaint = 0x7f1302fe;

	/**
	 * The widest step in the table lands on this field: from txt_repaint at 0x7f1302fe to
	 * 0x7f13032e is 0x30, or 48, leaving 47 values between them tied to no field.
	 */
	public static final int unsubscribe = 0x7f13032e;

	public static final int unsubscribe_fail = 0x7f13032f;

	public static final int unsubscribe_success = 0x7f130330;

	public static final int upload_front_back_phone = 0x7f130331;

	public static final int upload_timeout = 0x7f130332;

	public static final int uploading_identity_document = 0x7f130333;

	public static final int user_location = 0x7f130334;

	public static final int validation_code_empty = 0x7f130335;

	public static final int validation_code_formal_error = 0x7f130336;

	public static final int validity_certificate = 0x7f130337;

	/**
	 * Code-entry keys are many and distinct: enter_validation_code 0x7f1300af,
	 * enter_verification_code 0x7f1300b0, please_enter_verification_code 0x7f130225,
	 * please_verification_code 0x7f13022b, validation_code_empty 0x7f130335, verification_code
	 * 0x7f130338 and verify_code_empty 0x7f13033f.
	 */
	public static final int verification_code = 0x7f130338;

	public static final int verification_code_send = 0x7f130339;

	public static final int verification_code_sent = 0x7f13033a;

	public static final int verification_code_sent_too_quick = 0x7f13033b;

	public static final int verification_code_success = 0x7f13033c;

	public static final int verification_code_validation_failed = 0x7f13033d;

	public static final int verification_sent_modify_later = 0x7f13033e;

	public static final int verify_code_empty = 0x7f13033f;

	public static final int verify_code_incorrect_format = 0x7f130340;

	public static final int verify_current_user_identity = 0x7f130341;

	public static final int verify_mobile_phone = 0x7f130342;

	public static final int video_tip_light = 0x7f130343;

	public static final int video_tip_volumn = 0x7f130344;

	/**
	 * wechat at 0x7f13034f is 11 above video_tip_volumn at 0x7f130344, so the ten values
	 * 0x7f130345 to 0x7f13034e have no field here.
	 */
	public static final int wechat = 0x7f13034f;

	public static final int wechat_moments = 0x7f130350;

	/**
	 * The last and largest key, 0x7f130351 (2131952465 in decimal), is still below
	 * Integer.MAX_VALUE at 0x7fffffff. Every value here is therefore positive and none is zero, so
	 * a caller can use 0 or a negative int to mean no key without colliding with any field.
	 */
	public static final int year = 0x7f130351;
}
