/*
 * A mutable row model: every field has a getter and a setter, and itemType decides which of the
 * others matter. A title row uses title; an option row uses key, content, selected and
 * defaultBoolean.
 */
package com.fenmero.rice.android.api.entity.homepage.earnings;

/**
 * One row of a drop-down filter grid: item type 1 is a group's title, 2 one of its options (key,
 * text, selected, default), 3 the reset/confirm bar.
 */
public class FilterMultiEnty {
    /**
     * No range check; a value outside 1 to 3 is stored as given.
     */
    private int itemType;
    private String title;
    private String content;
    private String key;
    /**
     * Both start false and are independent; nothing here keeps selected and defaultBoolean in
     * step.
     */
    private boolean selected;
    private boolean defaultBoolean;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDefaultBoolean() {
        return defaultBoolean;
    }

    public void setDefaultBoolean(boolean defaultBoolean) {
        this.defaultBoolean = defaultBoolean;
    }
}
