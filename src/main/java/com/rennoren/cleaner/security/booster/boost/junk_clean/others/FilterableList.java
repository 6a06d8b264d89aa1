/*
 * A SortedNode that keeps every child in allItems and mirrors each one into activeItems while
 * filtering is on. pause turns mirroring off and empties activeItems; resume turns it back on and
 * copies all of allItems over, so items added while paused appear in activeItems only after
 * resume.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import java.util.ArrayList;
import java.util.List;

public class FilterableList<T, E> extends SortedNode<T> {
    public boolean filtering = true;
    public List<SortedNode<E>> allItems = new ArrayList<SortedNode<E>>();
    protected List<SortedNode<E>> activeItems = new ArrayList<SortedNode<E>>();
    private void setFiltering(boolean filtering){
        this.filtering = filtering;
    }
    public void add(SortedNode<E> e){
        allItems.add(e);
        if(this.filtering){
            activeItems.add(e);
        }
    }
    public void insert(SortedNode<E> e, int index){
        allItems.add(index, e);
        if(this.filtering){
            activeItems.add(index, e);
        }
    }
    public void pause(){
        setFiltering(false);
        activeItems.clear();
    }
    public List<SortedNode<E>> getAllItems(){
        return this.allItems;
    }
    public void resume(){
        setFiltering(true);
        activeItems.addAll(allItems);
    }
}
