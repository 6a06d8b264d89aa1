/*
 * Generic RecyclerView adapter that keeps its own item list and hands both view-holder creation
 * and binding to a ViewHolderFactoryBinder, so one class serves both the directory list and the
 * file grid. It also provides a grid spacing decoration and two holders: PrivacyVH_Dir attaches a
 * DirClickListener on each bind. PrivacyVH_File shows a thumbnail with selection and status marks,
 * and attaches a FileClickListener to the cell and itself to the checkbox. A checkbox click passes
 * the same ClickDebouncer check as the other listeners before the PrivacyFile's selected flag is
 * set and the FileItemListener is told.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrivacyRecyApt<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * The adapter's own list; replaceItems adds the caller's items into it rather than keeping the
     * caller's list object.
     */
    private List<T> dataSet;
    private ViewHolderFactoryBinder<VH, T> fctoryBinder;


    public interface DirSelectListener {
        void dirSelect(String dirname);
    }

    public interface FileItemListener {
        void onCheck(PrivacyFile privacyFile, int position);

        void onClick(PrivacyFile privacyFile);
    }




    public PrivacyRecyApt(ViewHolderFactoryBinder<VH, T> fctoryBinder2) {
        this.dataSet = new ArrayList();
        this.fctoryBinder = fctoryBinder2;
    }

    public List<T> getDataSet() {
        return this.dataSet;
    }

    /**
     * Clears the old items first, then redraws every row through notifyDataSetChanged.
     */
    public void replaceItems(List<T> dataSet2) {
        this.dataSet.clear();
        this.dataSet.addAll(dataSet2);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.dataSet.size();
    }

    /**
     * The binder gets the whole list and the position and picks the item itself.
     */
    public void onBindViewHolder(@NonNull VH holder, int position) {
        this.fctoryBinder.bindViewHolder(holder, position, this.dataSet);
    }

    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.fctoryBinder.createViewHolder(parent, viewType);
    }

    /**
     * Supplies both halves of the adapter's work, so the holder type and item type are set by
     * whoever builds the adapter.
     */
    public interface ViewHolderFactoryBinder<VH extends RecyclerView.ViewHolder, T> {
        void bindViewHolder(VH vh, int i, List<T> list);

        VH createViewHolder(ViewGroup viewGroup, int i);
    }

    /**
     * Spacing for a grid of spanCount columns; spans keeps the offsets in the order left, top,
     * right, bottom, first-row top, first-column left.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private boolean edge;
        private int spanCount;
        private int[] spans;

        public SpacesItemDecoration(int spanCount2, int left, int top, int right, int bottom, int topforfirstline, int leftforfirstcolumn, boolean edge2) {
            this.spanCount = spanCount2;
            this.spans = new int[]{left, top, right, bottom, topforfirstline, leftforfirstcolumn};
            this.edge = edge2;
        }

        /**
         * The column is position modulo spanCount. With edge, left shrinks and right grows across
         * a row so the outer edges get full spacing; e.g. spanCount 4 and left = right = 8 give
         * column 0 left 8, right 2, and column 3 left 2, right 8. Only the first row gets a top
         * offset, and every cell gets a bottom offset.
         */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % this.spanCount;
            if (this.edge) {
                outRect.left = this.spans[0] - (this.spans[0] * column) / this.spanCount;
                outRect.right = (this.spans[2] * (column + 1)) / this.spanCount;
                if (position < this.spanCount) {
                    outRect.top = this.spans[1];
                }
                outRect.bottom = this.spans[3];
                return;
            }
            // Without edge the outer edges get no spacing: with spanCount 4 and left = right = 8,
            // column 0 gets left 0, right 6, and column 3 gets left 6, right 0. The first row
            // takes the first-row top value, and later rows take the plain top.
            outRect.left = (this.spans[0] * column) / this.spanCount;
            outRect.right = this.spans[2] - (this.spans[2] * (column + 1)) / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spans[1];
            } else {
                outRect.top = this.spans[4];
            }
        }
    }

    /**
     * One directory row; each bind attaches a new DirClickListener, so a recycled row reports the
     * name it now shows.
     */
    public static class PrivacyVH_Dir extends RecyclerView.ViewHolder {
        private AppCompatTextView dirView;

        public PrivacyVH_Dir(@NonNull View v) {
            super(v);
            this.dirView = v.findViewById(R.id.j1);
        }

        public void bind(String dirname, DirSelectListener listener) {
            this.dirView.setText(dirname);
            this.dirView.setOnClickListener(new DirClickListener(this, listener, dirname));
        }
    }

    /**
     * One grid cell. The holder is its own checkbox's click listener, while a FileClickListener on
     * itemView handles taps elsewhere on the cell. curFile, listener and pos come from the latest
     * bind, and they are what a checkbox click updates and reports.
     */
    public static class PrivacyVH_File extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;
        AppCompatCheckBox checkBox;
        private PrivacyFile curFile;
        private FileItemListener listener;
        private int pos;
        private View selected;
        private AppCompatImageView status;
        private AppCompatImageView thumb;

        static {
            initJoinPoint();
        }

        public PrivacyVH_File(@NonNull View v) {
            super(v);
            this.thumb = v.findViewById(R.id.ia);
            this.checkBox = v.findViewById(R.id.xn);
            this.status = v.findViewById(R.id.u3);
            this.selected = v.findViewById(R.id.xp);
        }

        private static void initJoinPoint() {
            Factory factoryJoin = new Factory("PrivacyRecyApt.java", PrivacyVH_File.class);
            joinPoint = factoryJoin.makeSJP("method-execution", factoryJoin.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyRecyApt$PrivacyVH_File", "android.view.View", "v", "", "void"), 102);
        }

        /**
         * Copies the checkbox's new state onto the PrivacyFile, so selection lives on the data
         * item and survives view recycling. The overlay follows that state, and the listener gets
         * the position from the last bind.
         */
        private static void onClick_aroundBody0(PrivacyVH_File holder, View view, JoinPoint joinPoint2) {
            holder.curFile.selected = holder.checkBox.isChecked();
            holder.selected.setVisibility(holder.curFile.selected ? View.VISIBLE : View.INVISIBLE);
            if (holder.listener != null) {
                holder.listener.onCheck(holder.curFile, holder.pos);
            }
        }

        /**
         * b sets checkbox visibility and is also passed on as useCheckBox, so with b true a tap
         * anywhere on the cell clicks the checkbox. Checkbox, overlay and status are reset from
         * the file on every bind, because a recycled view still shows the previous item's state.
         */
        public void bind(PrivacyFile file, boolean b, int pos2, FileItemListener listener2) {
            this.curFile = file;
            this.listener = listener2;
            this.pos = pos2;
            this.checkBox.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            this.checkBox.setChecked(file.selected);
            this.checkBox.setOnClickListener(this);
            this.selected.setVisibility(file.selected ? View.VISIBLE : View.INVISIBLE);
            this.status.setVisibility(file.hidden ? View.VISIBLE : View.INVISIBLE);
            // Glide loads the thumbnail from file.path, resized to 200 by 200 pixels.
            Glide.with(this.thumb.getContext()).load(file.path).override(200, 200).into(this.thumb);
            this.itemView.setOnClickListener(new FileClickListener(this, b, listener2, file));
        }


        @Override
        public void onClick(View v) {
            JoinPoint joinPointObj = Factory.makeJP(joinPoint, this, this, v);
            // The debounce state is shared with the other listeners, so the item view's tap and
            // this checkbox click each store their own view hash.
            ClickDebouncer aspectOf = ClickDebouncer.getInstance();
            Object[] args = ((ProceedingJoinPoint) joinPointObj).getArgs();
            View clicked = null;
            for (Object arg : args) {
                if (arg instanceof View) {
                    clicked = (View) arg;
                }
            }
            if (clicked != null) {
                long current = Calendar.getInstance().getTimeInMillis();
                int viewhash = clicked.hashCode();
                // Skips a repeat click on the same view 80-500 ms after the last one
                if ((current - ClickDebouncer.getLastClickTime(aspectOf) <= 80 || current - ClickDebouncer.getLastClickTime(aspectOf) >= 500) || viewhash != ClickDebouncer.getViewHash(aspectOf)) {
                    ClickDebouncer.setLastClickTime(aspectOf, current);
                    ClickDebouncer.setViewHash(aspectOf, viewhash);
                    onClick_aroundBody0(this, v, joinPointObj);
                } else {
                    // The box toggled before onClick; undo it so it still matches the skipped file.
                    checkBox.toggle();
                }
            }
        }
    }
}
