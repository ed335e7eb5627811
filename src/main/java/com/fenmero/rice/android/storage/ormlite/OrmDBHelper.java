/*
 * Opens one process-wide ORMLite SQLite database through getInstance, creates the SearchHistory
 * and SearchResult tables of services.fundsearch the first time the file is created, and lets
 * callers empty either table while keeping its schema.
 */
package com.fenmero.rice.android.storage.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenmero.rice.android.services.fundsearch.SearchHistory;
import com.fenmero.rice.android.services.fundsearch.SearchResult;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The app's ORMLite database: the fund search's keyword history and result table. */
public class OrmDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "rice_orm.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Shared by every caller; it is created once, under the class lock of getInstance.
     */
    private static OrmDBHelper instance;

    private OrmDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized OrmDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds on to the activity or
            // service that first asked for it.
            instance = new OrmDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, SearchResult.class);
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so a failure to create either table is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public <T> void clearTable(Class<T> table) throws SQLException {
        // Deletes every row of the given entity's table through the helper's own connection
        // source; the table and its columns stay.
        TableUtils.clearTable(getConnectionSource(), table);
    }
}
