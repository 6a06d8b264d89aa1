/*
 * Collects junk-scan results from several background scanners into five display groups and reports
 * progress to one ScanListener. doStartScan builds the chosen scanners, and beginNewScan raises
 * the static scanId and clears all sizes, groups and flags. Each scanner starts with that id.
 * Results come back as FolderCount events and are sorted by result type into groups, per-type
 * sizes and totalSize. Completion comes back as IntPair events, which remove the scanner and
 * report the groups that no longer wait on anything. Events carrying an older scan id are dropped,
 * and the scanning flag blocks a new startScan until the finish callback has run.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.EventBus;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.IntPair;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.FolderCount;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.PathEntry;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.ResidualCacheScanner;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.BaseCleanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SimpleGroup;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppUtils;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;
import com.rennoren.cleaner.security.booster.boost.junk_clean.service.CleanService;
import com.rennoren.cleaner.security.booster.boost.junk_clean.residual.CleanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.scan.JunkScanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualPath;
import com.rennoren.cleaner.security.booster.boost.junk_clean.data.model.ResidualRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class JunkScanManager {

   private static JunkScanManager instance;
   private static Context appContext;
   /**
    * Static and incremented once per scan; it travels with every event and callback so late
    * results from an earlier scan can be recognised and ignored.
    */
   private static int scanId;
   /**
    * Five groups at fixed indices, created in createGroups: 0 for result type 2, 1 for type 1, 2
    * for type 5, 3 for type 10 and 4 for type 4.
    */
   private List<JunkGroupMerger> groups = null;
   private final Object groupsLock = new Object();
   private Set<String> whiteList;
   private SparseBooleanArray typeDone = new SparseBooleanArray();
   /**
    * Accumulated bytes keyed by group type (1 to 5, the numbering used by typeToGroupIndex), not
    * by result type; for example type 10 results are summed under key 4.
    */
   private SparseArray<Long> typeSizes = new SparseArray<>();
   private final Object sizesLock = new Object();
   private long totalSize = 0;
   private ScanListener listener;
   /**
    * Running scanners keyed by their getType(); a scan ends when this becomes empty.
    */
   private SparseArray<BaseCleanTask> scanners = new SparseArray<>();
   private final Object scannersLock = new Object();
   /**
    * Per group type, whether onGroupReady has already been sent in the current scan, so each group
    * is announced at most once.
    */
   private SparseBooleanArray reported = new SparseBooleanArray();
   /**
    * Set when a scan is launched and cleared only by the finish callback of that same scan.
    */
   private AtomicBoolean scanning = new AtomicBoolean(false);

   /**
    * Registering here lets this singleton receive the FolderCount, IntPair and PathEntry events
    * the scanners post.
    */
   private JunkScanManager() {
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
      init();
   }

   /**
    * Collects every path reported through PathEntry events and is never cleared between scans.
    */
   private List<String> scannedPackages = new ArrayList<>();

   // True when the path lies inside the Android/data folder of a known package.
   private boolean isAndroidDataOfKnownApp(String path) {
      boolean ret = false;
      // For root "/storage/emulated/0", the path "/storage/emulated/0/Android/data/com.x/cache"
      // gives the package "com.x", which is looked up in CacheManager's package labels. A path
      // equal to the prefix itself does not match. An exception leaves the result as found so far.
      try {
         for (String root : AppUtils.getStorageRoots(appContext)) {
            String prefixPath = root + "/Android/data/";
            if (path.startsWith(prefixPath) && path.length() > prefixPath.length()) {
               String packageName = path.substring(prefixPath.length());
               // Without a further slash the remainder is the package folder name itself;
               // otherwise only the part before the first slash is used.
               if (packageName.indexOf("/") == -1) {
                  if (CacheManager.getInstance(appContext).getPackageLabels().containsKey(packageName)) {
                     ret = true;
                  }
               } else {
                  packageName = packageName.substring(0, packageName.indexOf("/"));
                  if (CacheManager.getInstance(appContext).getPackageLabels().containsKey(packageName)) {
                     ret = true;
                  }
               }
            }
         }
      } catch (Exception ex) {
      }
      return ret;
   }

   private void init() {
      initTypeDone();
      initTypeSizes();
      initReported();
   }

   /**
    * Seeds the five group-type keys so clearReported, which only rewrites existing keys, covers
    * all of them.
    */
   private void initReported() {
      synchronized (reported) {
         reported.put(1, false);
         reported.put(2, false);
         reported.put(5, false);
         reported.put(3, false);
         reported.put(4, false);
      }
   }

   private void initTypeDone() {
      typeDone.put(1, false);
      typeDone.put(2, false);
      typeDone.put(5, false);
      typeDone.put(3, false);
      typeDone.put(4, false);
   }

   private void initTypeSizes() {
      synchronized (sizesLock) {
         typeSizes.put(1, 0L);
         typeSizes.put(2, 0L);
         typeSizes.put(5, 0L);
         typeSizes.put(3, 0L);
         typeSizes.put(4, 0L);
      }
   }

   /**
    * Converts the result type to its group type before posting, so the listener sees the same
    * numbering as onGroupReady and getTypeSize.
    */
   private void notifyProgress(final int type) {
      final int group = notifyProgressIndex(type);
      if (listener != null) {
         TaskExecutor.runOnMain(new Runnable() {

            @Override
            public void run() {
               if (listener != null) {
                  listener.onGroupProgress(scanId, group);
               }
            }
         });
      }
   }

   /**
    * The flag is set right away, while the callback itself runs later on the main thread.
    */
   private void markGroupReady(final int type) {
      if (!reported.get(type)) {
         if (listener != null) {
            TaskExecutor.runOnMain(new Runnable() {

               @Override
               public void run() {
                  listener.onGroupReady(scanId, type);
               }
            });
         }
         reported.put(type, true);
      }
   }

   private void resetGroups() {
      createGroups();
   }

   private void clearReported() {
      synchronized (reported) {
         for (int i = 0; i < reported.size(); i++) {
            int key = reported.keyAt(i);
            reported.put(key, false);
         }
      }
   }

   private void clearTypeSizes() {
      synchronized (sizesLock) {
         for (int i = 0; i < typeSizes.size(); i++) {
            int key = typeSizes.keyAt(i);
            typeSizes.put(key, 0L);
         }
      }
   }

   private void putTypeSize(int type, long value) {
      synchronized (sizesLock) {
         typeSizes.put(type, value);
      }
   }

   /**
    * Posts one completion pair per registered scanner, with its type and its own id; onEventAsync
    * acts only on pairs whose id equals the current scanId.
    */
   private void postResults() {
      for (int i = 0; i < scanners.size(); i++) {
         int key = scanners.keyAt(i);
         EventBus.getDefault().post(new IntPair(key, scanners.valueAt(i).getId()));
      }
   }

   // Maps a result type to the index reported to the listener.
   private int notifyProgressIndex(int type) {
      // Example: a type 4 result is reported as group type 5, the same key addSize uses for it;
      // unknown types give 0.
      switch (type) {
         case 1:
            return 1;
         case 2:
            return 2;
         case 4:
            return 5;
         case 5:
            return 3;
         case 10:
            return 4;
         default:
            return 0;
      }
   }

   /**
    * Type 10 results feed the group-type-4 size and, at level 2, group index 3.
    */
   private void handleTenResult(JunkInfo folder) {
      accumulateCache(folder);
      notifyProgress(folder.type);
   }

   private void handleOneResult(JunkInfo folder) {
      addJunkItem(folder);
      notifyProgress(folder.type);
   }

   private void handleTwoResult(JunkInfo folderCount) {
      addApkItem(folderCount);
      notifyProgress(folderCount.type);
   }

   /**
    * Size is counted only if the node was actually placed, which fails while groups is still null.
    */
   private void addJunkItem(JunkInfo folderCount) {
      SortedNode<JunkInfo> child = new JunkTask();
      child.setValue(folderCount);
      child.setSelected(folderCount.enabled);
      if (addToGroup(child)) {
         totalSize = totalSize + folderCount.size;
         addSize(1, folderCount.size);
      }
   }

   private void handleFourResult(JunkInfo folder) {
      mergeDuplicate(folder);
      notifyProgress(folder.type);
   }

   private void handleFiveResult(JunkInfo folderCount) {
      addResidualItem(folderCount);
      notifyProgress(folderCount.type);
   }

   /**
    * Disabled results are ignored completely. Level 2 results become single nodes whose position
    * depends on kind, while other levels become a JunkEntryList merged into group 0. Both add to
    * totalSize and to group-type-2 size.
    */
   private void addApkItem(JunkInfo folderCount) {
      if (folderCount.enabled) {
         if (folderCount.level == 2) {
            SortedNode<JunkInfo> child = new JunkTask();
            child.setValue(folderCount);
            child.setSelected(true);
            if (groups != null && groups.size() > 0) {
               switch (folderCount.kind) {
                  // Kinds 1 and 7 are relabelled as system cache and put at the front of group 0.
                  case 1: {
                     folderCount.displayName = appContext.getString(R.string.junk_system_cache);
                     folderCount.summary = appContext.getString(R.string.junk_system_cache);
                     addToGroupAt(child, 0);
                  }
                  break;
                  case 7: {
                     folderCount.displayName = appContext.getString(R.string.junk_system_cache);
                     folderCount.summary = appContext.getString(R.string.junk_system_cache);
                     addToGroupAt(child, 0);
                  }
                  break;
                  case 41: {
                     // Kind 41 goes right after a leading system-cache entry when one exists,
                     // otherwise to the front, so system cache stays first; in an empty group it
                     // is simply appended.
                     if (groups.get(0).getAllItems().size() == 0) {
                        folderCount.displayName = appContext.getString(R.string.junk_customscan_title);
                        folderCount.summary = appContext.getString(R.string.junk_customscan_title);
                        addToGroup(child);
                     } else {
                        if (groups.get(0).getAllItems().get(0).getValue().kind == 1 ||
                              groups.get(0).getAllItems().get(0).getValue().kind == 7) {
                           folderCount.displayName = appContext.getString(R.string.junk_customscan_title);
                           folderCount.summary = appContext.getString(R.string.junk_customscan_title);
                           addToGroupAt(child, 1);
                        } else {
                           folderCount.displayName = appContext.getString(R.string.junk_customscan_title);
                           folderCount.summary = appContext.getString(R.string.junk_customscan_title);
                           addToGroupAt(child, 0);
                        }
                     }
                  }
                  break;
                  default:
                     addToGroup(child);
                     break;
               }
            }
         } else {
            // Only kind 1 gets per-path entries and the system-cache label; other kinds are merged
            // with no entries.
            JunkEntryList unit = new JunkEntryList();
            if (folderCount.kind == 1) {
               folderCount.summary = appContext.getString(R.string.junk_system_cache);
               folderCount.displayName = appContext.getString(R.string.junk_system_cache);
               for (JunkPathInfo jpiPath : folderCount.pathInfos) {
                  unit.addEntry(convertEntry(jpiPath));
               }
            }
            unit.setValue(folderCount);
            unit.setSelected(true);
            addToGroup(unit);
         }
         totalSize = totalSize + folderCount.size;
         addSize(2, folderCount.size);
      }
   }

   /**
    * Only the path is carried into the entry.
    */
   private JunkInfo.JunkEntry convertEntry(JunkPathInfo jpiPath) {
      JunkInfo.JunkEntry result = new JunkInfo.JunkEntry();
      result.path = jpiPath.path;
      String name = jpiPath.name;
      String label = jpiPath.label;
      return result;
   }

   /**
    * Entries in the duplicate group are matched by displayName. Each existing entry with the same
    * name gets the new size added, and the group total grows by the same amount instead of a new
    * node being added. New system entries go to the front.
    */
   private void mergeDuplicate(JunkInfo folderCount) {
      if (!folderCount.enabled) {
         return;
      }
      SortedNode<JunkInfo> child = new JunkTask();
      child.setValue(folderCount);
      child.setSelected(true);
      if (groups != null && groups.size() > 4) {
         boolean isRepeat = false;
         for (SortedNode<JunkInfo> chi : groups.get(4).allItems) {
            if (chi.getValue().displayName.equals(folderCount.displayName)) {
               chi.getValue().size += folderCount.size;
               isRepeat = true;
            }
         }
         if (!isRepeat) {
            if (child.getValue().system) {
               addToGroupAt(child, 0);
            } else {
               addToGroup(child);
            }
         } else {
            groups.get(4).getValue().size += folderCount.size;
         }
         addSize(5, folderCount.size);
      }
   }

   /**
    * The size counts for every enabled result, but only level 2 results become visible nodes in
    * group index 3.
    */
   private void accumulateCache(JunkInfo folder) {
      if (folder.enabled) {
         if (folder.level == 2) {
            SortedNode<JunkInfo> child = new JunkTask();
            child.setValue(folder);
            child.setSelected(true);
            addToGroup(child);
         }
         totalSize += folder.size;
         addSize(4, folder.size);
      }
   }

   /**
    * Each residual result becomes a path-list node holding its single path.
    */
   private void addResidualItem(JunkInfo folder) {
      PathListTask child = new PathListTask();
      child.setValue(folder);
      child.setSelected(true);
      child.getPaths().add(folder.path);
      if (addToGroup(child)) {
         totalSize += folder.size;
         addSize(3, folder.size);
      }
   }

   /**
    * Example: with 300 already stored under key 2, addSize(2, 200) stores 500.
    */
   private void addSize(int type, long paramLong) {
      long l = paramLong + getTypeSize(type);
      putTypeSize(type, l);
   }

   // Reports the groups whose scanners have all finished.
   private void startNextGroups() {
      // A group is announced once the scanner types it depends on have left the map. Group type 1
      // waits on scanner 1, type 5 waits on scanner 3, types 3 and 4 wait on scanners 1 and 4, and
      // type 2 waits on scanners 1, 2 and 4. Absent scanners count as finished, so unselected
      // kinds are announced on the first completion.
      synchronized (scannersLock) {
         if (scanners.get(1) == null) {
            markGroupReady(1);
         }
         if (scanners.get(3) == null) {
            markGroupReady(5);
         }
         if (scanners.get(1) == null &&
               scanners.get(4) == null) {
            markGroupReady(3);
            markGroupReady(4);
         }
         if (scanners.get(1) == null &&
               scanners.get(2) == null &&
               scanners.get(4) == null) {
            markGroupReady(2);
         }
      }
   }

   /**
    * Replaces the whole list under the lock, so nodes from the previous scan are dropped rather
    * than cleared in place.
    */
   private void createGroups() {
      synchronized (groupsLock) {
         groups = new ArrayList<>();
         JunkGroupMerger cache = new JunkGroupMerger();
         JunkSize junkSizeCache = new JunkSize();
         junkSizeCache.size = 0L;
         cache.setValue(junkSizeCache);
         cache.setSelected(true);
         cache.resume();
         groups.add(0, cache);
         JunkGroupMerger junk = new JunkGroupMerger();
         JunkSize junkSizeJunk = new JunkSize();
         junkSizeJunk.size = 0L;
         junk.setValue(junkSizeJunk);
         junk.setSelected(true);
         junk.resume();
         groups.add(1, junk);
         JunkGroupMerger apps = new JunkGroupMerger();
         JunkSize junkSizeApps = new JunkSize();
         junkSizeApps.size = 0L;
         apps.setValue(junkSizeApps);
         apps.setSelected(true);
         apps.resume();
         groups.add(2, apps);
         JunkGroupMerger big = new JunkGroupMerger();
         JunkSize junkSizeBig = new JunkSize();
         junkSizeBig.size = 0L;
         big.setValue(junkSizeBig);
         big.setSelected(true);
         big.resume();
         groups.add(3, big);
         JunkGroupMerger duplicate = new JunkGroupMerger();
         JunkSize junkSizeDup = new JunkSize();
         junkSizeDup.size = 0L;
         duplicate.setValue(junkSizeDup);
         duplicate.setSelected(true);
         // Unlike the other four groups, the duplicate group starts paused.
         duplicate.pause();
         groups.add(4, duplicate);
      }
   }

   /**
    * JunkEntryList nodes are merged into their group, while any other node is added as a new
    * child. Returns false while groups is missing or too short.
    */
   private boolean addToGroup(SortedNode node) {
      int i = groupIndexOf(node);
      synchronized (groupsLock) {
         if (groups != null && groups.size() > i) {
            if (node.getClass() == JunkEntryList.class) {
               groups.get(i).mergeNode((JunkEntryList) node);
            } else {
               groups.get(i).add(node);
            }
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * The index is a position inside the group picked by groupIndexOf, not a group index.
    */
   private boolean addToGroupAt(SortedNode node, int index) {
      int i = groupIndexOf(node);
      synchronized (groupsLock) {
         if (groups != null && groups.size() > i) {
            groups.get(i).insert(node, index);
            return true;
         } else {
            return false;
         }
      }
   }

   // Maps a result type to the index of its group.
   private int groupIndexOf(SortedNode<JunkInfo> node) {
      // Unknown result types fall back to group 0.
      int i;
      switch (node.getValue().type) {
         case 2:
            i = 0;
            break;
         case 1:
            i = 1;
            break;
         case 5:
            i = 2;
            break;
         case 10:
            i = 3;
            break;
         case 4:
            i = 4;
            break;
         default:
            i = 0;
      }
      return i;
   }

   /**
    * Only the first caller's context is stored; contexts passed later are ignored.
    */
   public static JunkScanManager getInstance(Context context) {
      if (instance == null)
         synchronized (JunkScanManager.class) {
            if (instance == null) {
               appContext = context;
               instance = new JunkScanManager();
            }
         }
      return instance;
   }

   /**
    * Keyed by group type; keys that were never seeded return 0.
    */
   public long getTypeSize(int type) {
      return typeSizes.get(type) != null ? typeSizes.get(type) : 0L;
   }

   public long getTotalSize() {
      return totalSize;
   }

   /**
    * Returns false without doing anything while a previous scan has not reached its finish
    * callback.
    */
   public boolean startScan(int kinds, ScanListener listener) {
      if (scanning.get()) {
         return false;
      }
      doStartScan(kinds, listener);
      return true;
   }

   /**
    * Rule loading and scanner setup run on a worker thread, so beginNewScan and the onScanStarted
    * call also happen there.
    */
   public void doStartScan(final int kindSet, final ScanListener listener) {
      scanning.set(true);
      TaskExecutor.execute(new Runnable() {

         @Override
         public void run() {
            CleanService.getInstance().init(appContext);
            List<String> roots = AppUtils.getStorageRoots(appContext);
            Map<String, SimpleGroup> packageRules = CleanService.getInstance().getPackageRules();
            // The whitelist and path set are new per scan and shared by the scanners that take
            // them.
            Set<String> whiteList = new HashSet<>();
            Set<String> pathSet = new HashSet<>();
            Map<String, List<ResidualPath>> residualPaths = CleanService.getInstance().getResidualPaths();
            Map<String, List<ResidualRule>> residualRules = CleanService.getInstance().getResidualRules();
            List<BaseCleanTask> scannerList = new ArrayList<>();
            // kindSet is a bit mask: 1 selects the junk scanner, 4 the residual scanner, 8 the
            // residual cache scanner and 0x10 the second junk scanner. For example 5 starts the
            // first two.
            if ((kindSet & 1) > 0) {
               JunkScanTask scanner = new JunkScanTask(appContext);
               scanner.setWhiteList(whiteList);
               scanner.setStorageRoots(roots);
               scanner.setPathRules(packageRules);
               scanner.setPaths(pathSet);
               scannerList.add(scanner);
            }
            if ((kindSet & 4) > 0) {
               CleanTask scanner = new CleanTask(appContext);
               scanner.setStorageRoots(roots);
               scanner.setPaths(pathSet);
               scanner.setResidualPaths(residualPaths);
               scannerList.add(scanner);
            }
            if ((kindSet & 8) > 0) {
               ResidualCacheScanner scanner = new ResidualCacheScanner(appContext);
               scanner.setStorageRoots(roots);
               scanner.setPaths(pathSet);
               scanner.setPackageRules(residualPaths);
               scanner.setResidualRules(residualRules);
               scannerList.add(scanner);
            }
            if ((kindSet & 0x10) > 0) {
               scannerList.add(new com.rennoren.cleaner.security.booster.boost.junk_clean.scan2.JunkScanTask(appContext));
            }
            // The listener is set before beginNewScan so that onScanStarted reaches it.
            // Registration and start happen under scannersLock, so a completion event cannot be
            // handled until every scanner is in the map.
            synchronized (scannersLock) {
               JunkScanManager.this.listener = listener;
               beginNewScan();
               scanners.clear();
               for (BaseCleanTask baseScanTask : scannerList) {
                  // Two scanners with the same type would replace each other in the map, leaving
                  // one entry to complete.
                  scanners.put(baseScanTask.getType(), baseScanTask);
                  baseScanTask.setScanId(scanId);
                  baseScanTask.start();
               }
            }
         }
      });
   }

   /**
    * Holds scannersLock so the map cannot change while it is iterated.
    */
   public void publishResults() {
      synchronized (scannersLock) {
         postResults();
      }
   }

   @Override
   protected void finalize() {
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
   }

   /**
    * A pair whose id is stale, or whose scanner type is no longer registered, is ignored, so
    * repeated completions have no effect.
    */
   public void onEventAsync(final IntPair entry) {
      if (entry.second != JunkScanManager.scanId) {
         return;
      }
      synchronized (scannersLock) {
         if (scanners.get(entry.first) != null) {
            scanners.remove(entry.first);
            startNextGroups();
            if (scanners.size() == 0) {
               // The last scanner is done: all groups are filled.
               notifyScanFinished();
               if (listener != null) {
                  final int id = scanId;
                  TaskExecutor.runOnMain(new Runnable() {

                     @Override
                     public void run() {
                        if (listener != null) {
                           listener.onScanFinished(scanId);
                        }
                        // If another scan has started in the meantime, its listener and scanning
                        // flag are left alone.
                        if (id == scanId) {
                           listener = null;
                           scanning.set(false);
                        }
                     }
                  });
               }
            }
         }
      }
   }

   /**
    * Forwarded on the calling thread rather than posted through TaskExecutor.
    */
   public void onEventMainThread(PathEntry entry) {
      scannedPackages.add(entry.path);
      if (listener != null) {
         listener.onFileFound(scanId, entry.path);
      }
   }

   /**
    * Posted before onScanFinished, so listeners receive onAllGroupsDone first.
    */
   public void notifyScanFinished() {
      if (listener != null) {
         TaskExecutor.runOnMain(new Runnable() {

            @Override
            public void run() {
               listener.onAllGroupsDone(scanId);
            }
         });
      }
   }

   /**
    * Raising scanId first makes results still arriving from the previous scan fail the id checks.
    */
   public void beginNewScan() {
      scanId ++;
      totalSize = 0;
      clearTypeSizes();
      resetGroups();
      clearReported();
      if (listener != null) {
         listener.onScanStarted(scanId);
      }
   }

   public Set<String> getWhiteList() {
      return whiteList;
   }

   public int getScanId() {
      return scanId;
   }

   /**
    * Takes a group type (1 to 5) and returns a snapshot copy. The list is pre-filled with nulls of
    * the right size because Collections.copy needs a destination at least as long as the source.
    */
   public List<SortedNode<JunkInfo>> getGroupItems(int type) {
      synchronized (groupsLock) {
         if (groups != null) {
            List result;
            int group = typeToGroupIndex(type);
            List<SortedNode<JunkInfo>> items = groups.get(group).getAllItems();
            result = new ArrayList<>(Arrays.asList(new Object[items.size()]));
            Collections.copy(result, items);
            return result;
         } else {
            return new ArrayList<>();
         }
      }
   }

   /**
    * The count field carries the scan id; results from other scans and unknown types are dropped.
    */
   public void onEventAsync(FolderCount folderCount) {
      if (folderCount.count != scanId) {
         return;
      }
      JunkInfo folder = folderCount.getFolder();
      switch (folder.type) {
         case 10:
            handleTenResult(folder);
            break;
         case 1:
            handleOneResult(folder);
            break;
         case 2:
            handleTwoResult(folder);
            break;
         case 4:
            handleFourResult(folder);
            break;
         case 5:
            // Residual results under Android/data of a package with a known label are skipped
            // before they reach the group or any size.
            if (folderCount.getFolder().path != null && isAndroidDataOfKnownApp(folderCount.getFolder().path)) {
               return;
            }
            handleFiveResult(folder);
            break;
      }
   }

   // Maps a group type to the index of its group.
   private int typeToGroupIndex(int type) {
      // Uses group-type numbering, unlike groupIndexOf, which takes result types; for example 3
      // maps to index 2, the group filled by type 5 results.
      int group;
      switch (type) {
         case 2:
            group = 0;
            break;
         case 1:
            group = 1;
            break;
         case 3:
            group = 2;
            break;
         case 4:
            group = 3;
            break;
         case 5:
            group = 4;
            break;
         default:
            group = 0;
      }
      return group;
   }
}
