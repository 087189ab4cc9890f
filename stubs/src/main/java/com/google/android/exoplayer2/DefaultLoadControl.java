// Stands in for ExoPlayer 2's DefaultLoadControl: the player stand-in loads nothing, so there is nothing to control.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
