/*
 * Drives a junk scan-and-clean screen. It builds four result groups, or five when the remote flag
 * showSpecialGroup is on, starts a JunkScanManager scan, fills each group with a partial size as
 * its scan type reports, and builds the child rows once the scan is done. Sizes, units, title and
 * state flags reach the view through LiveData. Cleaning starts two background jobs: a countdown
 * that posts falling sizes and then cleanFinished, and, 500 ms later, a pass that hands each
 * selected child to FileCleaner. Groups are identified by the index that setupGroupViews stores in
 * their size field.
 */
package com.rennoren.cleaner.security.booster.boost.module.cleaner;

import android.app.Application;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.font.ImageBindings;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.CleanCallback;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.FileCleaner;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkScanManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.PathListTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ScanListener;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;
import com.rennoren.cleaner.security.booster.boost.settings.FormattedSize;
import com.rennoren.cleaner.security.booster.boost.settings.TreeNode;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.service.CleanReminderManager;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.FileSizeUtils;
import com.rennoren.cleaner.security.booster.boost.tools.SystemStatusUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JunkCleanerVM extends AndroidViewModel implements ScanListener, CleanCallback {
    private final MutableLiveData<String> sizeText;
    private final MutableLiveData<String> unitText;
    private final MutableLiveData<String> titleText;
    private final MutableLiveData<Integer> selectedPosition;
    private final MutableLiveData<Boolean> scanFinished;
    private final MutableLiveData<Boolean> hasJunk;
    public final MutableLiveData<Boolean> cleaningRunning;
    private final MutableLiveData<Boolean> animating;
    private final MutableLiveData<Boolean> cleanFinished;
    /**
     * Group nodes in display order. onGroupReady maps scan types 2, 1, 3 and 4 to indices 0 to 3,
     * and index 4 is the special group.
     */
    private final ArrayList<TreeNode> groups;
    /**
     * Sum from the last buildScanResult, including rootCacheSize and any system cache value;
     * startCleaning uses it to derive remainingSize.
     */
    private long totalSize;
    /**
     * Bytes of selected children. It is set to totalSize after a scan, because every child starts
     * selected, and updateSelectedSize recomputes it.
     */
    private long selectedSize;
    private long remainingSize;
    /**
     * Countdown length in ms divided by the group count, e.g. 6048 / 5 = 1209. The view reads it
     * through getStepSize.
     */
    private long stepSize;
    private boolean cleaning;
    private boolean includeSystemCache = false;
    public boolean showSpecialGroup = RemoteConfig.getInstance().isSpecialGroupEnabled();
    /**
     * Set at the end of buildScanResult; from then on onGroupReady and onAllGroupsDone return
     * early.
     */
    private boolean scanned;
    public boolean allSelected = true;
    /**
     * Estimate from getPendingSize for the special group, or 0 when that group is hidden.
     * runCleanAnimation leaves it out of the countdown time while the special item is selected.
     */
    public long rootCacheSize;
    private long scanStartTime;

    public JunkCleanerVM(@NonNull Application application) {
        super(application);
        getClass().getSimpleName();
        sizeText = new MutableLiveData<>("0");
        unitText = new MutableLiveData<>("B");
        titleText = new MutableLiveData<>();
        selectedPosition = new MutableLiveData<>(-1);
        scanFinished = new MutableLiveData<>();
        hasJunk = new MutableLiveData<>();
        cleaningRunning = new MutableLiveData<>(false);
        animating = new MutableLiveData<>();
        cleanFinished = new MutableLiveData<>();
        groups = new ArrayList<>();

        titleText.postValue(getApplication().getString(R.string.s_));

        // The groups must exist before startClean and the scan callbacks index into them.
        addGroups();
    }

    /**
     * 添加group item数据。
     */
    private void addGroups() {
        TreeNode cacheGroup = new TreeNode();
        cacheGroup.setTitle(getApplication().getString(R.string.cs));

        TreeNode apkGroup = new TreeNode();
        apkGroup.setTitle(getApplication().getString(R.string.bp));

        TreeNode thumbnailGroup = new TreeNode();
        thumbnailGroup.setTitle(getApplication().getString(R.string.r7));

        TreeNode adsGroup = new TreeNode();
        adsGroup.setTitle(getApplication().getString(R.string.ez));

        groups.add(cacheGroup);
        groups.add(apkGroup);
        groups.add(thumbnailGroup);
        groups.add(adsGroup);

        // The special group is added last so that indices 0 to 3 still match the scan types;
        // setupGroupViews gives it index 4.
        if (showSpecialGroup) {
            TreeNode specialCacheGroupItem = new TreeNode();
            specialCacheGroupItem.setTitle(RennoRenApplication.getInstance().getString(R.string.l0));
            groups.add(specialCacheGroupItem);

            setupGroupViews(cacheGroup, apkGroup, thumbnailGroup, adsGroup, specialCacheGroupItem);
        } else {
            setupGroupViews(cacheGroup, apkGroup, thumbnailGroup, adsGroup);
        }

    }

    /**
     * Runs on a worker thread and blocks it. The duration is 4000 ms plus 1 ms for each 256 KiB
     * selected, leaving out rootCacheSize when the special item is selected. For example, 512 MiB
     * gives 4000 + 2048 = 6048 ms, which is 60 steps of 100 ms.
     */
    private void runCleanAnimation() {
        try {
            long durationTime = 4000 + (cacheGroupItem != null && cacheGroupItem.getItems().getSelected()
                    ? selectedSize - rootCacheSize : selectedSize) / (1024 * 256);
            stepSize = durationTime / groups.size();
            animating.postValue(true);
            // Counts i down from the step count to 1 and posts selectedSize * i / steps, so the
            // shown size falls linearly. With 60 steps and 600 MB, the first post is 600 MB and
            // the last is 10 MB, followed by 0 B.
            for (long i = durationTime / 100; i > 0; i--) {
                FormattedSize formattedSize = FileSizeUtils.formatSize(selectedSize * i / (durationTime / 100));
                sizeText.postValue(formattedSize.getValue());
                unitText.postValue(formattedSize.getUnit());
                Thread.sleep(100);
            }
            sizeText.postValue("0");
            unitText.postValue("B");
            Thread.sleep(300);
            // cleaning is cleared here, after the countdown and a 300 ms pause on 0 B. It does not
            // wait for FileCleaner to finish.
            cleaning = false;
            cleanFinished.postValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<Boolean> getAnimatingLiveData() {
        return animating;
    }

    public MutableLiveData<Boolean> getCleaningLiveData() {
        return cleaningRunning;
    }

    public boolean isCleaning() {
        return cleaning;
    }

    /**
     * Returns true when the system cache option is on or BoostStatusManager reports the scan as
     * stale. Otherwise it posts cleanFinished at once, so observers of the finish LiveData see
     * completion without any scan.
     */
    public boolean checkCanClean() {
        if (includeSystemCache || BoostStatusManager.getInstance().isScanStale()) {
            return true;
        } else {
            cleanFinished.postValue(true);
            return false;
        }
    }

    @Override
    public void onFileFound(int scanType, String currentScanPath) {

    }

    @Override
    public void onFileDeleted(int scanType, String currentScanPath) {

    }

    @Override
    public void onScanFinished(int scanType) {

    }


    public boolean isScanned() {
        return scanned;
    }

    /**
     * 重新计算已选大小
     */
    public void updateSelectedSize() {
        // Adds up the sizes of all selected children across every group, then republishes the
        // title and hasJunk; hasJunk is false when nothing is selected.
        long selectedSizeTemp = 0L;
        for (TreeNode parent : groups) {
            for (TreeNode child : parent.getChildren()) {
                if (child.getItems().getSelected()) {
                    selectedSizeTemp += child.getItems().getValue().size;
                }
            }
            // In the special group, allSelected ends up holding the selected flag of the last
            // child. If that group has no children, the flag is left as it was.
            if (parent.getSize() == 4) {
                for (TreeNode child : parent.getChildren()) {
                    allSelected = child.getItems().getSelected();
                }
            }
        }
        selectedSize = selectedSizeTemp;
        titleText.postValue(getApplication().getString(R.string.d7, FileSizeUtils.formatSizeFull(selectedSize)));
        hasJunk.postValue(selectedSize != 0);
    }

    public void setIncludeSystemCache(boolean includeSystemCache) {
        this.includeSystemCache = includeSystemCache;
    }

    /**
     * A second call does nothing while cleaningRunning is true. cleaningRunning uses setValue,
     * which LiveData allows only on the main thread. Groups are marked checked here, and
     * fillGroupItem and resetAndRescan clear the mark.
     */
    public void startClean() {
        if (!cleaningRunning.getValue()) {
            scanStartTime = System.currentTimeMillis();
            JunkScanManager.getInstance(getApplication()).doStartScan(29, this);
            for (TreeNode group : groups) {
                group.setChecked(true);
            }
            cleaningRunning.setValue(true);
        }
    }


    @Override
    public void onScanStarted(int type) {

    }

    @Override
    public void onComplete(int type) {

    }

    /**
     * 单个type的扫描完成
     */
    @Override
    public void onGroupReady(int type, int sizeType) {
        // Maps the scan manager's size type to a group: 2 to index 0, 1 to 1, 3 to 2 and 4 to 3.
        // It shows that group's partial size and points selectedPosition at it. Because it calls
        // setValue, this callback must arrive on the main thread.
        if (scanned) {
            return;
        }
        switch (sizeType) {
            case 2: {
                TreeNode scanCache = groups.get(0);
                fillGroupItem(JunkScanManager.getInstance(getApplication()).getTypeSize(2), scanCache);
                selectedPosition.setValue(0);
                break;
            }
            case 1: {
                TreeNode scanBigFiles = groups.get(1);
                fillGroupItem(JunkScanManager.getInstance(getApplication()).getTypeSize(1), scanBigFiles);
                selectedPosition.setValue(1);
                break;
            }
            case 3: {
                TreeNode scanThumb = groups.get(2);
                fillGroupItem(JunkScanManager.getInstance(getApplication()).getTypeSize(3), scanThumb);
                selectedPosition.setValue(2);
                break;
            }
            case 4: {
                TreeNode scanRootItem = groups.get(3);
                fillGroupItem(JunkScanManager.getInstance(getApplication()).getTypeSize(4), scanRootItem);
                selectedPosition.setValue(3);

                // The special group has no scan of its own and is filled along with type 4. It
                // uses the current rootCacheSize, which buildScanResult sets only later, so on a
                // first scan it is 0 unless assigned from outside.
                if (showSpecialGroup) {
                    TreeNode pendingCache = groups.get(4);
                    fillGroupItem(rootCacheSize, pendingCache);
                    selectedPosition.setValue(4);
                }
                break;
            }
        }
    }

    @Override
    public void onAllGroupsDone(int type) {
        if (scanned) {
            return;
        }
        resetAndRescan();
    }

    @Override
    public void onGroupProgress(int type, int sizeType) {
        // Shows the running total of the four scan types. The special estimate and the system
        // cache value are added only in buildScanResult.
        FormattedSize formatted = FileSizeUtils.formatSize(JunkScanManager.getInstance(getApplication()).getTypeSize(2)
                + JunkScanManager.getInstance(getApplication()).getTypeSize(1)
                + JunkScanManager.getInstance(getApplication()).getTypeSize(3)
                + JunkScanManager.getInstance(getApplication()).getTypeSize(4));
        sizeText.postValue(formatted.getValue());
        unitText.postValue(formatted.getUnit());
    }

    /**
     * 扫描完毕，重置所有组并生成结果。
     */
    private void resetAndRescan() {
        // Publishes the scan results and unchecks every group, then builds the child rows on a
        // worker thread. That is why every LiveData write in buildScanResult uses postValue.
        JunkScanManager.getInstance(getApplication()).publishResults();
        for (TreeNode group : groups) {
            group.setChecked(false);
        }
        ThreadManager.getInstance().execute(() -> buildScanResult());
    }

    /**
     * 所有type扫描结束后生成并显示结果
     */
    private void buildScanResult() {
        long scanCacheTotalCount = JunkScanManager.getInstance(getApplication()).getTypeSize(2);
        long scanApkTotalCount = JunkScanManager.getInstance(getApplication()).getTypeSize(1);
        long scanThumbTotalCount = JunkScanManager.getInstance(getApplication()).getTypeSize(3);
        long scanRootCacheTotalCount = JunkScanManager.getInstance(getApplication()).getTypeSize(4);

        //1.显示待清理大小
        rootCacheSize = showSpecialGroup ? getPendingSize() : 0L;
        // With the system cache option on, a positive CleanReminderManager.getScanTime value is
        // counted as bytes in the thumbnail total and later added as an extra child of group 2.
        if (includeSystemCache) {
            if (CleanReminderManager.getInstance().getScanTime() > 0) {
                scanThumbTotalCount += CleanReminderManager.getInstance().getScanTime();
            }
        }

        // For example, 100 MB + 20 MB + 5 MB + 0 + 80 MB gives 205 MB, which becomes the first
        // selectedSize.
        this.totalSize = scanCacheTotalCount + scanApkTotalCount + scanThumbTotalCount + scanRootCacheTotalCount + rootCacheSize;

        FormattedSize formatted = FileSizeUtils.formatSize(this.totalSize);
        sizeText.postValue(formatted.getValue());
        unitText.postValue(formatted.getUnit());
        selectedSize = totalSize;

        List<SortedNode<JunkInfo>> cacheItems = JunkScanManager.getInstance(getApplication()).getGroupItems(2);
        List<SortedNode<JunkInfo>> apks = JunkScanManager.getInstance(getApplication()).getGroupItems(1);
        List<SortedNode<JunkInfo>> thumbnails = JunkScanManager.getInstance(getApplication()).getGroupItems(3);
        List<SortedNode<JunkInfo>> internalCache = JunkScanManager.getInstance(getApplication()).getGroupItems(4);

        // Groups are matched by the index held in size, not by list position. Each one is switched
        // to the same drawable.
        for (TreeNode group : groups) {
            group.setLevel(R.drawable.ib);
            switch (group.getSize()) {
                case 0:
                    group.setSubtitle(FileSizeUtils.formatSizeFull(scanCacheTotalCount));
                    group.setChildren(buildChildItems(cacheItems, 0));
                    break;

                case 1:
                    group.setSubtitle(FileSizeUtils.formatSizeFull(scanApkTotalCount));
                    group.setChildren(buildChildItems(apks, 1));
                    break;

                case 2:
                    group.setSubtitle(FileSizeUtils.formatSizeFull(scanThumbTotalCount));
                    group.setChildren(buildChildItems(thumbnails, 2));
                    if (includeSystemCache) {
                        if (CleanReminderManager.getInstance().getScanTime() > 0) {
                            group.getChildren().add(buildSystemCacheItem(CleanReminderManager.getInstance().getScanTime()));
                        }
                    }
                    break;

                case 3:
                    group.setSubtitle(FileSizeUtils.formatSizeFull(scanRootCacheTotalCount));
                    group.setChildren(buildChildItems(internalCache, 3));
                    break;

                case 4://待清理
                    group.setSubtitle(FileSizeUtils.formatSizeFull(rootCacheSize));
                    group.setChildren(buildOtherItem(rootCacheSize));
                    break;
            }
        }
        // Set before the notification and LiveData posts, so scan callbacks arriving after this
        // are ignored.
        scanned = true;

        AnalyticsReporter.logSizeTimeEvent(totalSize, System.currentTimeMillis() - scanStartTime);

        // Passes selectedSize to BoostStatusManager on the main thread.
        ThreadManager.getInstance().runOnMainThread(this::updateNotification);

        scanFinished.postValue(true);
        // Title and hasJunk are posted only for a non-zero total; when nothing was found they keep
        // their earlier values.
        if (this.totalSize > 0) {
            titleText.postValue(getApplication().getString(R.string.d7, FileSizeUtils.formatSizeFull(selectedSize)));
            hasJunk.postValue(true);
        }
    }

    public void clearPendingState() {
        JunkScanManager.getInstance(getApplication()).publishResults();
    }

    public void startCleaning() {
        hasJunk.postValue(false);
        cleaning = true;
        // The unselected part, e.g. 205 MB found with 150 MB selected leaves 55 MB.
        remainingSize = totalSize - selectedSize;

        // The group list is copied so the delayed cleaning pass walks a fixed list of groups; the
        // child lists inside are still shared.
        ArrayList<TreeNode> cachedGroups = new ArrayList<>();
        cachedGroups.addAll(groups);

        //执行动画
        ThreadManager.getInstance().execute(this::runCleanAnimation);

        //执行清理
        ThreadManager.getInstance().scheduleWithUnit(() -> cleanSelectedItems(cachedGroups), 500, TimeUnit.MILLISECONDS);
    }

    public long getStepSize() {
        return stepSize;
    }

    /**
     * 实际执行清理的方法
     */
    private void cleanSelectedItems(ArrayList<TreeNode> cachedGroups) {
        // Each selected child's item goes to FileCleaner with the current scan id and this object
        // as the callback.
        for (TreeNode parent : cachedGroups) {
            for (TreeNode child : parent.getChildren()) {
                SortedNode<JunkInfo> item = child.getItems();
                if (item.getSelected()) {
                    FileCleaner.getInstance(getApplication()).startClean(item, JunkScanManager.getInstance(getApplication()).getScanId(), true, this);
                }
            }
        }
    }

    private void updateNotification() {
        BoostStatusManager.getInstance().setJunkSize(selectedSize);
    }

    public MutableLiveData<Boolean> getHasJunkLiveData() {
        return hasJunk;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleText;
    }

    public MutableLiveData<Boolean> getFinishLiveData() {
        return cleanFinished;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public long getRemainingSize() {
        return remainingSize;
    }

    public MutableLiveData<Boolean> getScanFinishedLiveData() {
        return scanFinished;
    }

    public MutableLiveData<Integer> getSelectedPositionLiveData() {
        return selectedPosition;
    }

    public ArrayList<TreeNode> getGroups() {
        return groups;
    }

    public MutableLiveData<String> getSizeLiveData() {
        return sizeText;
    }

    public MutableLiveData<String> getUnitLiveData() {
        return unitText;
    }


    /**
     * 恢复组item为初始状态
     */
    private void setupGroupViews(TreeNode... nodes) {
        // Numbers the groups in argument order; that number is how all later code tells them
        // apart. Each group also gets its own endless 600 ms full turn around its centre.
        int i = 0;
        for (TreeNode group : nodes) {
            group.setSize(i);
            group.setSelectedCount(0);
            group.setExpanded(false);
            group.setLevel(R.drawable.kc);

            RotateAnimation arrowAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setDuration(600);
            arrowAnimation.setRepeatMode(Animation.RESTART);
            arrowAnimation.setRepeatCount(Animation.INFINITE);
            arrowAnimation.setInterpolator(new LinearInterpolator());
            group.setArrowAnimation(arrowAnimation);
            i++;
        }

    }

    /**
     * 填充组item数据
     */
    private void fillGroupItem(long size, TreeNode group) {
        // Stores the partial size both as subtitle text and in the startTime field, and clears the
        // checked mark set by startClean.
        group.setFileCount(R.drawable.a73);
        group.setSubtitle(FileSizeUtils.formatSizeFull(size));
        group.setStartTime(size);
        group.setLevel(R.drawable.kb);
        group.setChecked(false);
    }

    /**
     * 初始化并建立二级item
     *
     * @param list 扫描得到的二级item
     */
    private ArrayList<TreeNode> buildChildItems(List<SortedNode<JunkInfo>> list, int fileType) {
        // Every entry is selected here, so after a scan all children are selected and selectedSize
        // equals totalSize. Each child carries its group index in size, its formatted size in path
        // and the raw bytes in endTime.
        ArrayList<TreeNode> childrenTemp = new ArrayList<>();
        for (SortedNode<JunkInfo> entry : list) {
            entry.setSelected(true);
            TreeNode child = new TreeNode();
            child.setSize(fileType);
            child.setSelectedCount(1);
            child.setTag(resolveGroupTitle(fileType, entry.getValue().key));
            child.setDescription(entry.getValue().displayName);
            child.setPath(FileSizeUtils.formatSizeFull(entry.getValue().size));
            child.setEndTime(entry.getValue().size);
            child.setLevel(R.drawable.ib);
            child.setItems(entry);
            childrenTemp.add(child);
            AppInfoUtils.getAppIcon(entry.getValue().key);
        }
        return childrenTemp;
    }

    //Build other group
    private ArrayList<TreeNode> buildOtherItem(long size) {
        // The only child of the special group, built from a JunkInfo that holds just the estimated
        // size.
        SortedNode<JunkInfo> itemFile = new SortedNode<>();
        itemFile.setValue(new JunkInfo("", "", size, true, "", "", null));
        itemFile.setSelected(true);
        ArrayList<TreeNode> childrenTemp = new ArrayList<>();
        TreeNode child = new TreeNode();
        child.setSize(4);
        child.setSelectedCount(1);
        String title = ImageBindings.pkgNameC;
        child.setTag(title);
        child.setDescription(RennoRenApplication.getInstance().getString(R.string.d8));
        child.setPath(FileSizeUtils.formatSizeFull(size));
        child.setEndTime(size);
        child.setLevel(R.drawable.ib);
        child.setItems(itemFile);
        childrenTemp.add(child);
        // Kept so runCleanAnimation can check whether this child is selected.
        cacheGroupItem = child;
        return childrenTemp;
    }
    TreeNode cacheGroupItem = null;

    //Build system cache item
    private static TreeNode buildSystemCacheItem(long size) {
        PathListTask pathSortedNode = new PathListTask();
        // A type 5 JunkInfo sized to the CleanReminderManager value. Its tag is pkgNameC, the same
        // tag resolveGroupTitle gives to other group 2 children.
        JunkInfo item = new JunkInfo(5);
        item.size = size;
        pathSortedNode.setValue(item);
        pathSortedNode.setSelected(true);
        // FileCleaner skips "" but cannot take a null path; this item deletes nothing.
        pathSortedNode.getPaths().add(item.path != null ? item.path : "");
        TreeNode child = new TreeNode();
        child.setSize(2);
        child.setSelectedCount(1);
        child.setTag(ImageBindings.pkgNameC);
        child.setDescription(RennoRenApplication.getInstance().getString(R.string.te));
        child.setPath(FileSizeUtils.formatSizeFull(size));
        child.setEndTime(size);
        child.setLevel(R.drawable.ib);
        child.setItems(pathSortedNode);
        return child;
    }

    private String resolveGroupTitle(int fileType, String defaultTitle) {
        // Cache entries whose key equals R.string.l0 get pkgNameE, thumbnails get pkgNameC and
        // type 3 gets pkgNameD. All others, APKs included, keep their key.
        switch (fileType) {
            case 0:
                if (TextUtils.equals(defaultTitle, getApplication().getString(R.string.l0))) {
                    return ImageBindings.pkgNameE;
                }
                return defaultTitle;
            case 2:
                return ImageBindings.pkgNameC;
            case 3:
                return ImageBindings.pkgNameD;
            default:
                break;
        }
        return defaultTitle;
    }

    /**
     * 待清理缓存的估算大小
     */
    public static long getPendingSize() {
        // Returns 0 within an hour of the last boost. After that, network mode 2 gives
        // getTargetMemoryBytes once a full day has passed and getRandomReleaseSize before then.
        // Mode 1 gives getRandomReleaseSize, and any other mode gives getTargetMemoryBytes. For
        // example, 3 hours in mode 2 yields the random release size.
        long duration = System.currentTimeMillis() - PreferenceStore.getInstance().getLastBoostTime();
        if (duration > 60 * 60 * 1000) {
            int netMode = RemoteConfig.getInstance().getNetworkMode();
            if (netMode == 2) {
                return duration > 24 * 60 * 60 * 1000 ? SystemStatusUtils.getTargetMemoryBytes() : SystemStatusUtils.getRandomReleaseSize();
            }
            return netMode == 1 ? SystemStatusUtils.getRandomReleaseSize() : SystemStatusUtils.getTargetMemoryBytes();
        } else {
            return 0L;
        }
    }
}
