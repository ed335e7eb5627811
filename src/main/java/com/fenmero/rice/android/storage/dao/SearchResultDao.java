/*
 * Maps SearchResult entities, each holding a fund code, a name and a detail address, onto a
 * four-column SQLite table for greenDAO. Unlike the other DAOs it reads and writes the entity's
 * public fields directly instead of calling accessors. greenDAO fills statements through
 * bindValues, builds entities through readEntity and writes the new row id back through
 * updateKeyAfterInsert. All of them rely on the column order id, code, name, url.
 */
package com.fenmero.rice.android.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenmero.rice.android.storage.entity.SearchResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for table "SEARCH_RESULT" (written in the form greenDAO's generator gives).
 * FUND_CODE is unique, so each fund is stored at most once.
 */
public class SearchResultDao extends AbstractDao<SearchResult, Long> {

    public static final String TABLENAME = "SEARCH_RESULT";

    /** Properties of entity SearchResult; they name the table's columns. */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets past the starting offset, and also bind slots 1
         * to 4. Adding a column means changing Properties, createTable, bindValues and readEntity
         * together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FundCode = new Property(1, String.class, "fundCode", false, "FUND_CODE");
        public final static Property FundName = new Property(2, String.class, "fundName", false, "FUND_NAME");
        public final static Property DetailUrl = new Property(3, String.class, "detailUrl", false, "DETAIL_URL");
    }

    public SearchResultDao(DaoConfig config) {
        super(config);
    }

    public SearchResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Rows with NULL codes do not collide, since SQLite treats each NULL as distinct under a
        // UNIQUE constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FUND_CODE\" TEXT UNIQUE ," + // 1: fundCode
                "\"FUND_NAME\" TEXT," + // 2: fundName
                "\"DETAIL_URL\" TEXT);"); // 3: detailUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchResult entity) {
        // Clearing bindings first makes every null field below bind as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id leaves slot 1 as NULL, so SQLite assigns the row id; a set id targets that
        // exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fundCode = entity.fundCode;
        // A null fund code is stored as NULL, not as an empty string, so such rows never trip the
        // uniqueness check.
        if (fundCode != null) {
            stmt.bindString(2, fundCode);
        }

        String fundName = entity.fundName;
        if (fundName != null) {
            stmt.bindString(3, fundName);
        }

        String detailUrl = entity.detailUrl;
        if (detailUrl != null) {
            stmt.bindString(4, detailUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchResult entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fundCode = entity.fundCode;
        if (fundCode != null) {
            stmt.bindString(2, fundCode);
        }

        String fundName = entity.fundName;
        if (fundName != null) {
            stmt.bindString(3, fundName);
        }

        String detailUrl = entity.detailUrl;
        if (detailUrl != null) {
            stmt.bindString(4, detailUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchResult readEntity(Cursor cursor, int offset) {
        // The new entity is filled by the refill overload, so both read paths share one column
        // mapping; this needs SearchResult's no-argument constructor.
        SearchResult entity = new SearchResult();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchResult entity, int offset) {
        // Each column becomes null when it is NULL; for example, a row with a code but no detail
        // address gives detailUrl null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.fundCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.fundName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.detailUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchResult entity, long rowId) {
        // Setting the field lets later updates find the row, and the returned Long becomes
        // greenDAO's key for it.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SearchResult entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchResult entity) {
        // An entity counts as stored when its id is set, whatever the other fields hold.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue update statements for stored entities.
        return true;
    }

}
