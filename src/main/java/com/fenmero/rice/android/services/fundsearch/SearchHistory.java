/*
 * ORMLite row for the search_history table, storing one past search keyword with an id the
 * database generates.
 */
package com.fenmero.rice.android.services.fundsearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "search_history")
public class SearchHistory {

    @DatabaseField(generatedId = true, columnName = "id")
    private int    id;

    /**
     * Unique column: inserting a keyword that is already stored fails at the database instead of
     * adding a second row.
     */
    @DatabaseField(unique = true)
    private String keyword;

    private SearchHistory() {
    }

    public SearchHistory(String keyword) {
        this.keyword = keyword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
