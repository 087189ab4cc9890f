/*
 * Shows one poll, fetched from the server by id, in one of two states. When the poll's result is
 * "submit", it lists the answers to choose from with a submit button; otherwise it lists the
 * results, draws a pie chart and offers a refresh. The action button either posts the chosen
 * answer through answer, which then refetches, or simply refetches through getData. pollVo is
 * written by getData's background mapping step and read by onClick and the result handler, and
 * both requests also mark the stored notification linked to this poll. One colour array is shared
 * by both adapters and the chart, indexed by answer.
 */
package com.v6.ui.notification.poll;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.ixrodex.AppConfig;
import com.ixrodex.widget.CButton;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.notification.PollAnswerAdapter;
import com.cyrozo.ixrodex.ui.notification.PollResultAdapter;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class PollActionFragment extends BaseFragment<BaseTitleActivity> implements View.OnClickListener {
    public ImageView img_icon;
    public TextView tv_ask;
    public TextView tv_pollTip;

    public CButton tv_action;

    private ListView listview;
    private List<PollAnswerVo> list;
    private PollAnswerAdapter answerAdapter;
    private PollResultAdapter resultAdapter;
    private User loginUser;
    public String pollid;
    private PollVo pollVo;
    private View poll_tips_block;
    private PieChart mChart;
    /**
     * Placeholder until onCreateView replaces it with the result of initColor.
     */
    private int[] colors = new int[7];

    public static PollActionFragment newInstance(String pollid) {
        Bundle args = new Bundle();
        // The "pollId" key is read back in onCreateView, so the fragment must be built through
        // this method.
        args.putString("pollId", pollid);
        PollActionFragment fragment = new PollActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShow() {
        // Each call refetches the poll from the server.
        getData();
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void setUpchart(List<PollAnswerVo> answers) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(entries, "Results: ");
        // Drops the data set's default colours so that the colours added below pair one-to-one
        // with the entries.
        dataSet.getColors().clear();
        // Adds one slice per answer whose rate is not zero. The rate string loses its last
        // character before parsing, so "25%" gives a slice of 25, and the remainder must be a
        // whole number or parseInt throws.
        for (int i = 0; i < answers.size(); i++) {
            PollAnswerVo ans = answers.get(i);
            String rate = ans.rate.substring(0, ans.rate.length() - 1);

            if (!rate.equals("0")) {
                dataSet.addEntry(new PieEntry(Integer.parseInt(rate), ""));
                // Colours are taken by answer index, not slice index, so skipping zero slices
                // keeps each answer's colour matching the list; past the last colour they repeat.
                dataSet.addColor(colors[i % colors.length]);
            }
        }

        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(14f);
        data.setValueFormatter(new CxPercentFormatter());

        mChart.setVisibility(View.VISIBLE);
        mChart.setData(data);
        // Percent mode shows each slice as its share of the sum of the entries, so the rates need
        // not add up to exactly 100.
        mChart.setUsePercentValues(true);


        Description description = new Description();
        description.setText("");

        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        mChart.setDescription(description);

        mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.getLegend().setTextColor(Color.WHITE);
        mChart.setCenterText("");
        mChart.setEntryLabelColor(Color.WHITE);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setCenterTextColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // A 58% hole inside a 61% translucent ring draws the chart as a ring rather than a full
        // disc.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setTouchEnabled(false);

        mChart.setDrawCenterText(true);

        mChart.setDrawEntryLabels(true);

        mChart.setRotationAngle(90f);

        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setAlpha(0.9f);
        mChart.setHighlightPerTapEnabled(false);

        // The slices grow in over 500 ms.
        mChart.animateY(500, Easing.EasingOption.EaseInOutQuad);

        mChart.invalidate();
    }

    private int[] initColor() {

        // Colours from the app config take precedence, and each must be a string that
        // Color.parseColor accepts, or it throws.
        List<String> mColors = CXGlobalTools.INSTANCE.getConfig().pollColor;

        if (mColors != null && mColors.size() > 0) {
            int[] r = new int[mColors.size()];
            int i = 0;
            for (String color : mColors) {
                int c = Color.parseColor(color);
                r[i++] = c;
            }
            return r;
        }

        // Fallback of seven resource colours, used when the config has none.
        return new int[]{
                getResources().getColor(R.color.v6_poll_c_0),
                getResources().getColor(R.color.v6_poll_c_1),
                getResources().getColor(R.color.v6_poll_c_2),
                getResources().getColor(R.color.v6_poll_c_3),
                getResources().getColor(R.color.v6_poll_c_4),
                getResources().getColor(R.color.v6_poll_c_5),
                getResources().getColor(R.color.v6_poll_c_6),
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set by newInstance; a fragment created any other way has no arguments here.
        pollid = (String) getArguments().get("pollId");
        View v = inflater.inflate(R.layout.fragment_pollaction, container, false);
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        listview = (ListView) v.findViewById(R.id.listview);
        mChart = (PieChart) v.findViewById(R.id.pieChart);
        tv_pollTip = v.findViewById(R.id.tv_pollTip);
        poll_tips_block = v.findViewById(R.id.poll_tips_block);
        poll_tips_block.setVisibility(View.GONE);

        tv_action = v.findViewById(R.id.tv_action);

        img_icon = v.findViewById(qiu.niorgai.R.id.icon);
        tv_ask = (TextView) v.findViewById(R.id.tv_ask);
        v.findViewById(R.id.tv_action).setOnClickListener(this);
        // Colours are loaded before the adapters are built because both adapters are handed the
        // array.
        colors = initColor();
        answerAdapter = new PollAnswerAdapter(getActivity(), colors);
        resultAdapter = new PollResultAdapter(getActivity(), colors);

        listview.setAdapter(answerAdapter);

        mChart.setVisibility(View.GONE);

        // Starts the first fetch. The root stays hidden until the first result arrives in onNext.
        onShow();
        v.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_action) {
            Metric.init().clickAction("c_poll_response", pollid, null).commit();

            // The "submit" state means the list shows choices; any other result means the action
            // button reads Refresh.
            if ("submit".equals(pollVo.result)) {
                // A negative currChooiceIndex means no answer has been picked yet.
                if (answerAdapter.currChooiceIndex < 0 || list == null || list.size() == 0) {
                    DialogUtil.showOKDialog(getActivity(), "alert", "please choose!", null);
                    return;
                }
                // list holds the same answers that were passed to answerAdapter, so the chosen
                // index maps straight to an answer id.
                PollAnswerVo pv = list.get(answerAdapter.currChooiceIndex);
                answer(pollid, pv._id);
            } else {
                showLoading(true);
                getData();
            }
        }
    }


    private void getData() {

        // The user's email and token go in the query string of a GET request.
        HttpUrl url = AppConfig.INSTANCE.getUrlBuilder("/m/poll/" + pollid)
                .addQueryParameter("useremail", loginUser.getUseremail())
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .build();

        Request.Builder r = new Request.Builder().url(url);

        RxHttp.getInstance().access(r, (byte) 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    PollVo vo = null;
                    try {
                        String body = response.body().string();
                        vo = new Gson().fromJson(body, PollVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Saved for onClick, which reads pollVo.result to choose between submitting
                    // and refreshing.
                    pollVo = vo;
                    return vo;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<PollVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PollVo result) {
                        getMView().setVisibility(View.VISIBLE);
                        if (result != null) {
                            tv_ask.setText(result.question);
                            list = result.answers;

                            // The stored notification whose link points at this poll, if there is
                            // one; it is updated to match the state shown.
                            Notication note = OldIxroDex.getApplication().getNoticationByLinkto(pollid);

                            // pollVo is the same object as result here, set in the mapping step
                            // just before.
                            if ("submit".equals(pollVo.result)) {
                                listview.setAdapter(answerAdapter);
                                answerAdapter.setData(result.answers);
                                tv_action.setText("Submit My Answer");
                                tv_pollTip.setText(result.pollInfo);
                                poll_tips_block.setVisibility(View.VISIBLE);

                                // In the choices state the notification counts as read but not yet
                                // answered.
                                if (note != null) {
                                    note.setIsRead(true);
                                    note.setIsPost(false);
                                }
                            } else {
                                listview.setAdapter(resultAdapter);
                                resultAdapter.setData(result.answers);
                                tv_pollTip.setText(result.submitMessage);
                                poll_tips_block.setVisibility(View.GONE);
                                tv_action.setText("Refresh");
                                setUpchart(result.answers);
                                // In the results state it counts as both read and answered.
                                if (note != null) {
                                    note.setIsRead(true);
                                    note.setIsPost(true);
                                }
                            }

                            if (note != null) {
                                // The update is persisted only when a matching notification
                                // exists.
                                OldIxroDex.getApplication().DBSession().update(note);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a body that cannot be parsed, closes loading and
                        // shows a dialog whose OK button closes the whole activity.
                        onComplete();
                        getBaseActivity().showOKDialog("", "Poll is expired", v -> getActivity().finish(), false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                    }
                });
    }


    /**
     * Posts the chosen answer as a JSON body of email, poll id and answer id, with the token in
     * the query string. On success the poll is fetched again, so the screen shows whatever state
     * the server now reports.
     */
    private void answer(String id, String answerId) {
        JSONObject jsonObject = new JSONObject();
        L.showLog("J-POLL email: " + loginUser.getUseremail() + " id:  " + id + " answerId: " + answerId);

        try {
            jsonObject.put("email", loginUser.getUseremail());
            jsonObject.put("id", id);
            jsonObject.put("answerId", answerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUrl url = AppConfig.INSTANCE.getUrlBuilder("/m/poll/")
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .build();

        Request.Builder r = new Request.Builder().url(url).post(RxHttpHelper.newJsonBody(jsonObject.toString()));

        showLoading(true);
        RxHttp.getInstance().access(r, (byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler<?> handler = new RespHandler<>(response);
                    JSONObject resultJson = null;
                    try {
                        resultJson = new JSONObject(handler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Marks the notification as answered once any response reaches this step,
                    // whether or not its body parsed as JSON.
                    Notication note = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                    if (note != null) {
                        note.setIsPost(true);
                        OldIxroDex.getApplication().DBSession().update(note);
                    }

                    // A body that fails to parse leaves resultJson null, which RxJava 2 turns into
                    // an error, so onError only logs it and no refetch happens.
                    return resultJson;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject result) {
                        // The response content is not used; the refetch shows the poll's new
                        // state.
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.showLog("e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getTitle() {
        return "Poll";
    }
}
