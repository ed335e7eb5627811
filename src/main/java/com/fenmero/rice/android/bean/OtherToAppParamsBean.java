/*
 * Plain holder for parameters that arrive through an external scheme link: a main page and tab
 * index, page URL, keyword, phone, and a redirect page, index and URL. It has no parsing or
 * validation. Each field is set and read through its own getter and setter. The int fields default
 * to 0, so a parameter that was never set cannot be told apart from one explicitly set to 0.
 */
package com.fenmero.rice.android.bean;

/**
 * 作用：从外部scheme跳转过来的参数字段管理
 */
public class OtherToAppParamsBean {
    /**
     * Indices such as main_page and tab_index are stored unchecked, so callers must keep them
     * within whatever range their screen expects.
     */
    private int main_page;
    private int tab_index;
    private String page_url;
    private String key_word;
    private String phone;
    /**
     * The redirect_page, redirect_index and redirect_url fields are independent of main_page,
     * tab_index and page_url. Nothing here links or fills in one group from the other.
     */
    private int redirect_page;
    private int redirect_index;
    private String redirect_url;

    public String getKey_word() {
        return key_word;
    }

    public int getMain_page() {
        return main_page;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPhone() {
        return phone;
    }

    public int getRedirect_index() {
        return redirect_index;
    }

    public int getRedirect_page() {
        return redirect_page;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public int getTab_index() {
        return tab_index;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setMain_page(int main_page) {
        this.main_page = main_page;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRedirect_index(int redirect_index) {
        this.redirect_index = redirect_index;
    }

    public void setRedirect_page(int redirect_page) {
        this.redirect_page = redirect_page;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }

    /**
     * Prints only main_page, tab_index, page_url and key_word. Phone and the three redirect fields
     * do not appear in the output.
     */
    @Override
    public String toString() {
        return "OtherToAppParamsBean{" +
                "main_page=" + main_page +
                ", tab_index=" + tab_index +
                ", page_url='" + page_url + '\'' +
                ", key_word='" + key_word + '\'' +
                '}';
    }
}
