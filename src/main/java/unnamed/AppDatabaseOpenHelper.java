/*
 * Opens the app database through the DevOpenHelper base and, on an upgrade, hands the three DAO
 * classes to MigrationHelper.migrate without calling the base class's onUpgrade.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.storage.dao.GsDbAnalyticsEventDao;
import com.fenmero.rice.android.storage.dao.SearchHistoryDao;
import com.fenmero.rice.android.storage.dao.SearchResultDao;

import org.greenrobot.greendao.database.Database;

public class AppDatabaseOpenHelper extends DaoMasterBase.DevOpenHelper {
    public AppDatabaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only a rising version runs the step; an equal or lower version leaves the database
        // untouched.
        if (oldVersion < newVersion) {
            MigrationHelper.migrate(db, GsDbAnalyticsEventDao.class, SearchHistoryDao.class, SearchResultDao.class);
        }
    }
}
