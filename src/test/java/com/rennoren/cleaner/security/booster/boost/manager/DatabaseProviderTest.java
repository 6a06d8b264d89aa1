package com.rennoren.cleaner.security.booster.boost.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.database.gen.BatterySaveTableDao;
import com.rennoren.cleaner.security.booster.boost.database.gen.DaoMaster;
import com.rennoren.cleaner.security.booster.boost.model.entity.BatterySaveEntity;
import com.rennoren.cleaner.security.booster.boost.module.power_saving.BatterySaveRecords;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DatabaseProviderTest extends AppTestBase {

    private static void insertAndWait(List<String> packages) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        BatterySaveRecords.insertRecords(packages, false, operation -> done.set(true));
        for (int i = 0; i < 1000 && !done.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("the async insert reported back", done.get());
    }

    /**
     * The battery saver's records go through DatabaseProvider's session into the app's database
     * and are read back; the package column is unique, so saving a package again replaces its row.
     */
    @Test
    public void savedRecordsAreReadBackAndASecondSaveReplacesTheRow() throws Exception {
        android.app.Application app = startApp();
        String a = "test.saved.a." + System.nanoTime();
        String b = "test.saved.b." + System.nanoTime();
        insertAndWait(Arrays.asList(a, b));
        List<String> saving = BatterySaveRecords.loadExpiredPackages();
        assertTrue(saving.contains(a) && saving.contains(b));

        insertAndWait(Arrays.asList(a));
        BatterySaveTableDao dao = DatabaseProvider.getDao(app, false).getBatterySaveTableDao();
        List<BatterySaveEntity> rows = dao.queryBuilder()
                .where(BatterySaveTableDao.Properties.MRunningAppPackage.eq(a)).list();
        assertEquals(1, rows.size());
        assertEquals(10 * 60 * 1000L, rows.get(0).getBoostOverTime() - rows.get(0).getBoostTime());
    }

    /** A version-2 database gets the over-time column, filled with boost time + 10 minutes. */
    @Test
    public void upgradeFromVersionTwoAddsTheOverTimeColumn() {
        SQLiteDatabase old = SQLiteDatabase.create(null);
        old.execSQL("CREATE TABLE BATTERY_SAVE_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " M_RUNNING_APP_PACKAGE TEXT UNIQUE, M_BOOST_TIME INTEGER NOT NULL)");
        old.execSQL("INSERT INTO BATTERY_SAVE_TABLE (M_RUNNING_APP_PACKAGE, M_BOOST_TIME) VALUES ('p', 1000000)");
        DaoMaster.OpenHelper helper = (DaoMaster.OpenHelper) DatabaseProvider.getHelper(startApp());
        helper.onUpgrade(new StandardDatabase(old), 2, DaoMaster.SCHEMA_VERSION);
        try (Cursor cursor = old.rawQuery("SELECT M_BOOST_OVER_TIME FROM BATTERY_SAVE_TABLE", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1600000L, cursor.getLong(0));
        }
        old.close();
    }
}
