/*
 * Screen for picking images or videos, grouped by directory, and passing the selected ones to
 * PrivacyFileManager.hideFiles. initView loads files of the type named in the intent into a map
 * keyed by directory, fills the directory list with the keys and shows the first directory in a
 * four-column grid. Selection lives on each PrivacyFile, and selectCount is kept in step through
 * updateSelectCount from checkbox callbacks, select-all and directory switches. The select button
 * posts work to a background HandlerThread, and the main-thread handler then logs analytics,
 * closes the loading dialog and exits.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PrivacySelectFileActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private PrivacyRecyApt<PrivacyRecyApt.PrivacyVH_File, PrivacyFile> fileAdapter;
    private RecyclerView dirList;
    private PrivacyRecyApt<PrivacyRecyApt.PrivacyVH_Dir, String> dirAdapter;
    private AppCompatTextView path;
    private CheckBox selectAll;
    private AppCompatButton selectBtn;
    /**
     * Count of selected files in curDir; the select button does nothing while it is zero.
     */
    private int selectCount;
    private Handler handler;
    private HandlerThread handlerThread;
    private Handler selectHandler;
    private ProgressDialog pdialog;
    /**
     * Directory name mapped to its files, filled by PrivacyFileManager in initView. The file
     * adapter shows these same PrivacyFile objects, and the background handler removes unselected
     * entries from these lists.
     */
    private HashMap<String, List<PrivacyFile>> files = new HashMap<>();
    /**
     * Empty until initView picks the first directory; switchDir compares against it so choosing
     * the same directory again changes nothing.
     */
    private String curDir = "";

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factoryJoin = new Factory("PrivacySelectFileActivity.java", PrivacySelectFileActivity.class);
        joinPoint = factoryJoin.makeSJP("method-execution", factoryJoin.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacySelectFileActivity", "android.view.View", "v", "", "void"), 241);
    }


    /**
     * Dispatch by view id for taps the debounce accepted. The selectAll box has already toggled,
     * so its checked state is the wanted state. The view k4 only calls selectAll.performClick,
     * which reenters onClick with a different view hash and so passes the check.
     */
    private static void onClick_aroundBody0(PrivacySelectFileActivity activity, View view, JoinPoint jp) {
        if (view.getId() == R.id.k3) {
            activity.selectAll(activity.selectAll.isChecked());
        } else if (view.getId() == R.id.k5) {
            if (activity.selectCount == 0) {
                return;
            }
            // Hiding runs on the background thread; with nothing selected the return above posts
            // no work.
            activity.selectHandler.sendEmptyMessage(4401);
        } else if (view.getId() == R.id.j1) {
            activity.showDirList(true);
        } else if (view.getId() == R.id.k4) {
            activity.selectAll.performClick();
        }
    }

    public void onClick(View view) {
        JoinPoint joinPointObj = Factory.makeJP(joinPoint, this, this, view);
        // One shared ClickDebouncer holds a single time and hash for every listener here and in
        // the adapter, so a tap on a different view is accepted and replaces the stored hash.
        ClickDebouncer aspectOf = ClickDebouncer.getInstance();
        Object[] args = ((ProceedingJoinPoint) joinPointObj).getArgs();
        View v = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                v = (View) arg;
            }
        }
        if (v != null) {
            long current = Calendar.getInstance().getTimeInMillis();
            int viewhash = v.hashCode();
            // Skips a repeat click on the same view 80-500 ms after the last one
            if ((current - ClickDebouncer.getLastClickTime(aspectOf) <= 80 || current - ClickDebouncer.getLastClickTime(aspectOf) >= 500) || viewhash != ClickDebouncer.getViewHash(aspectOf)) {
                ClickDebouncer.setLastClickTime(aspectOf, current);
                ClickDebouncer.setViewHash(aspectOf, viewhash);
                onClick_aroundBody0(this, view, joinPointObj);
            } else if (view == selectAll) {
                // The box toggled before onClick; undo it so it still matches the skipped selection.
                selectAll.toggle();
            }
        }
    }

    /**
     * Clears the selected flags of the directory being left, so selection never spans directories.
     * It then resets selectAll and the count to match the new, unselected grid.
     */
    private void switchDir(String newDir) {
        if (!newDir.equals(this.curDir)) {
            List<PrivacyFile> list = this.files.get(this.curDir);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).selected = false;
                }
            }
            this.curDir = newDir;
            this.selectAll.setChecked(false);
            updateSelectCount(0);
            this.fileAdapter.replaceItems(this.files.get(newDir));
            this.path.setText(newDir);
        }
    }



    public static Intent newIntent(Context context, String type) {
        Intent i = new Intent(context, PrivacySelectFileActivity.class);
        i.putExtra("privacy_select_type", type);
        return i;
    }

    private void dismissLoading() {
        Dialog dialog = this.pdialog;
        if (dialog != null && dialog.isShowing()) {
            this.pdialog.dismiss();
        }
    }

    private void initDirList() {
        // Built once and shared by every row; picking a directory switches the grid and then hides
        // the overlay list.
        final PrivacyRecyApt.DirSelectListener listener = new PrivacyRecyApt.DirSelectListener() {
            public void dirSelect(String dirname) {
                PrivacySelectFileActivity.this.switchDir(dirname);
                PrivacySelectFileActivity.this.showDirList(false);
            }
        };
        this.dirAdapter = new PrivacyRecyApt<>(new PrivacyRecyApt.ViewHolderFactoryBinder<PrivacyRecyApt.PrivacyVH_Dir, String>() {
            public void bindViewHolder(PrivacyRecyApt.PrivacyVH_Dir holder, int pos, List<String> dataSet) {
                holder.bind(dataSet.get(pos), listener);
            }

            public PrivacyRecyApt.PrivacyVH_Dir createViewHolder(ViewGroup parent, int viewType) {
                return new PrivacyRecyApt.PrivacyVH_Dir(LayoutInflater.from(parent.getContext()).inflate(R.layout.go, parent, false));
            }
        });
        this.dirList = findViewById(R.id.j0);
        this.dirList.setLayoutManager(new LinearLayoutManager(this));
        this.dirList.setAdapter(this.dirAdapter);
    }

    private void initFileList() {
        final PrivacyRecyApt.FileItemListener listener = new PrivacyRecyApt.FileItemListener() {
            // Runs after the holder has copied the checkbox state into file.selected, so the count
            // moves one step in that direction; e.g. with 3 selected, checking a file makes 4.
            // notifyItemChanged rebinds that cell.
            public void onCheck(PrivacyFile file, int pos) {
                PrivacySelectFileActivity pivacySelectFileActivity = PrivacySelectFileActivity.this;
                pivacySelectFileActivity.updateSelectCount(file.selected ? pivacySelectFileActivity.selectCount + 1 : pivacySelectFileActivity.selectCount - 1);
                PrivacySelectFileActivity.this.fileAdapter.notifyItemChanged(pos);
            }

            // Not reached from this grid: cells are bound with b true, so FileClickListener clicks
            // the checkbox instead of calling this.
            public void onClick(PrivacyFile item) {
            }
        };
        this.fileAdapter = new PrivacyRecyApt<>(new PrivacyRecyApt.ViewHolderFactoryBinder<PrivacyRecyApt.PrivacyVH_File, PrivacyFile>() {
            public void bindViewHolder(PrivacyRecyApt.PrivacyVH_File vh, int pos, List<PrivacyFile> sets) {
                vh.bind(sets.get(pos), true, pos, listener);
            }

            public PrivacyRecyApt.PrivacyVH_File createViewHolder(ViewGroup parent, int viewType) {
                return new PrivacyRecyApt.PrivacyVH_File(LayoutInflater.from(parent.getContext()).inflate(R.layout.gp, parent, false));
            }
        });
        RecyclerView files2 = findViewById(R.id.k6);
        // The decoration's span count of 4 matches the grid's column count. With edge false the
        // outer columns get no side spacing, cells get 3 dp elsewhere, and the first row gets 10
        // dp on top.
        files2.setLayoutManager(new GridLayoutManager(this, 4));
        int px3 = ScreenUtils.dpToPx(3.0F);
        int px10 = ScreenUtils.dpToPx(10.0F);
        files2.addItemDecoration(new PrivacyRecyApt.SpacesItemDecoration(4, px3, px3, px3, px3, px10, px10, false));
        files2.setAdapter(this.fileAdapter);
        // With no item animator, the notifyItemChanged after each check redraws the cell without a
        // change animation.
        files2.setItemAnimator(null);
    }

    private void initHandlers() {
        // Runs on the main looper because it touches the dialog and ends the activity; message
        // 4402 finishes the flow after hiding, and 4409 shows the loading dialog.
        this.handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 4402) {
                    String content = PrivacySelectFileActivity.this.getIntent().getStringExtra("privacy_select_type");
                    if (content.equals("privacy_select_image_type")) {
                        AnalyticsReporter.logPlainEvent45();
                    } else if (content.equals("privacy_select_video_type")) {
                        AnalyticsReporter.logPlainEvent47();
                    }
                    AnalyticsReporter.logConditionalPlainEvent01();
                    PrivacySelectFileActivity.this.dismissLoading();
                    PrivacySelectFileActivity.this.onExit();
                } else if (msg.what == 4409) {
                    PrivacySelectFileActivity.this.showLoading();
                }
            }
        };
        this.handlerThread = new HandlerThread("addPrivacyFileWork");
        this.handlerThread.start();
        // Runs on its own thread so hiding does not block the UI; it reads files and curDir, which
        // are set on the main thread.
        this.selectHandler = new Handler(this.handlerThread.getLooper()) {
            public void handleMessage(Message msg) {
                if (msg.what == 4401) {
                    // Removes unselected entries from the current directory's list in place; the
                    // i-- keeps the index on the element that shifted into the removed slot. e.g.
                    // [selected, not, not, selected] becomes [selected, selected].
                    List<PrivacyFile> sets = PrivacySelectFileActivity.this.files.get(PrivacySelectFileActivity.this.curDir);
                    if (sets == null) {
                        return;
                    }
                    for (int i = 0; i < sets.size(); i++) {
                        if (!sets.get(i).selected) {
                            sets.remove(i);
                            i--;
                        }
                    }
                    // Only batches of 50 or more ask for the loading dialog; smaller batches reach
                    // 4402 without one.
                    if (sets.size() >= 50) {
                        PrivacySelectFileActivity.this.handler.sendEmptyMessage(4409);
                    }
                    PrivacyFileManager.getInstance().hideFiles(sets);
                    // Sent only after hideFiles returns, so the exit happens once hiding is done.
                    PrivacySelectFileActivity.this.handler.sendEmptyMessage(4402);
                }
            }
        };
    }

    /**
     * Listeners are attached only when files were loaded; otherwise view xq is shown. In both
     * cases the button label starts at a count of 0.
     */
    private void setupListeners() {
        if (this.files.size() > 0) {
            this.path.setOnClickListener(this);
            this.selectAll.setOnClickListener(this);
            this.selectBtn.setOnClickListener(this);
            findViewById(R.id.k4).setOnClickListener(this);

        } else {
            findViewById(R.id.xq).setVisibility(View.VISIBLE);
        }
        updateSelectCount(0);
    }

    /**
     * Sets every file in curDir to the same flag. The count becomes the list size when selecting
     * and 0 otherwise, and notifyDataSetChanged rebinds every cell so the checkboxes follow.
     */
    private void selectAll(boolean select) {
        if (this.curDir != null) {
            int count = 0;
            List<PrivacyFile> files2 = this.files.get(this.curDir);
            int i = 0;
            while (i < files2.size()) {
                files2.get(i).selected = select;
                i++;
            }
            if (select) {
                count = files2.size();
            }
            updateSelectCount(count);
            this.fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The directory list and view iz are always shown or hidden together.
     */
    private void showDirList(boolean show) {
        this.dirList.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.iz).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The dialog is created once and reused; dismissLoading only dismisses it while it is showing.
     */
    private void showLoading() {
        if (this.pdialog == null) {
            this.pdialog = new ProgressDialog(this);
        }
        this.pdialog.show();
    }

    /**
     * The only place selectCount is assigned, so the button label built from string py always
     * carries the current count.
     */
    private void updateSelectCount(int count) {
        this.selectCount = count;
        this.selectBtn.setText(getString(R.string.py, new Object[]{Integer.valueOf(count)}));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bg;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Handlers and both adapters are set up before data is loaded into them, and
        // setupListeners runs last because it depends on whether any files were loaded.
        initHandlers();
        initDirList();
        initFileList();
        this.path = findViewById(R.id.j1);
        this.selectAll = findViewById(R.id.k3);
        this.selectBtn = findViewById(R.id.k5);
        findViewById(R.id.k7).setOnTouchListener(this);
        String type = getIntent().getStringExtra("privacy_select_type");
        // A type other than these two loads nothing, leaving files empty, so setupListeners shows
        // the empty view.
        if (type.equals("privacy_select_image_type")) {
            setToolbarTitle(R.string.qi);
            PrivacyFileManager.getInstance().loadImages(getContentResolver(), this.files);
        } else if (type.equals("privacy_select_video_type")) {
            setToolbarTitle(R.string.qj);
            PrivacyFileManager.getInstance().loadVideos(getContentResolver(), this.files);
        }
        if (this.files.size() > 0) {
            // The first key in HashMap iteration order becomes the starting directory; that order
            // is not sorted.
            List<String> dirs = new ArrayList<>(this.files.keySet());
            this.dirAdapter.replaceItems(dirs);
            this.fileAdapter.replaceItems(this.files.get(dirs.get(0)));
            this.curDir = dirs.get(0);
            this.path.setText(this.curDir);
        }
        setupListeners();
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pending messages on both handlers are dropped and the worker thread is told to quit;
            // any exception from these calls is ignored.
            this.handler.removeCallbacksAndMessages((Object) null);
            this.selectHandler.removeCallbacksAndMessages((Object) null);
            this.handlerThread.quit();
        } catch (Exception e) {
        }
    }

    /**
     * While the directory list is visible, a touch on view k7 hides it and consumes the event;
     * otherwise the touch passes through.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (this.dirList.getVisibility() != View.VISIBLE) {
            return false;
        }
        showDirList(false);
        return true;
    }
}
