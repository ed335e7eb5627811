/*
 * Maps GsDbAnalyticsEvent entities to a two-column SQLite table for greenDAO: an auto-incremented
 * id and one text column. greenDAO calls bindValues to fill insert and update statements. It calls
 * the readEntity methods to build or refill an entity from a cursor row starting at an offset, and
 * updateKeyAfterInsert to copy the new row id back. The column order in Properties, createTable,
 * the bind slots and the cursor offsets must all agree.
 */
package com.fenmero.rice.android.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenmero.rice.android.bean.analytics.GsDbAnalyticsEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for table "GS_DB_ANALYTICS_EVENT" (written in the form greenDAO's generator gives).
 */
public class GsDbAnalyticsEventDao extends AbstractDao<GsDbAnalyticsEvent, Long> {

    public static final String TABLENAME = "GS_DB_ANALYTICS_EVENT";

    /** Properties of entity GsDbAnalyticsEvent; they name the table's columns. */
    public static class Properties {
        /**
         * Property ordinals 0 and 1 equal the cursor offsets and the bind slots minus one. The
         * true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GsAnalyticsEvent = new Property(1, String.class, "gsAnalyticsEvent", false, "GS_ANALYTICS_EVENT");
    }

    public GsDbAnalyticsEventDao(DaoConfig config) {
        super(config);
    }

    public GsDbAnalyticsEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table on a database that already has it does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GS_DB_ANALYTICS_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GS_ANALYTICS_EVENT\" TEXT);"); // 1: gsAnalyticsEvent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GS_DB_ANALYTICS_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GsDbAnalyticsEvent entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
        // slots this entity leaves unbound; those slots bind as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so on insert SQLite's AUTOINCREMENT assigns the next
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gsAnalyticsEvent = entity.getGsAnalyticsEvent();
        if (gsAnalyticsEvent != null) {
            stmt.bindString(2, gsAnalyticsEvent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GsDbAnalyticsEvent entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gsAnalyticsEvent = entity.getGsAnalyticsEvent();
        if (gsAnalyticsEvent != null) {
            stmt.bindString(2, gsAnalyticsEvent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so column n is read at
        // offset + n.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GsDbAnalyticsEvent readEntity(Cursor cursor, int offset) {
        // Both columns map back to null when the stored value is NULL, so an event saved without
        // text reads back as null, not as an empty string.
        GsDbAnalyticsEvent entity = new GsDbAnalyticsEvent( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // gsAnalyticsEvent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GsDbAnalyticsEvent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGsAnalyticsEvent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(GsDbAnalyticsEvent entity, long rowId) {
        // After an insert the entity gets its new row id, so later updates and deletes by key find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GsDbAnalyticsEvent entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GsDbAnalyticsEvent entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to existing rows back with update statements.
        return true;
    }

}
