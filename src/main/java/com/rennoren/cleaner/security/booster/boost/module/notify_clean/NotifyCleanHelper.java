/*
 * Static helpers over two greenDAO tables reached through DatabaseProvider: a list table of
 * NotifyCleanItem rows and a selected table of NotifyRecord rows. Reads run at once on the calling
 * thread through a readable dao. Most writes open an AsyncSession on a writable dao and act in a
 * listener, so their effect lands after the method returns. Package-based deletes work in two
 * steps: an async query lists the matching rows, then the listener deletes that list in one
 * transaction. Three of the async writes post NotifyCleanAppsChangedEvent on the main thread when
 * the session reports back.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.text.format.DateFormat;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyRecord;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanListTableDao;
import com.rennoren.cleaner.security.booster.boost.database.gen.NotifyCleanSelectedTableDao;
import com.rennoren.cleaner.security.booster.boost.event.NotifyCleanAppsChangedEvent;
import com.rennoren.cleaner.security.booster.boost.font.ImageBindings;
import com.rennoren.cleaner.security.booster.boost.manager.DatabaseProvider;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotifyCleanHelper {
    /**
     * Builds an unsaved item from fixed values and two string resources. time is the current clock
     * as HH:mm, e.g. 09:05. sendTime is fixed at 10^13, which is larger than present-day epoch
     * milliseconds, so in an ascending sendTime order it comes after items holding such values.
     */
    public static NotifyCleanItem buildDefaultItem() {
        NotifyCleanItem notifyCleanItem = new NotifyCleanItem();
        notifyCleanItem.setNotifyId(-12138);
        notifyCleanItem.setPackageName(ImageBindings.pkgNameB);
        notifyCleanItem.setTitle(RennoRenApplication.getInstance().getString(R.string.fb));
        notifyCleanItem.setContent(RennoRenApplication.getInstance().getString(R.string.jo));
        String time = DateFormat.format("HH:mm",
                new Date(System.currentTimeMillis())).toString();
        notifyCleanItem.setTime(time);
        notifyCleanItem.setSendTime(10000000000000L);
        return notifyCleanItem;
    }

    public static void deleteAllNotifyItems() {
        // Queues removal of every NotifyCleanItem row and returns before the rows are gone.
        org.greenrobot.greendao.AbstractDao dao = getListDao(true);
        dao.getSession().startAsyncSession().deleteAll(NotifyCleanItem.class);
    }

    /**
     * Removes each selected-table row whose package name equals pkgName. The query queued at the
     * end finds the matches, and the listener set before it deletes them.
     */
    public static void deleteSelectedByPackage(String pkgName) {
        org.greenrobot.greendao.AbstractDao dao = getSelectedDao(true);
        AsyncSession deleteQuery = dao.getSession().startAsyncSession();
        // Acts only when r.isCompletedSucessfully() holds. The result is cast to a raw ArrayList
        // before being handed to the dao.
        deleteQuery.setListener(r -> {
            if (r.isCompletedSucessfully()) {
                // This runs on greenDAO's background executor thread, because setListener is used
                // rather than setListenerMainThread.
                getSelectedDao(true).deleteInTx((ArrayList) r.getResult());
            }
        });
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(NotifyCleanSelectedTableDao.Properties.MPackageName.eq(pkgName));
        deleteQuery.queryList(queryBuilder.build());
    }

    /**
     * Same two-step pattern as deleteSelectedByPackage, applied to the list table's rows for
     * pkgName.
     */
    public static void deleteListByPackage(String pkgName) {
        org.greenrobot.greendao.AbstractDao dao = getListDao(true);
        AsyncSession deleteQuery = dao.getSession().startAsyncSession();
        deleteQuery.setListener(r -> {
            if (r.isCompletedSucessfully()) {
                getListDao(true).deleteInTx((ArrayList) r.getResult());
            }
        });
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(NotifyCleanListTableDao.Properties.MPackageName.eq(pkgName));
        deleteQuery.queryList(queryBuilder.build());
    }

    /**
     * Runs a blocking query on the calling thread and returns all list-table rows, lowest sendTime
     * first.
     */
    public static List<NotifyCleanItem> getAllSortedBySendTime() {
        org.greenrobot.greendao.AbstractDao dao = getListDao(false);
        QueryBuilder<NotifyCleanItem> queryBuilder = dao.queryBuilder();
        queryBuilder.orderAsc(NotifyCleanListTableDao.Properties.MSendTime);
        return queryBuilder.list();
    }

    private static NotifyCleanListTableDao getListDao(boolean write) {
        return DatabaseProvider.getDao(RennoRenApplication.getInstance(),
                write).getNotifyCleanListTableDao();
    }

    /**
     * Collects the package name of each selected-table row in query order and keeps duplicates. An
     * empty or null result gives an empty list, never null.
     */
    public static List<String> getSelectedPackageNames() {
        ArrayList<String> blockedPackages = new ArrayList<>();
        List<NotifyRecord> records = getSelectedDao(false).queryBuilder().list();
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
        // Writes at once; a row with the same key is overwritten rather than duplicated.
        getListDao(true).insertOrReplace(item);
    }

    /**
     * listener may be null. NotifyCleanAppsChangedEvent is posted, and listener called, only when
     * op.isCompleted() holds.
     */
    public static void deleteItem(NotifyCleanItem item, OnCompleteListener listener) {
        AsyncSession deleteQuery = getListDao(true).getSession().startAsyncSession();
        deleteQuery.setListenerMainThread(op -> {
            if (op.isCompleted()) {
                EventBus.getDefault().post(new NotifyCleanAppsChangedEvent());
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        // Queued after the listener is attached, so the callback is in place when the write
        // finishes.
        deleteQuery.insertOrReplace(item);
    }

    public static void deleteSelectedItem(NotifyRecord item) {
        AsyncSession deleteQuery = getSelectedDao(true).getSession().startAsyncSession();
        // Unlike deleteItem, NotifyCleanAppsChangedEvent is posted without checking op.
        deleteQuery.setListenerMainThread(op -> EventBus.getDefault().post(new NotifyCleanAppsChangedEvent()));
        // Queued as an insertOrReplace of item in the selected table.
        deleteQuery.insertOrReplace(item);
    }

    public static void deleteSelectedItems(List<NotifyRecord> items) {
        // Null or empty input returns before any session is opened, so no event is posted.
        if (items == null || items.isEmpty()) return;
        AsyncSession deleteQuery = getSelectedDao(true).getSession().startAsyncSession();
        deleteQuery.setListenerMainThread(d -> {
            if (d.isCompletedSucessfully()) {
                EventBus.getDefault().post(new NotifyCleanAppsChangedEvent());
            }
        });
        // All records are written in one transaction, and the event is posted only if that
        // transaction finishes without error.
        deleteQuery.insertOrReplaceInTx(NotifyRecord.class, items);
    }

    /**
     * Copies only title and content from the argument onto the stored row with the same notifyId;
     * its other fields are ignored. With no match nothing is written. With more than one match
     * queryUnique fails, so the success check skips the update.
     */
    public static void updateItem(NotifyCleanItem notifyCleanItem) {
        NotifyCleanListTableDao dao = getListDao(true);
        AsyncSession updateQuery = dao.getSession().startAsyncSession();
        updateQuery.setListener(d -> {
            if (d.isCompletedSucessfully()) {
                NotifyCleanItem itemFromDatabase = (NotifyCleanItem) d.getResult();
                if (itemFromDatabase != null) {
                    itemFromDatabase.setTitle(notifyCleanItem.getTitle());
                    itemFromDatabase.setContent(notifyCleanItem.getContent());
                    dao.update(itemFromDatabase);
                }
            }
        });
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(NotifyCleanListTableDao.Properties.MNotifyId.eq(notifyCleanItem.getNotifyId()));
        updateQuery.queryUnique(queryBuilder.build());
    }

    /**
     * Callback passed to deleteItem and invoked on the main thread.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

}
