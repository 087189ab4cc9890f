/*
 * An edit field that uses the asset typefaces held in CTextView's static fields. It picks one from
 * the CText style attribute or, when that attribute is absent, from the style of the typeface it
 * already has. Every constructor runs init after super, so any typeface the theme sets is in place
 * before it is replaced.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyrozo.ixrodex.R;

/**
 * An EditText that draws with the same asset fonts as {@link CTextView}, picked by the same style attribute.
 */
public class CEditText extends AppCompatEditText {

    public CEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * attrs is null when the one-argument constructor is used; obtainStyledAttributes then gives
     * defaults, so the style falls back as below.
     */
    private void init(Context context, AttributeSet attrs) {
        // shares CTextView's typefaces, loading them once if no CTextView did yet
        if (CTextView.typeface_normal == null)
            CTextView.typeface_normal = Typeface.createFromAsset(context.getAssets(), "fonts/" + CTextView.normal);
        if (CTextView.typeface_bold == null)
            CTextView.typeface_bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + CTextView.bold);
        if (CTextView.typeface_light == null)
            CTextView.typeface_light = Typeface.createFromAsset(context.getAssets(), "fonts/" + CTextView.light);
        if (CTextView.typeface_italic == null)
            CTextView.typeface_italic = Typeface.createFromAsset(context.getAssets(), "fonts/" + CTextView.italic);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CText);
        // Index 0 is the first attribute of the CText styleable; -1 marks it as unset.
        int style = attributeArray.getInt(0, -1);
        // Recycled before the switch because only the int is needed from here on.
        attributeArray.recycle();
        if (style == -1) {
            style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
        }
        switch (style) {
            case Typeface.BOLD:
            case Typeface.ITALIC:
            case Typeface.BOLD_ITALIC:
                setTypeface(CTextView.typeface_bold);
                break;
            // Values 4 and 5 lie beyond Typeface's own style constants and select the light and
            // italic faces.
            case 4:
                setTypeface(CTextView.typeface_light);
                break;
            case 5:
                setTypeface(CTextView.typeface_italic);
                break;
            default:
                setTypeface(CTextView.typeface_normal);
                break;
        }
    }
}
