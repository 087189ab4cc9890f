/*
 * Static state shared across the whole process by the campus chooser: a flag that asks for one new
 * snapshot, and the campus list that the snapshot fills.
 */
package com.v6.ui.mec;

import java.util.ArrayList;
import java.util.List;

/**
 * State the meeting and campus chooser shares between its parts: the campuses sorted by their
 * distance to the device, and whether they still have to be sorted again (after a sign-out they
 * are).
 */
public class MecRenderHelper {

    /**
     * MecVm sets this to true after every load and after a default campus is saved; its next sort
     * then clears it.
     */
    public static boolean shouldWeReSortCampus = true;

    public static List<Object> softedCampusWithDistence = new ArrayList<>();
}
