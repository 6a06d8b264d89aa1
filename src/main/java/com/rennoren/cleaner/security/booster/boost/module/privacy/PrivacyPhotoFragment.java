/*
 * Shows hidden photos in a four-column grid and deletes or restores the selected ones. Loading,
 * deleting and restoring run on a worker HandlerThread through workHandler. Each worker case then
 * posts a follow-up code to uiHandler on the main looper, which updates the adapter, the
 * empty-state group, the loading dialog and the host's select-all state. The click listeners built
 * in initViews call back into hasSelection, bannerLayout and the host PrivacyGalleryActivity.
 * onCreateView must build the adapter, views and handlers before loadPhotos posts to workHandler.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPhotoFragment extends PrivacyBaseFragment implements PrivacyRecyApt.FileItemListener {
    private PrivacyRecyApt<PrivacyRecyApt.PrivacyVH_File, PrivacyFile> adapter;
    private RecyclerView recyclerView;
    /**
     * Passed to every bound holder; setSelectMode changes it and rebinds all rows.
     */
    private boolean selectMode;
    /**
     * Created lazily by showLoading and closed by refreshList once a delete or restore finishes.
     */
    private ProgressDialog loadingDialog;
    private HandlerThread workThread;
    private Handler workHandler;
    private Handler uiHandler;

    /**
     * Filled on the worker thread before code 4913 is sent, then read by uiHandler when 4913
     * arrives.
     */
    private List<PrivacyFile> photoItems;
    /**
     * Package-visible so BannerCloseClickListener can hide it.
     */
    ConstraintLayout bannerLayout;

    private Group bottomGroup;
    private Group emptyGroup;
    private Group selectGroup;

    private View selectEntry;

    /**
     * Shared finish for delete and restore: redraws all rows, shows the empty group when no item
     * is left, and closes any open loading dialog.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        emptyGroup.setVisibility(adapter.getDataSet().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        dismissLoading();
    }

    private void dismissLoading(){
        if (loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns at the first selected item; an empty list gives false, which keeps the delete and
     * unhide listeners from opening a dialog.
     */
    final boolean hasSelection() {
        List<PrivacyFile> items = adapter.getDataSet();
        for (int i = 0; i < items.size(); i++) {
            PrivacyFile item = items.get(i);
            if (item.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * After a bulk delete or restore, clears the host's select-all state; other hosts are left
     * alone.
     */
    private void updateGalleryMode() {
        if (getActivity() != null && getActivity() instanceof PrivacyGalleryActivity) {
            PrivacyGalleryActivity activity = (PrivacyGalleryActivity) getActivity();
            activity.setSelectAll(false);
        }
    }

    private void initHandlers() {
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // photo list loaded
                    case 4913:
                        // Swaps in the loaded list and shows the empty group only when it has no
                        // item; the bottom group is hidden on every load.
                        adapter.replaceItems(photoItems);
                        emptyGroup.setVisibility(adapter.getDataSet().isEmpty() ? View.VISIBLE : View.INVISIBLE);
                        bottomGroup.setVisibility(View.INVISIBLE);
                        bottomGroup.requestLayout();
                        break;
                    // selected photos deleted
                    case 4915:
                        refreshList();
                        updateGalleryMode();
                        AnalyticsReporter.reportPrivacyDelete();
                        break;
                    // selected photos restored
                    case 4917:
                        refreshList();
                        updateGalleryMode();
                        AnalyticsReporter.reportPrivacyUnhide();
                        break;
                    // many photos to process
                    case 4918:
                        showLoading();
                        break;
                }
            }
        };
        // Started here and quit in onDestroyView; each onCreateView builds a fresh thread and
        // handler.
        workThread = new HandlerThread("privacyPhotoWork");
        workThread.start();
        workHandler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // load the hidden photos
                    case 4912:
                        try {
                            // Any failure while reading the hidden files becomes an empty list, so
                            // the screen shows its empty state.
                            photoItems = PrivacyFileManager.getInstance().getHiddenFiles(false);
                        } catch (Exception e) {
                            photoItems = new ArrayList<>();
                        }
                        uiHandler.sendEmptyMessage(4913);
                        break;
                    // delete the selected photos
                    case 4914:
                        // The selected items were already taken off the adapter's list on the
                        // main thread by removeSelectedItems.
                        List<PrivacyFile> deleteList = (List<PrivacyFile>) msg.obj;
                        // At 40 or more items, the loading dialog is requested first. uiHandler
                        // handles messages in order, so 4918 shows the dialog before 4915 closes
                        // it through refreshList. With 39 items, no dialog appears.
                        if (deleteList.size()>=40){
                            uiHandler.sendEmptyMessage(4918);
                        }
                        PrivacyFileManager.getInstance().deleteFiles(deleteList);
                        uiHandler.sendEmptyMessage(4915);
                        break;
                    // restore the selected photos
                    case 4916:
                        // Same as the delete branch, but the files are restored.
                        List<PrivacyFile> restoreList = (List<PrivacyFile>) msg.obj;
                        // Same 40-item threshold: restoring 40 items shows the dialog, and 39 do
                        // not.
                        if (restoreList.size()>=40){
                            uiHandler.sendEmptyMessage(4918);
                        }
                        PrivacyFileManager.getInstance().restoreFiles(restoreList);
                        uiHandler.sendEmptyMessage(4917);
                        break;
                }
            }
        };
    }

    private void initRecycler(View root) {
        recyclerView = root.findViewById(R.id.ij);
        adapter = new PrivacyRecyApt<>(new PrivacyRecyApt.ViewHolderFactoryBinder<PrivacyRecyApt.PrivacyVH_File, PrivacyFile>() {
            @Override
            public void bindViewHolder(PrivacyRecyApt.PrivacyVH_File holder, int position, List<PrivacyFile> items) {
                // Holders get the current selectMode and this fragment as their FileItemListener,
                // so taps land in onClick and onCheck.
                holder.bind(items.get(position), selectMode, position, PrivacyPhotoFragment.this);
            }

            @Override
            public PrivacyRecyApt.PrivacyVH_File createViewHolder(ViewGroup parent, int viewType) {
                return new PrivacyRecyApt.PrivacyVH_File(LayoutInflater.from(parent.getContext()).inflate(R.layout.gp, parent, false));
            }
        });
        // Four columns; the decoration gets 3 dp side and 10 dp top and bottom spacing, converted
        // to pixels by ScreenUtils.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int leftRight = ScreenUtils.dpToPx(3.0F);
        int topBottom = ScreenUtils.dpToPx(10.0F);
        recyclerView.addItemDecoration(new PrivacyRecyApt.SpacesItemDecoration(4, leftRight, leftRight, leftRight, leftRight, topBottom, topBottom, false));
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged from onCheck redraws a row without a change
        // animation.
        recyclerView.setItemAnimator(null);
    }

    private void initViews(View root) {
        bottomGroup = root.findViewById(R.id.uq);
        emptyGroup = root.findViewById(R.id.ry);
        selectGroup = root.findViewById(R.id.uf);
        root.findViewById(R.id.privacy_delete_btn).setOnClickListener(new DeleteClickListener(this));
        root.findViewById(R.id.privacy_unhide_btn).setOnClickListener(new UnhideClickListener(this));
        bannerLayout = root.findViewById(R.id.uz);
        // A stored close hides the banner at once and attaches no close listener.
        if (PreferenceStore.getInstance().isPrivacyBannerClosed()){
            bannerLayout.setVisibility(View.GONE);
        }else {
            root.findViewById(R.id.ug).setOnClickListener(new BannerCloseClickListener(this));
        }

        selectEntry = root.findViewById(R.id.uc);
        selectEntry.setOnClickListener(new SelectTypeClickListener(this));

        ((TextView) root.findViewById(R.id.no_privacy_data_tv)).setText(R.string.o8);
    }

    public static PrivacyPhotoFragment newInstance() {
        return new PrivacyPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: workHandler must exist before loadPhotos posts to it, and the adapter
        // must exist before the load result reaches uiHandler.
        View root = inflater.inflate(R.layout.d5, container, false);
        initRecycler(root);
        initViews(root);
        initHandlers();
        loadPhotos();
        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the stored close so the banner stays hidden when returning to this screen;
        // bannerLayout is null before the first onCreateView.
        if (bannerLayout!=null && PreferenceStore.getInstance().isPrivacyBannerClosed()){
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (workThread != null) {
            // quitSafely lets messages already due finish and then stops the looper, so a delete
            // or restore sent afterwards is not handled.
            workThread.quitSafely();
        }
    }

    private void showLoading() {
        // Builds the dialog once and reuses it; without a context nothing is shown.
        if (loadingDialog==null && getContext()!=null){
            loadingDialog = new ProgressDialog(getContext());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * The selected items leave the adapter here; the worker deletes their files.
     */
    public void deleteSelected() {
        // Needs workHandler from initHandlers; the removed items travel as msg.obj to case 4914.
        workHandler.obtainMessage(4914, removeSelectedItems(adapter)).sendToTarget();
    }

    /**
     * The selected items leave the adapter here; the worker restores their files.
     */
    public void unhideSelected() {
        workHandler.obtainMessage(4916, removeSelectedItems(adapter)).sendToTarget();
    }

    @Override
    public void onClick(PrivacyFile item) {
        // Only a PrivacyGalleryActivity host can show the preview; other hosts ignore the tap.
        if (getActivity() != null && getActivity() instanceof PrivacyGalleryActivity) {
            PrivacyGalleryActivity activity = (PrivacyGalleryActivity) getActivity();
            activity.showItemPreview(item, this);
        }
    }

    @Override
    public void onCheck(PrivacyFile item, int position) {
        // A check changes one row, so only that position is rebound.
        adapter.notifyItemChanged(position);
    }

    /**
     * Deletes (delete true) or restores one item on the calling thread, without the worker or the
     * loading dialog.
     */
    public void applySingleItem(PrivacyFile item, boolean delete) {
        if (item == null) {
            return;
        }
        List<PrivacyFile> deleteList = new ArrayList<>();
        List<PrivacyFile> adapterIdList = adapter.getDataSet();
        for (int i = 0; i < adapterIdList.size(); i++) {
            PrivacyFile current = adapterIdList.get(i);
            // Matches by path and stops at the first match; the list passed on holds the argument
            // item, not the adapter's entry. With no match, the manager receives an empty list and
            // the adapter list is unchanged.
            if (item.path.equals(current.path)) {
                deleteList.add(item);
                adapterIdList.remove(i);
                break;
            }
        }
        if (delete) {
            PrivacyFileManager.getInstance().deleteFiles(deleteList);
            AnalyticsReporter.reportPrivacyDelete();
        }else {
            PrivacyFileManager.getInstance().restoreFiles(deleteList);
            AnalyticsReporter.reportPrivacyUnhide();
        }
        refreshList();
    }

    public void loadPhotos() {
        // Skips the load when the fragment is not attached to an activity.
        if (isAdded() && getActivity()!=null){
            workHandler.sendEmptyMessage(4912);
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Entering select mode swaps the select entry for the select group; leaving it also clears
        // every item's selected flag.
        if (selectMode) {
            selectEntry.setVisibility(View.INVISIBLE);
            selectGroup.setVisibility(View.VISIBLE);
        } else {
            selectEntry.setVisibility(View.VISIBLE);
            selectGroup.setVisibility(View.INVISIBLE);
            List<PrivacyFile> items = adapter.getDataSet();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = false;
            }
        }
        selectGroup.requestLayout();
        // Rebinds every row so holders pick up the new selectMode and any cleared flags.
        adapter.notifyDataSetChanged();
    }
}
