/*
 * Builds notification RemoteViews from a fixed table of layouts. buildRemoteViews() chooses a
 * layout spec by the remote-config priority and fills the content and subtitle. When the spec
 * allows, it also fills a title and an icon, which can be recolored through tintResource() and
 * tint(). buildSimpleRemoteViews() skips the table and chooses between two fixed layouts.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationViewFactory {

    /**
     * Order matters: a non-negative priority p selects layouts[p % 4]. For example, priority 5
     * picks the second entry, R.layout.e4.
     */
    private final List<LayoutSpec> layouts = new ArrayList<>();
    { // add layouts
        layouts.add(new LayoutSpec(R.layout.e7, false, true));
        layouts.add(new LayoutSpec(R.layout.e4, true, true));
        layouts.add(new LayoutSpec(R.layout.e5, false, true));
        layouts.add(new LayoutSpec(R.layout.e6, true, true));
    }

    public RemoteViews buildRemoteViews(Context context, CharSequence title, CharSequence content,
                                        String subtitle, @DrawableRes int iconRes, boolean shouldTinted) {
        LayoutSpec spec;
        int layoutPriority = RemoteConfig.getInstance().getPriority();
        // A negative priority picks a layout at random on each call, so successive notifications
        // can use different layouts.
        if (layoutPriority < 0) {
            int randomIndex = new Random().nextInt(layouts.size());
            spec = layouts.get(randomIndex);
        } else {
            spec = layouts.get(layoutPriority % layouts.size());
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), spec.layoutRes);
        if (spec.showTitle) {
            // For layouts that show a title, a null title hides the title view instead of leaving
            // it empty.
            if (title == null) {
                remoteViews.setViewVisibility(R.id.a0g, View.GONE);
            } else {
                remoteViews.setTextViewText(R.id.a0g, title);
            }
        }
        // Layouts without a title view join the title onto the front of the content: title "Clean"
        // and content " now" give "Clean now". With a null title, only the content is shown.
        boolean spliceTitleAndContent = title != null && !spec.showTitle;
        remoteViews.setTextViewText(R.id.i7, spliceTitleAndContent ? String.format("%s%s", title, content) : content);
        remoteViews.setTextViewText(R.id.b4, subtitle);
        if (spec.showIcon) {
            // An iconRes of 0 hides the icon view. shouldTinted decodes the resource and sets a
            // recolored bitmap in place of the resource id.
            if (iconRes == 0) {
                remoteViews.setViewVisibility(R.id.le, View.GONE);
            } else if (shouldTinted) {
                remoteViews.setImageViewBitmap(R.id.le, tintResource(context, 0xFFFF2F2F, iconRes));
            } else {
                remoteViews.setImageViewResource(R.id.le, iconRes);
            }
        }
        return remoteViews;
    }

    @Nullable
    public static Bitmap tint(int colorInt, @Nullable Bitmap bm) {
        // Returns null for a missing bitmap or a fully transparent color.
        if (bm == null || colorInt == Color.TRANSPARENT) {
            return null;
        }
        // SRC_IN keeps the source alpha and paints every visible pixel in colorInt, so the icon
        // keeps its shape in a single color. The result is drawn into a new bitmap rather than the
        // input.
        Bitmap resultBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        ColorFilter colorFilter = new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bm, 0, 0, paint);
        return resultBitmap;
    }

    public static Bitmap tintResource(Context context, int colorInt, int drawableRes) {
        // decodeResource returns null for resources it cannot decode as a bitmap, and tint() then
        // returns null as well.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        return tint(colorInt, bm);
    }

    public RemoteViews buildSimpleRemoteViews(Context context, CharSequence title, CharSequence content,
                                              String subtitle, @DrawableRes int iconRes, boolean shouldTinted) {
        // Here shouldTinted only chooses the layout, e7 or e3; the icon is never recolored.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), shouldTinted ? R.layout.e7 : R.layout.e3);
        // The title, when present, is always joined onto the content, because no separate title
        // view is set here.
        remoteViews.setTextViewText(R.id.i7, title != null ? String.format("%s%s", title, content) : content);
        remoteViews.setTextViewText(R.id.b4, subtitle);
        if (iconRes == 0) {
            remoteViews.setViewVisibility(R.id.le, View.GONE);
        } else {
            remoteViews.setImageViewResource(R.id.le, iconRes);
        }
        return remoteViews;
    }

    /**
     * showTitle decides whether the title goes to R.id.a0g or is joined to the content. showIcon
     * decides whether R.id.le is set at all.
     */
    class LayoutSpec {
        final int layoutRes;
        final boolean showTitle;
        final boolean showIcon;

        LayoutSpec(int layoutRes, boolean showTitle, boolean showIcon) {
            this.layoutRes = layoutRes;
            this.showTitle = showTitle;
            this.showIcon = showIcon;
        }
    }

}
