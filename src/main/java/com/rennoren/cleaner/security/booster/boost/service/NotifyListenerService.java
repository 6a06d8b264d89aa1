/*
 * Takes notifications from the status bar while notification cleaning is turned on in
 * PreferenceStore. Each clearable notification from a package that NotifyCleanHelper lists as
 * selected becomes a stored NotifyCleanItem, its content PendingIntent is kept, and the
 * notification is removed. Each posted notification is handled on a ThreadManager worker, and a
 * full pass over the active notifications runs after any bind and whenever the app selection
 * changes. Refreshing, posted handling and clearing all hold one shared lock while they edit the
 * item list and the intent map. After each change the list is re-posted to the LiveData and shown
 * through BoostNotifier on the main thread.
 */
package com.rennoren.cleaner.security.booster.boost.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.event.ClearNotificationsEvent;
import com.rennoren.cleaner.security.booster.boost.event.NotifyCleanAppsChangedEvent;
import com.rennoren.cleaner.security.booster.boost.event.LanguageChangedEvent;
import com.rennoren.cleaner.security.booster.boost.manager.BoostNotifier;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanHelper;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyListenerService extends NotificationListenerService {
    {
        getClass().getSimpleName();
    }

    /**
     * Monitor that refreshNotifications, handleNotificationPosted and onClearAllNotifications hold
     * while they edit the list and the intent map, so the worker threads and the main thread don't
     * interleave edits.
     */
    private final Object lock = new Object();

    /**
     * The initial ArrayList is never replaced: it is changed in place and then re-posted, so
     * observers get the same reference every time.
     */
    public final MutableLiveData<List<NotifyCleanItem>> _notifications = new MutableLiveData<>(new ArrayList<>());
    /**
     * Keyed by the StatusBarNotification id, so a later capture with the same id replaces the
     * earlier intent; entries are dropped only when everything is cleared.
     */
    private final HashMap<Integer, PendingIntent> _pendingIntents = new HashMap<>();

    public HashMap<Integer, PendingIntent> getPendingIntents() {
        // Returns the live map itself, which this service edits under getLock.
        return _pendingIntents;
    }

    public MutableLiveData<List<NotifyCleanItem>> getNotifications() {
        return _notifications;
    }

    /** Guards the list and the intent map; held by every thread that edits them. */
    public Object getLock() {
        return lock;
    }

    /**
     * Missing EXTRA_TITLE or EXTRA_TEXT default to "...". Only when both are missing does it fall
     * back to the content-view texts, which come sorted shortest first: for texts "Bob" and "Hi
     * there", the title is "Bob" and the text is "Hi there". It returns null when no texts can be
     * read, and a real title equal to "..." counts as missing.
     */
    private NotifyCleanItem buildNotifyInfo(StatusBarNotification item) {
        Notification notification = item.getNotification();
        String title = notification.extras.getString(Notification.EXTRA_TITLE, "...");
        String text = notification.extras.getString(Notification.EXTRA_TEXT, "...");
        boolean b1 = TextUtils.equals(title, "...");
        boolean b2 = TextUtils.equals(text, "...");
        if (b1 && b2) {
            List<String> items = extractTexts(notification);
            if (items == null || items.isEmpty()) {
                return null;
            }
            if (b1)
                title = items.get(0);
            if (b2)
                text = items.get(items.size() - 1);

        }
        NotifyCleanItem info = new NotifyCleanItem();
        info.setNotifyId(item.getId());
        info.setPackageName(item.getPackageName());
        info.setTitle(title);
        info.setText(text);
        info.setKey(item.getKey());
        info.setPostTime(item.getPostTime());
        // The post time is shown as 24-hour local time, for example 14:05.
        info.setTimeText(DateFormat.format("HH:mm", new Date(item.getPostTime())).toString());
        // The legacy largeIcon bitmap is tried first. Otherwise, on API 23 and above, the large
        // Icon and then the small Icon is loaded as a drawable and scaled. Below API 23 with no
        // bitmap, no icon is set.
        if (item.getNotification().largeIcon != null) {
            info.setIcon(item.getNotification().largeIcon);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (item.getNotification().getLargeIcon() != null)
                    info.setIcon(AppInfoUtils.getScaledIcon(item.getNotification().getLargeIcon().loadDrawable(NotifyListenerService.this)));
                else if (item.getNotification().getSmallIcon() != null)
                    info.setIcon(AppInfoUtils.getScaledIcon(item.getNotification().getSmallIcon().loadDrawable(NotifyListenerService.this)));
            }
        }
        return info;
    }

    private void scheduleRefresh(long delay) {
        // Runs a full refresh on ThreadManager after the delay: 500 ms after a bind and 0 ms when
        // the app selection changes.
        ThreadManager.getInstance().scheduleWithUnit(this::refreshNotifications, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the texts set on the notification's content view by inspecting the
     * RemoteViews actions through reflection. Returns null if nothing could be read.
     */
    public static List<String> extractTexts(Notification notification) {
        RemoteViews views = notification.contentView;
        if (views == null)
            return null;
        List<String> texts = new ArrayList<>();
        try {
            // Reads the private mActions field of RemoteViews; if it is absent or not accessible,
            // the catch below makes the method return null.
            Field field = views.getClass().getDeclaredField("mActions");
            field.setAccessible(true);
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field.get(views);
            for (Parcelable p : actions) {
                // Each action is written to a fresh Parcel and read back from position 0 in its
                // serialized order: tag, view id, method name, and, for setText, a value-type int
                // followed by the CharSequence.
                Parcel parcel = Parcel.obtain();
                p.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                // only reflection actions (tag 2) carry setText calls
                int tag = parcel.readInt();
                if (tag != 2) continue;
                // view id
                parcel.readInt();
                String methodName = parcel.readString();
                if (null == methodName) {
                    continue;
                } else if (methodName.equals("setText")) {
                    // value type
                    parcel.readInt();
                    texts.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim());
                }
                parcel.recycle();
            }
            // Sorts by ascending length, which buildNotifyInfo relies on to take the shortest text
            // as the title and the longest as the text.
            Collections.sort(texts, (left, right) -> left.length() - right.length());
        } catch (Exception e) {
            e.printStackTrace();
            texts = null;
        }
        return texts;
    }

    /**
     * Skips the "android" package, then captures only clearable notifications whose package is
     * non-empty and selected. A capture is cancelled only after buildNotifyInfo has read it, so a
     * notification that yields null stays in the status bar. Each capture is also stored and its
     * contentIntent recorded. The returned list holds only this call's captures.
     */
    private List<NotifyCleanItem> collectAppNotifications(StatusBarNotification... items) {
        List<String> packageNames = NotifyCleanHelper.getSelectedPackageNames();
        final List<NotifyCleanItem> result = new ArrayList<>();
        for (StatusBarNotification item : items) {
            if ("android".equalsIgnoreCase(item.getPackageName()))
                continue;
            if (item.isClearable() && !TextUtils.isEmpty(item.getPackageName()) && packageNames.contains(item.getPackageName())) {
                NotifyCleanItem info = buildNotifyInfo(item);
                if (info == null)
                    continue;
                result.add(info);
                cancelNotification(item.getKey());
                NotifyCleanHelper.insertItem(info);
                _pendingIntents.put(item.getId(), item.getNotification().contentIntent);
            }
        }
        return result;
    }

    /**
     * Does nothing while cleaning is off. It first captures any matching active notifications,
     * then rebuilds the list from everything NotifyCleanHelper has stored rather than from this
     * pass alone, and pushes to BoostNotifier only when the list is non-empty.
     */
    private void refreshNotifications() {
        synchronized (lock) {
            if (PreferenceStore.getInstance().isNotifyCleanEnabled()) {
                collectAppNotifications(getActiveNotifications());
                _notifications.getValue().clear();
                _notifications.getValue().addAll(NotifyCleanHelper.getAllSortedBySendTime());
                // Sorts newest first: post times 100 and 200 order as 200, then 100.
                Collections.sort(_notifications.getValue(), (left, right) -> Long.compare(right.getPostTime(), left.getPostTime()));
                _notifications.postValue(_notifications.getValue());
                if (!_notifications.getValue().isEmpty()) {
                    ThreadManager.getInstance().runOnMainThread(this::pushNotifyList);
                }
            }
        }
    }

    private void syncNotifyList() {
        BoostNotifier.getInstance().showCollectNotification(_notifications.getValue());
    }

    private void pushNotifyList() {
        BoostNotifier.getInstance().showCollectNotification(_notifications.getValue());
    }

    /**
     * Ignores notifications from this app's own package. A single notification is passed in, so at
     * most one item is captured; it replaces any list entry with the same notify id and then the
     * list is re-sorted newest first.
     */
    private void handleNotificationPosted(StatusBarNotification item) {
        synchronized (lock) {
            if (TextUtils.equals(item.getPackageName(), getPackageName())) {
                return;
            }
            List<NotifyCleanItem> collects = collectAppNotifications(item);
            if (collects.isEmpty())
                return;
            NotifyCleanItem exists = null;
            NotifyCleanItem target = collects.get(0);
            for (NotifyCleanItem candidate : _notifications.getValue()) {
                // Ids are compared as decimal strings, and if several entries match, the last one
                // found is the one removed.
                if (TextUtils.equals(candidate.getNotifyId() + "", target.getNotifyId() + "")) {
                    exists = candidate;
                }
            }
            if (exists != null)
                _notifications.getValue().remove(exists);
            _notifications.getValue().add(target);
            Collections.sort(_notifications.getValue(), (left, right) -> Long.compare(right.getPostTime(), left.getPostTime()));
            _notifications.postValue(_notifications.getValue());
            ThreadManager.getInstance().runOnMainThread(this::syncNotifyList);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification item) {
        // The preference is checked on the callback thread, while building, cancelling and storing
        // run on a ThreadManager worker.
        if (PreferenceStore.getInstance().isNotifyCleanEnabled()) {
            ThreadManager.getInstance().execute(() -> handleNotificationPosted(item));
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification item) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {

    }

    /**
     * Lets in-process clients reach this instance to read getNotifications, getPendingIntents and
     * getLock.
     */
    public class LocalBinder extends Binder {
        public NotifyListenerService getService() {
            return NotifyListenerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind schedules a refresh. The system's bind, with the SERVICE_INTERFACE action,
        // gets the framework binder; any other action, including a null one, gets a LocalBinder.
        scheduleRefresh(500);
        return android.service.notification.NotificationListenerService.SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : new LocalBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClearAllNotifications(ClearNotificationsEvent event) {
        ClearNotificationsEvent stickyEvent = EventBus.getDefault().getStickyEvent(event.getClass());
        if (stickyEvent != null)
            EventBus.getDefault().removeStickyEvent(event);
        synchronized (lock) {
            _notifications.getValue().clear();
            _notifications.postValue(_notifications.getValue());
            _pendingIntents.clear();
        }
        BoostNotifier.getInstance().cancelNotification();
        NotifyCleanHelper.deleteAllNotifyItems();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here is what delivers a pending sticky ClearNotificationsEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageChangedEvent event) {
        // With no items there is nothing to relabel. Otherwise a fresh default item is built and
        // stored, and its title and text are copied onto the list entry with the same notify id
        // before the list is shown again.
        if (_notifications.getValue().isEmpty())
            return;
        NotifyCleanItem temp = NotifyCleanHelper.buildDefaultItem();
        NotifyCleanHelper.updateItem(temp);
        for (NotifyCleanItem item : _notifications.getValue()) {
            if (temp.getNotifyId() == item.getNotifyId()) {
                item.setTitle(temp.getTitle());
                item.setText(temp.getText());
            }
        }
        BoostNotifier.getInstance().showCollectNotification(_notifications.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyCleanAppSelected(NotifyCleanAppsChangedEvent event) {
        // Refreshes at once, so active notifications from newly selected apps are captured.
        scheduleRefresh(0);
    }
}
