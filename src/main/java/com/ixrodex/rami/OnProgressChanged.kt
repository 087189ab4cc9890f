/*
 * Subclasses write only onProgressChanged. The touch start and stop callbacks do nothing.
 */
package com.ixrodex.rami

import android.widget.SeekBar

/** A seek bar listener that only wants the progress changes. */
abstract class OnProgressChanged : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
