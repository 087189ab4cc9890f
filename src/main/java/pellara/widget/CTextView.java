/*
 * A text view that replaces the platform typeface with one of five font files from the app's fonts
 * asset folder, chosen by a style attribute. The typefaces are held in static fields, so each one
 * is loaded from assets once and then shared by every instance. setTextOrGone lets callers hide
 * the view instead of showing empty text.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrozo.ixrodex.R;

public class CTextView extends AppCompatTextView {

    public static String light = "Light.ttf";
    public static String normal = "Regular.ttf";
    public static String bold = "Semibold.ttf";
    public static String italic = "Italic.ttf";
    public static String other = "OpenSans-ExtraBold.ttf";

    public static Typeface typeface_light;
    public static Typeface typeface_normal;
    public static Typeface typeface_italic;
    public static Typeface typeface_bold;
    public static Typeface typeface_other;
    public CTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Each font is read from assets only while its field is still null; later instances reuse
        // the same Typeface object.
        if (typeface_light == null)
            typeface_light = Typeface.createFromAsset(context
                    .getAssets(), "fonts/"+light);
        if (typeface_normal == null)
            typeface_normal = Typeface.createFromAsset(context
                    .getAssets(), "fonts/"+normal);
        if (typeface_italic == null)
            typeface_italic = Typeface.createFromAsset(context
                    .getAssets(), "fonts/"+italic);
        if (typeface_bold == null)
            typeface_bold = Typeface.createFromAsset(context
                    .getAssets(), "fonts/"+bold);
        if (typeface_other == null)
            typeface_other = Typeface.createFromAsset(context
                    .getAssets(), "fonts/"+other);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs,
                R.styleable.CText);
        // Index 0 of the CText styleable chooses the font. A value of -1 means it is unset, and
        // then the style of the typeface already applied is used, or NORMAL if there is none.
        int style = attributeArray.getInt(0, -1);
        if (style == -1) {
            if (getTypeface() != null) {
                style = getTypeface().getStyle();
            } else {
                style = Typeface.NORMAL;
            }
        }
        attributeArray.recycle();
        // Values 0 to 3 are the Typeface style constants, and 4, 5 and 7 are extra choices. For
        // example, 4 selects the light font, while 6 or any other unknown value falls to the
        // regular one.
        switch (style) {
            case Typeface.NORMAL:
                setTypeface(typeface_normal);
                break;
            case Typeface.BOLD:
                setTypeface(typeface_bold);
                break;
            case Typeface.ITALIC:
                setTypeface(typeface_bold);
                break;
            case Typeface.BOLD_ITALIC:
                setTypeface(typeface_bold);
                break;
            case 4:
                setTypeface(typeface_light);
                break;
            case 5:
                setTypeface(typeface_italic);
                break;
            case 7:
                setTypeface(typeface_other);
                break;
            default:
                setTypeface(typeface_normal);
                break;
        }
    }
    public void setTextOrGone(String text){
        // Null or empty text hides the view without changing the text it holds.
        if(TextUtils.isEmpty(text)){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
            setText(text);
        }
    }
}
