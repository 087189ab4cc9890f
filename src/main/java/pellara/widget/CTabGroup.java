/*
 * Keeps at most one CTabGroupItem child checked, like a radio group built on LinearLayout. A
 * hierarchy listener connects each added item to a shared tracker, so checking one item unchecks
 * the previous one. check() and clearCheck() do the same from code. While the group itself flips
 * item states, it raises mProtectFromCheckedChange so that the items' callbacks into the tracker
 * are ignored, and only setCheckedId notifies the group's own listener. The initially checked id
 * comes from the styled attributes and is applied once inflation finishes.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.app.App;

import com.cyrozo.ixrodex.R;

public class CTabGroup extends LinearLayout {

    /**
     * Id of the checked item, or View.NO_ID when none is checked; every path that changes it goes
     * through setCheckedId, so the group listener hears about each change.
     */
    private int mCheckedId = View.NO_ID;
    private CTabGroupItem.OnCheckedChangeListener mChildOnCheckedChangeListener;
    /**
     * Set while the group itself changes item states, so CheckedStateTracker ignores the callbacks
     * those changes trigger instead of re-entering.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private int orientaion;
    private int mWidth;

    public CTabGroup(Context context, AttributeSet attrs) {

        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CTabGroup);
        // Attribute index 0 holds the id of the item to check first; it cannot be applied yet
        // because the children are not inflated, so onFinishInflate applies it.
        final int value = a.getResourceId(0, View.NO_ID);
        if (value != View.NO_ID) {
            mCheckedId = value;
        }
        // Attribute index 1 picks the orientation, vertical when absent; addView reads it to size
        // horizontal tabs.
        orientaion = a.getInt(1, LinearLayout.VERTICAL);
        setOrientation(orientaion);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        a.recycle();
        init();
    }


    private void init() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Calls super directly because the override below only stores a caller's listener inside
        // the pass-through one, which keeps the group's own hook installed while still forwarding
        // events.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int checkedId = mCheckedId;
        // Runs after the children exist, so findViewById can reach the item named by the
        // attribute.
        if (checkedId != View.NO_ID) {
            // The flag keeps the item's callback from reaching the tracker, so the group listener
            // is told once, by setCheckedId.
            mProtectFromCheckedChange = true;
            setCheckedStateForView(checkedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CTabGroupItem) {
            final CTabGroupItem button = (CTabGroupItem) child;
            // horizontal tabs share the screen width in sixths
            if (orientaion == HORIZONTAL) {
                // Example: with a screen width of 1080 px each tab is 180 px wide, replacing
                // whatever width the params carried.
                params.width = App.getScreenWidth() / 6;
            }
            // An item that arrives already checked takes over: the previous checked item is
            // unchecked silently, and the new id is recorded and reported.
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != View.NO_ID) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void check(int id) {

        // Checking the already checked id returns with no callback. clearCheck with nothing
        // checked passes this test, so it still reports NO_ID to the listener.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }

        // Both item state changes happen under the flag so neither reaches the tracker; the group
        // listener is notified once, below.
        mProtectFromCheckedChange = true;
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }


        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        mProtectFromCheckedChange = false;

        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // Searches the whole subtree by id, and an id that does not belong to a CTabGroupItem is
        // ignored.
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof CTabGroupItem) {
            ((CTabGroupItem) checkedView).setChecked(checked);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public CTabGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns CTabGroup.LayoutParams so inflated children get the size fallback in
        // setBaseAttributes.
        return new CTabGroup.LayoutParams(getContext(), attrs);
    }


    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RelativeLayout.LayoutParams;
    }


    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new CTabGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }



    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the item class name to accessibility services.
        return CTabGroupItem.class.getName();
    }

    public interface OnCheckedChangeListener {


        public void onCheckedChanged(CTabGroup group, int checkedId);
    }


    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }


        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /**
         * A missing layout_width or layout_height falls back to WRAP_CONTENT instead of being
         * required in XML.
         */
        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    private class CheckedStateTracker implements CTabGroupItem.OnCheckedChangeListener {
        /**
         * Runs whenever an item's setChecked fires, and returns at once while the group itself is
         * changing states.
         */
        public void onCheckedChanged(CTabGroupItem buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }

            mProtectFromCheckedChange = true;
            final int id = buttonView.getId();
            // Unchecks the previous item under the flag so its own callback is dropped;
            // re-checking the same item only notifies again.
            if (mCheckedId != View.NO_ID) {
                if (id != mCheckedId) {
                    setCheckedStateForView(mCheckedId, false);
                }
            }
            mProtectFromCheckedChange = false;
            setCheckedId(id);
        }
    }

    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private OnHierarchyChangeListener mOnHierarchyChangeListener;
        public void onChildViewAdded(View parent, View child) {
            // Only direct CTabGroupItem children are wired up. A missing id is replaced by a
            // generated one because check and the tracker find items by id.
            if (parent == CTabGroup.this && child instanceof CTabGroupItem) {
                int id = child.getId();
                if (id == View.NO_ID) {

                    id = View.generateViewId();
                    child.setId(id);
                }
                ((CTabGroupItem) child).setOnCheckedChangeListener(
                        mChildOnCheckedChangeListener);
            }
            // A listener set through setOnHierarchyChangeListener still receives every add and
            // remove.
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            // Detaches the tracker so a removed item no longer changes this group's selection.
            if (parent == CTabGroup.this && child instanceof CTabGroupItem) {
                ((CTabGroupItem) child).setOnCheckedChangeListener(null);
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

}
