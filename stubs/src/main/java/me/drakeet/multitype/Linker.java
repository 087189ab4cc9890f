// Stands in for MultiType 3's Linker (me.drakeet:multitype, not served): picks, for an item of a class registered
// one-to-many, the index of its binder in the order given to OneToManyFlow.to.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface Linker<T> {
    int index(int position, @NonNull T t);
}
