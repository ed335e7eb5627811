/*
 * Stores search keywords for greenDAO to insert, read and update, in a table whose KEYWORD column
 * is unique. The entity's key is a primitive int, so this class converts between it and greenDAO's
 * Long key: binding, reading and copying the row id back all go through int. Column positions in
 * Properties, the SQL, the bind slots and the cursor offsets must stay in step.
 */
package com.fenmero.rice.android.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenmero.rice.android.services.fundsearch.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for table "SEARCH_HISTORY" (written in the form greenDAO's generator gives).
 * SearchHistory keeps an int id where 0 means "not stored yet", so id 0 is bound as NULL and
 * SQLite assigns the row id.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /** Properties of entity SearchHistory; they name the table's columns. */
    public static class Properties {
        /**
         * The type is int.class, not Long.class, to match SearchHistory's primitive id.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE on KEYWORD makes SQLite reject a second row with the same keyword. A plain insert
        // of a repeated search raises a constraint error, while insert-or-replace swaps out the
        // old row.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT UNIQUE );"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        int id = entity.getId();
        if (id != 0) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        int id = entity.getId();
        if (id != 0) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is the integer primary key, so every stored row has
        // one; the long is boxed into a Long.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // The entity is built from its keyword alone and its id is set afterwards, since the only
        // constructor used here takes just the keyword.
        SearchHistory entity = new SearchHistory( //
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        entity.setId(cursor.getInt(offset + 0));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The row id is narrowed to int to fit the entity's field, while the full long is returned
        // as the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        if (entity != null) {
            // The int id widens to long, so a stored entity's key is its id, and an entity not
            // stored yet has key 0L rather than null.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // This uses the same rule as bindValues, so an entity gets a key only once its id is
        // non-zero.
        return entity.getId() != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
