/*
 * Two open helpers for DaoMaster's schema. Both create all tables on a new database. The
 * development helper answers any version change by dropping every table and rebuilding them, so
 * every stored row is lost.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The open helpers of DaoMaster's schema (in greenDAO's generated code they are nested in
 * DaoMaster): OpenHelper creates the tables, DevOpenHelper drops and recreates them on upgrade.
 */
public final class DaoMasterBase {

    /**
     * Private, so callers work only with the nested helper classes.
     */
    private DaoMasterBase() {
    }

    /** Calls createAllTables in onCreate. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            // Plain create without IF NOT EXISTS, since onCreate runs for a new database and, in
            // DevOpenHelper, right after every table was dropped.
            DaoMaster.createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing on a table the old version lacked; onCreate
            // then builds the current tables.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
