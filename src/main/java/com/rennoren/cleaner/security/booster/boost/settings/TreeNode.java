/*
 * Plain mutable node for an expandable tree list, holding display texts, a size, counts, a depth
 * level, expand and check state, an arrow animation, a SortedNode of JunkInfo and child nodes. No
 * method keeps these fields in step with each other, so callers update related fields themselves.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.view.animation.RotateAnimation;

import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;

import java.util.List;

public class TreeNode {
    private String title;
    private int size;
    private String subtitle;
    private String description;
    private String tag;
    private String path;
    /**
     * Depth set by the caller; nothing here derives it from the parent or the children.
     */
    private int level;
    /**
     * Set only through setSelectedCount; it is not recomputed when checked or children change.
     */
    private int selectedCount;
    private int fileCount;
    private boolean expanded;
    private boolean checked;
    private RotateAnimation arrowAnimation;
    /**
     * Null until setItems is called, as there is no constructor that sets it.
     */
    private SortedNode<JunkInfo> items;
    /**
     * Null until setChildren is called, so getChildren may return null for a leaf that was never
     * given a list.
     */
    private List<TreeNode> children;

    public int getFileCount() {
        return fileCount;
    }

    public String getDescription() {
        return description;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public SortedNode<JunkInfo> getItems() {
        return items;
    }

    public String getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    public void setEndTime(long time) {
    }

    public int getSize() {
        return size;
    }

    public RotateAnimation getArrowAnimation() {
        return arrowAnimation;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setStartTime(long time) {
    }

    public void setChecked(boolean checked) {
        // Changes only this node; children and selectedCount are left as they are.
        this.checked = checked;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChildren(List<TreeNode> children) {
        // Keeps the given list itself, so later changes to it by the caller show through
        // getChildren.
        this.children = children;
    }

    public void setItems(SortedNode<JunkInfo> items) {
        this.items = items;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setArrowAnimation(RotateAnimation arrowAnimation) {
        this.arrowAnimation = arrowAnimation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
