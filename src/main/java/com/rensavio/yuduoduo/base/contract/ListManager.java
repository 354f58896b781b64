/*
 * Contract for editing a backing list: insert and remove by position, add, replace one item with
 * another, bulk add and remove, clear, and check membership.
 */
package com.rensavio.yuduoduo.base.contract;

import android.support.annotation.NonNull;

import java.util.List;

public interface ListManager<T> {

    List<T> getItems();

    void removeAt(int position);

    void insert(int position , @NonNull T item);

    void add(@NonNull T item);

    void replace(@NonNull T oldItem, @NonNull T newItem);

    void addAll(@NonNull List<T> items);

    void clear();

    void remove(@NonNull T item);

    void removeAll(@NonNull List<T> items);

    boolean contains(@NonNull T item);
}
