/*
 * Shows hidden videos in a four-column grid and lets the user preview, select, delete or unhide
 * them. Loading, bulk delete and bulk unhide run on a private HandlerThread through workHandler.
 * When each job ends it posts a SUCCESS message to uiHandler on the main looper, which updates the
 * adapter, the empty view and the progress dialog. onCreateView must set up the recycler and views
 * before initHandlers and loadVideos, because the handlers use the adapter and groups. Select mode
 * is a fragment flag passed to each bound row, while each item's selection lives in
 * PrivacyFile.selected.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyVideoFragment extends PrivacyBaseFragment implements PrivacyRecyApt.FileItemListener{
    /**
     * The worker handles MSG_LOAD_VIDEOS, MSG_DELETE and MSG_UNHIDE; the main-thread handler
     * handles the three SUCCESS codes and MSG_SHOW_PROGRESS_DIALOG.
     */
    private static final int MSG_LOAD_VIDEOS = 4928;
    private static final int MSG_LOAD_VIDEOS_SUCCESS = 4929;
    private static final int MSG_DELETE = 4930;
    private static final int MSG_DELETE_SUCCESS = 4931;
    private static final int MSG_UNHIDE = 4932;
    private static final int MSG_UNHIDE_SUCCESS = 4933;
    private static final int MSG_SHOW_PROGRESS_DIALOG = 4934;

    /**
     * Package-visible so HideTipClickListener can set it to GONE.
     */
    ConstraintLayout tipLayout;

    private RecyclerView recyclerView;
    private PrivacyRecyApt<PrivacyRecyApt.PrivacyVH_File,PrivacyFile> adapter;
    /**
     * Set on the worker thread by MSG_LOAD_VIDEOS and read on the main thread only after
     * MSG_LOAD_VIDEOS_SUCCESS, which the worker sends after the assignment.
     */
    private List<PrivacyFile> loadedItems;

    private boolean selectMode;//是否多选

    private Group selectGroup;
    private Group loadingGroup;
    private Group emptyGroup;
    private View selectTypeButton;

    private ProgressDialog progressDialog;

    private HandlerThread workThread;
    private Handler uiHandler;
    private Handler workHandler;

    /**
     * Redraws the whole list, shows the empty group when no item is left, and closes the progress
     * dialog if it is showing; run after every removal.
     */
    private void refreshList(){
        adapter.notifyDataSetChanged();
        emptyGroup.setVisibility(adapter.getDataSet().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * 是否有选择的
     * @return true 有
     */
    final boolean hasSelectedItems(){
        // Stops at the first selected item; an empty list gives false.
        List<PrivacyFile> itemList = adapter.getDataSet();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).selected) {
                return true;
            }
        }
        return false;
    }

    private void updateGalleryState(){
        // instanceof is false for null, so only a PrivacyGalleryActivity host gets its select-all
        // state cleared after a removal.
        if(getActivity()!=null && getActivity() instanceof PrivacyGalleryActivity){
            ((PrivacyGalleryActivity)getActivity()).setSelectAll(false);
        }
    }

    private void initHandlers(){
        uiHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if(msg.what==MSG_LOAD_VIDEOS_SUCCESS){
                    adapter.replaceItems(loadedItems);
                    emptyGroup.setVisibility(adapter.getDataSet().isEmpty() ? View.VISIBLE : View.INVISIBLE);
                    // The loading group is hidden only after replaceItems, so it disappears once
                    // the grid has data or the empty view is set.
                    loadingGroup.setVisibility(View.INVISIBLE);
                    loadingGroup.requestLayout();
                }else if(msg.what==MSG_DELETE_SUCCESS){
                    refreshList();
                    updateGalleryState();
                   AnalyticsReporter.logPrivacyDelete();
                }else if(msg.what==MSG_UNHIDE_SUCCESS){
                    refreshList();
                    updateGalleryState();
                   AnalyticsReporter.logPrivacyUnhide();
                }else if(msg.what==MSG_SHOW_PROGRESS_DIALOG){
                    showProgressDialog();
                }
            }
        };

        // A new worker thread starts on each onCreateView and runs until onDestroyView quits it.
        workThread = new HandlerThread("privacyVideoWork");
        workThread.start();
        workHandler = new Handler(workThread.getLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what==MSG_LOAD_VIDEOS){
                    try{
                        loadedItems = PrivacyFileManager.getInstance().getHiddenFiles(true);
                    }catch (Exception e){
                        // A failure while reading hidden files gives an empty list, so the success
                        // message still arrives and the empty view shows instead of the loading
                        // group.
                        loadedItems= new ArrayList<>();
                    }
                    uiHandler.sendEmptyMessage(MSG_LOAD_VIDEOS_SUCCESS);
                }else if(msg.what==MSG_DELETE){
                    // The selected items were already taken off the adapter's list on the main
                    // thread by removeSelectedItems.
                    @SuppressWarnings("unchecked")
                    List<PrivacyFile> selectFileList = (List<PrivacyFile>) msg.obj;
                    // The dialog is requested only for 100 or more files: 99 run with no dialog,
                    // 100 show one. It is posted to the main thread while the worker goes on, and
                    // refreshList closes it when the SUCCESS message is handled.
                    if(selectFileList.size()>=100){
                        uiHandler.sendEmptyMessage(MSG_SHOW_PROGRESS_DIALOG);
                    }
                    PrivacyFileManager.getInstance().deleteFiles(selectFileList);
                    uiHandler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                }else if(msg.what==MSG_UNHIDE){
                    // Same as for delete, but the files are restored instead.
                    @SuppressWarnings("unchecked")
                    List<PrivacyFile> selectFileList = (List<PrivacyFile>) msg.obj;
                    // Same 100-file threshold as delete.
                    if(selectFileList.size()>=100){
                        uiHandler.sendEmptyMessage(MSG_SHOW_PROGRESS_DIALOG);
                    }
                    PrivacyFileManager.getInstance().restoreFiles(selectFileList);
                    uiHandler.sendEmptyMessage(MSG_UNHIDE_SUCCESS);
                }
            }
        };
    }

    private void initRecycler(View view){
        recyclerView = view.findViewById(R.id.ij);
        adapter = new PrivacyRecyApt<>(new PrivacyRecyApt.ViewHolderFactoryBinder<PrivacyRecyApt.PrivacyVH_File, PrivacyFile>() {
            @Override
            public void bindViewHolder(PrivacyRecyApt.PrivacyVH_File viewHolder, int position, List<PrivacyFile> data) {
                // Passes the current selectMode so rows redraw in or out of select mode on
                // notifyDataSetChanged, and passes this fragment so taps and checks reach onClick
                // and onCheck.
                viewHolder.bind(data.get(position),selectMode,position,PrivacyVideoFragment.this);
            }

            @Override
            public PrivacyRecyApt.PrivacyVH_File createViewHolder(ViewGroup parent, int viewType) {
                return new PrivacyRecyApt.PrivacyVH_File(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.gp,parent,false));
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        recyclerView.setLayoutManager(layoutManager);
        int marginSmall = ScreenUtils.dpToPx(3.0F);
        int marginLarge = ScreenUtils.dpToPx(10.0F);
        // Span count 4 matches the layout manager; the spacing values are 3 dp and 10 dp converted
        // to pixels, in the order SpacesItemDecoration takes them.
        recyclerView.addItemDecoration(new PrivacyRecyApt.SpacesItemDecoration(4,marginSmall,marginSmall,marginSmall,marginSmall,marginLarge,marginLarge,false));
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged in onCheck redraws the cell without a change
        // animation.
        recyclerView.setItemAnimator(null);
    }

    private void initViews(View view){
        loadingGroup = view.findViewById(R.id.uq);
        emptyGroup = view.findViewById(R.id.ry);
        selectGroup = view.findViewById(R.id.uf);

        view.findViewById(R.id.privacy_delete_btn).setOnClickListener(new DeleteClickListener(this));
        view.findViewById(R.id.privacy_unhide_btn).setOnClickListener(new UnhideClickListener(this));

        tipLayout = view.findViewById(R.id.uz);
        // The close listener is attached only while the banner is still open; once closed, the
        // stored flag keeps the tip hidden on every later view creation.
        if(PreferenceStore.getInstance().isPrivacyBannerClosed()){
            tipLayout.setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.ug).setOnClickListener(new HideTipClickListener(this));
        }
        selectTypeButton = view.findViewById(R.id.uc);
        selectTypeButton.setOnClickListener(new SelectTypeClickListener(this));

        ((TextView)view.findViewById(R.id.no_privacy_data_tv)).setText(R.string.o9);
        ((ImageView)view.findViewById(R.id.no_privacy_data_img)).setImageResource(R.drawable.m7);
    }

    public PrivacyVideoFragment(){
    }

    public static PrivacyVideoFragment newInstance(){
        return new PrivacyVideoFragment();
    }

    /**
     * Created on first use and reused after that; with no context, nothing is shown.
     */
    private void showProgressDialog(){
        if(progressDialog==null && getContext()!=null){
            progressDialog = new ProgressDialog(getContext());
        }
        if(progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d5,container,false);
        initRecycler(view);
        initViews(view);
        initHandlers();
        loadVideos();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored banner flag again on each resume, so the tip is hidden if the flag
        // was set while the view existed.
        if(tipLayout!=null && PreferenceStore.getInstance().isPrivacyBannerClosed()){
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(workThread!=null){
            // quitSafely lets messages that are already due finish before the looper stops, so a
            // running load, delete or unhide completes.
            workThread.quitSafely();
        }
    }

    /**
     * 从列表中移除单个item，并删除或取消隐藏它
     * @param file item
     * @param delete true删除，否则取消隐藏，会从recyclerview中移除
     */
    public void applyItemRemoval(PrivacyFile file, boolean delete){
        if(file==null){
            return;
        }
        List<PrivacyFile> selectFileList = new ArrayList<>();
        List<PrivacyFile> fileList = adapter.getDataSet();
        for (int i = 0; i < fileList.size(); i++) {
            PrivacyFile item = fileList.get(i);
            // Matches by path and removes only the first match; the file that was passed in, not
            // the list entry, is what gets deleted or restored. With no match, the file operation
            // gets an empty list.
            if(file.path.equals(item.path)){
                selectFileList.add(file);
                fileList.remove(i);
                break;
            }
        }
        // Unlike deleteSelected and unhideSelected, the file operation here runs on the calling
        // thread.
        if(delete){
            PrivacyFileManager.getInstance().deleteFiles(selectFileList);
            AnalyticsReporter.logPrivacyDelete();
        }else{
            PrivacyFileManager.getInstance().restoreFiles(selectFileList);
            AnalyticsReporter.logPrivacyUnhide();
        }
        refreshList();
    }

    /**
     * 读取视频列表
     */
    public void loadVideos(){
        // Needs workHandler, so it is valid only after initHandlers. When the fragment is not
        // attached, nothing is loaded; otherwise the worker reads the list and
        // MSG_LOAD_VIDEOS_SUCCESS fills the adapter.
        if(!isAdded()){
            return;
        }
        FragmentActivity activity = getActivity();
        if(activity==null){
            return;
        }
        workHandler.sendEmptyMessage(MSG_LOAD_VIDEOS);
    }

    public void setSelectMode(boolean select){
        selectMode = select;
        // Leaving select mode clears every item's selected flag, so entering it again starts with
        // nothing checked; notifyDataSetChanged then rebinds rows with the new mode.
        if(selectMode){
            selectTypeButton.setVisibility(View.INVISIBLE);
            selectGroup.setVisibility(View.VISIBLE);
        }else{
            selectTypeButton.setVisibility(View.VISIBLE);
            selectGroup.setVisibility(View.INVISIBLE);
            List<PrivacyFile> fileList = adapter.getDataSet();
            for (int i = 0; i < fileList.size(); i++) {
                fileList.get(i).selected = false;
            }
        }
        selectGroup.requestLayout();
        adapter.notifyDataSetChanged();
    }

    /**
     * The files are deleted on the worker thread; the empty view and dialog are updated when
     * MSG_DELETE_SUCCESS arrives.
     */
    public void deleteSelected(){
        // removeSelectedItems runs first, on the main thread, and the list it returns goes to the
        // worker as msg.obj.
        workHandler.obtainMessage(MSG_DELETE, removeSelectedItems(adapter)).sendToTarget();
    }

    /**
     * Same flow as deleteSelected, but the worker restores the files and MSG_UNHIDE_SUCCESS
     * triggers the refresh.
     */
    public void unhideSelected(){
        workHandler.obtainMessage(MSG_UNHIDE, removeSelectedItems(adapter)).sendToTarget();
    }

    @Override
    public void onClick(PrivacyFile file) {
        // A preview opens only when the host is a PrivacyGalleryActivity, which gets this fragment
        // so it can call back into it.
        if(getActivity()!=null && getActivity() instanceof PrivacyGalleryActivity){
            ((PrivacyGalleryActivity)getActivity()).showItemPreview(file,this);
        }
    }

    @Override
    public void onCheck(PrivacyFile file,int index) {
        // Only the cell at index is rebound to show its current check state.
        adapter.notifyItemChanged(index);
    }
}
