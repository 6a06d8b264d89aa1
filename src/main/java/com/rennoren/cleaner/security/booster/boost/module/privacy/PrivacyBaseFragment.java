package com.rennoren.cleaner.security.booster.boost.module.privacy;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds what the photo and video tabs share: taking the selection off their grid.
 */
public class PrivacyBaseFragment extends Fragment {

    /**
     * Selected items are removed in place from the adapter's own list, on the main thread. The i--
     * keeps the loop on the index the next item shifts into: with items selected at 2 and 3,
     * removing index 2 moves the former 3 to 2, and it is checked next.
     */
    static List<PrivacyFile> removeSelectedItems(PrivacyRecyApt<?, PrivacyFile> adapter) {
        List<PrivacyFile> selected = new ArrayList<>();
        List<PrivacyFile> items = adapter.getDataSet();
        for (int i = 0; i < items.size(); i++) {
            PrivacyFile item = items.get(i);
            if (item.selected) {
                selected.add(item);
                items.remove(i);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        return selected;
    }
}
