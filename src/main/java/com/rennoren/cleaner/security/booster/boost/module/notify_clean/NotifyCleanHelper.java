package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.text.format.DateFormat;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.data.model.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.data.model.NotifyRecord;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanListTableDao;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanSelectedTableDao;
import com.rennoren.cleaner.security.booster.boost.event.Probe;
import com.rennoren.cleaner.security.booster.boost.font.ImageBindings;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;

import dap.phone.junk.clean.booster.R;

import g.b.a.h.e_2;
import g.b.a.l.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers over two tables: the list table of notification items and the selected table of
 * NotifyRecord rows, whose package names getSelectedPackageNames returns.
 */
public class NotifyCleanHelper {
    /**
     * Builds an item that is not read from the database. It has fixed notifyId and sendTime
     * values, and only the displayed time comes from the clock.
     */
    public static NotifyCleanItem buildDefaultItem() {
        NotifyCleanItem notifyCleanItem = new NotifyCleanItem();
        notifyCleanItem.setNotifyId(-12138);
        notifyCleanItem.setPackageName(ImageBindings.packageName);
        notifyCleanItem.setTitle(RennoRenApplication.getInstance().getString(R.string.fb));
        notifyCleanItem.setContent(RennoRenApplication.getInstance().getString(R.string.jo));
        // Current wall-clock time in 24-hour form, e.g. "14:05". It is independent of sendTime.
        String time = DateFormat.format("HH:mm",
                new Date(System.currentTimeMillis())).toString();
        notifyCleanItem.setTime(time);
        notifyCleanItem.setSendTime(10000000000000L);
        return notifyCleanItem;
    }

    public static void deleteAllNotifyItems() {
        g.b.a.a dao = getListDao(true);
        dao.u().d().a(NotifyCleanItem.class);
    }

    /**
     * Targets selected-table rows whose MPackageName equals pkgName. The callback is attached
     * first, and the query built from queryBuilder is passed in last.
     */
    public static void deleteSelectedByPackage(String pkgName) {
        g.b.a.a dao = getSelectedDao(true);
        e_2 deleteQuery = dao.u().d();
        // Acts only when r.d() holds. The result is cast to a raw ArrayList before being handed to
        // the dao.
        deleteQuery.p(r -> {
            if (r.d()) {
                getSelectedDao(true).k((ArrayList) r.b());
            }
        });
        f_2 queryBuilder = dao.P();
        queryBuilder.m(NotifyCleanSelectedTableDao.Properties.MPackageName.a(pkgName));
        deleteQuery.l(queryBuilder.c());
    }

    /**
     * Same flow as deleteSelectedByPackage, but on the list table.
     */
    public static void deleteListByPackage(String pkgName) {
        g.b.a.a dao = getListDao(true);
        e_2 deleteQuery = dao.u().d();
        deleteQuery.p(r -> {
            if (r.d()) {
                getListDao(true).k((ArrayList) r.b());
            }
        });
        f_2 queryBuilder = dao.P();
        queryBuilder.m(NotifyCleanListTableDao.Properties.MPackageName.a(pkgName));
        deleteQuery.l(queryBuilder.c());
    }

    /**
     * Uses the dao opened with write false. Rows are ordered by MSendTime.
     */
    public static List<NotifyCleanItem> getAllSortedBySendTime() {
        g.b.a.a dao = getListDao(false);
        f_2<NotifyCleanItem> queryBuilder = dao.P();
        queryBuilder.l(NotifyCleanListTableDao.Properties.MSendTime);
        return queryBuilder.j();
    }

    /**
     * write is passed straight to DatabaseProvider.getDao. Every caller that changes rows passes
     * true.
     */
    private static NotifyCleanListTableDao getListDao(boolean write) {
        return DatabaseProvider.getDao(RennoRenApplication.getInstance(),
                write).getNotifyCleanListTableDao();
    }

    /**
     * Never returns null. A null or empty query result gives an empty list, and duplicates are
     * kept in query order.
     */
    public static List<String> getSelectedPackageNames() {
        ArrayList<String> blockedPackages = new ArrayList<>();
        List<NotifyRecord> records = getSelectedDao(false).P().j();
        if (records == null || records.isEmpty()) {
            return blockedPackages;
        }
        for (NotifyRecord item : records) {
            blockedPackages.add(item.getPackageName());
        }
        return blockedPackages;
    }

    private static NotifyCleanSelectedTableDao getSelectedDao(boolean write) {
        return DatabaseProvider.getDao(RennoRenApplication.getInstance(),
                write).getNotifyCleanSelectedTableDao();
    }

    public static void insertItem(NotifyCleanItem item) {
        getListDao(true).B(item);
    }

    /**
     * listener may be null. Probe is posted, and listener called, only when op.c() holds.
     */
    public static void deleteItem(NotifyCleanItem item, OnCompleteListener listener) {
        e_2 deleteQuery = getListDao(true).u().d();
        deleteQuery.q(op -> {
            if (op.c()) {
                EventBus.c().m(new Probe());
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        deleteQuery.f(item);
    }

    public static void deleteSelectedItem(NotifyRecord item) {
        e_2 deleteQuery = getSelectedDao(true).u().d();
        // Unlike deleteItem, Probe is posted without checking op.
        deleteQuery.q(op -> EventBus.c().m(new Probe()));
        deleteQuery.f(item);
    }

    public static void deleteSelectedItems(List<NotifyRecord> items) {
        // Null or empty input returns before any query is created.
        if (items == null || items.isEmpty()) return;
        e_2 deleteQuery = getSelectedDao(true).u().d();
        deleteQuery.q(d -> {
            if (d.d()) {
                EventBus.c().m(new Probe());
            }
        });
        deleteQuery.i(NotifyRecord.class, items);
    }

    /**
     * Finds the stored row by notifyId and copies only title and content onto it. Other fields of
     * the argument are ignored, and if no row comes back nothing is written.
     */
    public static void updateItem(NotifyCleanItem notifyCleanItem) {
        NotifyCleanListTableDao dao = getListDao(true);
        e_2 updateQuery = dao.u().d();
        updateQuery.p(d -> {
            if (d.d()) {
                NotifyCleanItem itemFromDatabase = (NotifyCleanItem) d.b();
                if (itemFromDatabase != null) {
                    itemFromDatabase.setTitle(notifyCleanItem.getTitle());
                    itemFromDatabase.setContent(notifyCleanItem.getContent());
                    dao.U(itemFromDatabase);
                }
            }
        });
        f_2 queryBuilder = dao.P();
        queryBuilder.m(NotifyCleanListTableDao.Properties.MNotifyId.a(notifyCleanItem.getNotifyId()));
        updateQuery.n(queryBuilder.c());
    }

    public interface OnCompleteListener {
        void onComplete();
    }

}
