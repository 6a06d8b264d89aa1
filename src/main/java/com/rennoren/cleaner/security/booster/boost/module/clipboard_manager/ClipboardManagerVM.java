/*
 * Reads the system clipboard and gives its non-blank text items to the activity through LiveData.
 * loadClipboardItems clears and refills one shared list, then publishes its size, the loading flag
 * and the list itself. clearClipboard replaces the clip with empty text and reloads, so observers
 * receive the emptied list. hasClipboardText is a static check of the same non-blank rule that
 * needs no instance.
 */
package com.rennoren.cleaner.security.booster.boost.module.clipboard_manager;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

public class ClipboardManagerVM extends AndroidViewModel {
    public final MutableLiveData<Integer> itemCount = new MutableLiveData<>(0);
    /**
     * Starts true, and loadClipboardItems only ever sets it to false.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    /**
     * One list instance serves for the view model's lifetime. It is the initial LiveData value and
     * is published again after each reload, so observers always hold this same object.
     */
    public final List<ClipboardBean> items = new ArrayList<>();
    public final MutableLiveData<List<ClipboardBean>> clipboardItems = new MutableLiveData<>(items);

    public ClipboardManagerVM(Application application) {
        super(application);
    }

    public static boolean hasClipboardText() {
        // On Android 12 (API S) and later it returns false without reading the clipboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return false;
        }
        ClipboardManager clipboardManager = (ClipboardManager) RennoRenApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) return false;
        if (clipboardManager.getPrimaryClip() == null) return false;
        if (!clipboardManager.hasPrimaryClip()) return false;
        if (clipboardManager.getPrimaryClip().getItemCount() <= 0) return false;
        // Stops at the first item whose text has non-whitespace characters. For items "  " and
        // "hi" it returns true at the second, while a clip holding only items with null or
        // all-space text returns false.
        for (int i = 0; i < clipboardManager.getPrimaryClip().getItemCount(); i++) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(i);
            CharSequence value = item.getText();
            if (value != null && value.toString().trim().length() > 0)
                return true;
        }
        return false;
    }


    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) RennoRenApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // Any exception from either set is printed and ignored. The reload below still
                // runs, so the list reflects whatever the clipboard holds afterwards.
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // The new clip has one item with empty text, which the load below skips, so the
                // published list is empty and the activity moves on to its result page.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadClipboardItems();
        AnalyticsReporter.logPlainEvent01();
    }

    public void loadClipboardItems() {
        items.clear();
        ClipboardManager clipboardManager = (ClipboardManager) RennoRenApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (clipboardManager.getPrimaryClip() != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                for (int i = 0; i < clipboardManager.getPrimaryClip().getItemCount(); i++) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(i);
                    CharSequence value = item.getText();
                    // Null or whitespace-only text is skipped, so an item counts only if trim
                    // leaves at least one character.
                    if (value != null && value.toString().trim().length() > 0)
                        items.add(new ClipboardBean(item));
                }
            }
        }
        itemCount.setValue(items.size());
        loading.setValue(false);
        // Published after the size and the loading flag, so an observer of the list finds the
        // other two already updated.
        clipboardItems.setValue(items);
    }


}
