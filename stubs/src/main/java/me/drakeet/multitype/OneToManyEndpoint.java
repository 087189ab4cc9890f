// Stands in for MultiType 3's OneToManyEndpoint (me.drakeet:multitype, not served): registers the binders of one
// item class once the linker that chooses among them is given.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public final class OneToManyEndpoint<T> {
    private final MultiTypeAdapter adapter;
    private final Class<? extends T> clazz;
    private final ItemViewBinder<T, ?>[] binders;

    OneToManyEndpoint(MultiTypeAdapter adapter, Class<? extends T> clazz, ItemViewBinder<T, ?>[] binders) {
        this.adapter = adapter;
        this.clazz = clazz;
        this.binders = binders;
    }

    public void withLinker(@NonNull Linker<T> linker) {
        adapter.registerAll(clazz, binders, linker);
    }
}
