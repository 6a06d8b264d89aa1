/*
 * RecyclerView adapter for the guide screen. It holds a list of typed cards, each drawn from a
 * shared card layout, plus at most one ad row whose view is a single container built in the
 * constructor. Callers add cards by type through addCard or insertCard, and each type becomes a
 * CardItem holding its title, icon and optional description. The type doubles as the view type, so
 * onCreateViewHolder can choose between a card holder and the ad holder. Clicks go to the
 * OnCardClickListener given at construction, and each insertion is notified on its own so the new
 * row can animate.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.GuideCardTexts;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.databinding.LayoutResultGuidCardBinding;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class ResultCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the clicked view and the card's type code.
     */
    public interface OnCardClickListener {
        void onCardClick(View v, int type);
    }

    /**
     * Rows in screen order. Each entry's type is also its view type.
     */
    private final List<CardItem> items = new ArrayList<>();
    private final OnCardClickListener listener;
    /**
     * The one view used for the ad row. Callers show the ad into it through getContainer.
     */
    private final RelativeLayout container;

    /**
     * Title, icon and type for one row, resolved once when the card is created.
     */
    public class CardItem{
        final int type;
        final String title;
        final String description;
        final int iconRes;

        /**
         * Unknown types throw. insertCard catches this, so an unsupported type is simply not
         * added.
         */
        CardItem(int type) throws RuntimeException {
            this.type = type;
            switch (type) {
                case 1001:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rp);
                    this.iconRes = R.drawable.je;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rg) : "";
                    break;
                case 1002:
                    this.title = GuideCardTexts.getTitle();
                    this.iconRes = R.drawable.jw;
                    this.description = isDescriptionShown(type) ?
                            GuideCardTexts.getDescription() : "";
                    break;
                case 1003:
                    this.title = RennoRenApplication.getInstance().getString(R.string.ro);
                    this.iconRes = R.drawable.il;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rf) : "";
                    break;
                case 1004:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rs);
                    this.iconRes = R.drawable.jo;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rj) : "";
                    break;
                case 1007:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rq);
                    this.iconRes = R.drawable.gf;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rh) : "";
                    break;
                case 1008:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rr);
                    this.iconRes = R.drawable.la;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.ri) : "";
                    break;
                case 1009:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rt);
                    this.iconRes = R.drawable.ms;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rk) : "";
                    break;
                case 1010:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rm);
                    this.iconRes = R.drawable.ic;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rd) : "";
                    break;
                case 1011:
                    this.title = RennoRenApplication.getInstance().getString(R.string.rn);
                    this.iconRes = R.drawable.db;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.re) : "";
                    break;
                case 1012:
                    this.title = RennoRenApplication.getInstance().getString(R.string.ru);
                    this.iconRes = R.drawable.q1;
                    this.description = isDescriptionShown(type) ?
                            RennoRenApplication.getInstance().getString(R.string.rl) : "";
                    break;
                case 1006:
                    this.title = LocalizedStrings.getTextGroupTwelve();
                    this.iconRes = R.drawable.g6;
                    this.description = isDescriptionShown(type) ?
                            LocalizedStrings.getTextGroupEleven() : "";
                    break;
                case 1005:
                    // The ad row: its view is the adapter's shared container, with no texts.
                    this.title = "";
                    this.iconRes = 0;
                    this.description = "";
                    break;
                default:
                    throw new RuntimeException("undefined type");
            }
        }

        /**
         * Reads a remote integer keyed by the type as a string. For type 1003 the key is "1003",
         * and only the value 1 shows the description; any other value gives an empty text.
         */
        boolean isDescriptionShown(int type){
            return RemoteConfig.getInstance().getNestedInt(String.valueOf(type)) == 1;
        }
    }

    protected ResultCardAdapter(Activity activity, OnCardClickListener listener){
        // 16 dp of padding on the left, right and bottom, none on top, with the content centered.
        container = new RelativeLayout(activity);
        int margin = ScreenUtils.dpToPx(16f);
        container.setPadding(margin, 0, margin, margin);
        container.setGravity(Gravity.CENTER);
        this.listener = listener;
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        private LayoutResultGuidCardBinding binding;

        public CardViewHolder(LayoutResultGuidCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Every card shares the adapter's one listener.
            binding.setClickListener(listener);
        }

        public void bind(CardItem item) {
            binding.setTitleText(item.title);
            binding.setIconRes(item.iconRes);
            binding.setButtonText(item.description);
            binding.setPosition(item.type);
        }
    }

    // Holds the ad container (type 1005)
    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    protected void insertCard(int position, int type) {
        // Keeps at most one ad row. A second 1005 is ignored, since the single container view can
        // have only one parent.
        if(type == 1005){
            for (CardItem item : items) {
                if (item.type == 1005) {
                    return;
                }
            }
        }
        // Positions past the end are clamped, so insertCard(1, 1005) on an empty list inserts at
        // 0. A negative position makes add throw, and the catch swallows it.
        if (position > items.size()) {
            position = items.size();
        }
        try {
            items.add(position, new CardItem(type));
            // Notifying a single item lets the item animator run for just this row.
            notifyItemInserted(position);
        } catch (Exception e) {
        }
    }

    protected void addCard(int cardType) {
        insertCard(items.size(), cardType);
    }

    protected RelativeLayout getContainer() {
        return container;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The ad row has nothing to bind, because its content lives in the shared container.
        if (holder.getItemViewType() != 1005) {
            ((CardViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1005) {
            // Every ad holder wraps the same container instance.
            return new SpacerViewHolder(container);
        } else {
            LayoutResultGuidCardBinding binding = DataBindingUtil.inflate(LayoutInflater.
                    from(viewGroup.getContext()), R.layout.layout_result_guid_card, viewGroup, false);
            return new CardViewHolder(binding);
        }
    }

}
