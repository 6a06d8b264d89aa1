/*
 * Deletes the files and folders behind one junk node, or stops selected apps, and reports progress
 * through a CleanCallback. startClean asks shouldRunAsync whether cleanTask runs on TaskExecutor
 * or on the calling thread, then schedules onComplete. cleanTask picks the source of paths by the
 * node's type, class or kind and sends each path to cleanPath. cleanPath may first try a shell
 * removal, then walks the tree with cleanDirectory and deleteFile. One AtomicInteger per
 * startClean call counts removals, so progress callbacks mostly fire on every tenth count rather
 * than for each item.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCleaner {
    private static FileCleaner instance;
    private static Context context;
    /**
     * Static switch read by cleanPath; when true, each path first goes through a shell "rm -r"
     * before the Java walk.
     */
    public static boolean shellEnabled;
    /**
     * While set, cleanPath skips the shell removal and goes straight to the Java walk.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Maps package name to the JunkItem of each app cleanTask tried to stop, recorded whether or
     * not the restart call threw.
     */
    private Map<String, JunkItem> killedApps = new HashMap();

    private FileCleaner() {
    }

    /**
     * The first matching branch wins, in this order: type 4 (stop selected apps), a JunkEntryList,
     * type 5 (PathListTask paths), kinds 2, 4, 41, 5, 7 and 6 with their path sets, and finally
     * the node's single path. In the path-set branches, z both sends an up-front onFileDeleted for
     * each path and turns on counted notifications inside cleanPath.
     */
    private void cleanTask(AtomicInteger atomicInteger, int i, SortedNode<JunkInfo> sortedNode, boolean z, CleanCallback cleanCallback) {
        if (sortedNode.getValue().type == 4) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only items with selected set are stopped. An exception from restartPackage is
            // swallowed, and the item is still recorded in killedApps.
            for (JunkItem junkItem : ((JunkInfo) sortedNode.getValue()).items) {
                if (junkItem.selected) {
                    try {
                        activityManager.restartPackage(junkItem.packageName);
                    } catch (Exception unused) {
                    }
                    this.killedApps.put(junkItem.packageName, junkItem);
                }
            }
        } else if (sortedNode instanceof JunkEntryList) {
            List<JunkInfo.JunkEntry> entries = ((JunkEntryList) sortedNode).getItems();
            for (JunkInfo.JunkEntry next : entries) {
                if (next != null) {
                    // Multi-path entries always call cleanPath with z false, so their deletions
                    // never raise onFileDeleted; single-path entries pass z through.
                    if (next.multiPath) {
                        for (String file : next.paths) {
                            cleanPath(atomicInteger, i, new File(file), false, cleanCallback);
                        }
                    } else if (next.path != null) {
                        cleanPath(atomicInteger, i, new File(next.path), z, cleanCallback);
                    }
                }
            }
        } else if (sortedNode.getValue().type == 5) {
            // Type 5 nodes are cast to PathListTask. Empty strings are skipped so that File("") is
            // never cleaned.
            for (String str : ((PathListTask) sortedNode).getPaths()) {
                if (!"".equals(str)) {
                    if (z) {
                        notifyFileDeleted(i, str, cleanCallback);
                    }
                    cleanPath(atomicInteger, i, new File(str), z, cleanCallback);
                }
            }
        } else if (sortedNode.getValue().kind == 2 && sortedNode.getValue().pathSet2 != null) {
            for (String str2 : sortedNode.getValue().pathSet2) {
                if (z) {
                    notifyFileDeleted(i, str2, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str2), z, cleanCallback);
            }
        } else if (sortedNode.getValue().kind == 4 && sortedNode.getValue().pathSet4 != null) {
            for (String str3 : sortedNode.getValue().pathSet4) {
                if (z) {
                    notifyFileDeleted(i, str3, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str3), z, cleanCallback);
            }
        } else if (sortedNode.getValue().kind == 41 && sortedNode.getValue().pathSet4 != null) {
            for (String str4 : sortedNode.getValue().pathSet4) {
                if (z) {
                    notifyFileDeleted(i, str4, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str4), z, cleanCallback);
            }
        } else if (sortedNode.getValue().kind == 5 && sortedNode.getValue().pathSet5 != null) {
            for (String str5 : sortedNode.getValue().pathSet5) {
                if (z) {
                    notifyFileDeleted(i, str5, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str5), z, cleanCallback);
            }
        } else if (sortedNode.getValue().kind == 7 && sortedNode.getValue().pathSet7 != null) {
            for (String str6 : sortedNode.getValue().pathSet7) {
                if (z) {
                    notifyFileDeleted(i, str6, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str6), z, cleanCallback);
            }
        } else if (sortedNode.getValue().kind == 6 && sortedNode.getValue().pathSet6 != null) {
            for (String str7 : sortedNode.getValue().pathSet6) {
                if (z) {
                    notifyFileDeleted(i, str7, cleanCallback);
                }
                cleanPath(atomicInteger, i, new File(str7), z, cleanCallback);
            }
        } else if (sortedNode != null && sortedNode.getValue() != null && sortedNode.getValue().path != null) {
            if (z) {
                notifyFileDeleted(i, sortedNode.getValue().path, cleanCallback);
            }
            cleanPath(atomicInteger, i, new File(sortedNode.getValue().path), true, cleanCallback);
        }
    }

    // Removes the path through a shell "rm -r", skipping empty paths and the root
    private final void deleteWithShell(AtomicInteger atomicInteger, int i, String str, boolean z, CleanCallback cleanCallback) {
        try {
            // The root check compares the trimmed string, so " / " is refused as well as "/".
            if (!TextUtils.isEmpty(str) && !str.trim().equals("/")) {
                // A path that no longer exists returns before the counter moves.
                if (!new File(str).exists()) {
                    return;
                }
                ProcessHelper.runShellCommand("rm -r " + shellQuote(str));
                atomicInteger.getAndIncrement();
                // Reports the first removal and then every tenth count, each after a 20 ms pause.
                // For example, counts 1, 10 and 20 report, while 2 to 9 do not. The counter is
                // shared with deleteFile and cleanDirectory.
                if (z && (atomicInteger.get() % 10 == 0 || atomicInteger.get() <= 1)) {
                    SystemClock.sleep(20);
                    notifyFileDeleted(i, str, cleanCallback);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Wraps the path in single quotes and turns each ' into '\'' (close quote, escaped quote,
     * reopen), so the shell reads the path as one word; for example, it's becomes 'it'\''s'.
     */
    private static String shellQuote(String str) {
        return "'" + str.replace("'", "'\\''") + "'";
    }

    private void deleteFile(AtomicInteger atomicInteger, int i, File file, boolean z, CleanCallback cleanCallback) {
        // The counter rises before the delete attempt, so failed deletions still count toward the
        // every-tenth rule. A notification is only sent when delete returns true.
        atomicInteger.getAndIncrement();
        if (this.cancelled.get() && file.length() > 512000L) {
            file.getPath().contains("thumbnails");
        }
        if (file.delete() && z && atomicInteger.get() % 10 == 0) {
            SystemClock.sleep(20);
            notifyFileDeleted(i, file.getPath(), cleanCallback);
        }
    }

    /**
     * The shell step runs only on API 14 or later, with shellEnabled set and no cancellation. The
     * Java walk follows in every case; after a successful shell removal, exists() is false and the
     * walk does nothing. Exceptions from both steps are swallowed.
     */
    private void cleanPath(AtomicInteger atomicInteger, int i, File file, boolean z, CleanCallback cleanCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !this.cancelled.get() && shellEnabled) {
            try {
                deleteWithShell(atomicInteger, i, file.getAbsolutePath(), z, cleanCallback);
            } catch (Exception unused) {
            }
        }
        try {
            if (file != null) {
                if (file.exists()) {
                    cleanDirectory(atomicInteger, i, file, z, cleanCallback);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Deletes files level by level, then removes the collected directories deepest first
    private void cleanDirectory(AtomicInteger atomicInteger, int i, File file, boolean z, CleanCallback cleanCallback) {
        // Queue of directories still to list, taken from the front, so the tree is walked breadth
        // first.
        LinkedList<File> linkedList = new LinkedList<>();
        File[] listFiles;
        try {
            // An OutOfMemoryError while listing the top level abandons this path without deleting
            // anything.
            listFiles = file.listFiles();
        } catch (OutOfMemoryError unused) {
            return;
        }
        // listFiles returns null for a plain file or an unlistable directory; that case falls to
        // the single deleteFile call at the end.
        if (listFiles != null) {
            for (int i2 = 0; i2 < listFiles.length; i2++) {
                if (listFiles[i2].isDirectory()) {
                    linkedList.add(listFiles[i2]);
                } else {
                    deleteFile(atomicInteger, i, listFiles[i2], z, cleanCallback);
                }
            }
            // Collects every directory taken from the queue, in the order found. Parents always
            // come before their children, so walking the list from the end removes children first.
            List arrayList = new LinkedList();
            while (!linkedList.isEmpty()) {
                File file2 = (File) linkedList.removeFirst();
                if (file2.isDirectory()) {
                    arrayList.add(file2);
                    File[] listFiles2;
                    try {
                        listFiles2 = file2.listFiles();
                        // A directory that cannot be listed stays in the removal list, but its
                        // contents are not visited.
                        if (listFiles2 == null) {
                            continue;
                        }
                    } catch (OutOfMemoryError unused2) {
                        continue;
                    }
                    for (int i4 = 0; i4 < listFiles2.length; i4++) {
                        if (listFiles2[i4].isDirectory()) {
                            linkedList.add(listFiles2[i4]);
                        } else {
                            deleteFile(atomicInteger, i, listFiles2[i4], z, cleanCallback);
                        }
                    }
                } else {
                    deleteFile(atomicInteger, i, file2, z, cleanCallback);
                }
            }
            int size = arrayList.size();
            // Walks from the last index down. Each directory removal also counts toward the
            // every-tenth notification, whether or not delete succeeds.
            while (size > 0) {
                atomicInteger.getAndIncrement();
                ((File) arrayList.get(size - 1)).delete();
                if (z && atomicInteger.get() % 10 == 0) {
                    SystemClock.sleep(20);
                    notifyFileDeleted(i, ((File) arrayList.get(size - 1)).getPath(), cleanCallback);
                }
                size--;
            }
            linkedList.clear();
            arrayList.clear();
            // The starting directory is removed last, after its contents.
            file.delete();
            return;
        }
        deleteFile(atomicInteger, i, file, z, cleanCallback);
    }

    /**
     * Only the first call's context is stored; cleanTask uses it for ActivityManager, and
     * shouldRunAsync uses it for the string lookup.
     */
    public static FileCleaner getInstance(Context context2) {
        if (instance == null) {
            synchronized (FileCleaner.class) {
                if (instance == null) {
                    context = context2;
                    instance = new FileCleaner();
                }
            }
        }
        return instance;
    }

    // App kills, thumbnail folders and path sets with more than 8 entries are cleaned off the calling thread
    private boolean shouldRunAsync(SortedNode<JunkInfo> sortedNode) {
        // Thumbnail folders are recognised by comparing key with the junk_thumbnails_folder
        // string. For example, a type 5 node or a kind 2 node with 8 paths is cleaned inline,
        // while one with 9 paths goes to TaskExecutor.
        if (sortedNode.getValue().type == 4 || ((sortedNode.getValue() != null && sortedNode.getValue().key != null && sortedNode.getValue().key.equals(context.getString(R.string.junk_thumbnails_folder))) || (sortedNode.getValue().type == 5 && ((PathListTask) sortedNode).getPaths() != null && ((PathListTask) sortedNode).getPaths().size() > 8))) {
            return true;
        }
        if (sortedNode.getValue().kind == 2 && sortedNode.getValue().pathSet2 != null && sortedNode.getValue().pathSet2.size() > 8) {
            return true;
        }
        if (sortedNode.getValue().kind == 4 && sortedNode.getValue().pathSet4 != null && sortedNode.getValue().pathSet4.size() > 8) {
            return true;
        }
        if (sortedNode.getValue().kind == 41 && sortedNode.getValue().pathSet4 != null && sortedNode.getValue().pathSet4.size() > 8) {
            return true;
        }
        if (sortedNode.getValue().kind == 5 && sortedNode.getValue().pathSet5 != null && sortedNode.getValue().pathSet5.size() > 8) {
            return true;
        }
        if (sortedNode.getValue().kind == 7 && sortedNode.getValue().pathSet7 != null && sortedNode.getValue().pathSet7.size() > 8) {
            return true;
        }
        if (sortedNode.getValue().kind == 6 && sortedNode.getValue().pathSet6 != null && sortedNode.getValue().pathSet6.size() > 8) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks are handed to TaskExecutor.runOnMain rather than called inline.
     */
    private synchronized void notifyFileDeleted(final int i, final String str, final CleanCallback callback) {
        // A null callback makes this call a no-op.
        if (callback != null) {
            TaskExecutor.runOnMain(new Runnable() {
                public void run() {
                    callback.onFileDeleted(i, str);
                }
            });
        }
    }

    public void startClean(final SortedNode<JunkInfo> sortedNode, final int i, final boolean z, final CleanCallback cleanCallback) {
        // A fresh counter per call, so the every-tenth pacing restarts for each node.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        long random;
        // When the work is handed off, onComplete is scheduled after a delay of 300 to 499 ms, or
        // 0 for app stops, computed as 300 plus Math.random() times 200, truncated. It does not
        // wait for the background task, so it can arrive before the deletion ends. Inline work
        // always finishes before the zero-delay post.
        if (shouldRunAsync(sortedNode)) {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    FileCleaner.this.cleanTask(atomicInteger, i, sortedNode, z, cleanCallback);
                }
            });
            if (((JunkInfo) sortedNode.getValue()).type == 4) {
                random = 0;
            } else {
                random = (long) (300.0d + (Math.random() * 200.0d));
            }
        } else {
            cleanTask(atomicInteger, i, sortedNode, z, cleanCallback);
            random = 0;
        }
        // onComplete is sent only when z is true and a callback is given.
        if (z && cleanCallback != null) {
            TaskExecutor.postDelayed(random, new Runnable() {
                public void run() {
                    cleanCallback.onComplete(i);
                }
            });
        }
    }

    /**
     * Returns the internal map itself, so callers see later additions, and their changes affect
     * it.
     */
    public Map<String, JunkItem> getKilledApps() {
        return this.killedApps;
    }
}
