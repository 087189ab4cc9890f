package com.melvetix.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetix.R;

/**
 * The screens' title bar: a status bar spacer, then a row of a left container (with the back button), the main and
 * minor titles, and a right container. Titles follow {@link TitleGlobal}'s sizes and letter case, and each main title
 * shown is reported to {@link TitleGlobal}'s listeners.
 */
public class TitleBar extends LinearLayout {
    protected int mMainTitleColor;
    protected int mMinorTitleColor;
    /** Minimum height of the bar (status bar spacer included), set by {@link #setMiniHeight()}. */
    protected int minHeight;
    /** Spacer the height of the status bar above the title row. */
    protected View mockStatusBar;

    private String mMainTitle = "";
    private String mMinorTitle = "";
    private final TextView mMainTitleView;
    private final TextView mMinorTitleView;
    private final ImageView mBackButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.inf_title_bar, this, true);
        mockStatusBar = findViewById(R.id.infrastructure_titlebar_mock_status_bar);
        mMainTitleView = findViewById(R.id.infrastructure_titlebar_main_title);
        mMinorTitleView = findViewById(R.id.infrastructure_titlebar_minor_title);
        mBackButton = findViewById(R.id.title_bar_back_button);
        mMainTitleColor = mMainTitleView.getCurrentTextColor();
        mMinorTitleColor = mMinorTitleView.getCurrentTextColor();

        TitleGlobal.Configuration config = TitleGlobal.mTitleConfig;
        if (config.mBackgroundRes != 0) setBackgroundResource(config.mBackgroundRes);
        if (config.getMainTitleSize() > 0) mMainTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getMainTitleSize());
        if (config.getMinorTitleSize() > 0) mMinorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getMinorTitleSize());

        boolean includeBack = true;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            includeBack = array.getBoolean(R.styleable.TitleBar_tb_hasBackButton, true);
            String main = array.getString(R.styleable.TitleBar_tb_mainTitle);
            String minor = array.getString(R.styleable.TitleBar_tb_minorTitle);
            array.recycle();
            if (main != null) setMMainTitle(main);
            if (minor != null) setMMinorTitle(minor);
        }
        mBackButton.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        setIncludeBackButton(includeBack);
        setMiniHeight();
    }

    /** Minimum height: the action bar height (the status bar spacer is empty by default). */
    public void setMiniHeight() {
        TypedValue tv = new TypedValue();
        int actionBar = 0;
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBar = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        minHeight = actionBar;
        setMinimumHeight(minHeight);
    }

    public String getMMainTitle() {
        return mMainTitle;
    }

    /** Shows [title] as the main title (in the configured letter case) and tells TitleGlobal's listeners. */
    public void setMMainTitle(String title) {
        mMainTitle = title == null ? "" : title;
        mMainTitleView.setText(TitleGlobal.applyCase(mMainTitle, TitleGlobal.mTitleConfig.getMainTitleCase()));
        mMainTitleView.setTextColor(mMainTitleColor);
        TitleGlobal.notifyTitleChanged(mMainTitle);
    }

    public String getMMinorTitle() {
        return mMinorTitle;
    }

    /** Shows [title] under the main title; an empty one hides the line. */
    public void setMMinorTitle(String title) {
        mMinorTitle = title == null ? "" : title;
        mMinorTitleView.setText(TitleGlobal.applyCase(mMinorTitle, TitleGlobal.mTitleConfig.getMinorTitleCase()));
        mMinorTitleView.setTextColor(mMinorTitleColor);
        mMinorTitleView.setVisibility(TextUtils.isEmpty(mMinorTitle) ? GONE : VISIBLE);
    }

    public void setMainTitle(int resId) {
        setMMainTitle(getContext().getString(resId));
    }

    public void setMinorTitle(int resId) {
        setMMinorTitle(getContext().getString(resId));
    }

    /** Shows or hides the back button. */
    public void setIncludeBackButton(boolean include) {
        mBackButton.setVisibility(include ? VISIBLE : GONE);
    }

    /**
     * A view that a title bar subclass adds to one of its containers: an icon, a text or a layout, by resource id,
     * registered under [tag] unless it is NULL_TAG.
     */
    public static class Contents {
        public enum Rule { LEFT, TITLE, RIGHT }

        public enum Mode { ICON, TEXT, VIEW }

        public Rule rule = Rule.RIGHT;
        public Mode mode = Mode.ICON;
        public int resId = -1;
        public String tag = "NULL_TAG";

        /** Click on the generated view. */
        public void onClick(View view) {
        }

        /** Last changes to the generated view before it is placed. */
        public void updateView(View view) {
        }
    }
}
