/*
 * Takes the toolbar binding but does nothing with it yet.
 */
package com.v6.ui.home.wrapper;

import com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding;

public class HomeTitleBar {
    public HomeTitleBar(V6IncludeToolbarBinding binding) {
    }
}
