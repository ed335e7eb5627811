/*
 * Holds one record of 171 String fields, each read and written through a get/set pair that returns
 * or stores the reference unchanged. No method parses, validates, converts or derives anything.
 * Numeric-looking values such as counts, net values and returns, date-like values and flags all
 * stay as text, and callers must parse them. Fields share no state: setting one never changes
 * another, even where two names look alike. A new instance has every field null until a setter
 * runs, and the setters need no particular call order.
 */
package com.fenmero.rice.android.api.entity.search;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null. The class does not override equals, hashCode or toString. Two instances holding identical
 * values are therefore unequal under equals and count as distinct keys in a HashSet or HashMap.
 * Code that needs value equality must compare the getters it cares about.
 */
public class PublicPFundEntity {

    /**
     * The identifier-like fields key, code, id and cid are separate Strings with no link between
     * them. Compare them with equals rather than ==, since two equal texts may be different String
     * objects.
     */
    private String key;
    private String code;
    private String id;
    private String cid;
    private String title;
    /**
     * full_name is independent of title, fund_name, product_full_name and short_name. Whichever
     * one a screen reads must itself have been set, because no getter falls back to another when
     * its own field is null.
     */
    private String full_name;
    private String fund_type;
    private String sub_category;
    private String category;
    /**
     * count holds a number as text. Integer.parseInt("12") gives 12. Integer.parseInt(" 12") and
     * Integer.parseInt("1,200") throw NumberFormatException, and so does a null value.
     */
    private String count;
    private String article_url;
    /**
     * Time values such as update_time are plain text with no format enforced here. Sorting them as
     * Strings is lexicographic: "10" sorts before "9" because '1' precedes '9'. String order
     * matches time order only when every value shares one zero-padded layout.
     */
    private String update_time;
    private String page_views;
    /**
     * nv_unit and accumulated_nv are decimal numbers kept as text. Double.parseDouble("1.0523")
     * gives 1.0523 and trims surrounding whitespace. It throws NumberFormatException on a value
     * like "1.05%" and NullPointerException on null.
     */
    private String nv_unit;
    private String accumulated_nv;
    /**
     * click_count and page_views are separate counters. Neither is incremented or kept in step
     * with the other by this class.
     */
    private String click_count;
    private String upload_time;
    /**
     * upload_timestamp is separate from upload_time. If it holds an epoch count, Long.parseLong is
     * needed to use it, because Integer.parseInt overflows for values above 2147483647 and throws
     * NumberFormatException.
     */
    private String upload_timestamp;
    private String mime_type;
    private String word;
    private String create_time;
    private String public_time;
    /**
     * Flag fields such as is_del and is_main are Strings, not booleans. A flag that was never set
     * reads null, which is distinct from any text value. Testing with a constant on the left, as
     * in constant.equals(getIs_main()), avoids a NullPointerException.
     */
    private String is_del;
    private String is_main;
    private String fund_code;
    /**
     * is_existenct keeps this exact spelling in its field, getter and setter. Any lookup by name
     * must use it as written.
     */
    private String is_existenct;
    private String category_type;
    private String poster;
    /**
     * establish_date is a different field from establishment_date. Setting one leaves the other
     * untouched, so code that reads only one of them sees null if the record filled the other.
     */
    private String establish_date;
    private String register_number;
    private String manager;
    private String trading_date;
    /**
     * min_sub and max_sub are not checked against each other. A record can hold a min_sub larger
     * than its max_sub, so any range logic must compare the parsed numbers itself.
     */
    private String min_sub;
    private String max_sub;
    private String fund_property;
    private String capital_type;
    private String issue_object;
    /**
     * The three issue dates are stored independently, with no ordering check between start, end
     * and cancel.
     */
    private String issue_start_date;
    private String issue_end_date;
    private String issue_cancel_date;
    private String confirm_product_type;
    private String investment_strategy;

    /**
     * subtitle is its own field and is not derived from title.
     */
    private String subtitle;
    /**
     * max_sale and min_sale, like the other min/max pairs, have no enforced relation. Either may
     * be null while the other is set.
     */
    private String max_sale;
    private String min_sale;
    private String share_type;
    private String invest_field;
    private String fulfil_purchase_situation;

    /**
     * carry_over_type and pay_interest_type are free text. No enumeration restricts what a setter
     * accepts.
     */
    private String carry_over_type;
    private String pay_interest_type;

    /**
     * total_value is text and is separate from total_scale. fund_risk is separate from
     * investment_risk.
     */
    private String total_value;
    private String prod_types;
    private String fund_risk;

    /**
     * company_code and product_code are stored apart from the name fields. Changing a code does
     * not update company_full_name, product_full_name or any other name field.
     */
    private String company_code;
    private String product_type;
    private String product_code;
    private String company_full_name;
    /**
     * The _1 and _2 suffixed pairs (investment strategy, expected return, asset allocation, and
     * later product term and project status) are two unrelated slots. No method joins, orders or
     * falls back between them.
     */
    private String investment_strategy_1;
    private String investment_strategy_2;
    private String manager_code;
    private String expected_return_1;
    private String expected_return_2;
    private String asset_allocation_1;
    private String asset_allocation_2;
    private String manager_name;
    private String trustees;
    /**
     * annualized_rr_since_start and rr_since_start are stored separately. Neither is computed from
     * the other here, so both must come from the data source.
     */
    private String annualized_rr_since_start;
    private String rr_since_start;
    /**
     * max_drawdown is numeric text. If it carries a percent sign, strip it before calling
     * Double.parseDouble, which rejects "%".
     */
    private String max_drawdown;
    private String establishment_date;
    /**
     * has_exp follows the same text-flag rule as the is_ fields.
     */
    private String has_exp;
    /**
     * The phonetic fields are separate from the names they sit beside and are not generated from
     * them.
     */
    private String company_phonetic;
    private String manager_phonetic;
    /**
     * min_pur and max_pur form another unchecked pair. min_snd_pur and min_snd_sub further down
     * are separate fields again.
     */
    private String min_pur;
    private String max_pur;
    /**
     * confirm_investment_strategy does not mirror investment_strategy, investment_strategy_1 or
     * investment_strategy_2. Each is set on its own.
     */
    private String confirm_investment_strategy;

    /**
     * manager_pic is stored as given, with no check that it forms a usable location.
     */
    private String manager_pic;

    /**
     * has_aum_tracks is a text flag. A null value means it was never set, not false.
     */
    private String has_aum_tracks;

    /**
     * composite_rr is its own return figure and is not combined from the rr_ fields.
     */
    private String composite_rr;

    /**
     * is_star and star_image are independent. A record may have a star image with an unset is_star
     * flag, so display code should check whichever one it relies on.
     */
    private String is_star;
    private String star_image;

    /**
     * unit_nv is a separate field from nv_unit, declared earlier. Reading one never yields the
     * value stored in the other.
     */
    private String unit_nv;

    /**
     * investment_field is distinct from invest_field, declared earlier, and from
     * investment_orientation and investment_type.
     */
    private String investment_field;

    private String index_name;

    /**
     * is_homepage, like every flag here, accepts any String, including the empty string.
     */
    private String is_homepage;

    /**
     * product_class and product_class_display are stored separately. The display text is not
     * produced from product_class by this class.
     */
    private String product_class;

    private String product_full_name;

    private String product_abbr_name;

    private String short_name;

    /**
     * manager_name_s is its own field beside manager_name and manager, with no fallback among the
     * three.
     */
    private String manager_name_s;

    private String product_class_display;

    private String is_optimization;

    /**
     * is_chosen_tag and is_hotsell_tag are two separate text flags. Both can be set at once, since
     * nothing makes them exclusive.
     */
    private String is_chosen_tag;

    private String is_hotsell_tag;

    private String is_app_show;

    /**
     * product_status is text, and no state transitions are enforced. Any value can replace any
     * other.
     */
    private String product_status;

    /**
     * road_show_type is stored as given with no allowed-value check.
     */
    private String road_show_type;

    /**
     * The fields from here to the end of the declarations are a further flat set of Strings with
     * the same rules. They hold no parsing, no defaults and no links to earlier fields.
     */
    private String advisor_code;
    private String advisor_name;
    /**
     * amac_id is kept as text, so leading zeros survive. Parsing it as a number would drop them.
     */
    private String amac_id;
    private String app_limited_news_filter;
    /**
     * appointment_start_time and appointment_end_time are unordered text. Checking that the end
     * comes after the start must be done by the caller after parsing.
     */
    private String appointment_end_time;
    private String appointment_start_time;
    private String collect_status_sale;
    private String company_abbr_name;
    private String company_class;
    private String customized_participle;
    private String declare_state;
    /**
     * discount is numeric-looking text. Parse it before any arithmetic, and guard against null and
     * non-numeric content.
     */
    private String discount;
    private String fund_category;
    private String fund_name;
    private String fund_online_state;
    private String fund_state;
    private String fund_style;
    /**
     * introduction may hold long free text. Nothing here limits its length.
     */
    private String introduction;
    private String investment_orientation;
    private String investment_risk;
    private String investment_type;
    private String is_channel;
    /**
     * is_delete sits alongside is_del and soft_del, declared elsewhere. The three are independent
     * fields, so a deletion check must name the one it means.
     */
    private String is_delete;
    private String is_platform;
    private String is_public;
    private String is_recommend;
    private String is_shelve;
    /**
     * The is_show family (is_show, is_show_asset, is_show_company, is_show_manager, is_show_nv,
     * is_show_product) are separate flags. Setting is_show does not imply or change any of the
     * others.
     */
    private String is_show;
    private String is_show_asset;
    private String is_show_company;
    private String is_show_manager;
    private String is_show_nv;
    private String is_show_product;
    private String is_structured;
    private String is_white;
    private String issue_state;
    private String manager_class;
    /**
     * The media fields (media, media_duration, media_guest, media_place) are kept apart from
     * mime_type. media_duration stays text, so convert it before comparing lengths.
     */
    private String media;
    private String media_duration;
    private String media_guest;
    private String media_place;
    /**
     * The minimum-amount fields min_hold, min_hold_share, min_redeem_share and min_share are each
     * stored separately, with no unit attached to the value.
     */
    private String min_hold;
    private String min_hold_share;
    private String min_redeem_share;
    private String min_share;
    private String min_snd_pur;
    private String min_snd_sub;
    /**
     * pe_term is text and is separate from product_term_1, product_term_2 and product_term_type.
     */
    private String pe_term;
    private String person_in_charge;
    private String product_term_1;
    private String product_term_2;
    private String product_term_type;
    private String project_status_1;
    private String project_status_2;
    /**
     * proportion is numeric-looking text. "0.3" and "30" would both be accepted, since no scale is
     * enforced.
     */
    private String proportion;
    private String publish_platform;
    private String publish_platform_type;
    /**
     * rehabilitation_nv is another net-value field, independent of unit_nv, nv_unit and
     * accumulated_nv.
     */
    private String rehabilitation_nv;
    /**
     * The period returns (five year, single month, single year, six month, three month, three
     * year, since this year) are unrelated strings. None is derived from another or from
     * rr_since_start.
     */
    private String rr_in_five_year;
    private String rr_in_single_month;
    private String rr_in_single_year;
    private String rr_in_six_month;
    private String rr_in_three_month;
    private String rr_in_three_year;
    private String rr_since_this_year;
    /**
     * sales_platform, publish_platform and publish_platform_type are three independent texts.
     */
    private String sales_platform;
    /**
     * soft_del is a third deletion-looking flag, with the same null-versus-text rule as the other
     * flags.
     */
    private String soft_del;
    private String state_shelve;
    private String subscribe_state;
    /**
     * subscribe_threshold and subscribe_threshold_unit are stored apart. A displayed amount needs
     * both, and either can be null on its own.
     */
    private String subscribe_threshold;
    private String subscribe_threshold_unit;
    /**
     * total_scale is text, and its unit, if any, is not recorded beside it.
     */
    private String total_scale;
    private String trademark;
    /**
     * upload_time_nv is its own time field and is not copied from upload_time.
     */
    private String upload_time_nv;


    /**
     * Getters are listed in alphabetical order, not declaration order. Each returns the stored
     * reference as is: null if the setter never ran, and the same object passed in if it did.
     */
    public String getAccumulated_nv() {
        return accumulated_nv;
    }

    public String getAdvisor_code() {
        return advisor_code;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getAmac_id() {
        return amac_id;
    }

    public String getAnnualized_rr_since_start() {
        return annualized_rr_since_start;
    }

    public String getApp_limited_news_filter() {
        return app_limited_news_filter;
    }

    public String getAppointment_end_time() {
        return appointment_end_time;
    }

    public String getAppointment_start_time() {
        return appointment_start_time;
    }

    public String getArticle_url() {
        return article_url;
    }

    public String getAsset_allocation_1() {
        return asset_allocation_1;
    }

    public String getAsset_allocation_2() {
        return asset_allocation_2;
    }

    public String getCapital_type() {
        return capital_type;
    }

    public String getCarry_over_type() {
        return carry_over_type;
    }

    /**
     * getCategory is separate from getCategory_type, getSub_category and getFund_category. Each
     * returns only its own field.
     */
    public String getCategory() {
        return category;
    }

    public String getCategory_type() {
        return category_type;
    }

    public String getCid() {
        return cid;
    }

    public String getClick_count() {
        return click_count;
    }

    public String getCode() {
        return code;
    }

    public String getCollect_status_sale() {
        return collect_status_sale;
    }

    public String getCompany_abbr_name() {
        return company_abbr_name;
    }

    public String getCompany_class() {
        return company_class;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getCompany_full_name() {
        return company_full_name;
    }

    public String getCompany_phonetic() {
        return company_phonetic;
    }

    public String getComposite_rr() {
        return composite_rr;
    }

    public String getConfirm_investment_strategy() {
        return confirm_investment_strategy;
    }

    public String getConfirm_product_type() {
        return confirm_product_type;
    }

    /**
     * Callers needing a number must parse this value. For example, "7" becomes 7 through
     * Integer.parseInt, while a null result throws NumberFormatException.
     */
    public String getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCustomized_participle() {
        return customized_participle;
    }

    public String getDeclare_state() {
        return declare_state;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    /**
     * Returns only establishment_date. A record that filled establish_date instead yields null
     * here.
     */
    public String getEstablishment_date() {
        return establishment_date;
    }

    public String getExpected_return_1() {
        return expected_return_1;
    }

    public String getExpected_return_2() {
        return expected_return_2;
    }

    public String getFulfil_purchase_situation() {
        return fulfil_purchase_situation;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getFund_category() {
        return fund_category;
    }

    public String getFund_code() {
        return fund_code;
    }

    public String getFund_name() {
        return fund_name;
    }

    public String getFund_online_state() {
        return fund_online_state;
    }

    public String getFund_property() {
        return fund_property;
    }

    public String getFund_risk() {
        return fund_risk;
    }

    public String getFund_state() {
        return fund_state;
    }

    public String getFund_style() {
        return fund_style;
    }

    public String getFund_type() {
        return fund_type;
    }

    public String getHas_aum_tracks() {
        return has_aum_tracks;
    }

    public String getHas_exp() {
        return has_exp;
    }

    /**
     * Returns the raw id text. Equality checks need equals, and sorting needs parsing if ids are
     * numeric, since "10" sorts before "9" as text.
     */
    public String getId() {
        return id;
    }

    public String getIndex_name() {
        return index_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInvest_field() {
        return invest_field;
    }

    public String getInvestment_field() {
        return investment_field;
    }

    public String getInvestment_orientation() {
        return investment_orientation;
    }

    public String getInvestment_risk() {
        return investment_risk;
    }

    public String getInvestment_strategy() {
        return investment_strategy;
    }

    public String getInvestment_strategy_1() {
        return investment_strategy_1;
    }

    public String getInvestment_strategy_2() {
        return investment_strategy_2;
    }

    public String getInvestment_type() {
        return investment_type;
    }

    public String getIs_app_show() {
        return is_app_show;
    }

    public String getIs_channel() {
        return is_channel;
    }

    public String getIs_chosen_tag() {
        return is_chosen_tag;
    }

    /**
     * Returns the is_del text. It is unaffected by is_delete and soft_del.
     */
    public String getIs_del() {
        return is_del;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getIs_existenct() {
        return is_existenct;
    }

    public String getIs_homepage() {
        return is_homepage;
    }

    public String getIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public String getIs_main() {
        return is_main;
    }

    public String getIs_optimization() {
        return is_optimization;
    }

    public String getIs_platform() {
        return is_platform;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getIs_shelve() {
        return is_shelve;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getIs_show_asset() {
        return is_show_asset;
    }

    public String getIs_show_company() {
        return is_show_company;
    }

    public String getIs_show_manager() {
        return is_show_manager;
    }

    public String getIs_show_nv() {
        return is_show_nv;
    }

    public String getIs_show_product() {
        return is_show_product;
    }

    public String getIs_star() {
        return is_star;
    }

    public String getIs_structured() {
        return is_structured;
    }

    public String getIs_white() {
        return is_white;
    }

    public String getIssue_cancel_date() {
        return issue_cancel_date;
    }

    public String getIssue_end_date() {
        return issue_end_date;
    }

    public String getIssue_object() {
        return issue_object;
    }

    public String getIssue_start_date() {
        return issue_start_date;
    }

    public String getIssue_state() {
        return issue_state;
    }

    /**
     * Returns whatever key was last stored, with no lookup or computation behind it.
     */
    public String getKey() {
        return key;
    }

    public String getManager() {
        return manager;
    }

    public String getManager_class() {
        return manager_class;
    }

    public String getManager_code() {
        return manager_code;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getManager_name_s() {
        return manager_name_s;
    }

    public String getManager_phonetic() {
        return manager_phonetic;
    }

    public String getManager_pic() {
        return manager_pic;
    }

    /**
     * The drawdown comes back as text exactly as stored. Sign and percent handling are left to the
     * caller.
     */
    public String getMax_drawdown() {
        return max_drawdown;
    }

    public String getMax_pur() {
        return max_pur;
    }

    public String getMax_sale() {
        return max_sale;
    }

    public String getMax_sub() {
        return max_sub;
    }

    public String getMedia() {
        return media;
    }

    public String getMedia_duration() {
        return media_duration;
    }

    public String getMedia_guest() {
        return media_guest;
    }

    public String getMedia_place() {
        return media_place;
    }

    public String getMime_type() {
        return mime_type;
    }

    public String getMin_hold() {
        return min_hold;
    }

    public String getMin_hold_share() {
        return min_hold_share;
    }

    public String getMin_pur() {
        return min_pur;
    }

    public String getMin_redeem_share() {
        return min_redeem_share;
    }

    public String getMin_sale() {
        return min_sale;
    }

    public String getMin_share() {
        return min_share;
    }

    public String getMin_snd_pur() {
        return min_snd_pur;
    }

    public String getMin_snd_sub() {
        return min_snd_sub;
    }

    public String getMin_sub() {
        return min_sub;
    }

    public String getNv_unit() {
        return nv_unit;
    }

    /**
     * page_views is returned as text. Summing views across records needs each value parsed, with
     * nulls skipped or treated as zero by the caller.
     */
    public String getPage_views() {
        return page_views;
    }

    public String getPay_interest_type() {
        return pay_interest_type;
    }

    public String getPe_term() {
        return pe_term;
    }

    public String getPerson_in_charge() {
        return person_in_charge;
    }

    public String getPoster() {
        return poster;
    }

    public String getProd_types() {
        return prod_types;
    }

    public String getProduct_abbr_name() {
        return product_abbr_name;
    }

    public String getProduct_class() {
        return product_class;
    }

    public String getProduct_class_display() {
        return product_class_display;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_full_name() {
        return product_full_name;
    }

    public String getProduct_status() {
        return product_status;
    }

    public String getProduct_term_1() {
        return product_term_1;
    }

    public String getProduct_term_2() {
        return product_term_2;
    }

    public String getProduct_term_type() {
        return product_term_type;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProject_status_1() {
        return project_status_1;
    }

    public String getProject_status_2() {
        return project_status_2;
    }

    public String getProportion() {
        return proportion;
    }

    public String getPublic_time() {
        return public_time;
    }

    public String getPublish_platform() {
        return publish_platform;
    }

    public String getPublish_platform_type() {
        return publish_platform_type;
    }

    public String getRegister_number() {
        return register_number;
    }

    /**
     * Returns rehabilitation_nv alone. The other net-value getters are unaffected.
     */
    public String getRehabilitation_nv() {
        return rehabilitation_nv;
    }

    public String getRoad_show_type() {
        return road_show_type;
    }

    public String getRr_in_five_year() {
        return rr_in_five_year;
    }

    public String getRr_in_single_month() {
        return rr_in_single_month;
    }

    public String getRr_in_single_year() {
        return rr_in_single_year;
    }

    public String getRr_in_six_month() {
        return rr_in_six_month;
    }

    public String getRr_in_three_month() {
        return rr_in_three_month;
    }

    public String getRr_in_three_year() {
        return rr_in_three_year;
    }

    /**
     * Returns the cumulative figure as stored. It is not computed from
     * getAnnualized_rr_since_start or the period returns.
     */
    public String getRr_since_start() {
        return rr_since_start;
    }

    public String getRr_since_this_year() {
        return rr_since_this_year;
    }

    public String getSales_platform() {
        return sales_platform;
    }

    public String getShare_type() {
        return share_type;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSoft_del() {
        return soft_del;
    }

    public String getStar_image() {
        return star_image;
    }

    public String getState_shelve() {
        return state_shelve;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getSubscribe_state() {
        return subscribe_state;
    }

    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The scale comes back as text, with no unit attached.
     */
    public String getTotal_scale() {
        return total_scale;
    }

    public String getTotal_value() {
        return total_value;
    }

    public String getTrademark() {
        return trademark;
    }

    public String getTrading_date() {
        return trading_date;
    }

    public String getTrustees() {
        return trustees;
    }

    /**
     * Reads unit_nv only. getNv_unit reads a different field.
     */
    public String getUnit_nv() {
        return unit_nv;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getUpload_time_nv() {
        return upload_time_nv;
    }

    public String getUpload_timestamp() {
        return upload_timestamp;
    }

    /**
     * word is the last getter in alphabetical order and, like the rest, simply returns its field.
     */
    public String getWord() {
        return word;
    }

    /**
     * Setters, also in alphabetical order, store the argument without validation. Null and the
     * empty string are both accepted, and each call replaces the previous value, so the last write
     * wins.
     */
    public void setAccumulated_nv(String accumulated_nv) {
        this.accumulated_nv = accumulated_nv;
    }

    public void setAdvisor_code(String advisor_code) {
        this.advisor_code = advisor_code;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setAmac_id(String amac_id) {
        this.amac_id = amac_id;
    }

    public void setAnnualized_rr_since_start(String annualized_rr_since_start) {
        this.annualized_rr_since_start = annualized_rr_since_start;
    }

    public void setApp_limited_news_filter(String app_limited_news_filter) {
        this.app_limited_news_filter = app_limited_news_filter;
    }

    public void setAppointment_end_time(String appointment_end_time) {
        this.appointment_end_time = appointment_end_time;
    }

    public void setAppointment_start_time(String appointment_start_time) {
        this.appointment_start_time = appointment_start_time;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setAsset_allocation_1(String asset_allocation_1) {
        this.asset_allocation_1 = asset_allocation_1;
    }

    public void setAsset_allocation_2(String asset_allocation_2) {
        this.asset_allocation_2 = asset_allocation_2;
    }

    public void setCapital_type(String capital_type) {
        this.capital_type = capital_type;
    }

    public void setCarry_over_type(String carry_over_type) {
        this.carry_over_type = carry_over_type;
    }

    /**
     * Updates category alone. category_type, sub_category and fund_category keep their values.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollect_status_sale(String collect_status_sale) {
        this.collect_status_sale = collect_status_sale;
    }

    public void setCompany_abbr_name(String company_abbr_name) {
        this.company_abbr_name = company_abbr_name;
    }

    public void setCompany_class(String company_class) {
        this.company_class = company_class;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCompany_full_name(String company_full_name) {
        this.company_full_name = company_full_name;
    }

    public void setCompany_phonetic(String company_phonetic) {
        this.company_phonetic = company_phonetic;
    }

    public void setComposite_rr(String composite_rr) {
        this.composite_rr = composite_rr;
    }

    public void setConfirm_investment_strategy(String confirm_investment_strategy) {
        this.confirm_investment_strategy = confirm_investment_strategy;
    }

    public void setConfirm_product_type(String confirm_product_type) {
        this.confirm_product_type = confirm_product_type;
    }

    /**
     * Accepts any text, including non-numeric values that later fail parsing. For example, "abc"
     * is stored, and Integer.parseInt then throws NumberFormatException.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomized_participle(String customized_participle) {
        this.customized_participle = customized_participle;
    }

    public void setDeclare_state(String declare_state) {
        this.declare_state = declare_state;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public void setEstablishment_date(String establishment_date) {
        this.establishment_date = establishment_date;
    }

    public void setExpected_return_1(String expected_return_1) {
        this.expected_return_1 = expected_return_1;
    }

    public void setExpected_return_2(String expected_return_2) {
        this.expected_return_2 = expected_return_2;
    }

    public void setFulfil_purchase_situation(String fulfil_purchase_situation) {
        this.fulfil_purchase_situation = fulfil_purchase_situation;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setFund_category(String fund_category) {
        this.fund_category = fund_category;
    }

    public void setFund_code(String fund_code) {
        this.fund_code = fund_code;
    }

    public void setFund_name(String fund_name) {
        this.fund_name = fund_name;
    }

    public void setFund_online_state(String fund_online_state) {
        this.fund_online_state = fund_online_state;
    }

    public void setFund_property(String fund_property) {
        this.fund_property = fund_property;
    }

    public void setFund_risk(String fund_risk) {
        this.fund_risk = fund_risk;
    }

    public void setFund_state(String fund_state) {
        this.fund_state = fund_state;
    }

    public void setFund_style(String fund_style) {
        this.fund_style = fund_style;
    }

    public void setFund_type(String fund_type) {
        this.fund_type = fund_type;
    }

    public void setHas_aum_tracks(String has_aum_tracks) {
        this.has_aum_tracks = has_aum_tracks;
    }

    public void setHas_exp(String has_exp) {
        this.has_exp = has_exp;
    }

    /**
     * Replaces the id outright. Because equals is not overridden, changing id does not alter how
     * the instance behaves as a map key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInvest_field(String invest_field) {
        this.invest_field = invest_field;
    }

    public void setInvestment_field(String investment_field) {
        this.investment_field = investment_field;
    }

    public void setInvestment_orientation(String investment_orientation) {
        this.investment_orientation = investment_orientation;
    }

    public void setInvestment_risk(String investment_risk) {
        this.investment_risk = investment_risk;
    }

    public void setInvestment_strategy(String investment_strategy) {
        this.investment_strategy = investment_strategy;
    }

    public void setInvestment_strategy_1(String investment_strategy_1) {
        this.investment_strategy_1 = investment_strategy_1;
    }

    public void setInvestment_strategy_2(String investment_strategy_2) {
        this.investment_strategy_2 = investment_strategy_2;
    }

    public void setInvestment_type(String investment_type) {
        this.investment_type = investment_type;
    }

    public void setIs_app_show(String is_app_show) {
        this.is_app_show = is_app_show;
    }

    public void setIs_channel(String is_channel) {
        this.is_channel = is_channel;
    }

    public void setIs_chosen_tag(String is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    /**
     * Sets is_del only. is_delete and soft_del must be set separately if code reads them.
     */
    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_existenct(String is_existenct) {
        this.is_existenct = is_existenct;
    }

    public void setIs_homepage(String is_homepage) {
        this.is_homepage = is_homepage;
    }

    public void setIs_hotsell_tag(String is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public void setIs_optimization(String is_optimization) {
        this.is_optimization = is_optimization;
    }

    public void setIs_platform(String is_platform) {
        this.is_platform = is_platform;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_shelve(String is_shelve) {
        this.is_shelve = is_shelve;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setIs_show_asset(String is_show_asset) {
        this.is_show_asset = is_show_asset;
    }

    public void setIs_show_company(String is_show_company) {
        this.is_show_company = is_show_company;
    }

    public void setIs_show_manager(String is_show_manager) {
        this.is_show_manager = is_show_manager;
    }

    public void setIs_show_nv(String is_show_nv) {
        this.is_show_nv = is_show_nv;
    }

    public void setIs_show_product(String is_show_product) {
        this.is_show_product = is_show_product;
    }

    public void setIs_star(String is_star) {
        this.is_star = is_star;
    }

    public void setIs_structured(String is_structured) {
        this.is_structured = is_structured;
    }

    public void setIs_white(String is_white) {
        this.is_white = is_white;
    }

    public void setIssue_cancel_date(String issue_cancel_date) {
        this.issue_cancel_date = issue_cancel_date;
    }

    public void setIssue_end_date(String issue_end_date) {
        this.issue_end_date = issue_end_date;
    }

    public void setIssue_object(String issue_object) {
        this.issue_object = issue_object;
    }

    public void setIssue_start_date(String issue_start_date) {
        this.issue_start_date = issue_start_date;
    }

    public void setIssue_state(String issue_state) {
        this.issue_state = issue_state;
    }

    /**
     * Stores the key text unchanged. Passing null clears it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setManager_class(String manager_class) {
        this.manager_class = manager_class;
    }

    public void setManager_code(String manager_code) {
        this.manager_code = manager_code;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public void setManager_name_s(String manager_name_s) {
        this.manager_name_s = manager_name_s;
    }

    public void setManager_phonetic(String manager_phonetic) {
        this.manager_phonetic = manager_phonetic;
    }

    public void setManager_pic(String manager_pic) {
        this.manager_pic = manager_pic;
    }

    public void setMax_drawdown(String max_drawdown) {
        this.max_drawdown = max_drawdown;
    }

    public void setMax_pur(String max_pur) {
        this.max_pur = max_pur;
    }

    public void setMax_sale(String max_sale) {
        this.max_sale = max_sale;
    }

    /**
     * Stores max_sub with no comparison to min_sub, so setting it below the current min_sub
     * succeeds.
     */
    public void setMax_sub(String max_sub) {
        this.max_sub = max_sub;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setMedia_duration(String media_duration) {
        this.media_duration = media_duration;
    }

    public void setMedia_guest(String media_guest) {
        this.media_guest = media_guest;
    }

    public void setMedia_place(String media_place) {
        this.media_place = media_place;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setMin_hold(String min_hold) {
        this.min_hold = min_hold;
    }

    public void setMin_hold_share(String min_hold_share) {
        this.min_hold_share = min_hold_share;
    }

    public void setMin_pur(String min_pur) {
        this.min_pur = min_pur;
    }

    public void setMin_redeem_share(String min_redeem_share) {
        this.min_redeem_share = min_redeem_share;
    }

    public void setMin_sale(String min_sale) {
        this.min_sale = min_sale;
    }

    public void setMin_share(String min_share) {
        this.min_share = min_share;
    }

    public void setMin_snd_pur(String min_snd_pur) {
        this.min_snd_pur = min_snd_pur;
    }

    public void setMin_snd_sub(String min_snd_sub) {
        this.min_snd_sub = min_snd_sub;
    }

    /**
     * Sets min_sub without checking max_sub. Order the two calls however you like, since neither
     * validates the other.
     */
    public void setMin_sub(String min_sub) {
        this.min_sub = min_sub;
    }

    /**
     * Writes nv_unit only. unit_nv and rehabilitation_nv are unaffected.
     */
    public void setNv_unit(String nv_unit) {
        this.nv_unit = nv_unit;
    }

    public void setPage_views(String page_views) {
        this.page_views = page_views;
    }

    public void setPay_interest_type(String pay_interest_type) {
        this.pay_interest_type = pay_interest_type;
    }

    public void setPe_term(String pe_term) {
        this.pe_term = pe_term;
    }

    public void setPerson_in_charge(String person_in_charge) {
        this.person_in_charge = person_in_charge;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setProd_types(String prod_types) {
        this.prod_types = prod_types;
    }

    public void setProduct_abbr_name(String product_abbr_name) {
        this.product_abbr_name = product_abbr_name;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }

    public void setProduct_class_display(String product_class_display) {
        this.product_class_display = product_class_display;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setProduct_full_name(String product_full_name) {
        this.product_full_name = product_full_name;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public void setProduct_term_1(String product_term_1) {
        this.product_term_1 = product_term_1;
    }

    public void setProduct_term_2(String product_term_2) {
        this.product_term_2 = product_term_2;
    }

    public void setProduct_term_type(String product_term_type) {
        this.product_term_type = product_term_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProject_status_1(String project_status_1) {
        this.project_status_1 = project_status_1;
    }

    public void setProject_status_2(String project_status_2) {
        this.project_status_2 = project_status_2;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public void setPublish_platform(String publish_platform) {
        this.publish_platform = publish_platform;
    }

    public void setPublish_platform_type(String publish_platform_type) {
        this.publish_platform_type = publish_platform_type;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public void setRehabilitation_nv(String rehabilitation_nv) {
        this.rehabilitation_nv = rehabilitation_nv;
    }

    public void setRoad_show_type(String road_show_type) {
        this.road_show_type = road_show_type;
    }

    public void setRr_in_five_year(String rr_in_five_year) {
        this.rr_in_five_year = rr_in_five_year;
    }

    public void setRr_in_single_month(String rr_in_single_month) {
        this.rr_in_single_month = rr_in_single_month;
    }

    public void setRr_in_single_year(String rr_in_single_year) {
        this.rr_in_single_year = rr_in_single_year;
    }

    public void setRr_in_six_month(String rr_in_six_month) {
        this.rr_in_six_month = rr_in_six_month;
    }

    public void setRr_in_three_month(String rr_in_three_month) {
        this.rr_in_three_month = rr_in_three_month;
    }

    public void setRr_in_three_year(String rr_in_three_year) {
        this.rr_in_three_year = rr_in_three_year;
    }

    /**
     * Setting rr_since_start does not recompute annualized_rr_since_start or any period return.
     */
    public void setRr_since_start(String rr_since_start) {
        this.rr_since_start = rr_since_start;
    }

    public void setRr_since_this_year(String rr_since_this_year) {
        this.rr_since_this_year = rr_since_this_year;
    }

    public void setSales_platform(String sales_platform) {
        this.sales_platform = sales_platform;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSoft_del(String soft_del) {
        this.soft_del = soft_del;
    }

    public void setStar_image(String star_image) {
        this.star_image = star_image;
    }

    public void setState_shelve(String state_shelve) {
        this.state_shelve = state_shelve;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public void setSubscribe_state(String subscribe_state) {
        this.subscribe_state = subscribe_state;
    }

    /**
     * Stores the threshold amount only. Call setSubscribe_threshold_unit too when the unit
     * changes.
     */
    public void setSubscribe_threshold(String subscribe_threshold) {
        this.subscribe_threshold = subscribe_threshold;
    }

    public void setSubscribe_threshold_unit(String subscribe_threshold_unit) {
        this.subscribe_threshold_unit = subscribe_threshold_unit;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_scale(String total_scale) {
        this.total_scale = total_scale;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public void setTrading_date(String trading_date) {
        this.trading_date = trading_date;
    }

    public void setTrustees(String trustees) {
        this.trustees = trustees;
    }

    /**
     * Writes unit_nv only. nv_unit keeps whatever it held.
     */
    public void setUnit_nv(String unit_nv) {
        this.unit_nv = unit_nv;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setUpload_time_nv(String upload_time_nv) {
        this.upload_time_nv = upload_time_nv;
    }

    public void setUpload_timestamp(String upload_timestamp) {
        this.upload_timestamp = upload_timestamp;
    }

    /**
     * Stores word as given. It is the last accessor and follows the same store-without-checks
     * rule.
     */
    public void setWord(String word) {
        this.word = word;
    }

}
