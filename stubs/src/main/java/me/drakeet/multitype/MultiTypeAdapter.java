// Stands in for MultiType 3's MultiTypeAdapter (me.drakeet:multitype, not served): a RecyclerView adapter over a
// list of any items, each shown by the binder registered for its class (exact class first, then a superclass),
// or, for a class registered one-to-many, by the binder its linker picks. Registering a class again replaces it.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<Linker<?>> linkers = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        unregister(clazz);
        add(clazz, binder, null);
    }

    public <T> void register(@NonNull KClass<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(JvmClassMappingKt.getJavaClass(clazz), binder);
    }

    /** One class shown by several binders: continue with to(...).withLinker(...). */
    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull Class<T> clazz) {
        return new OneToManyFlow<>(this, clazz);
    }

    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull KClass<T> clazz) {
        return register(JvmClassMappingKt.getJavaClass(clazz));
    }

    <T> void registerAll(Class<? extends T> clazz, ItemViewBinder<T, ?>[] oneToMany, Linker<T> linker) {
        unregister(clazz);
        for (ItemViewBinder<T, ?> binder : oneToMany) add(clazz, binder, linker);
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, Linker<?> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
        binder.adapter = this;
    }

    private void unregister(Class<?> clazz) {
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i).equals(clazz)) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int first = firstIndexOf(item.getClass());
        // An item whose class has no binder, even through a superclass, throws
        // IllegalStateException in this stub; MultiType 3 throws its own BinderNotFoundException
        // instead.
        if (first < 0) throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        Linker linker = linkers.get(first);
        return linker == null ? first : first + linker.index(position, item);
    }

    private int firstIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) return index;
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), Collections.emptyList());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // a full bind goes through onBindViewHolder(holder, position), as RecyclerView's adapter does (subclasses add to it)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        ItemViewBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }
}
