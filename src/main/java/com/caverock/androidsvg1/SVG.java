package com.caverock.androidsvg1;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 * An SVG document of the floor plans, parsed and rendered by the AndroidSVG library (com.caverock.androidsvg); parse
 * errors come as this package's {@link SVGParseException}.
 */
public class SVG {
    private final com.caverock.androidsvg.SVG svg;

    private SVG(com.caverock.androidsvg.SVG svg) {
        this.svg = svg;
    }

    /** Reads the SVG file [filename] of the app's assets. */
    public static SVG getFromAsset(AssetManager assetManager, String filename) throws SVGParseException, IOException {
        try {
            return new SVG(com.caverock.androidsvg.SVG.getFromAsset(assetManager, filename));
        } catch (com.caverock.androidsvg.SVGParseException e) {
            throw new SVGParseException(e.getMessage(), e);
        }
    }

    /** Reads an SVG document from [is]. */
    public static SVG getFromInputStream(InputStream is) throws SVGParseException {
        try {
            return new SVG(com.caverock.androidsvg.SVG.getFromInputStream(is));
        } catch (com.caverock.androidsvg.SVGParseException e) {
            throw new SVGParseException(e.getMessage(), e);
        }
    }

    /** The root element's viewBox, or null when it has none. */
    public RectF getDocumentViewBox() {
        return svg.getDocumentViewBox();
    }

    /** The root element's width in pixels, -1 when it has none or a relative one. */
    public float getDocumentWidth() {
        return svg.getDocumentWidth();
    }

    public float getDocumentHeight() {
        return svg.getDocumentHeight();
    }

    /** Draws the document scaled into [viewPort] of [canvas]. */
    public void renderToCanvas(Canvas canvas, RectF viewPort) {
        svg.renderToCanvas(canvas, viewPort);
    }
}
