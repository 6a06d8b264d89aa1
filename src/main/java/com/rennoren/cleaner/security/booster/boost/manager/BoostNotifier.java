/*
 * Builds the app's notifications from RemoteViews layouts and posts them. buildNotification
 * assembles the ongoing toolbar notification; each of its buttons carries a PendingIntent to
 * NotificationBarActionReceiverActivity. showHtmlNotification posts an auto-cancelling reminder
 * whose tap goes to NotificationReceiverActivity. showCollectNotification posts a sticky
 * notification under id 3 with up to four app icons, and cancelNotification removes it. Toolbar
 * state is read from BoostStatusManager and PBSVM at build time, so callers must rebuild the
 * notification to refresh it.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.config.SecondaryKeys;
import com.rennoren.cleaner.security.booster.boost.module.launch.SplashActivity;
import com.rennoren.cleaner.security.booster.boost.module.pbs.PBSVM;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationBarActionReceiverActivity;
import com.rennoren.cleaner.security.booster.boost.receiver.NotificationReceiverActivity;
import com.rennoren.cleaner.security.booster.boost.settings.ReminderItem;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;

import dap.phone.junk.clean.booster.R;

import java.util.List;

public class BoostNotifier {
    /**
     * Holds the application Context from RennoRenApplication, not an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile BoostNotifier instance;
    private final Context context;

    private BoostNotifier() {
        this.context = RennoRenApplication.getInstance();
    }

    /**
     * useCompact picks the layout. R.id.nv is visible only when storage access is granted and
     * BoostStatusManager reports junk. Each button gets its own request code from 2 to 6. Because
     * of this, FLAG_UPDATE_CURRENT on one button never replaces another button's PendingIntent,
     * even if the intents compare equal.
     */
    private RemoteViews buildCollapsedViews(boolean useCompact) {
        RemoteViews remoteViews = new RemoteViews(RennoRenApplication.getInstance().getPackageName(), useCompact ? R.layout.e2 : R.layout.e1);
        remoteViews.setTextViewText(R.id.nt, RennoRenApplication.getInstance().getString(R.string.h7));
        if (PermissionUtils.hasStorageAccess()) {
            if (BoostStatusManager.getInstance().hasJunk()) {
                remoteViews.setViewVisibility(R.id.nv, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.nv, View.GONE);
            }
        } else {
            remoteViews.setViewVisibility(R.id.nv, View.GONE);
        }
        bindClickAction(remoteViews, R.id.wj, ExtraKeys.ACTION_CLEAN, 2);
        // The RAM boost state chooses the icon, the text, and whether R.id.nx may show. It also
        // sets whether the button sends ACTION_BOOST with code 4 or ACTION_BOOST_OFF with code 6.
        if (BoostStatusManager.getInstance().isRamBoostEnabled()) {
            remoteViews.setImageViewResource(R.id.nr, R.drawable.kp);
            remoteViews.setTextViewText(R.id.nz, FileItem.getBoostText());
            if (BoostStatusManager.getInstance().isOptimizable()) {
                remoteViews.setViewVisibility(R.id.nx, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.nx, View.GONE);
            }
            bindClickAction(remoteViews, R.id.wk, ExtraKeys.ACTION_BOOST, 4);
        } else {
            remoteViews.setImageViewResource(R.id.nr, R.drawable.db);
            remoteViews.setTextViewText(R.id.nz, RennoRenApplication.getInstance().getText(R.string.c1));
            bindClickAction(remoteViews, R.id.wk, ExtraKeys.ACTION_BOOST_OFF, 6);
        }
        // The PBS state chooses the icon and the text. R.id.ny shows only when PBS is enabled and
        // PBSVM.isRecentlyBoosted is false. The button sends ACTION_PBS with code 3 or
        // ACTION_PBS_OFF with code 5.
        if (BoostStatusManager.getInstance().isPbsEnabled()) {
            remoteViews.setImageViewResource(R.id.ns, R.drawable.ks);
            remoteViews.setTextViewText(R.id.a3v, FileItem.getPbsText());
            if (PBSVM.isRecentlyBoosted()) {
                remoteViews.setViewVisibility(R.id.ny, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.ny, View.VISIBLE);
            }
            bindClickAction(remoteViews, R.id.wl, ExtraKeys.ACTION_PBS, 3);
        } else {
            remoteViews.setImageViewResource(R.id.ns, R.drawable.la);
            remoteViews.setTextViewText(R.id.a3v, context.getString(R.string.f8));
            remoteViews.setViewVisibility(R.id.ny, View.GONE);
            bindClickAction(remoteViews, R.id.wl, ExtraKeys.ACTION_PBS_OFF, 5);
        }
        return remoteViews;
    }

    /**
     * hideExtraIcons must run before setIcons, because setIcons makes the slots it fills visible
     * again. The button R.id.a2x is wired to the PendingIntent that the caller passes in.
     */
    private RemoteViews buildExpandedView(List<NotifyCleanItem> cleanItems, PendingIntent closeIntent, Spanned message) {
        RemoteViews remoteViews = new RemoteViews(RennoRenApplication.getInstance().getPackageName(), isAndroid12OrLater() ? R.layout.e9 : R.layout.e8);
        remoteViews.setTextViewText(R.id.a2y, message);
        remoteViews.setTextViewText(R.id.a2x, RennoRenApplication.getInstance().getString(R.string.da));
        hideExtraIcons(cleanItems, remoteViews);
        setIcons(cleanItems, remoteViews);
        remoteViews.setOnClickPendingIntent(R.id.a2x, closeIntent);
        return remoteViews;
    }

    /**
     * The given requestCode is handed to the intent factory. The PendingIntent's own request code
     * is the current time in milliseconds cast to int, so each call creates a separate one-shot
     * PendingIntent.
     */
    private PendingIntent createPendingIntent(String packageName, int requestCode) {
        Intent intent = NotificationReceiverActivity.createNotificationIntent(context, packageName, requestCode);
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Picks one of four layouts: with or without a title, each in a compact or normal form.
     * R.id.n4 is made visible only for the junk, boost, battery, cooler and virus types; for any
     * other type it keeps its layout default.
     */
    private RemoteViews buildSingleView(boolean useCompact, Spanned message, ReminderItem reminder) {
        boolean hasTitle = reminder.hasTitle();
        RemoteViews remoteViews = new RemoteViews(RennoRenApplication.getInstance().getPackageName(),
                hasTitle ? useCompact ? R.layout.ee : R.layout.ed : useCompact ? R.layout.ec : R.layout.eb);
        if (hasTitle) {
            remoteViews.setTextViewText(R.id.a2z, reminder.getTitle());
        }
        remoteViews.setTextViewText(R.id.a2w, message);
        remoteViews.setTextViewText(R.id.a2v, reminder.getSummary());
        remoteViews.setImageViewResource(R.id.n3, reminder.getIcon());
        if (SecondaryKeys.TYPE_JUNK.equals(reminder.getType()) ||
                SecondaryKeys.TYPE_BOOST.equals(reminder.getType()) ||
                SecondaryKeys.TYPE_BATTERY.equals(reminder.getType()) ||
                SecondaryKeys.TYPE_COOLER.equals(reminder.getType()) ||
                SecondaryKeys.TYPE_VIRUS.equals(reminder.getType())) {
            remoteViews.setViewVisibility(R.id.n4, View.VISIBLE);
        }
        return remoteViews;
    }

    /**
     * Items of type -12138 always get the fixed drawable R.drawable.ko. Other items use their own
     * bitmap when set, and otherwise the installed app icon looked up by package name.
     */
    private Bitmap loadIconBitmap(NotifyCleanItem item) {
        if (item.getType() == -12138) {
            Drawable drawable = ResourcesCompat.getDrawable(RennoRenApplication.getInstance().getResources(), R.drawable.ko, null);
            return AppInfoUtils.drawableToBitmap(drawable);
        }
        if (item.getIcon() != null) {
            return item.getIcon();
        }
        return AppInfoUtils.getAppIcon(item.getPackageName());
    }

    public static BoostNotifier getInstance() {
        if (instance == null) {
            synchronized (BoostNotifier.class) {
                if (instance == null) {
                    instance = new BoostNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Build.VERSION_CODES.S is API level 31.
     */
    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Sizing table: 2 hides R.id.n7 and R.id.n8, 3 hides R.id.n8, and 4 hides nothing. Any other
     * size, including 0, 1 and 5 or more, hides R.id.n6 to R.id.n8; for 5 or more, setIcons then
     * shows them again. R.id.n9 is always hidden here, and only setIcons shows it again for more
     * than four items.
     */
    private void hideExtraIcons(List<NotifyCleanItem> items, RemoteViews remoteViews) {
        switch (items.size()) {
            case 2:
                remoteViews.setImageViewBitmap(R.id.n7, null);
                remoteViews.setViewVisibility(R.id.n7, View.GONE);
                // falls through to also hide the fourth slot

            case 3:
                remoteViews.setImageViewBitmap(R.id.n8, null);
                remoteViews.setViewVisibility(R.id.n8, View.GONE);
                break;

            case 4:
                break;

            default:
                remoteViews.setImageViewBitmap(R.id.n6, null);
                remoteViews.setViewVisibility(R.id.n6, View.GONE);
                remoteViews.setImageViewBitmap(R.id.n7, null);
                remoteViews.setViewVisibility(R.id.n7, View.GONE);
                remoteViews.setImageViewBitmap(R.id.n8, null);
                remoteViews.setViewVisibility(R.id.n8, View.GONE);
                break;
        }
        remoteViews.setViewVisibility(R.id.n9, View.GONE);
    }

    /**
     * channelId is used only as the group key; the builder itself uses REMINDER_CHANNEL_ID as the
     * channel. Assigning flags after build() replaces whatever flags the builder set. id is the
     * notification id, so a later call with the same id replaces the shown notification.
     */
    private void showNotification(RemoteViews collapsedView, RemoteViews expandedView, PendingIntent contentIntent, CharSequence message, int category, int id) {
        String channelId = ExtraKeys.REMINDER_CHANNEL_ID + "_" + category;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ExtraKeys.REMINDER_CHANNEL_ID);
        builder
                .setSmallIcon(R.drawable.kt).setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setContentTitle("")
                .setContentText(message)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(contentIntent).setGroup(channelId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        if (manager != null) {
            manager.notify(id, notification);
        }

    }

    /**
     * Both factories take a fixed per-button request code, so rebuilding the toolbar updates the
     * existing PendingIntents instead of piling up new ones. Android 12 and later require
     * FLAG_IMMUTABLE or FLAG_MUTABLE on every PendingIntent.
     */
    private void bindClickAction(RemoteViews remoteView, int viewId, String action, int requestCode) {
        Intent intent = NotificationBarActionReceiverActivity.createActionIntent(RennoRenApplication.getInstance(), action);
        PendingIntent pendingIntent = PendingIntent.getActivity(RennoRenApplication.getInstance(), requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteView.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Delegates to buildNotification(false).
     */
    public Notification buildDefaultNotification() {
        return buildNotification(false);
    }

    /**
     * The collapsed layout is picked by isAndroid12OrLater(). The result is only built, not
     * posted, so the caller decides how to show it.
     */
    public Notification buildNotification(boolean useCompact) {

        RemoteViews views = buildCollapsedViews(isAndroid12OrLater());

        // Intent to open the splash screen on tap
        Intent intent = new Intent(RennoRenApplication.getInstance(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);

        // Request code 0 with no update flag, so repeated builds share one PendingIntent to the
        // splash screen.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        RennoRenApplication.getInstance(),
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(RennoRenApplication.getInstance(), ExtraKeys.TOOLBAR_CHANNEL_ID);
        builder
                .setCustomContentView(views)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.kt)
                .setWhen(System.currentTimeMillis())
                .setGroup(ExtraKeys.TOOLBAR_CHANNEL_ID);

        // From Android 13 on, the same views also serve as the expanded view, and a plain content
        // text is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setContentText("Enjoy your clear life")
                    .setCustomBigContentView(views);
        }
        return builder.build();
    }

    /**
     * Id 3 matches the notification posted by showCollectNotification.
     */
    public void cancelNotification() {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(3);
        }
    }

    /**
     * The request code is R.layout.ed + 2 when RemoteConfig asks for a single reminder
     * notification, and otherwise the item id + 2. The same value is used as the notification id,
     * so with that setting every reminder replaces the previous one. The compact layout is built
     * only on Android 12 and later; earlier versions reuse one view for both slots.
     */
    public void showHtmlNotification(ReminderItem reminder, String formattedMessage) {
        int screenLayout = reminder.getItemId();
        int requestCode = (RemoteConfig.getInstance().isSingleReminderNotification() ? R.layout.ed : screenLayout) + 2;
        PendingIntent pendingIntent = createPendingIntent(reminder.getTarget(), requestCode);
        Spanned messageSpanned = Html.fromHtml(reminder.getFormattedText(formattedMessage));
        RemoteViews collapsedView = buildSingleView(false, messageSpanned, reminder);
        RemoteViews expandedView = isAndroid12OrLater() ? buildSingleView(true, messageSpanned, reminder) : collapsedView;
        showNotification(expandedView, collapsedView, pendingIntent,
                messageSpanned == null ? "" : messageSpanned, screenLayout, requestCode);
        AnalyticsReporter.logReminderShown(reminder.getType());
    }

    public void showCollectNotification(List<NotifyCleanItem> cleanItems) {
        // The string resource is formatted with a colour and the item count, then parsed as HTML.
        Spanned message = Html.fromHtml(RennoRenApplication.getInstance().getString(R.string.oj, "#EF4983", cleanItems.size()));
        Intent intent = NotificationBarActionReceiverActivity.createCleanIntent(context);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ExtraKeys.CLEAN_CHANNEL_ID);
        builder
                .setSmallIcon(R.drawable.kt)
                .setCustomContentView(buildExpandedView(cleanItems, pendingIntent, message))
                .setContentTitle("").setContentText(message)
                .setOngoing(true)
                .setAutoCancel(false).setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR replaces the builder's flags so that "clear all" does not remove this
        // notification. The fixed id 3 means repeated calls update one notification, and
        // setOnlyAlertOnce keeps those updates silent.
        notification.flags = Notification.FLAG_NO_CLEAR;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(3, notification);
        }
    }

    /**
     * The cases fall through from the top down. Size 4 fills R.id.n8, R.id.n7 and R.id.n6. Any
     * size above 4 also shows R.id.n9 first. For example, with 6 items, items 3 to 1 go into
     * R.id.n8 to R.id.n6 and item 0 into R.id.n5; items 4 and 5 get no slot. An empty list returns
     * before the index 0 access.
     */
    private void setIcons(List<NotifyCleanItem> items, RemoteViews view) {
        if (items.size() == 0) {
            return;
        }
        // Cases fall through so every slot up to the list size gets an icon
        switch (items.size()) {
            default:
                view.setViewVisibility(R.id.n9, View.VISIBLE);
            case 4:
                view.setImageViewBitmap(R.id.n8, loadIconBitmap(items.get(3)));
                view.setViewVisibility(R.id.n8, View.VISIBLE);
            case 3:
                view.setImageViewBitmap(R.id.n7, loadIconBitmap(items.get(2)));
                view.setViewVisibility(R.id.n7, View.VISIBLE);
            case 2:
                view.setImageViewBitmap(R.id.n6, loadIconBitmap(items.get(1)));
                view.setViewVisibility(R.id.n6, View.VISIBLE);
            case 1:
                break;
        }
        view.setImageViewBitmap(R.id.n5, loadIconBitmap(items.get(0)));
        view.setViewVisibility(R.id.n5, View.VISIBLE);
    }

}
