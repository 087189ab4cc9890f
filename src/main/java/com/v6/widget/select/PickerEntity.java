package com.v6.widget.select;

import android.os.Parcelable;

/**
 * An entry the pickers can show: its text and the id a pick reports.
 */
public interface PickerEntity extends Parcelable {

    String getName();

    String getId();
}
