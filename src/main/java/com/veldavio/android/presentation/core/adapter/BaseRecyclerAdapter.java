/*
 * Base RecyclerView adapter that keeps its items in one list and sends a matching notify call
 * after most changes, so the view can animate inserts, moves and removals. Context and the
 * attached RecyclerView are captured on attach. Subclasses can add a trailing item through the
 * addLastItem hook, which the bulk-add methods call.
 */
package com.veldavio.android.presentation.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<VH> {

  protected Context context;

  protected RecyclerView recyclerView;

  private ArrayList<T> items = new ArrayList<>();

  public void add(int index, T item) {
    items.add(index, item);
    notifyDataSetChanged();
  }

  public void add(T item) {
    // Appends without any notify call, so the view shows the item only after a later notify.
    items.add(item);
  }

  public void addAll(int startIndex, List<? extends T> list) {
    items.addAll(startIndex, list);
    addLastItem();
    // Counts only the inserted list, not any item addLastItem appends.
    notifyItemRangeInserted(startIndex, list.size());
  }

  public void addAll(List<? extends T> list, boolean isLastItem) {
    // Size before the append is where the new range starts: with 5 items, adding 3 notifies an
    // insert at positions 5 to 7.
    int preItemsAmount = items.size();
    items.addAll(list);
    if (isLastItem) {
      addLastItem();
    }
    notifyItemRangeInserted(preItemsAmount, list.size());
  }

  /**
   * Empty hook for subclasses that add a trailing item such as a footer.
   */
  protected void addLastItem() {
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public Context context() {
    return context;
  }

  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public List<T> getItems() {
    return items;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id changes whenever it moves.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Every position gets its own view type, so view holders are never reused across positions.
    return position;
  }

  public int indexOf(T item) {
    return items.indexOf(item);
  }

  public void moveChildTo(int fromPos, int toPos) {
    // A target of -1, as indexOf returns for a missing item, or one past the end leaves the list
    // untouched.
    if (toPos == -1 || toPos >= items.size()) {
      return;
    }
    T item = items.remove(fromPos);
    items.add(toPos, item);
    notifyItemMoved(fromPos, toPos);
    // Rebinds every row between the two positions: moving from 2 to 5 notifies a change starting
    // at 2 with count 4.
    notifyItemRangeChanged(fromPos < toPos ? fromPos : toPos, Math.abs(fromPos - toPos) + 1);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.onAttachedToRecyclerView(recyclerView);
    // Context stays null until the adapter is attached.
    context = recyclerView.getContext();
  }

  public void remove(int index) {
    items.remove(index);
    notifyItemRemoved(index);
  }

  public void removeChild(int pos) {
    items.remove(pos);
    notifyItemRemoved(pos);
    // Rebinds the rows that shifted up: removing position 3 from 10 items leaves 9 and rebinds 3
    // to 8.
    notifyItemRangeChanged(pos, items.size() - pos);
  }

  public void removeSubList(List<T> items) {
    for (T item : items) {
      // Each item is looked up in the adapter's list, not the argument, so every item must be
      // present; a missing one gives -1 to remove.
      removeChild(indexOf(item));
    }
  }

  public void replace(int index, T item) {
    items.set(index, item);
    notifyItemChanged(index);
  }

  public void set(int position, T item) {
    items.set(position, item);
    notifyItemChanged(position);
  }
}
