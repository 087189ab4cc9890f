package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pellara.widget.app.SpUtil;

import com.ixrodex.utils.GlobalHelper;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

/**
 * 版本描述组件
 */
public class VerSionView extends LinearLayout implements View.OnClickListener {
    /**
     * Evaluated once, when the class is initialised, and empty when the "Term_of_use" key has no
     * value; later changes to the stored value don't reach this field.
     */
    public static String TermLink = SpUtil.getInstance().SP().getString("Term_of_use", "");//用户协议网页内容地址
    public static String app_copyright_name = "\u00a92021 Example Company";//公司名称
    public static String app_copyright_link = "";//公司网站连接
    /**
     * Used both as the terms label text and as the title passed when the terms link is opened.
     */
    public static String app_Term_name = "Terms of Use";//用户协议名称

    private TextView tv_copyRight;// 公司网站连接
    private TextView tv_term;// 使用协议连接
    private TextView tv_version;

    /**
     * Holds an ARGB value, resolved from the black colour resource by default;
     * setTexTColor treats it as a colour.
     */
    public int text_color = getResources().getColor(R.color.black);

    /**
     * Picks between the slider and normal layouts in initView, so it must be set before initView
     * runs.
     */
    private boolean isSlider = false;


    public VerSionView(Context context) {
        super(context, null);
        initView();
    }

    public VerSionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerSionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VerSionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position: index 0 as the slider flag and index 1 as the colour.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerSionView);

        // 0 doubles as "not set", so an explicit fully transparent colour is ignored and the black
        // default stays.
        int textColor = ta.getColor(1, 0);
        if (textColor != 0) {
            this.text_color = textColor;
        }
        this.isSlider = ta.getBoolean(0, false);

        // The values are already copied into fields, so the array can be released before the
        // layout is built.
        ta.recycle();
        initView();
    }


    /**
     * Applies one colour to all three labels and relies on initView having found them.
     */
    public void setTexTColor(int color) {
        try {
            tv_copyRight.setTextColor(color);
            tv_term.setTextColor(color);
            tv_version.setTextColor(color);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        View view;
        if (isSlider) {
            // Inflated with no parent, so the root's XML layout params are dropped; explicit
            // params are set at the end of initView.
            view = LayoutInflater.from(getContext()).inflate(R.layout.include_version_slider, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.include_version, null);
        }
        addView(view);
        tv_copyRight = view.findViewById(R.id.tv_copyright);
        // Each label gets a listener only when the inflated layout contains it.
        if (null != tv_copyRight) {
            tv_copyRight.setOnClickListener(this);
        }

        tv_term = view.findViewById(R.id.tv_termsOfUs);
        if (null != tv_term) {
            tv_term.setOnClickListener(this);
            if (!TextUtils.isEmpty(app_Term_name)) {
                tv_term.setText(app_Term_name);
            }
        }

        tv_version = view.findViewById(R.id.tv_version);
        if (null != tv_version) {
            tv_version.setOnClickListener(this);
            tv_version.setText(AppUtil.getVersionName(getContext()));
        }

        setCopyRightName();
        setTexTColor(text_color);

        // 设置 线性布局属性
        LayoutParams mLayout = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(mLayout);
    }

    /**
     * 设置公司名字
     */
    private void setCopyRightName() {
        if (!TextUtils.isEmpty(app_copyright_name)) {
            tv_copyRight.setText(app_copyright_name);
        } else {
            tv_copyRight.setText(R.string.app_company);
        }
    }


    @Override
    public void onClick(View view) {
        // One listener serves all three labels and dispatches on the tapped view's id.
        switch (view.getId()) {
            case R.id.tv_copyright:
                String link = GlobalHelper.INSTANCE.getConfig().getTerms().getCopyright().getLink();
                // A null or empty config link makes the tap do nothing, and the toggle is not
                // closed.
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                OldIxroDex.openBrower(getContext(), "examplecompany.example", link, null);
                if (MainActivity.getmActivityRef() != null) {
                    MainActivity.getmActivityRef().closeToggle();
                }
                break;
            case R.id.tv_termsOfUs:
                String url = GlobalHelper.INSTANCE.getConfig().getTerms().getAppTermsOfUseLink();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                OldIxroDex.openBrower(getContext(), app_Term_name, url, null);
                if (MainActivity.getmActivityRef() != null) {
                    MainActivity.getmActivityRef().closeToggle();
                }
                break;
            case R.id.tv_version:
                Toast.makeText(getContext(), "Version Name:v7.2.205\nVersion code:950736", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
