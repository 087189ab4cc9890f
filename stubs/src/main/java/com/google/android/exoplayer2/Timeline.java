// Stands in for ExoPlayer 2's Timeline: the ordered windows (queue items) a prepared media source holds. A window
// carries the tag the app gave its source (the podcast service reads a MediaDescriptionCompat from it).
package com.google.android.exoplayer2;

import java.util.Collections;
import java.util.List;

public abstract class Timeline {

    public static final Timeline EMPTY = new ListTimeline(Collections.<Window>emptyList());

    public static final class Window {
        /** The tag of the source this window came from; filled only when asked for (setTag). */
        public Object tag;
        /** Where the window's media lives. */
        public android.net.Uri uri;
        /** Duration in ms, or {@link C#TIME_UNSET} when not known. */
        public long durationMs = C.TIME_UNSET;
        public boolean isSeekable = true;

        public long getDurationMs() {
            // Returns the field as stored in ms; ExoPlayer's Window keeps durationUs in
            // microseconds and its getDurationMs converts that to ms.
            return durationMs;
        }

        Window set(Window from, boolean setTag) {
            tag = setTag ? from.tag : null;
            uri = from.uri;
            durationMs = from.durationMs;
            isSeekable = from.isSeekable;
            return this;
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag);

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, false);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** The window after {@code windowIndex} for the given repeat mode, or {@link C#INDEX_UNSET}. */
    public int getNextWindowIndex(int windowIndex, int repeatMode) {
        // Takes no shuffle flag, unlike ExoPlayer's, whose third argument, shuffleModeEnabled,
        // makes it follow the timeline's shuffle order.
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        if (windowIndex + 1 < getWindowCount()) return windowIndex + 1;
        return repeatMode == Player.REPEAT_MODE_ALL && !isEmpty() ? 0 : C.INDEX_UNSET;
    }

    /** The window before {@code windowIndex} for the given repeat mode, or {@link C#INDEX_UNSET}. */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        if (windowIndex > 0) return windowIndex - 1;
        return repeatMode == Player.REPEAT_MODE_ALL && !isEmpty() ? getWindowCount() - 1 : C.INDEX_UNSET;
    }

    /** A timeline over a fixed list of windows (what the media sources here build). */
    public static final class ListTimeline extends Timeline {
        private final List<Window> windows;

        public ListTimeline(List<Window> windows) {
            this.windows = windows;
        }

        @Override
        public int getWindowCount() {
            return windows.size();
        }

        @Override
        public Window getWindow(int windowIndex, Window window, boolean setTag) {
            return window.set(windows.get(windowIndex), setTag);
        }
    }
}
