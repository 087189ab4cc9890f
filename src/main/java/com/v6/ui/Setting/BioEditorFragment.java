/*
 * Reuses the newer bio editor unchanged and exposes its companion's save stream through a static
 * method that Java callers can reach.
 */
package com.v6.ui.Setting;

import com.ixrodex.user.ui.setting.EditBioFragment;

import io.reactivex.Observable;

/**
 * The bio page of the older screens: the newer EditBioFragment, its saves told by onUpdateBioEvent.
 */
public class BioEditorFragment extends EditBioFragment {

    /** Emits the bio each time it was saved. */
    public static Observable<String> onUpdateBioEvent() {
        return EditBioFragment.Companion.onBioUpdated();
    }
}
