// Stands in for MPAndroidChart's PieDataSet (v3.0, not served): the slices of a pie and their colours, the colours
// used in turn from the first slice on.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<PieEntry>() : yVals;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public boolean addEntry(PieEntry entry) {
        return entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The live list of colours: clearing or adding to it changes the set. */
    public List<Integer> getColors() {
        return colors;
    }

    public void addColor(int color) {
        colors.add(color);
    }

    /** The colour of the slice at the index (the colours repeat when there are fewer). */
    public int getColor(int index) {
        // A list that has been emptied gives the default colour here; the library's set takes the
        // index modulo the list's size, which fails on an empty list.
        return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    public String getLabel() {
        return label;
    }
}
