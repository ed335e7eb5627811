/*
 * Holds 1182 public static final int constants that each give a fixed integer value a name, and
 * nothing else: there is no method, no mutable state and no required call order. The values run
 * from 0x7f080007 at the top to 0x7f0804a4 at the bottom, one higher per field, while the names
 * run in character-code order, so a name's place in that sort decides its value. Every field is a
 * constant variable, so the Java compiler copies its literal into any class that reads it, and
 * such a read does not initialize this class. A value edited here therefore reaches other classes
 * only when they are compiled again.
 */
package com.fenmero.rice.android;

/**
 * Marked final and given a sole private constructor, so no subclass and no outside instance can
 * exist, and every use goes through a static name such as R$drawable.btn_play. Because the fields
 * are constant expressions they can serve as case labels in a switch on an int, and two such
 * labels drawn from here never clash, since no two fields share a value.
 */
public final class R$drawable {
  /**
   * Smallest value in the table, 0x7f080007, which is 2131230727 in decimal; no field here takes
   * 0x7f080000 through 0x7f080006. Subtracting 0x7f080007 from any value gives that field's
   * zero-based place in the list: abc_btn_check_material at 0x7f08000a is place 3, after the three
   * abc_ names that sort ahead of it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000a;

  /**
   * Shares the stem of abc_btn_check_material and follows it straight away, because a name that is
   * a prefix of another sorts first; the _anim variant is therefore 0x7f08000b, one above the
   * stem's 0x7f08000a.
   */
  public static final int abc_btn_check_material_anim=0x7f08000b;

  /**
   * The numeric suffixes _000 and _015 play no part in the values: this pair takes 0x7f08000c and
   * 0x7f08000d, consecutive, even though the suffixes differ by 15.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  /**
   * Same shape as the check pair above, one prefix over: _000 gets 0x7f080012 and _015 gets
   * 0x7f080013, placed after abc_btn_radio_material_anim because "radio_t" sorts after "radio_m".
   */
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  /**
   * The switch pair carries suffixes _00001 and _00012 yet takes 0x7f080014 and 0x7f080015, so
   * getting from the first value to the second means adding one, not eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  /**
   * Three abc_cab_ names fill 0x7f080016 to 0x7f080018; the _internal_bg name comes first because
   * after "background_" its "i" sorts below the "t" of the other two.
   */
  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  /**
   * Start of thirteen abc_ic_ names, 0x7f08001c through 0x7f080028, which end at
   * abc_ic_voice_search_api_material before abc_item_ takes over at 0x7f080029.
   */
  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_voice_search_api_material=0x7f080028;

  /**
   * From here a _dark name pairs with a _light one, dark first since "d" sorts below "l", so each
   * light value is its dark partner plus one, as with 0x7f080029 and 0x7f08002a.
   */
  public static final int abc_item_background_holo_dark=0x7f080029;

  public static final int abc_item_background_holo_light=0x7f08002a;

  public static final int abc_list_divider_material=0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;

  public static final int abc_list_focused_holo=0x7f08002d;

  public static final int abc_list_longpressed_holo=0x7f08002e;

  /**
   * Pairs continue through abc_list_selector_holo_light: pressed takes 0x7f08002f and 0x7f080030,
   * the background transition pair 0x7f080031 and 0x7f080032, disabled 0x7f080033 and 0x7f080034,
   * and the plain selector 0x7f080035 and 0x7f080036.
   */
  public static final int abc_list_pressed_holo_dark=0x7f08002f;

  public static final int abc_list_pressed_holo_light=0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;

  public static final int abc_list_selector_disabled_holo_light=0x7f080034;

  public static final int abc_list_selector_holo_dark=0x7f080035;

  public static final int abc_list_selector_holo_light=0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;

  public static final int abc_popup_background_mtrl_mult=0x7f080038;

  /**
   * abc_ratingbar_indicator_material sorts ahead of abc_ratingbar_material because "i" is below
   * "m", so the plain name lands in the middle at 0x7f08003a, between the indicator and small
   * variants.
   */
  public static final int abc_ratingbar_indicator_material=0x7f080039;

  public static final int abc_ratingbar_material=0x7f08003a;

  public static final int abc_ratingbar_small_material=0x7f08003b;

  /**
   * abc_scrubber_control_off_mtrl_alpha at 0x7f08003c is followed by the _000 and _005 pair at
   * 0x7f08003d and 0x7f08003e; as with the button pairs, the suffix gap of 5 does not show in the
   * values.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;

  /**
   * The seekbar names take thumb, tick mark and track in that order, 0x7f080041 to 0x7f080043,
   * purely because of spelling.
   */
  public static final int abc_seekbar_thumb_material=0x7f080041;

  public static final int abc_seekbar_tick_mark_material=0x7f080042;

  public static final int abc_seekbar_track_material=0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;

  public static final int abc_spinner_textfield_background_material=0x7f080045;

  /**
   * abc_star_black_48dp (0x7f080046) precedes abc_star_half_black_48dp (0x7f080047) because "b"
   * sorts below "h".
   */
  public static final int abc_star_black_48dp=0x7f080046;

  public static final int abc_star_half_black_48dp=0x7f080047;

  public static final int abc_switch_thumb_material=0x7f080048;

  public static final int abc_switch_track_mtrl_alpha=0x7f080049;

  public static final int abc_tab_indicator_material=0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;

  public static final int abc_text_cursor_material=0x7f08004c;

  /**
   * The three handle names happen to sort left, middle, right, giving 0x7f08004d, 0x7f08004e and
   * 0x7f08004f, so here the alphabetical order and the reading order agree.
   */
  public static final int abc_text_select_handle_left_mtrl=0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl=0x7f08004f;

  /**
   * Five abc_textfield_ names follow at 0x7f080050 to 0x7f080054; the two search names without
   * "_search_" in front sort first because "a" and "d" come before "s".
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;

  public static final int abc_textfield_search_material=0x7f080054;

  /**
   * Closes the abc_ run at 0x7f080055; that run covers 79 names, from 0x07 to 0x55, which is 85
   * minus 7 plus 1.
   */
  public static final int abc_vector_test=0x7f080055;

  /**
   * Takes 0x7f080056, straight after the abc_ run ends; the anim_ names keep the one-step pattern
   * up to anim_pull_refreshing at 0x7f080058.
   */
  public static final int anim_home_dialog=0x7f080056;

  public static final int anim_login_status=0x7f080057;

  public static final int anim_pull_refreshing=0x7f080058;

  /**
   * arrow_right_icon (0x7f080059) precedes arrows_down (0x7f08005a) because "_" (0x5F) sorts below
   * "s" (0x73) at the sixth character.
   */
  public static final int arrow_right_icon=0x7f080059;

  public static final int arrows_down=0x7f08005a;

  public static final int asset_icon_invisible=0x7f08005b;

  /**
   * The password pair takes 0x7f08005c for the hide name and 0x7f08005d for the show name, the
   * order set by "h" sorting below "s".
   */
  public static final int avd_hide_password=0x7f08005c;

  public static final int avd_show_password=0x7f08005d;

  /**
   * Seven back_ names fill 0x7f08005e to 0x7f080064; back_info at 0x7f080060 sits just above
   * back_info_open at 0x7f080061 because the shorter name is a prefix of the longer.
   */
  public static final int back_bank_card=0x7f08005e;

  public static final int back_icon=0x7f08005f;

  public static final int back_info=0x7f080060;

  public static final int back_info_open=0x7f080061;

  public static final int back_navbar_btn=0x7f080062;

  public static final int back_top_list=0x7f080063;

  public static final int back_video_tip=0x7f080064;

  /**
   * Start of eighteen bd_ocr_ names, 0x7f080065 through 0x7f080076, kept together because they
   * share that prefix.
   */
  public static final int bd_ocr_cancel=0x7f080065;

  public static final int bd_ocr_close=0x7f080066;

  public static final int bd_ocr_confirm=0x7f080067;

  public static final int bd_ocr_gallery=0x7f080068;

  /**
   * The three hint names run bank card, id card, id card back at 0x7f080069 to 0x7f08006b;
   * "_id_card" sorts before "_id_card_back" as its prefix.
   */
  public static final int bd_ocr_hint_align_bank_card=0x7f080069;

  public static final int bd_ocr_hint_align_id_card=0x7f08006a;

  public static final int bd_ocr_hint_align_id_card_back=0x7f08006b;

  /**
   * Locator back and front take 0x7f08006c and 0x7f08006d, and the light off and on pair below
   * takes 0x7f08006e and 0x7f08006f, "f" sorting below "n".
   */
  public static final int bd_ocr_id_card_locator_back=0x7f08006c;

  public static final int bd_ocr_id_card_locator_front=0x7f08006d;

  public static final int bd_ocr_light_off=0x7f08006e;

  public static final int bd_ocr_light_on=0x7f08006f;

  public static final int bd_ocr_passport_locator=0x7f080070;

  public static final int bd_ocr_reset=0x7f080071;

  public static final int bd_ocr_rotate=0x7f080072;

  public static final int bd_ocr_round_corner=0x7f080073;

  /**
   * The take_photo trio closes the bd_ocr_ run: highlight 0x7f080074, normal 0x7f080075 and
   * selector 0x7f080076.
   */
  public static final int bd_ocr_take_photo_highlight=0x7f080074;

  public static final int bd_ocr_take_photo_normal=0x7f080075;

  public static final int bd_ocr_take_photo_selector=0x7f080076;

  /**
   * Start of the largest two-letter-prefix run: 126 bg_ names from 0x7f080077 to bg_zhuanfanka at
   * 0x7f0800f4, since 0xf4 minus 0x77 plus 1 is 126.
   */
  public static final int bg_about_gs_left=0x7f080077;

  public static final int bg_about_gs_right=0x7f080078;

  public static final int bg_accumulative_assert=0x7f080079;

  public static final int bg_accumulative_customer=0x7f08007a;

  public static final int bg_add_optional_press=0x7f08007b;

  public static final int bg_auto_plan=0x7f08007c;

  public static final int bg_bottom_shadow=0x7f08007d;

  public static final int bg_bt_update=0x7f08007e;

  public static final int bg_btn_search_press=0x7f08007f;

  public static final int bg_btn_second_fund=0x7f080080;

  public static final int bg_btn_share_gray_press=0x7f080081;

  public static final int bg_btn_share_white_press=0x7f080082;

  public static final int bg_bug_card=0x7f080083;

  public static final int bg_check_network=0x7f080084;

  /**
   * bg_color_solid_corner_4 (0x7f080085) comes just before bg_color_solid_corner_4_no
   * (0x7f080086), the shorter name sorting first.
   */
  public static final int bg_color_solid_corner_4=0x7f080085;

  public static final int bg_color_solid_corner_4_no=0x7f080086;

  public static final int bg_contract_type=0x7f080087;

  public static final int bg_contract_type_new=0x7f080088;

  public static final int bg_copy_link_press=0x7f080089;

  public static final int bg_corner_10=0x7f08008a;

  /**
   * The gradient trio sorts press, release, select, giving 0x7f08008b, 0x7f08008c and 0x7f08008d.
   */
  public static final int bg_corner_gradient_press=0x7f08008b;

  public static final int bg_corner_gradient_release=0x7f08008c;

  public static final int bg_corner_gradient_select=0x7f08008d;

  public static final int bg_csrc=0x7f08008e;

  public static final int bg_daily_review=0x7f08008f;

  public static final int bg_dialog=0x7f080090;

  /**
   * Press sorts before release here too, so the dialog button gradient pair is 0x7f080091 then
   * 0x7f080092.
   */
  public static final int bg_dialog_button_gradient_press=0x7f080091;

  public static final int bg_dialog_button_gradient_release=0x7f080092;

  public static final int bg_dialog_divider=0x7f080093;

  /**
   * Left and right dialog buttons each have a normal and a press name; normal sorts first, so
   * press is normal plus one: 0x7f080094 and 0x7f080095 on the left, 0x7f080096 and 0x7f080097 on
   * the right.
   */
  public static final int bg_dialog_left_btn_normal=0x7f080094;

  public static final int bg_dialog_left_btn_press=0x7f080095;

  public static final int bg_dialog_right_btn_normal=0x7f080096;

  public static final int bg_dialog_right_btn_press=0x7f080097;

  public static final int bg_dialog_user_privacy=0x7f080098;

  public static final int bg_dialog_vipupgrade=0x7f080099;

  public static final int bg_et_tax_info=0x7f08009a;

  public static final int bg_floating_tips=0x7f08009b;

  public static final int bg_fund_rank=0x7f08009c;

  public static final int bg_fund_school=0x7f08009d;

  public static final int bg_gongmu=0x7f08009e;

  public static final int bg_gongmu_bottom=0x7f08009f;

  public static final int bg_gongmu_top=0x7f0800a0;

  /**
   * The add-optional gradient trio takes normal 0x7f0800a1, press 0x7f0800a2 and un_enable
   * 0x7f0800a3.
   */
  public static final int bg_gradient_add_optional_normal=0x7f0800a1;

  public static final int bg_gradient_add_optional_press=0x7f0800a2;

  public static final int bg_gradient_add_optional_un_enable=0x7f0800a3;

  public static final int bg_gradient_filter_content=0x7f0800a4;

  /**
   * bg_gradual_b4a079 (0x7f0800a5) precedes bg_gradual_black (0x7f0800a6) because the digit "4"
   * sorts below the letter "l" at the second character after "gradual_".
   */
  public static final int bg_gradual_b4a079=0x7f0800a5;

  public static final int bg_gradual_black=0x7f0800a6;

  public static final int bg_gs_headline=0x7f0800a7;

  public static final int bg_gs_logo=0x7f0800a8;

  public static final int bg_gs_rongyu=0x7f0800a9;

  public static final int bg_gs_school=0x7f0800aa;

  /**
   * Two-digit suffixes keep numeric and alphabetical order the same, so bg_guide_00 is 0x7f0800ab
   * and bg_guide_01 is 0x7f0800ac.
   */
  public static final int bg_guide_00=0x7f0800ab;

  public static final int bg_guide_01=0x7f0800ac;

  public static final int bg_home_living_start_time=0x7f0800ad;

  public static final int bg_home_rongyu=0x7f0800ae;

  public static final int bg_home_top=0x7f0800af;

  public static final int bg_honor_border=0x7f0800b0;

  public static final int bg_hot_fund=0x7f0800b1;

  public static final int bg_hot_fund_earning=0x7f0800b2;

  public static final int bg_id_card=0x7f0800b3;

  public static final int bg_item_common=0x7f0800b4;

  public static final int bg_item_head_pink=0x7f0800b5;

  public static final int bg_item_head_yellow=0x7f0800b6;

  public static final int bg_item_menu_pop=0x7f0800b7;

  public static final int bg_item_msg_detail=0x7f0800b8;

  public static final int bg_jiaming=0x7f0800b9;

  public static final int bg_label=0x7f0800ba;

  public static final int bg_login=0x7f0800bb;

  public static final int bg_menu_pop=0x7f0800bc;

  public static final int bg_mine_login=0x7f0800bd;

  public static final int bg_minsheng_supervise=0x7f0800be;

  public static final int bg_msg_center_press=0x7f0800bf;

  public static final int bg_occupied=0x7f0800c0;

  public static final int bg_one_side_color=0x7f0800c1;

  public static final int bg_one_side_color_bottom=0x7f0800c2;

  public static final int bg_order_border=0x7f0800c3;

  public static final int bg_organization_interview=0x7f0800c4;

  public static final int bg_permission_explain=0x7f0800c5;

  public static final int bg_popup_update=0x7f0800c6;

  public static final int bg_product_state=0x7f0800c7;

  public static final int bg_progress_bar=0x7f0800c8;

  public static final int bg_public_p_asset_top=0x7f0800c9;

  public static final int bg_public_p_head=0x7f0800ca;

  public static final int bg_qq_share_press=0x7f0800cb;

  /**
   * bg_red_circle at 0x7f0800cc and its _border_2dp variant at 0x7f0800cd sit side by side.
   */
  public static final int bg_red_circle=0x7f0800cc;

  public static final int bg_red_circle_border_2dp=0x7f0800cd;

  public static final int bg_rengouka=0x7f0800ce;

  /**
   * Reset normal and press take 0x7f0800cf and 0x7f0800d0, the same normal-then-press pattern seen
   * with the dialog buttons.
   */
  public static final int bg_reset_normal=0x7f0800cf;

  public static final int bg_reset_press=0x7f0800d0;

  public static final int bg_rongyuka=0x7f0800d1;

  public static final int bg_save_share_press=0x7f0800d2;

  public static final int bg_self_label_gs=0x7f0800d3;

  public static final int bg_self_label_hold=0x7f0800d4;

  public static final int bg_self_sort=0x7f0800d5;

  public static final int bg_shadow_pop_pip_tips=0x7f0800d6;

  public static final int bg_share_bottom=0x7f0800d7;

  public static final int bg_share_more_press=0x7f0800d8;

  public static final int bg_share_qq_zone_press=0x7f0800d9;

  public static final int bg_shouping=0x7f0800da;

  public static final int bg_shoupingka=0x7f0800db;

  /**
   * Word suffixes sort by spelling, not by the number they name: bg_simu_one is 0x7f0800dc,
   * bg_simu_three 0x7f0800dd and bg_simu_two 0x7f0800de.
   */
  public static final int bg_simu_one=0x7f0800dc;

  public static final int bg_simu_three=0x7f0800dd;

  public static final int bg_simu_two=0x7f0800de;

  /**
   * bg_splash at 0x7f0800df is followed by its _custom and _pic variants at 0x7f0800e0 and
   * 0x7f0800e1.
   */
  public static final int bg_splash=0x7f0800df;

  public static final int bg_splash_custom=0x7f0800e0;

  public static final int bg_splash_pic=0x7f0800e1;

  public static final int bg_supervise_card=0x7f0800e2;

  public static final int bg_timeline_ring=0x7f0800e3;

  public static final int bg_title=0x7f0800e4;

  /**
   * The home-edit title bar pair is normal 0x7f0800e5 and press 0x7f0800e6.
   */
  public static final int bg_title_bar_home_edit_normal=0x7f0800e5;

  public static final int bg_title_bar_home_edit_press=0x7f0800e6;

  public static final int bg_title_search=0x7f0800e7;

  public static final int bg_top=0x7f0800e8;

  public static final int bg_top_shadow=0x7f0800e9;

  public static final int bg_toutiaoka=0x7f0800ea;

  public static final int bg_video_count_down=0x7f0800eb;

  public static final int bg_video_progress_dialog=0x7f0800ec;

  public static final int bg_wait_confirm=0x7f0800ed;

  public static final int bg_wechat_share_press=0x7f0800ee;

  public static final int bg_weibo_share_press=0x7f0800ef;

  public static final int bg_wxtimeline_share_press=0x7f0800f0;

  /**
   * bg_youzhi_simu (0x7f0800f1) sorts ahead of bg_youzhisimu_left (0x7f0800f2) because "_" is
   * below "s".
   */
  public static final int bg_youzhi_simu=0x7f0800f1;

  public static final int bg_youzhisimu_left=0x7f0800f2;

  public static final int bg_youzhisimu_right=0x7f0800f3;

  /**
   * Last bg_ name, at 0x7f0800f4; bind_bank_icon takes 0x7f0800f5 next, since "bi" sorts after
   * "bg".
   */
  public static final int bg_zhuanfanka=0x7f0800f4;

  public static final int bind_bank_icon=0x7f0800f5;

  public static final int bind_identity_icon=0x7f0800f6;

  public static final int black_background=0x7f0800f7;

  public static final int btn_back_selector=0x7f0800f8;

  /**
   * Four btn_checkbox_ names fill 0x7f0800f9 to 0x7f0800fc: checked, checked-to-unchecked,
   * unchecked, unchecked-to-checked.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f0800f9;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800fa;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0800fb;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800fc;

  public static final int btn_foreground_selector=0x7f0800fd;

  public static final int btn_green_shape=0x7f0800fe;

  /**
   * btn_play is 0x7f0800ff and btn_play_new is 0x7f080100; the carry into the third hex digit is
   * plain addition and breaks no pattern.
   */
  public static final int btn_play=0x7f0800ff;

  public static final int btn_play_new=0x7f080100;

  /**
   * The radio quartet mirrors the checkbox one: off 0x7f080101, off-to-on 0x7f080102, on
   * 0x7f080103 and on-to-off 0x7f080104.
   */
  public static final int btn_radio_off_mtrl=0x7f080101;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080102;

  public static final int btn_radio_on_mtrl=0x7f080103;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080104;

  /**
   * Four camera_ names run from 0x7f080105 to 0x7f080108, close first and take last.
   */
  public static final int camera_close=0x7f080105;

  public static final int camera_idcard_back=0x7f080106;

  public static final int camera_idcard_front=0x7f080107;

  public static final int camera_take=0x7f080108;

  /**
   * checkbox_check (0x7f080109) and checkbox_uncheck (0x7f08010a) both come before checked_bg
   * (0x7f08010b), because "checkb" sorts below "checke".
   */
  public static final int checkbox_check=0x7f080109;

  public static final int checkbox_uncheck=0x7f08010a;

  public static final int checked_bg=0x7f08010b;

  public static final int circular_corner_gray=0x7f08010c;

  public static final int circular_corner_yellow=0x7f08010d;

  public static final int circular_white_bg=0x7f08010e;

  public static final int close_icon=0x7f08010f;

  public static final int common_pull_image=0x7f080110;

  /**
   * Five design_ names fill 0x7f080111 to 0x7f080115.
   */
  public static final int design_fab_background=0x7f080111;

  public static final int design_ic_visibility=0x7f080112;

  public static final int design_ic_visibility_off=0x7f080113;

  public static final int design_password_eye=0x7f080114;

  public static final int design_snackbar_background=0x7f080115;

  public static final int dialog_material_background=0x7f080116;

  public static final int drawable_mask_pip=0x7f080117;

  public static final int financial_planner_screen_bg=0x7f080118;

  public static final int fingerprint_dialog_error=0x7f080119;

  public static final int fingerprint_dialog_fp_icon=0x7f08011a;

  public static final int folder_bg=0x7f08011b;

  public static final int gif_living=0x7f08011c;

  public static final int gif_living_room=0x7f08011d;

  /**
   * Seven gray_ names fill 0x7f08011e to 0x7f080124; gray_radius at 0x7f080120 heads the four
   * gray_radius_ variants that follow it.
   */
  public static final int gray_circular_corner_bg=0x7f08011e;

  public static final int gray_placeholder_radius_bg=0x7f08011f;

  public static final int gray_radius=0x7f080120;

  public static final int gray_radius_bg=0x7f080121;

  public static final int gray_radius_gray_bg=0x7f080122;

  public static final int gray_radius_px_6_bg=0x7f080123;

  public static final int gray_radius_translucency_bg=0x7f080124;

  public static final int highlight_yellow_icon=0x7f080125;

  /**
   * Start of 115 ic_ names, 0x7f080126 through ic_video_time at 0x7f080198.
   */
  public static final int ic_about_logo=0x7f080126;

  public static final int ic_about_slogan=0x7f080127;

  public static final int ic_adguide_exit=0x7f080128;

  /**
   * "selected" sorts before "unselected", so the solid down-arrow pair is 0x7f080129 then
   * 0x7f08012a.
   */
  public static final int ic_arrow_down_solid_selected=0x7f080129;

  public static final int ic_arrow_down_solid_unselected=0x7f08012a;

  public static final int ic_back=0x7f08012b;

  public static final int ic_back_shade=0x7f08012c;

  public static final int ic_back_white=0x7f08012d;

  public static final int ic_bank_tips_12dp=0x7f08012e;

  public static final int ic_btn_filter=0x7f08012f;

  public static final int ic_btn_search=0x7f080130;

  public static final int ic_btn_share_gray=0x7f080131;

  public static final int ic_btn_share_white=0x7f080132;

  public static final int ic_clear_dark=0x7f080133;

  public static final int ic_clock_black_24dp=0x7f080134;

  /**
   * Company pe, search and simu take 0x7f080135 to 0x7f080137; the matching ic_manager_ triple
   * further down sits at 0x7f080155 to 0x7f080157, 29 names later.
   */
  public static final int ic_company_pe=0x7f080135;

  public static final int ic_company_search=0x7f080136;

  public static final int ic_company_simu=0x7f080137;

  public static final int ic_copy_link=0x7f080138;

  public static final int ic_csrc=0x7f080139;

  /**
   * ic_cup_1 and ic_cup_2 take 0x7f08013a and 0x7f08013b, in numeric order because the suffix is a
   * single digit.
   */
  public static final int ic_cup_1=0x7f08013a;

  public static final int ic_cup_2=0x7f08013b;

  public static final int ic_edit_clear=0x7f08013c;

  public static final int ic_electronic_contract=0x7f08013d;

  /**
   * ic_favorite_selected (0x7f08013e) and ic_favorite_unselected (0x7f08013f) both precede
   * ic_favorited (0x7f080140), because "_" sorts below "d".
   */
  public static final int ic_favorite_selected=0x7f08013e;

  public static final int ic_favorite_unselected=0x7f08013f;

  public static final int ic_favorited=0x7f080140;

  public static final int ic_finger=0x7f080141;

  public static final int ic_gif=0x7f080142;

  /**
   * The _performance variant falls between the other two, so ic_goumai_unselected at 0x7f080145 is
   * ic_goumai_selected (0x7f080143) plus two, not plus one.
   */
  public static final int ic_goumai_selected=0x7f080143;

  public static final int ic_goumai_selected_performance=0x7f080144;

  public static final int ic_goumai_unselected=0x7f080145;

  public static final int ic_gs_comment=0x7f080146;

  public static final int ic_head_default=0x7f080147;

  public static final int ic_home_search=0x7f080148;

  public static final int ic_item_right_arrow=0x7f080149;

  public static final int ic_keyboard_black_24dp=0x7f08014a;

  public static final int ic_kind_solid_charge=0x7f08014b;

  public static final int ic_launcher_background=0x7f08014c;

  public static final int ic_launcher_foreground=0x7f08014d;

  public static final int ic_live=0x7f08014e;

  public static final int ic_loading_more_bar=0x7f08014f;

  public static final int ic_location_normal=0x7f080150;

  public static final int ic_location_selected=0x7f080151;

  /**
   * ic_m3_ sorts ahead of ic_manager_ because the digit "3" is below "a"; the three chip names
   * take 0x7f080152 to 0x7f080154.
   */
  public static final int ic_m3_chip_check=0x7f080152;

  public static final int ic_m3_chip_checked_circle=0x7f080153;

  public static final int ic_m3_chip_close=0x7f080154;

  public static final int ic_manager_pe=0x7f080155;

  public static final int ic_manager_search=0x7f080156;

  public static final int ic_manager_simu=0x7f080157;

  /**
   * ic_message and ic_message_center take 0x7f080158 and 0x7f080159, then ic_msg_center_default
   * takes 0x7f08015a since "me" sorts below "ms".
   */
  public static final int ic_message=0x7f080158;

  public static final int ic_message_center=0x7f080159;

  public static final int ic_msg_center_default=0x7f08015a;

  public static final int ic_mtrl_checked_circle=0x7f08015b;

  public static final int ic_mtrl_chip_checked_black=0x7f08015c;

  public static final int ic_mtrl_chip_checked_circle=0x7f08015d;

  public static final int ic_mtrl_chip_close_circle=0x7f08015e;

  /**
   * ic_no_data, ic_no_net and ic_no_network fill 0x7f08015f to 0x7f080161, and ic_not_favorite
   * follows at 0x7f080162 because "_" sorts below "t".
   */
  public static final int ic_no_data=0x7f08015f;

  public static final int ic_no_net=0x7f080160;

  public static final int ic_no_network=0x7f080161;

  public static final int ic_not_favorite=0x7f080162;

  public static final int ic_pdf=0x7f080163;

  public static final int ic_photo_camera=0x7f080164;

  public static final int ic_private_equity=0x7f080165;

  /**
   * Ranking gold and gray take 0x7f080166 and 0x7f080167, "l" sorting below "r" in the third
   * letter.
   */
  public static final int ic_ranking_gold=0x7f080166;

  public static final int ic_ranking_gray=0x7f080167;

  public static final int ic_save=0x7f080168;

  public static final int ic_screen_selected=0x7f080169;

  public static final int ic_screen_unselected=0x7f08016a;

  public static final int ic_search=0x7f08016b;

  public static final int ic_search_dark=0x7f08016c;

  /**
   * Each base selector name is followed at plus one by its _gold variant: ascent 0x7f08016d and
   * 0x7f08016e, descent 0x7f08016f and 0x7f080170; idle and its _performance variant take
   * 0x7f080171 and 0x7f080172.
   */
  public static final int ic_selector_ascent=0x7f08016d;

  public static final int ic_selector_ascent_gold=0x7f08016e;

  public static final int ic_selector_descent=0x7f08016f;

  public static final int ic_selector_descent_gold=0x7f080170;

  public static final int ic_selector_idle=0x7f080171;

  public static final int ic_selector_idle_performance=0x7f080172;

  public static final int ic_sell_out=0x7f080173;

  public static final int ic_set_push=0x7f080174;

  public static final int ic_setting=0x7f080175;

  public static final int ic_share=0x7f080176;

  public static final int ic_share_more=0x7f080177;

  public static final int ic_share_qq=0x7f080178;

  public static final int ic_share_qq_zone=0x7f080179;

  public static final int ic_share_wechat=0x7f08017a;

  public static final int ic_share_weibo=0x7f08017b;

  public static final int ic_share_wxtimeline=0x7f08017c;

  public static final int ic_social_more=0x7f08017d;

  public static final int ic_social_wechat=0x7f08017e;

  public static final int ic_social_wxtimeline=0x7f08017f;

  public static final int ic_solid_charge_rooter=0x7f080180;

  public static final int ic_splash_ad=0x7f080181;

  public static final int ic_sun_private_fund=0x7f080182;

  /**
   * Five normal/selected pairs follow, so the k-th pair counting from zero has its normal name at
   * 0x7f080183 plus 2k and its selected name one higher; for k = 4 that gives ic_tab_video_normal
   * at 0x7f08018b.
   */
  public static final int ic_tab_chosen_normal=0x7f080183;

  public static final int ic_tab_chosen_selected=0x7f080184;

  public static final int ic_tab_fortune_normal=0x7f080185;

  public static final int ic_tab_fortune_selected=0x7f080186;

  public static final int ic_tab_hot_normal=0x7f080187;

  public static final int ic_tab_hot_selected=0x7f080188;

  public static final int ic_tab_mine_normal=0x7f080189;

  public static final int ic_tab_mine_selected=0x7f08018a;

  public static final int ic_tab_video_normal=0x7f08018b;

  public static final int ic_tab_video_selected=0x7f08018c;

  public static final int ic_tag_hot=0x7f08018d;

  public static final int ic_tag_selection=0x7f08018e;

  public static final int ic_title_pic=0x7f08018f;

  public static final int ic_to_buy=0x7f080190;

  public static final int ic_transactions=0x7f080191;

  /**
   * Seven ic_video_ names close the ic_ run, from back at 0x7f080192 to time at 0x7f080198.
   */
  public static final int ic_video_back=0x7f080192;

  public static final int ic_video_fullscreen=0x7f080193;

  public static final int ic_video_pause=0x7f080194;

  public static final int ic_video_play=0x7f080195;

  public static final int ic_video_speed=0x7f080196;

  public static final int ic_video_start=0x7f080197;

  public static final int ic_video_time=0x7f080198;

  /**
   * Start of 196 icon_ names, 0x7f080199 to 0x7f08025c; the run follows the ic_ run directly
   * because "ic_" sorts below "ico".
   */
  public static final int icon_active=0x7f080199;

  public static final int icon_add_tax_num=0x7f08019a;

  public static final int icon_already_real_name=0x7f08019b;

  /**
   * The icon_arrow_ names fill 0x7f08019c to 0x7f08019f, and gray_left follows gray as its longer
   * form.
   */
  public static final int icon_arrow_black=0x7f08019c;

  public static final int icon_arrow_gray=0x7f08019d;

  public static final int icon_arrow_gray_left=0x7f08019e;

  public static final int icon_arrow_up=0x7f08019f;

  public static final int icon_asset_empty_default=0x7f0801a0;

  public static final int icon_auto_invest_plan=0x7f0801a1;

  /**
   * icon_avatar takes 0x7f0801a2, ahead of its female and male forms at 0x7f0801a3 and 0x7f0801a4.
   */
  public static final int icon_avatar=0x7f0801a2;

  public static final int icon_avatar_female=0x7f0801a3;

  public static final int icon_avatar_male=0x7f0801a4;

  public static final int icon_back=0x7f0801a5;

  public static final int icon_back_black=0x7f0801a6;

  public static final int icon_back_white=0x7f0801a7;

  public static final int icon_balance=0x7f0801a8;

  public static final int icon_card_band=0x7f0801a9;

  public static final int icon_card_cpu=0x7f0801aa;

  /**
   * Fourteen icon_center_ names fill 0x7f0801ab through icon_center_waiter at 0x7f0801b8.
   */
  public static final int icon_center_about=0x7f0801ab;

  public static final int icon_center_already_real_female=0x7f0801ac;

  public static final int icon_center_already_real_male=0x7f0801ad;

  public static final int icon_center_arrow=0x7f0801ae;

  public static final int icon_center_asset=0x7f0801af;

  public static final int icon_center_feedback=0x7f0801b0;

  public static final int icon_center_gs=0x7f0801b1;

  public static final int icon_center_id_auth=0x7f0801b2;

  public static final int icon_center_qr=0x7f0801b3;

  public static final int icon_center_real=0x7f0801b4;

  public static final int icon_center_risk=0x7f0801b5;

  public static final int icon_center_safe=0x7f0801b6;

  public static final int icon_center_share=0x7f0801b7;

  public static final int icon_center_waiter=0x7f0801b8;

  /**
   * Five checkbox names fill 0x7f0801b9 to 0x7f0801bd; the _36 sizes sit next to their bases only
   * where the spelling allows, so icon_checkbox_normal_36 falls between checked_36 and uncheck.
   */
  public static final int icon_checkbox_checked=0x7f0801b9;

  public static final int icon_checkbox_checked_36=0x7f0801ba;

  public static final int icon_checkbox_normal_36=0x7f0801bb;

  public static final int icon_checkbox_uncheck=0x7f0801bc;

  public static final int icon_checkbox_uncheck_shadow=0x7f0801bd;

  public static final int icon_choice=0x7f0801be;

  public static final int icon_close_back=0x7f0801bf;

  /**
   * icon_close_eyes here at 0x7f0801c0 and icon_open_eyes at 0x7f080218 are far apart because they
   * sort under different words, while icon_eye_close and icon_eye_open below sit two apart.
   */
  public static final int icon_close_eyes=0x7f0801c0;

  public static final int icon_close_tax_num=0x7f0801c1;

  public static final int icon_close_trade=0x7f0801c2;

  public static final int icon_close_white=0x7f0801c3;

  public static final int icon_close_x=0x7f0801c4;

  public static final int icon_collect_star_checked=0x7f0801c5;

  public static final int icon_collect_star_normal=0x7f0801c6;

  public static final int icon_comment=0x7f0801c7;

  public static final int icon_confirmed=0x7f0801c8;

  public static final int icon_continue_rise=0x7f0801c9;

  public static final int icon_csrc=0x7f0801ca;

  public static final int icon_delete=0x7f0801cb;

  public static final int icon_delete_history=0x7f0801cc;

  public static final int icon_dianfengbang=0x7f0801cd;

  public static final int icon_digest=0x7f0801ce;

  public static final int icon_display=0x7f0801cf;

  public static final int icon_edit=0x7f0801d0;

  public static final int icon_extractive=0x7f0801d1;

  /**
   * The four eye names take close 0x7f0801d2, close_new 0x7f0801d3, open 0x7f0801d4 and open_new
   * 0x7f0801d5, each _new variant one above its base.
   */
  public static final int icon_eye_close=0x7f0801d2;

  public static final int icon_eye_close_new=0x7f0801d3;

  public static final int icon_eye_open=0x7f0801d4;

  public static final int icon_eye_open_new=0x7f0801d5;

  public static final int icon_fefu=0x7f0801d6;

  /**
   * icon_filter_checked (0x7f0801d7) precedes icon_filter_un_checked (0x7f0801d8) because "c"
   * sorts below "u".
   */
  public static final int icon_filter_checked=0x7f0801d7;

  public static final int icon_filter_un_checked=0x7f0801d8;

  public static final int icon_first_publish=0x7f0801d9;

  public static final int icon_floating_play=0x7f0801da;

  public static final int icon_fortune=0x7f0801db;

  public static final int icon_fortune_fof=0x7f0801dc;

  public static final int icon_fullscreen=0x7f0801dd;

  public static final int icon_function_explain=0x7f0801de;

  public static final int icon_fund=0x7f0801df;

  public static final int icon_fund_money_num=0x7f0801e0;

  public static final int icon_fuxin_choose=0x7f0801e1;

  public static final int icon_geshangyanjiu=0x7f0801e2;

  public static final int icon_gongmuzhenxuan=0x7f0801e3;

  /**
   * Six icon_gs_ names fill 0x7f0801e4 to 0x7f0801e9, from company to top.
   */
  public static final int icon_gs_company=0x7f0801e4;

  public static final int icon_gs_manager=0x7f0801e5;

  public static final int icon_gs_product=0x7f0801e6;

  public static final int icon_gs_research=0x7f0801e7;

  public static final int icon_gs_selected=0x7f0801e8;

  public static final int icon_gs_top=0x7f0801e9;

  public static final int icon_haiwaifuwu=0x7f0801ea;

  public static final int icon_home_func_area=0x7f0801eb;

  public static final int icon_home_page=0x7f0801ec;

  public static final int icon_hot_sell=0x7f0801ed;

  /**
   * icon_id_card at 0x7f0801ee heads its gold, gray and other variants at 0x7f0801ef to
   * 0x7f0801f1.
   */
  public static final int icon_id_card=0x7f0801ee;

  public static final int icon_id_card_gold=0x7f0801ef;

  public static final int icon_id_card_gray=0x7f0801f0;

  public static final int icon_id_card_other=0x7f0801f1;

  public static final int icon_income_rankings=0x7f0801f2;

  public static final int icon_info_avatar=0x7f0801f3;

  public static final int icon_jiaming_choiceness=0x7f0801f4;

  public static final int icon_jiaming_choose=0x7f0801f5;

  public static final int icon_jingxuan=0x7f0801f6;

  public static final int icon_kefu=0x7f0801f7;

  public static final int icon_label=0x7f0801f8;

  public static final int icon_label_h=0x7f0801f9;

  /**
   * icon_lion and its big and small forms take 0x7f0801fa to 0x7f0801fc; icon_list_check comes
   * next at 0x7f0801fd because "lio" sorts below "lis".
   */
  public static final int icon_lion=0x7f0801fa;

  public static final int icon_lion_big=0x7f0801fb;

  public static final int icon_lion_small=0x7f0801fc;

  public static final int icon_list_check=0x7f0801fd;

  public static final int icon_liveing=0x7f0801fe;

  /**
   * The loading trio crosses a hex boundary, 0x7f0801ff for _a then 0x7f080200 and 0x7f080201,
   * without any break in the one-step pattern.
   */
  public static final int icon_loading_a=0x7f0801ff;

  public static final int icon_loading_again=0x7f080200;

  public static final int icon_loading_wait=0x7f080201;

  public static final int icon_login_account=0x7f080202;

  public static final int icon_login_one_key=0x7f080203;

  public static final int icon_login_verify_code=0x7f080204;

  public static final int icon_logo_lion=0x7f080205;

  public static final int icon_loose_change=0x7f080206;

  public static final int icon_lowest=0x7f080207;

  public static final int icon_mask=0x7f080208;

  public static final int icon_menu_more=0x7f080209;

  public static final int icon_message=0x7f08020a;

  /**
   * Ten icon_mine_ names fill 0x7f08020b to 0x7f080214.
   */
  public static final int icon_mine_foreign_assets=0x7f08020b;

  public static final int icon_mine_my_booking=0x7f08020c;

  public static final int icon_mine_private_stock_equity=0x7f08020d;

  public static final int icon_mine_public_placement=0x7f08020e;

  public static final int icon_mine_required_party=0x7f08020f;

  public static final int icon_mine_service_hotline=0x7f080210;

  public static final int icon_mine_solid_charge=0x7f080211;

  public static final int icon_mine_sunlight_private=0x7f080212;

  public static final int icon_mine_today_party=0x7f080213;

  public static final int icon_mine_wealth_manager=0x7f080214;

  public static final int icon_minsheng_bank=0x7f080215;

  public static final int icon_new_high=0x7f080216;

  public static final int icon_nochoice=0x7f080217;

  public static final int icon_open_eyes=0x7f080218;

  public static final int icon_open_white=0x7f080219;

  public static final int icon_oversea_service=0x7f08021a;

  public static final int icon_pause_small=0x7f08021b;

  public static final int icon_plane_anhua=0x7f08021c;

  /**
   * icon_play at 0x7f08021d is followed by _small, _top and _video at 0x7f08021e to 0x7f080220.
   */
  public static final int icon_play=0x7f08021d;

  public static final int icon_play_small=0x7f08021e;

  public static final int icon_play_top=0x7f08021f;

  public static final int icon_play_video=0x7f080220;

  public static final int icon_ppn=0x7f080221;

  public static final int icon_private_p=0x7f080222;

  public static final int icon_private_p_rank=0x7f080223;

  public static final int icon_processing=0x7f080224;

  /**
   * Five icon_public_p_ names fill 0x7f080225 to 0x7f080229.
   */
  public static final int icon_public_p_auto_investment=0x7f080225;

  public static final int icon_public_p_choose=0x7f080226;

  public static final int icon_public_p_pick=0x7f080227;

  public static final int icon_public_p_strategy=0x7f080228;

  public static final int icon_public_p_trade_record=0x7f080229;

  public static final int icon_question=0x7f08022a;

  public static final int icon_remind=0x7f08022b;

  public static final int icon_rexiao=0x7f08022c;

  /**
   * icon_risk_check is 0x7f08022d and icon_risk_no_check 0x7f08022e, so icon_risk_type_n for n
   * from 1 to 5 equals 0x7f08022e plus n; n = 3 gives 0x7f080231, while n = 0 would land on
   * no_check and n = 6 on icon_screen_shot.
   */
  public static final int icon_risk_check=0x7f08022d;

  public static final int icon_risk_no_check=0x7f08022e;

  public static final int icon_risk_type_1=0x7f08022f;

  public static final int icon_risk_type_2=0x7f080230;

  public static final int icon_risk_type_3=0x7f080231;

  public static final int icon_risk_type_4=0x7f080232;

  public static final int icon_risk_type_5=0x7f080233;

  public static final int icon_screen_shot=0x7f080234;

  /**
   * icon_search at 0x7f080235 precedes black, black_svg and white at 0x7f080236 to 0x7f080238.
   */
  public static final int icon_search=0x7f080235;

  public static final int icon_search_black=0x7f080236;

  public static final int icon_search_black_svg=0x7f080237;

  public static final int icon_search_white=0x7f080238;

  /**
   * Five icon_self_ names fill 0x7f080239 to 0x7f08023d, from checked to positive_sort.
   */
  public static final int icon_self_checked=0x7f080239;

  public static final int icon_self_collect=0x7f08023a;

  public static final int icon_self_invested_sort=0x7f08023b;

  public static final int icon_self_normal=0x7f08023c;

  public static final int icon_self_positive_sort=0x7f08023d;

  public static final int icon_service=0x7f08023e;

  public static final int icon_seven_year_earnings=0x7f08023f;

  public static final int icon_share_black=0x7f080240;

  public static final int icon_slogon=0x7f080241;

  public static final int icon_subscription_order=0x7f080242;

  public static final int icon_success=0x7f080243;

  public static final int icon_task=0x7f080244;

  public static final int icon_tax_check=0x7f080245;

  public static final int icon_tax_uncheck=0x7f080246;

  public static final int icon_thousands_of_income=0x7f080247;

  public static final int icon_tips=0x7f080248;

  public static final int icon_title_bullet=0x7f080249;

  public static final int icon_transaction_history=0x7f08024a;

  /**
   * Six icon_video_ names fill 0x7f08024b to 0x7f080250.
   */
  public static final int icon_video_count=0x7f08024b;

  public static final int icon_video_hot=0x7f08024c;

  public static final int icon_video_live=0x7f08024d;

  public static final int icon_video_play=0x7f08024e;

  public static final int icon_video_predict=0x7f08024f;

  public static final int icon_video_time=0x7f080250;

  /**
   * Single-digit suffixes keep order numeric, so icon_vip_n equals 0x7f080251 plus n for n from 0
   * to 8; icon_vip_5 is 0x7f080256.
   */
  public static final int icon_vip_0=0x7f080251;

  public static final int icon_vip_1=0x7f080252;

  public static final int icon_vip_2=0x7f080253;

  public static final int icon_vip_3=0x7f080254;

  public static final int icon_vip_4=0x7f080255;

  public static final int icon_vip_5=0x7f080256;

  public static final int icon_vip_6=0x7f080257;

  public static final int icon_vip_7=0x7f080258;

  public static final int icon_vip_8=0x7f080259;

  /**
   * Sorts after icon_vip_8 because "8" is below "l", so adding 9 to icon_vip_0 lands here, at
   * 0x7f08025a.
   */
  public static final int icon_vip_level=0x7f08025a;

  public static final int icon_yangguansimu=0x7f08025b;

  /**
   * Last icon_ name, at 0x7f08025c; identity_temp_icon follows because "ico" sorts below "ide".
   */
  public static final int icon_zengzhifuwu=0x7f08025c;

  public static final int identity_temp_icon=0x7f08025d;

  /**
   * Twelve image_ names fill 0x7f08025e to 0x7f080269, and they all precede img_ because "ima"
   * sorts below "img".
   */
  public static final int image_asset_bg_small=0x7f08025e;

  public static final int image_assets_background=0x7f08025f;

  public static final int image_black_bg=0x7f080260;

  /**
   * Example front, hand and reverse take 0x7f080261 to 0x7f080263, and the id card back and front
   * pair follows at 0x7f080264 and 0x7f080265.
   */
  public static final int image_example_front=0x7f080261;

  public static final int image_example_hand=0x7f080262;

  public static final int image_example_reverse=0x7f080263;

  public static final int image_id_card_back=0x7f080264;

  public static final int image_id_card_front=0x7f080265;

  public static final int image_login_avatar=0x7f080266;

  public static final int image_mine_bg_new=0x7f080267;

  public static final int image_star=0x7f080268;

  public static final int image_watermark=0x7f080269;

  /**
   * Start of 109 img_ names, 0x7f08026a through img_wealth_school_text at 0x7f0802d6.
   */
  public static final int img_about_we_text=0x7f08026a;

  public static final int img_arrow_black_50=0x7f08026b;

  public static final int img_arrow_gray=0x7f08026c;

  public static final int img_arrow_more_right_gray=0x7f08026d;

  public static final int img_arrow_right_gold=0x7f08026e;

  public static final int img_arrow_right_white_search=0x7f08026f;

  public static final int img_auto_invest=0x7f080270;

  public static final int img_auto_investment=0x7f080271;

  public static final int img_avatar=0x7f080272;

  public static final int img_back=0x7f080273;

  public static final int img_backward=0x7f080274;

  public static final int img_bg_new_fund=0x7f080275;

  public static final int img_bg_new_publish_fund=0x7f080276;

  public static final int img_biao_zhai=0x7f080277;

  /**
   * The big pause and play pair takes 0x7f080278 and 0x7f080279.
   */
  public static final int img_big_pause=0x7f080278;

  public static final int img_big_play=0x7f080279;

  /**
   * img_check_normal (0x7f08027a) sorts before the img_checkbox_ pair (0x7f08027b and 0x7f08027c),
   * and img_checked (0x7f08027d) comes after them, because "_" sorts below "b" and "b" below "e".
   */
  public static final int img_check_normal=0x7f08027a;

  public static final int img_checkbox_checked_big=0x7f08027b;

  public static final int img_checkbox_un_checked_big=0x7f08027c;

  public static final int img_checked=0x7f08027d;

  public static final int img_choiceness_product=0x7f08027e;

  public static final int img_class_solid=0x7f08027f;

  /**
   * img_close heads black, gray and minus, 0x7f080280 through 0x7f080283.
   */
  public static final int img_close=0x7f080280;

  public static final int img_close_black=0x7f080281;

  public static final int img_close_gray=0x7f080282;

  public static final int img_close_minus=0x7f080283;

  /**
   * The collect pair takes normal 0x7f080284 and selected 0x7f080285.
   */
  public static final int img_collect_normal=0x7f080284;

  public static final int img_collect_selected=0x7f080285;

  public static final int img_comment=0x7f080286;

  public static final int img_company_recommend=0x7f080287;

  public static final int img_copyright=0x7f080288;

  public static final int img_counselor=0x7f080289;

  public static final int img_csrc_gold=0x7f08028a;

  /**
   * img_dianfengbang and its _fold and _normal variants fill 0x7f08028b to 0x7f08028d.
   */
  public static final int img_dianfengbang=0x7f08028b;

  public static final int img_dianfengbang_fold=0x7f08028c;

  public static final int img_dianfengbang_normal=0x7f08028d;

  public static final int img_empty_data=0x7f08028e;

  public static final int img_everyday_review=0x7f08028f;

  public static final int img_fingerprint=0x7f080290;

  public static final int img_first_publish=0x7f080291;

  public static final int img_fof=0x7f080292;

  public static final int img_forward=0x7f080293;

  public static final int img_fund_optimization=0x7f080294;

  public static final int img_fund_rank=0x7f080295;

  public static final int img_gs_headline=0x7f080296;

  public static final int img_gs_living_room=0x7f080297;

  public static final int img_gs_research=0x7f080298;

  public static final int img_gs_subordinate=0x7f080299;

  public static final int img_hot_sell_private_p=0x7f08029a;

  public static final int img_hot_sell_public_p=0x7f08029b;

  public static final int img_hot_video=0x7f08029c;

  public static final int img_infomation_new=0x7f08029d;

  public static final int img_institutional_roadshow=0x7f08029e;

  public static final int img_invest_direction_text=0x7f08029f;

  public static final int img_invest_tips=0x7f0802a0;

  public static final int img_item_fund_public_p_default=0x7f0802a1;

  public static final int img_jiaming_pe=0x7f0802a2;

  public static final int img_latest_news=0x7f0802a3;

  public static final int img_lion_school=0x7f0802a4;

  public static final int img_loading_chrysanthemum_white=0x7f0802a5;

  public static final int img_logo_big_light=0x7f0802a6;

  public static final int img_logo_circle=0x7f0802a7;

  /**
   * img_message and its black and white forms take 0x7f0802a8 to 0x7f0802aa; img_service further
   * down follows the same pattern at 0x7f0802bf to 0x7f0802c1.
   */
  public static final int img_message=0x7f0802a8;

  public static final int img_message_black=0x7f0802a9;

  public static final int img_message_white=0x7f0802aa;

  public static final int img_news_information_fuxin=0x7f0802ab;

  public static final int img_organization_interview=0x7f0802ac;

  /**
   * Four img_perm_ names fill 0x7f0802ad to 0x7f0802b0.
   */
  public static final int img_perm_audio=0x7f0802ad;

  public static final int img_perm_camara=0x7f0802ae;

  public static final int img_perm_phone=0x7f0802af;

  public static final int img_perm_sd=0x7f0802b0;

  public static final int img_pk=0x7f0802b1;

  public static final int img_previously_honor=0x7f0802b2;

  public static final int img_private_placement=0x7f0802b3;

  public static final int img_public_placement=0x7f0802b4;

  public static final int img_refresh_circle=0x7f0802b5;

  public static final int img_research_investment=0x7f0802b6;

  public static final int img_sea_service=0x7f0802b7;

  /**
   * The three img_security_ names fill 0x7f0802b8 to 0x7f0802ba.
   */
  public static final int img_security_face_id=0x7f0802b8;

  public static final int img_security_finger=0x7f0802b9;

  public static final int img_security_gesture=0x7f0802ba;

  public static final int img_selected_placement=0x7f0802bb;

  public static final int img_selected_reason=0x7f0802bc;

  public static final int img_self_edit=0x7f0802bd;

  public static final int img_self_sort=0x7f0802be;

  public static final int img_service=0x7f0802bf;

  public static final int img_service_black=0x7f0802c0;

  public static final int img_service_white=0x7f0802c1;

  public static final int img_share_friend=0x7f0802c2;

  public static final int img_share_wechat=0x7f0802c3;

  public static final int img_share_weibo=0x7f0802c4;

  /**
   * img_sort at 0x7f0802c5 is followed by pressed, red_normal and self_choose at 0x7f0802c6 to
   * 0x7f0802c8.
   */
  public static final int img_sort=0x7f0802c5;

  public static final int img_sort_pressed=0x7f0802c6;

  public static final int img_sort_red_normal=0x7f0802c7;

  public static final int img_sort_self_choose=0x7f0802c8;

  public static final int img_supervise_gold=0x7f0802c9;

  public static final int img_tenbillion_placement=0x7f0802ca;

  public static final int img_tips=0x7f0802cb;

  public static final int img_today_hot_text=0x7f0802cc;

  /**
   * img_top takes 0x7f0802cd, ahead of _checked at 0x7f0802ce and _normal at 0x7f0802cf.
   */
  public static final int img_top=0x7f0802cd;

  public static final int img_top_checked=0x7f0802ce;

  public static final int img_top_normal=0x7f0802cf;

  /**
   * Five img_tv_ names fill 0x7f0802d0 to 0x7f0802d4.
   */
  public static final int img_tv_auto_investment_prefecture=0x7f0802d0;

  public static final int img_tv_fund_optimization=0x7f0802d1;

  public static final int img_tv_fund_rank=0x7f0802d2;

  public static final int img_tv_my_auto_investment=0x7f0802d3;

  public static final int img_tv_trade_record=0x7f0802d4;

  public static final int img_wealth_school=0x7f0802d5;

  public static final int img_wealth_school_text=0x7f0802d6;

  /**
   * The bare name indicator takes 0x7f0802d7 and precedes its eight longer forms, which run to
   * indicator_un_radius at 0x7f0802df.
   */
  public static final int indicator=0x7f0802d7;

  /**
   * The add_new_favorite trio is base 0x7f0802d8, normal 0x7f0802d9 and pressed 0x7f0802da.
   */
  public static final int indicator_add_new_favorite=0x7f0802d8;

  public static final int indicator_add_new_favorite_normal=0x7f0802d9;

  public static final int indicator_add_new_favorite_pressed=0x7f0802da;

  public static final int indicator_common_no_network=0x7f0802db;

  public static final int indicator_how_to_add_favorite=0x7f0802dc;

  public static final int indicator_how_to_add_favorite_normal=0x7f0802dd;

  public static final int indicator_radius=0x7f0802de;

  public static final int indicator_un_radius=0x7f0802df;

  /**
   * item_normal, item_press and item_selector take 0x7f0802e0 to 0x7f0802e2.
   */
  public static final int item_normal=0x7f0802e0;

  public static final int item_press=0x7f0802e1;

  public static final int item_selector=0x7f0802e2;

  public static final int iv_mine_vip=0x7f0802e3;

  /**
   * Nine names sharing one prefix fill 0x7f0802e4 to 0x7f0802ec; iv_mine_vip just above, at
   * 0x7f0802e3, sorts before them.
   */
  public static final int jpush_btn_blue_bg=0x7f0802e4;

  public static final int jpush_btn_grey_bg=0x7f0802e5;

  public static final int jpush_cancel_btn_bg=0x7f0802e6;

  public static final int jpush_close=0x7f0802e7;

  public static final int jpush_ic_richpush_actionbar_back=0x7f0802e8;

  public static final int jpush_ic_richpush_actionbar_divider=0x7f0802e9;

  public static final int jpush_interstitial_bg=0x7f0802ea;

  public static final int jpush_richpush_btn_selector=0x7f0802eb;

  public static final int jpush_richpush_progressbar=0x7f0802ec;

  /**
   * The layer_list pair takes back 0x7f0802ed and front 0x7f0802ee.
   */
  public static final int layer_list_id_card_back=0x7f0802ed;

  public static final int layer_list_id_card_front=0x7f0802ee;

  public static final int lgoo=0x7f0802ef;

  /**
   * Twenty-five lion_loding_ names with odd suffixes 00001 to 00049 take 0x7f0802f0 to 0x7f080308,
   * so suffix n maps to 0x7f0802f0 plus (n - 1) / 2; n = 21 gives 0x7f0802fa, and no even suffix
   * exists.
   */
  public static final int lion_loding_00001=0x7f0802f0;

  public static final int lion_loding_00003=0x7f0802f1;

  public static final int lion_loding_00005=0x7f0802f2;

  public static final int lion_loding_00007=0x7f0802f3;

  public static final int lion_loding_00009=0x7f0802f4;

  public static final int lion_loding_00011=0x7f0802f5;

  public static final int lion_loding_00013=0x7f0802f6;

  public static final int lion_loding_00015=0x7f0802f7;

  public static final int lion_loding_00017=0x7f0802f8;

  public static final int lion_loding_00019=0x7f0802f9;

  public static final int lion_loding_00021=0x7f0802fa;

  public static final int lion_loding_00023=0x7f0802fb;

  public static final int lion_loding_00025=0x7f0802fc;

  public static final int lion_loding_00027=0x7f0802fd;

  public static final int lion_loding_00029=0x7f0802fe;

  public static final int lion_loding_00031=0x7f0802ff;

  public static final int lion_loding_00033=0x7f080300;

  public static final int lion_loding_00035=0x7f080301;

  public static final int lion_loding_00037=0x7f080302;

  public static final int lion_loding_00039=0x7f080303;

  public static final int lion_loding_00041=0x7f080304;

  public static final int lion_loding_00043=0x7f080305;

  public static final int lion_loding_00045=0x7f080306;

  public static final int lion_loding_00047=0x7f080307;

  public static final int lion_loding_00049=0x7f080308;

  /**
   * Takes 0x7f080309, between the lion_loding_ run and loading_00, because "lio" and "lit" both
   * sort below "loa".
   */
  public static final int lite_loading_ring=0x7f080309;

  /**
   * loading_00 is 0x7f08030a, but loading_00000 sorts straight after it, so loading_0n for n from
   * 1 to 5 equals 0x7f08030b plus n rather than loading_00 plus n; loading_03 is 0x7f08030e.
   */
  public static final int loading_00=0x7f08030a;

  public static final int loading_00000=0x7f08030b;

  public static final int loading_01=0x7f08030c;

  public static final int loading_02=0x7f08030d;

  public static final int loading_03=0x7f08030e;

  public static final int loading_04=0x7f08030f;

  public static final int loading_05=0x7f080310;

  /**
   * loading_anim sorts after loading_05 because digits sort below letters, taking 0x7f080311.
   */
  public static final int loading_anim=0x7f080311;

  /**
   * Thirty-five loading_frame_ names fill 0x7f080312 to 0x7f080334, but in character order, not
   * numeric order: frame_0 is 0x7f080312 and frame_1 is 0x7f080313, yet frame_10 follows at
   * 0x7f080314.
   */
  public static final int loading_frame_0=0x7f080312;

  public static final int loading_frame_1=0x7f080313;

  public static final int loading_frame_10=0x7f080314;

  public static final int loading_frame_11=0x7f080315;

  public static final int loading_frame_12=0x7f080316;

  public static final int loading_frame_13=0x7f080317;

  public static final int loading_frame_14=0x7f080318;

  public static final int loading_frame_15=0x7f080319;

  public static final int loading_frame_16=0x7f08031a;

  public static final int loading_frame_17=0x7f08031b;

  public static final int loading_frame_18=0x7f08031c;

  public static final int loading_frame_19=0x7f08031d;

  /**
   * frame_2 is 0x7f08031e, eleven above frame_1, because frame_10 through frame_19 sort between
   * them; adding one to frame_1 gives frame_10.
   */
  public static final int loading_frame_2=0x7f08031e;

  public static final int loading_frame_20=0x7f08031f;

  public static final int loading_frame_21=0x7f080320;

  public static final int loading_frame_22=0x7f080321;

  public static final int loading_frame_23=0x7f080322;

  public static final int loading_frame_24=0x7f080323;

  public static final int loading_frame_25=0x7f080324;

  public static final int loading_frame_26=0x7f080325;

  public static final int loading_frame_27=0x7f080326;

  public static final int loading_frame_28=0x7f080327;

  public static final int loading_frame_29=0x7f080328;

  /**
   * frame_3 at 0x7f080329 likewise follows the frame_2x block, and frame_30 to frame_34 fill
   * 0x7f08032a to 0x7f08032e.
   */
  public static final int loading_frame_3=0x7f080329;

  public static final int loading_frame_30=0x7f08032a;

  public static final int loading_frame_31=0x7f08032b;

  public static final int loading_frame_32=0x7f08032c;

  public static final int loading_frame_33=0x7f08032d;

  public static final int loading_frame_34=0x7f08032e;

  /**
   * frame_4 through frame_9 have no two-digit followers, so they sit together at 0x7f08032f to
   * 0x7f080334 and close the run.
   */
  public static final int loading_frame_4=0x7f08032f;

  public static final int loading_frame_5=0x7f080330;

  public static final int loading_frame_6=0x7f080331;

  public static final int loading_frame_7=0x7f080332;

  public static final int loading_frame_8=0x7f080333;

  public static final int loading_frame_9=0x7f080334;

  /**
   * loading_gs_lion (0x7f080335) precedes loading_gscf (0x7f080336) because "_" is below "c";
   * loading_lion_anim and loading_ring follow at 0x7f080337 and 0x7f080338.
   */
  public static final int loading_gs_lion=0x7f080335;

  public static final int loading_gscf=0x7f080336;

  public static final int loading_lion_anim=0x7f080337;

  public static final int loading_ring=0x7f080338;

  public static final int login_bg=0x7f080339;

  public static final int logo_icon=0x7f08033a;

  /**
   * Eight m3_ names fill 0x7f08033b to 0x7f080342, and ten material_ names follow at 0x7f080343 to
   * 0x7f08034c.
   */
  public static final int m3_appbar_background=0x7f08033b;

  public static final int m3_popupmenu_background_overlay=0x7f08033c;

  public static final int m3_radiobutton_ripple=0x7f08033d;

  public static final int m3_selection_control_ripple=0x7f08033e;

  public static final int m3_tabs_background=0x7f08033f;

  public static final int m3_tabs_line_indicator=0x7f080340;

  public static final int m3_tabs_rounded_line_indicator=0x7f080341;

  public static final int m3_tabs_transparent_background=0x7f080342;

  public static final int material_cursor_drawable=0x7f080343;

  public static final int material_ic_calendar_black_24dp=0x7f080344;

  public static final int material_ic_clear_black_24dp=0x7f080345;

  public static final int material_ic_edit_black_24dp=0x7f080346;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080347;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080348;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080349;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08034a;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08034b;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08034c;

  public static final int media_thumb=0x7f08034d;

  /**
   * Ten mtrl_ names fill 0x7f08034e to 0x7f080357, after media_thumb at 0x7f08034d.
   */
  public static final int mtrl_dialog_background=0x7f08034e;

  public static final int mtrl_dropdown_arrow=0x7f08034f;

  public static final int mtrl_ic_arrow_drop_down=0x7f080350;

  public static final int mtrl_ic_arrow_drop_up=0x7f080351;

  public static final int mtrl_ic_cancel=0x7f080352;

  public static final int mtrl_ic_error=0x7f080353;

  public static final int mtrl_navigation_bar_item_background=0x7f080354;

  public static final int mtrl_popupmenu_background=0x7f080355;

  public static final int mtrl_popupmenu_background_overlay=0x7f080356;

  public static final int mtrl_tabs_default_indicator=0x7f080357;

  /**
   * Five single names fill 0x7f080358 to 0x7f08035c before the notification_ run begins.
   */
  public static final int navigation_empty_icon=0x7f080358;

  public static final int network_error=0x7f080359;

  public static final int no_banner=0x7f08035a;

  public static final int no_search_result=0x7f08035b;

  public static final int normal_bg=0x7f08035c;

  public static final int notification_action_background=0x7f08035d;

  /**
   * notification_bg at 0x7f08035e heads five longer forms: bg_low 0x7f08035f, bg_low_normal
   * 0x7f080360, bg_low_pressed 0x7f080361, bg_normal 0x7f080362 and bg_normal_pressed 0x7f080363.
   */
  public static final int notification_bg=0x7f08035e;

  public static final int notification_bg_low=0x7f08035f;

  public static final int notification_bg_low_normal=0x7f080360;

  public static final int notification_bg_low_pressed=0x7f080361;

  public static final int notification_bg_normal=0x7f080362;

  public static final int notification_bg_normal_pressed=0x7f080363;

  public static final int notification_icon_background=0x7f080364;

  public static final int notification_template_icon_bg=0x7f080365;

  public static final int notification_template_icon_low_bg=0x7f080366;

  public static final int notification_tile_bg=0x7f080367;

  /**
   * notify_panel_notification_icon_bg takes 0x7f080368, after every notification_ name, because
   * "notif" is followed by "i" in those names and by "y" here.
   */
  public static final int notify_panel_notification_icon_bg=0x7f080368;

  public static final int oval_white_stroke=0x7f080369;

  /**
   * The password pair takes hide 0x7f08036a and show 0x7f08036b.
   */
  public static final int password_hide=0x7f08036a;

  public static final int password_show=0x7f08036b;

  /**
   * Four photo_example_ names fill 0x7f08036c to 0x7f08036f.
   */
  public static final int photo_example_fuzzy=0x7f08036c;

  public static final int photo_example_light=0x7f08036d;

  public static final int photo_example_missing=0x7f08036e;

  public static final int photo_example_standard=0x7f08036f;

  public static final int player_system_ui_progressbar=0x7f080370;

  public static final int progress_float_window_play=0x7f080371;

  /**
   * Three proof_ names fill 0x7f080372 to 0x7f080374.
   */
  public static final int proof_assert_icon=0x7f080372;

  public static final int proof_income_icon=0x7f080373;

  public static final int proof_submitted_icon=0x7f080374;

  public static final int re=0x7f080375;

  /**
   * Thirteen refresh_ names with suffixes stepping by 3, from 00003 to 00039, take 0x7f080376 to
   * 0x7f080382, so suffix n maps to 0x7f080376 plus n / 3 minus 1; refresh_00021 gives 0x7f08037c.
   */
  public static final int refresh_00003=0x7f080376;

  public static final int refresh_00006=0x7f080377;

  public static final int refresh_00009=0x7f080378;

  public static final int refresh_00012=0x7f080379;

  public static final int refresh_00015=0x7f08037a;

  public static final int refresh_00018=0x7f08037b;

  public static final int refresh_00021=0x7f08037c;

  public static final int refresh_00024=0x7f08037d;

  public static final int refresh_00027=0x7f08037e;

  public static final int refresh_00030=0x7f08037f;

  public static final int refresh_00033=0x7f080380;

  public static final int refresh_00036=0x7f080381;

  public static final int refresh_00039=0x7f080382;

  public static final int right_arrow_icon=0x7f080383;

  /**
   * rounded_corner_bg heads _white at 0x7f080385, and rounded_corner_white_bg follows at
   * 0x7f080386 because "bg_" sorts below "whi".
   */
  public static final int rounded_corner_bg=0x7f080384;

  public static final int rounded_corner_bg_white=0x7f080385;

  public static final int rounded_corner_white_bg=0x7f080386;

  public static final int search_manager=0x7f080387;

  public static final int selected_collect=0x7f080388;

  /**
   * Start of sixty selector_ names, 0x7f080389 through selector_tv_bg_login at 0x7f0803c4.
   */
  public static final int selector_asset_public_p=0x7f080389;

  public static final int selector_asset_visible=0x7f08038a;

  /**
   * Twenty selector_bg_ names fill 0x7f08038b to 0x7f08039e.
   */
  public static final int selector_bg_add_optional=0x7f08038b;

  public static final int selector_bg_btn_confirm=0x7f08038c;

  public static final int selector_bg_btn_reset=0x7f08038d;

  public static final int selector_bg_btn_search=0x7f08038e;

  public static final int selector_bg_btn_share=0x7f08038f;

  public static final int selector_bg_btn_share_white=0x7f080390;

  public static final int selector_bg_copy_link=0x7f080391;

  public static final int selector_bg_gold_gray_4=0x7f080392;

  public static final int selector_bg_golden_corner=0x7f080393;

  public static final int selector_bg_item_choice=0x7f080394;

  public static final int selector_bg_item_second_fund=0x7f080395;

  public static final int selector_bg_item_simu=0x7f080396;

  public static final int selector_bg_msg_center=0x7f080397;

  public static final int selector_bg_qq_share=0x7f080398;

  public static final int selector_bg_qq_zone=0x7f080399;

  public static final int selector_bg_save_share=0x7f08039a;

  public static final int selector_bg_share_more=0x7f08039b;

  public static final int selector_bg_wechat_share=0x7f08039c;

  public static final int selector_bg_weibo_share=0x7f08039d;

  public static final int selector_bg_wxtimeline_share=0x7f08039e;

  public static final int selector_border_blue_gray_cornor_13=0x7f08039f;

  public static final int selector_btn_public_p_can_buy=0x7f0803a0;

  /**
   * selector_check_box and its _normal and _tips forms take 0x7f0803a1 to 0x7f0803a3;
   * selector_circle_check and _self follow at 0x7f0803a4 and 0x7f0803a5.
   */
  public static final int selector_check_box=0x7f0803a1;

  public static final int selector_check_box_normal=0x7f0803a2;

  public static final int selector_check_box_tips=0x7f0803a3;

  public static final int selector_circle_check=0x7f0803a4;

  public static final int selector_circle_check_self=0x7f0803a5;

  public static final int selector_collect_star=0x7f0803a6;

  /**
   * The dialog button, left and right names take 0x7f0803a7, 0x7f0803a8 and 0x7f0803a9.
   */
  public static final int selector_dialog_button_bg=0x7f0803a7;

  public static final int selector_dialog_left_btn=0x7f0803a8;

  public static final int selector_dialog_right_btn=0x7f0803a9;

  public static final int selector_dialog_tips=0x7f0803aa;

  public static final int selector_error_view_bg=0x7f0803ab;

  public static final int selector_favorite=0x7f0803ac;

  public static final int selector_filter_self=0x7f0803ad;

  public static final int selector_gold_white_corner_15=0x7f0803ae;

  public static final int selector_guide_page_indicator=0x7f0803af;

  public static final int selector_home_money=0x7f0803b0;

  public static final int selector_icon_favorite=0x7f0803b1;

  public static final int selector_item_search_history=0x7f0803b2;

  public static final int selector_item_vp_indicator=0x7f0803b3;

  public static final int selector_no_tax_radio=0x7f0803b4;

  public static final int selector_persional_center_color=0x7f0803b5;

  public static final int selector_public_earning_rv_item=0x7f0803b6;

  public static final int selector_self_filter=0x7f0803b7;

  public static final int selector_self_private_p_top=0x7f0803b8;

  public static final int selector_self_sort=0x7f0803b9;

  public static final int selector_self_top=0x7f0803ba;

  public static final int selector_share_dialog_cancel=0x7f0803bb;

  public static final int selector_simu_category_footer=0x7f0803bc;

  /**
   * Five selector_tab_ names fill 0x7f0803bd to 0x7f0803c1; account heads them by spelling.
   */
  public static final int selector_tab_account=0x7f0803bd;

  public static final int selector_tab_chosen=0x7f0803be;

  public static final int selector_tab_fortune=0x7f0803bf;

  public static final int selector_tab_hot=0x7f0803c0;

  public static final int selector_tab_video=0x7f0803c1;

  public static final int selector_text_color=0x7f0803c2;

  public static final int selector_title_bar_home_edit=0x7f0803c3;

  public static final int selector_tv_bg_login=0x7f0803c4;

  /**
   * Four shadow_ names fill 0x7f0803c5 to 0x7f0803c8.
   */
  public static final int shadow_border_bg_1dp_gray=0x7f0803c5;

  public static final int shadow_self_filter_menu=0x7f0803c6;

  public static final int shadow_view=0x7f0803c7;

  public static final int shadow_white=0x7f0803c8;

  /**
   * Start of 103 shape_ names, 0x7f0803c9 through shape_white_stroke at 0x7f08042f.
   */
  public static final int shape_automatic_investment=0x7f0803c9;

  /**
   * Eight shape_banner_indicator_ names fill 0x7f0803ca to 0x7f0803d1.
   */
  public static final int shape_banner_indicator_dark_gray=0x7f0803ca;

  public static final int shape_banner_indicator_light_gray=0x7f0803cb;

  public static final int shape_banner_indicator_normal=0x7f0803cc;

  public static final int shape_banner_indicator_normal_d0=0x7f0803cd;

  public static final int shape_banner_indicator_normal_white=0x7f0803ce;

  public static final int shape_banner_indicator_selected=0x7f0803cf;

  public static final int shape_banner_indicator_selected_a78346=0x7f0803d0;

  public static final int shape_banner_indicator_selected_ddd8d6=0x7f0803d1;

  /**
   * Text after shape_bg_ that starts with a digit sorts first, so shape_bg_1db352_corners_2 takes
   * 0x7f0803d2 ahead of the letter-led names that follow.
   */
  public static final int shape_bg_1db352_corners_2=0x7f0803d2;

  public static final int shape_bg_a78346_solid_12=0x7f0803d3;

  public static final int shape_bg_b4a078_12_solid_12=0x7f0803d4;

  public static final int shape_bg_black_solid_4=0x7f0803d5;

  public static final int shape_bg_black_stroke_15=0x7f0803d6;

  public static final int shape_bg_blue_solid_17=0x7f0803d7;

  public static final int shape_bg_conner=0x7f0803d8;

  public static final int shape_bg_content_corner_gold_13=0x7f0803d9;

  public static final int shape_bg_content_corner_gray_13=0x7f0803da;

  public static final int shape_bg_e1dbd2_corner_24=0x7f0803db;

  public static final int shape_bg_f5_stroke_39=0x7f0803dc;

  public static final int shape_bg_f5_stroke_8=0x7f0803dd;

  /**
   * Size suffixes sort as text: gold solid _1, _11, _15, _4, _6 take 0x7f0803de to 0x7f0803e2, so
   * _4 (0x7f0803e1) comes after _15.
   */
  public static final int shape_bg_gold_solid_1=0x7f0803de;

  public static final int shape_bg_gold_solid_11=0x7f0803df;

  public static final int shape_bg_gold_solid_15=0x7f0803e0;

  public static final int shape_bg_gold_solid_4=0x7f0803e1;

  public static final int shape_bg_gold_solid_6=0x7f0803e2;

  /**
   * The same holds for gold stroke: _10, _100, _12, _12_half, _15, _4 take 0x7f0803e3 to
   * 0x7f0803e8.
   */
  public static final int shape_bg_gold_stroke_10=0x7f0803e3;

  public static final int shape_bg_gold_stroke_100=0x7f0803e4;

  public static final int shape_bg_gold_stroke_12=0x7f0803e5;

  public static final int shape_bg_gold_stroke_12_half=0x7f0803e6;

  public static final int shape_bg_gold_stroke_15=0x7f0803e7;

  public static final int shape_bg_gold_stroke_4=0x7f0803e8;

  public static final int shape_bg_gradient_black=0x7f0803e9;

  /**
   * Seven shape_bg_gray_ names fill 0x7f0803ea to 0x7f0803f0.
   */
  public static final int shape_bg_gray_corners_2=0x7f0803ea;

  public static final int shape_bg_gray_solid_15=0x7f0803eb;

  public static final int shape_bg_gray_solid_17=0x7f0803ec;

  public static final int shape_bg_gray_stroke_10=0x7f0803ed;

  public static final int shape_bg_gray_stroke_15=0x7f0803ee;

  public static final int shape_bg_gray_stroke_4=0x7f0803ef;

  public static final int shape_bg_gray_stroke_5=0x7f0803f0;

  public static final int shape_bg_home_living=0x7f0803f1;

  public static final int shape_bg_mine_on_login=0x7f0803f2;

  public static final int shape_bg_perm_item_37=0x7f0803f3;

  public static final int shape_bg_perm_item_48=0x7f0803f4;

  /**
   * shape_bg_red_corners takes 0x7f0803f5, then _14, _16, _2 and _6 follow at 0x7f0803f6 to
   * 0x7f0803f9, again in text order.
   */
  public static final int shape_bg_red_corners=0x7f0803f5;

  public static final int shape_bg_red_corners_14=0x7f0803f6;

  public static final int shape_bg_red_corners_16=0x7f0803f7;

  public static final int shape_bg_red_corners_2=0x7f0803f8;

  public static final int shape_bg_red_corners_6=0x7f0803f9;

  public static final int shape_bg_red_solid_17=0x7f0803fa;

  public static final int shape_bg_red_solid_corners_15=0x7f0803fb;

  public static final int shape_bg_red_solid_corners_18=0x7f0803fc;

  /**
   * Five shape_bg_tv_ names fill 0x7f0803fd to 0x7f080401.
   */
  public static final int shape_bg_tv_blue_solid_1=0x7f0803fd;

  public static final int shape_bg_tv_home_comment=0x7f0803fe;

  public static final int shape_bg_tv_item_label_type=0x7f0803ff;

  public static final int shape_bg_tv_label_gradient=0x7f080400;

  public static final int shape_bg_tv_login=0x7f080401;

  /**
   * Eight shape_bg_white_ names fill 0x7f080402 to 0x7f080409.
   */
  public static final int shape_bg_white_alpha_60_stroke_15=0x7f080402;

  public static final int shape_bg_white_conner_right_100=0x7f080403;

  public static final int shape_bg_white_solid_4=0x7f080404;

  public static final int shape_bg_white_solid_6=0x7f080405;

  public static final int shape_bg_white_solid_8=0x7f080406;

  public static final int shape_bg_white_solid_top_circle_8=0x7f080407;

  public static final int shape_bg_white_stroke_13=0x7f080408;

  public static final int shape_bg_white_stroke_15=0x7f080409;

  public static final int shape_btn_perm=0x7f08040a;

  public static final int shape_common_divider=0x7f08040b;

  public static final int shape_domain=0x7f08040c;

  public static final int shape_edit_cursor_color=0x7f08040d;

  public static final int shape_fuxin_menu_item_normal=0x7f08040e;

  public static final int shape_fuxin_menu_item_select=0x7f08040f;

  /**
   * shape_gold_solid_6 at 0x7f080410 is a separate name from shape_bg_gold_solid_6 at 0x7f0803e2.
   */
  public static final int shape_gold_solid_6=0x7f080410;

  public static final int shape_gold_stroke=0x7f080411;

  public static final int shape_gold_stroke_100=0x7f080412;

  /**
   * The gradient names sort glod, golden, gray, green; each down name precedes its up partner, so
   * glod takes 0x7f080413 and 0x7f080414 and green takes 0x7f080419 and 0x7f08041a.
   */
  public static final int shape_gradient_glod_down=0x7f080413;

  public static final int shape_gradient_glod_up=0x7f080414;

  public static final int shape_gradient_golden_vip=0x7f080415;

  public static final int shape_gradient_gray_down=0x7f080416;

  public static final int shape_gradient_gray_up=0x7f080417;

  public static final int shape_gradient_gray_vip=0x7f080418;

  public static final int shape_gradient_green_down=0x7f080419;

  public static final int shape_gradient_green_up=0x7f08041a;

  public static final int shape_gray_stroke=0x7f08041b;

  public static final int shape_gray_stroke_6dp=0x7f08041c;

  public static final int shape_left_half_circle_10=0x7f08041d;

  public static final int shape_left_top_right_border_25=0x7f08041e;

  public static final int shape_left_top_right_solid_blue_25=0x7f08041f;

  /**
   * Six shape_public_ names fill 0x7f080420 to 0x7f080425.
   */
  public static final int shape_public_earning_rv_item_bg=0x7f080420;

  public static final int shape_public_earning_rv_item_select_bg=0x7f080421;

  public static final int shape_public_rv_item_numbers_text_blue_bg=0x7f080422;

  public static final int shape_public_rv_item_numbers_text_red_bg=0x7f080423;

  public static final int shape_public_rv_item_text_riskandtype_bg=0x7f080424;

  public static final int shape_public_rv_item_text_riskandtype_bg_stroke=0x7f080425;

  public static final int shape_self_choose_shadow=0x7f080426;

  /**
   * Four shape_tab_selected_ names fill 0x7f080427 to 0x7f08042a.
   */
  public static final int shape_tab_selected_icon_blue=0x7f080427;

  public static final int shape_tab_selected_icon_h_2=0x7f080428;

  public static final int shape_tab_selected_icon_h_4=0x7f080429;

  public static final int shape_tab_selected_indicator_h_1=0x7f08042a;

  /**
   * Digit-led suffix first again: _0000 is 0x7f08042b and _a78346 is 0x7f08042c.
   */
  public static final int shape_viewpager_indicator_selected_0000=0x7f08042b;

  public static final int shape_viewpager_indicator_selected_a78346=0x7f08042c;

  public static final int shape_white_gray_split_e7=0x7f08042d;

  public static final int shape_white_gray_split_f3=0x7f08042e;

  public static final int shape_white_stroke=0x7f08042f;

  /**
   * Six share_ names fill 0x7f080430 to 0x7f080435.
   */
  public static final int share_copy_link=0x7f080430;

  public static final int share_friend=0x7f080431;

  public static final int share_qq=0x7f080432;

  public static final int share_qq_zone=0x7f080433;

  public static final int share_wechat=0x7f080434;

  public static final int share_weibo=0x7f080435;

  /**
   * splash_n equals 0x7f080435 plus n for n from 1 to 3, so splash_2 is 0x7f080437; n = 0 would
   * land on the last share_ name.
   */
  public static final int splash_1=0x7f080436;

  public static final int splash_2=0x7f080437;

  public static final int splash_3=0x7f080438;

  /**
   * Three system_ui_ names fill 0x7f080439 to 0x7f08043b.
   */
  public static final int system_ui_brightness=0x7f080439;

  public static final int system_ui_no_volume=0x7f08043a;

  public static final int system_ui_volume=0x7f08043b;

  /**
   * Five normal/selected pairs: the k-th pair counting from zero has its first name at 0x7f08043c
   * plus 2k, so the product pair, k = 4, takes 0x7f080444 and 0x7f080445.
   */
  public static final int tab_home_normal=0x7f08043c;

  public static final int tab_home_selected=0x7f08043d;

  public static final int tab_message_nornal=0x7f08043e;

  public static final int tab_message_selected=0x7f08043f;

  public static final int tab_mine_normal=0x7f080440;

  public static final int tab_mine_selected=0x7f080441;

  public static final int tab_my_optional_normal=0x7f080442;

  public static final int tab_my_optional_selected=0x7f080443;

  public static final int tab_product_normal=0x7f080444;

  public static final int tab_product_selected=0x7f080445;

  /**
   * tag_bg, temo_bg, test_custom_background, test_level_drawable and text_color fill 0x7f080446 to
   * 0x7f08044a.
   */
  public static final int tag_bg=0x7f080446;

  public static final int temo_bg=0x7f080447;

  public static final int test_custom_background=0x7f080448;

  public static final int test_level_drawable=0x7f080449;

  public static final int text_color=0x7f08044a;

  public static final int toast_bg=0x7f08044b;

  /**
   * toggle_button heads _off and _on at 0x7f08044d and 0x7f08044e, "f" sorting below "n".
   */
  public static final int toggle_button=0x7f08044c;

  public static final int toggle_button_off=0x7f08044d;

  public static final int toggle_button_on=0x7f08044e;

  /**
   * The tooltip pair takes dark 0x7f08044f and light 0x7f080450.
   */
  public static final int tooltip_frame_dark=0x7f08044f;

  public static final int tooltip_frame_light=0x7f080450;

  public static final int triangle_up=0x7f080451;

  /**
   * Twenty umcsdk_ names fill 0x7f080452 to 0x7f080465.
   */
  public static final int umcsdk_check_image=0x7f080452;

  public static final int umcsdk_dialog_loading=0x7f080453;

  public static final int umcsdk_exception_bg=0x7f080454;

  public static final int umcsdk_exception_icon=0x7f080455;

  public static final int umcsdk_get_smscode_btn_bg=0x7f080456;

  public static final int umcsdk_load_complete_w=0x7f080457;

  public static final int umcsdk_load_dot_white=0x7f080458;

  public static final int umcsdk_loading=0x7f080459;

  /**
   * login_btn_bg heads normal, press and unable at 0x7f08045b to 0x7f08045d; the sms trio below
   * repeats normal, press, unable at 0x7f080461 to 0x7f080463.
   */
  public static final int umcsdk_login_btn_bg=0x7f08045a;

  public static final int umcsdk_login_btn_normal=0x7f08045b;

  public static final int umcsdk_login_btn_press=0x7f08045c;

  public static final int umcsdk_login_btn_unable=0x7f08045d;

  public static final int umcsdk_mobile_logo=0x7f08045e;

  public static final int umcsdk_return_bg=0x7f08045f;

  public static final int umcsdk_shape_input=0x7f080460;

  public static final int umcsdk_sms_normal=0x7f080461;

  public static final int umcsdk_sms_press=0x7f080462;

  public static final int umcsdk_sms_unable=0x7f080463;

  public static final int umcsdk_toast_bg=0x7f080464;

  public static final int umcsdk_uncheck_image=0x7f080465;

  public static final int unfold_right_icon=0x7f080466;

  public static final int upload_file_icon=0x7f080467;

  /**
   * Two-digit suffixes keep order numeric, so video_n equals 0x7f080468 plus n for n from 0 to 24;
   * video_24 is 0x7f080480.
   */
  public static final int video_00=0x7f080468;

  public static final int video_01=0x7f080469;

  public static final int video_02=0x7f08046a;

  public static final int video_03=0x7f08046b;

  public static final int video_04=0x7f08046c;

  public static final int video_05=0x7f08046d;

  public static final int video_06=0x7f08046e;

  public static final int video_07=0x7f08046f;

  public static final int video_08=0x7f080470;

  public static final int video_09=0x7f080471;

  public static final int video_10=0x7f080472;

  public static final int video_11=0x7f080473;

  public static final int video_12=0x7f080474;

  public static final int video_13=0x7f080475;

  public static final int video_14=0x7f080476;

  public static final int video_15=0x7f080477;

  public static final int video_16=0x7f080478;

  public static final int video_17=0x7f080479;

  public static final int video_18=0x7f08047a;

  public static final int video_19=0x7f08047b;

  public static final int video_20=0x7f08047c;

  public static final int video_21=0x7f08047d;

  public static final int video_22=0x7f08047e;

  public static final int video_23=0x7f08047f;

  public static final int video_24=0x7f080480;

  /**
   * video_anim follows video_24 because digits sort below letters, taking 0x7f080481.
   */
  public static final int video_anim=0x7f080481;

  public static final int video_progressbar=0x7f080482;

  public static final int video_unlock=0x7f080483;

  /**
   * Bg and level alternate, so vip_upgrade_n_bg is 0x7f080484 plus 2n and vip_upgrade_n_level one
   * more, for n from 0 to 3; vip_upgrade_3_level is 0x7f08048b.
   */
  public static final int vip_upgrade_0_bg=0x7f080484;

  public static final int vip_upgrade_0_level=0x7f080485;

  public static final int vip_upgrade_1_bg=0x7f080486;

  public static final int vip_upgrade_1_level=0x7f080487;

  public static final int vip_upgrade_2_bg=0x7f080488;

  public static final int vip_upgrade_2_level=0x7f080489;

  public static final int vip_upgrade_3_bg=0x7f08048a;

  public static final int vip_upgrade_3_level=0x7f08048b;

  /**
   * Twenty-two wbcf_ names fill 0x7f08048c to 0x7f0804a1.
   */
  public static final int wbcf_button_bg=0x7f08048c;

  public static final int wbcf_checkbox_style_b=0x7f08048d;

  /**
   * The custom auth pair takes checked 0x7f08048e and unchecked 0x7f08048f; the protocol button
   * pair further down does the same at 0x7f080498 and 0x7f080499.
   */
  public static final int wbcf_custom_auth_btn_checked=0x7f08048e;

  public static final int wbcf_custom_auth_btn_unchecked=0x7f08048f;

  public static final int wbcf_custom_long_tip_bg=0x7f080490;

  public static final int wbcf_custom_protocol_text_bg=0x7f080491;

  public static final int wbcf_custom_result_cancel_btn=0x7f080492;

  public static final int wbcf_custom_result_yes_btn=0x7f080493;

  public static final int wbcf_customer_long_tip_bg=0x7f080494;

  public static final int wbcf_customer_long_tip_bg_white=0x7f080495;

  public static final int wbcf_network_retry_tip_bg=0x7f080496;

  public static final int wbcf_permission_tip_bg=0x7f080497;

  public static final int wbcf_protocol_btn_checked=0x7f080498;

  public static final int wbcf_protocol_btn_unchecked=0x7f080499;

  public static final int wbcf_protocol_text_bg=0x7f08049a;

  public static final int wbcf_protocol_text_bg_white=0x7f08049b;

  /**
   * wbcf_round at 0x7f08049c heads the round_corner_ names, which run to the dialog background at
   * 0x7f0804a1.
   */
  public static final int wbcf_round=0x7f08049c;

  public static final int wbcf_round_corner_bg=0x7f08049d;

  public static final int wbcf_round_corner_bg_cancel=0x7f08049e;

  public static final int wbcf_round_corner_bg_cancel_white=0x7f08049f;

  public static final int wbcf_round_corner_bg_press=0x7f0804a0;

  public static final int wbcf_round_corner_dialog_bg=0x7f0804a1;

  public static final int white_radius=0x7f0804a2;

  /**
   * xiajiantou at 0x7f0804a3 precedes its longer form at 0x7f0804a4 as a prefix.
   */
  public static final int xiajiantou=0x7f0804a3;

  /**
   * Largest value in the table, 0x7f0804a4 or 2131231908 in decimal, still well below
   * Integer.MAX_VALUE, so every constant here is a positive int.
   */
  public static final int xiajiantouhui=0x7f0804a4;

  /**
   * Only constructor; being private it stops any other class from creating an instance, which
   * would carry no state anyway since every member is static.
   */
  private R$drawable() {
  }
}
