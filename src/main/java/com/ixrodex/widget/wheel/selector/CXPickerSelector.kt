package com.ixrodex.widget.wheel.selector

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ixrodex.databinding.CommonBottomSelectorBinding

/**
 * A bottom sheet with a wheel to pick one of the items: the wheel shows each item's label; every
 * turn of the wheel is told to onItemChanged, "done" tells onItemSelected and closes.
 */
class CXPickerSelector<T>(private val activity: FragmentActivity) {

    private var items: List<T> = emptyList()
    private var label: (T) -> String = { it.toString() }
    private var isSelected: (T) -> Boolean = { false }
    private var onChanged: (T) -> Unit = {}
    private var onSelected: (T) -> Unit = {}

    /** The items to pick from and the label of each; the selector is typed by them from here on. */
    @Suppress("UNCHECKED_CAST")
    fun <E> items(items: List<E>, label: (E) -> String): CXPickerSelector<E> {
        val typed = this as CXPickerSelector<E>
        typed.items = items
        typed.label = label
        return typed
    }

    /** The item the wheel starts at: the first one for which the test holds. */
    fun selectedIf(test: (T) -> Boolean): CXPickerSelector<T> {
        isSelected = test
        return this
    }

    /** The wheel starts at this item. */
    fun selected(item: T?): CXPickerSelector<T> = selectedIf { it == item }

    fun onItemChanged(action: (T) -> Unit): CXPickerSelector<T> {
        onChanged = action
        return this
    }

    fun onItemSelected(action: (T) -> Unit): CXPickerSelector<T> {
        onSelected = action
        return this
    }

    fun show(): Dialog {
        val binding = CommonBottomSelectorBinding.inflate(activity.layoutInflater)
        val wheel = binding.wheelBottomSelectorContainer
        wheel.setItems(items.map(label), items.indexOfFirst(isSelected).coerceAtLeast(0))
        wheel.setOnItemSelectedListener { index -> items.getOrNull(index)?.let(onChanged) }
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.wheelBottomSelectorDone.setOnClickListener {
            items.getOrNull(wheel.selectedIndex)?.let(onSelected)
            dialog.dismiss()
        }
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        return dialog
    }
}

/**
 * A selector whose item type the following items(...) call sets.
 */
fun CXPickerSelector(activity: AppCompatActivity): CXPickerSelector<Any?> = CXPickerSelector<Any?>(activity as FragmentActivity)
