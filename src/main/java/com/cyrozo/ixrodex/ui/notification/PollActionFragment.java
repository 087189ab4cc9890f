/*
 * Shows one poll, chosen by the "pollid" argument, either as a single-choice question to answer
 * or, once answered, as results in a list and a pie chart. getData fetches the poll and stores it
 * in pollVo, and the poll's result field picks the mode: "submit" puts PollAnswerAdapter in the
 * list, and any other value puts PollResultAdapter there and builds the chart. The action button
 * either posts the chosen answer through answer, which then calls getData again, or simply
 * reloads. Both adapters and the chart take the same colors array, so a list row and its slice
 * share a colour. Each load also updates the stored notification whose link is this poll.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.ui.CBaseFragment;

import com.ixrodex.AppConfig;
import com.ixrodex.CxTrackingFirebase;
import com.ixrodex.widget.CButton;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.PollAnswerVo;
import com.cyrozo.ixrodex.entity.PollVo;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

public class PollActionFragment extends CBaseFragment implements View.OnClickListener {
    public ImageView img_icon;
    public CButton tv_action;
    public TextView tv_ask;
    public TextView tv_pollTip;
    private MainActivity mainActivity;
    private PollAnswerAdapter answerAdapter;
    private PollResultAdapter resultAdapter;
    private User loginUser;
    /**
     * Poll id taken from the "pollid" argument; it forms the request path and is the link used to
     * find the matching stored notification.
     */
    public String pollid;
    /**
     * Last poll parsed by getData; it is written on a background thread and read on the main
     * thread by onNext and onClick.
     */
    private PollVo pollVo;
    /**
     * Answers of the loaded poll, indexed by answerAdapter.currChooiceIndex when an answer is
     * submitted.
     */
    private List<PollAnswerVo> list;
    private PieChart mChart;
    private ListView listview;
    /**
     * Replaced in onCreateView by getColors, so the adapters and chart use that array's length
     * rather than this initial five.
     */
    private int[] colors = new int[5];
    private View poll_tips_block;
    private View mView;

    /**
     * Picks up the poll id passed by the opener, such as the map PollsAdapter builds from a
     * notification's link.
     */
    public void onNewArgument(Map map) {
        super.onNewArgument(map);
        pollid = (String) map.get("pollid");

    }

    /**
     * Reloads the poll each time the page is shown, so the view follows the server's current state
     * of the poll.
     */
    public void onShow(Activity activity) {
        MainActivity.getmActivityRef().setPageTitle("Poll");
        getData();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = MainActivity.getmActivityRef();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page view once per fragment creation, not once per display.
        Metric.init().viewPage("p_poll_detail", MainActivity.getVId(), MainActivity.getVId()).commit();
    }

    /**
     * Builds one pie entry per answer from its rate string with the last character dropped, e.g.
     * "40%" becomes the entry 40.
     */
    public void setUpchart(List<PollAnswerVo> results) {
        PieDataSet set;
        List<PieEntry> values = new ArrayList<>();
        set = new PieDataSet(values, "Results: ");
        set.getColors().clear();
        for (int i = 0; i < results.size(); i++) {
            PollAnswerVo result = results.get(i);
            // rate ends with a percent sign
            String rate = result.rate.substring(0, result.rate.length() - 1);
            // Answers at zero percent get no slice, but the colour index still comes from i, so
            // each slice keeps the colour of its row in PollResultAdapter; with three colours,
            // answer 3 gets colors[0] just as its row does.
            if(!rate.equals("0")){
                set.addEntry(new PieEntry(Integer.parseInt(rate), ""));
                set.addColor(colors[i % colors.length]);
            }
        }
        PieData data = new PieData(set);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(14f);
        // Zero decimals plus a trailing " %", so a slice of 40 is labelled "40 %".
        data.setValueFormatter(new DefaultValueFormatter(0) {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler) + " %";
            }
        });
        mChart.setVisibility(View.VISIBLE);
        mChart.setData(data);
        // With percent values on, each slice is shown as its share of the entries' sum, so rates
        // 40 and 60 read 40 % and 60 %, and rates that don't sum to 100 are rescaled.
        mChart.setUsePercentValues(true);
        Description desc = new Description();
        desc.setText("");
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDescription(desc);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        Legend l = mChart.getLegend();
        l.setTextColor(Color.WHITE);
        mChart.setCenterText("");
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setCenterTextColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(0);
        mChart.setHoleRadius(45f);
        mChart.setTouchEnabled(false);
        mChart.setDrawCenterText(true);
        mChart.setDrawEntryLabels(true);
        mChart.setRotationAngle(90);
        mChart.setRotationEnabled(true);
        mChart.setAlpha(0.9f);
        mChart.setHighlightPerTapEnabled(true);
        mChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
        mChart.invalidate();
    }

    /**
     * Reads slice colours from the config's pollColor list, parsing each with Color.parseColor
     * (e.g. "#FF8800"); when the list is null or empty it falls back to three resource colours.
     * The array length sets the cycle of position % length in both chart and result rows.
     */
    private int[] getColors() {
        int[] colors;
        List<String> stringColors=CXGlobalTools.INSTANCE.getConfig().pollColor;
        if(stringColors!=null&&stringColors.size()>0){
            colors=new int[stringColors.size()];
            int i=0;
            for(String stringColor:stringColors){
                colors[i++]=Color.parseColor(stringColor);
            }
        }else{
            colors=new int[]{getResources().getColor(R.color.v6_poll_c_0),getResources().getColor(R.color.v6_poll_c_1),getResources().getColor(R.color.v6_poll_c_2)};
        }
        return colors;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pollaction, container, false);
        // The whole page stays hidden until a poll has loaded, so no empty question or button
        // shows first; onNext makes it visible.
        mView.setVisibility(View.GONE);
        // Captured once; its email is sent with each fetch and each answer.
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        listview = (ListView) mView.findViewById(R.id.listview);
        mChart = (PieChart) mView.findViewById(R.id.pieChart);
        tv_pollTip = (TextView) mView.findViewById(R.id.tv_pollTip);
        poll_tips_block = mView.findViewById(R.id.poll_tips_block);
        poll_tips_block.setVisibility(View.GONE);
        tv_action = (CButton) mView.findViewById(R.id.tv_action);
        img_icon = (ImageView) mView.findViewById(qiu.niorgai.R.id.icon);
        tv_ask = (TextView) mView.findViewById(R.id.tv_ask);
        mView.findViewById(R.id.tv_action).setOnClickListener(this);
        // Colours must be ready before both adapters are built, since each takes this same array.
        colors= getColors();
        answerAdapter = new PollAnswerAdapter(getActivity(),colors);
        resultAdapter = new PollResultAdapter(getActivity(),colors);
        // The answer adapter is the default; getData swaps in the result adapter when the poll is
        // already answered.
        listview.setAdapter(answerAdapter);
        mChart.setVisibility(View.GONE);
        return mView;
    }


    @Override
    public void onClick(View v) {
        // The page is visible only after a poll has loaded, so pollVo is set by the time this
        // button can be tapped.
        if (v.getId() == R.id.tv_action) {
            Metric.init().clickAction("c_poll_response", pollid, null).commit();

            CxTrackingFirebase.INSTANCE.cxTracking("poll_click_action").name(pollVo.question).addition1("submit").addition2(pollid).submit();

            // In answer mode a chosen row is required; with no choice (index -1) or no answers the
            // user gets a prompt instead of a request.
            if("submit".equals(pollVo.result)){
                if (answerAdapter.currChooiceIndex >= 0 && list != null && list.size() != 0) {
                    PollAnswerVo answerVo = list.get(answerAdapter.currChooiceIndex);
                    answer(pollid, answerVo._id);
                    return;
                }
                DialogUtil.showOKDialog(getActivity(), "alert", "please choose!", null);
            }else{
                // In result mode the button reads "Refresh": it shows the loader and fetches the
                // poll again.
                showLoading(true);
                getData();
            }
        }
    }


    private void getData() {
        // Without an id there is nothing to fetch: the matching notification is marked read and
        // not posted, the user is told the poll has expired, and OK pops this page.
        if(TextUtils.isEmpty(pollid)){
            mainActivity = (MainActivity) getActivity();
            Notication notication=OldIxroDex.getApplication().getNoticationByLinkto(pollid);
            if(notication!=null){
                notication.setIsRead(true);
                notication.setIsPost(false);
                OldIxroDex.getApplication().DBSession().update(notication);
            }
            DialogUtil.showOKDialog(mainActivity, "", "Poll is expired.", v->mainActivity.pop());
            closeLoading();
            return;
        }
        // GET /m/poll/{pollid}, with the user's email and token as query parameters.
        HttpUrl httpUrl = AppConfig.INSTANCE.getUrlBuilder("/m/poll/" + pollid)
                .addQueryParameter("useremail", loginUser.getUseremail())
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken()).build();
        Request.Builder builder = new Request.Builder().url(httpUrl);
        RxHttp.getInstance().access(builder, (byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    // Parsing runs off the main thread; a body that fails to parse leaves null,
                    // and RxJava 2's map turns a null result into an error, so it ends in
                    // onError's expired dialog.
                    PollVo pollVo = null;
                    try {
                        String string = response.body().string();
                        pollVo = new Gson().fromJson(string, PollVo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stored before the switch to the main thread, so onNext and later clicks read
                    // the same object as vo.
                    this.pollVo=pollVo;
                    return pollVo;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<PollVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PollVo vo) {
                        if (vo != null) {
                            mView.setVisibility(View.VISIBLE);
                            tv_ask.setText(vo.question);
                            list = vo.answers;
                            Notication noticationByLinkto1 = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                            // The result field decides the mode: "submit" means the user has not
                            // answered yet.
                            if ("submit".equals(pollVo.result)) {
                                listview.setAdapter(answerAdapter);
                                answerAdapter.setData(vo.answers);
                                tv_action.setText("Submit my answer");
                                poll_tips_block.setVisibility(View.VISIBLE);
                                tv_pollTip.setText(vo.pollInfo);
                                // Opening the question marks its notification read but not posted.
                                if (noticationByLinkto1 != null) {
                                    noticationByLinkto1.setIsRead(true);
                                    noticationByLinkto1.setIsPost(false);
                                }
                            } else {
                                listview.setAdapter(resultAdapter);
                                resultAdapter.setData(vo.answers);
                                tv_pollTip.setText(vo.submitMessage);
                                poll_tips_block.setVisibility(View.GONE);
                                tv_action.setText("Refresh");
                                setUpchart(vo.answers);
                                // Showing results marks the notification both read and posted.
                                if (noticationByLinkto1 != null) {
                                    noticationByLinkto1.setIsRead(true);
                                    noticationByLinkto1.setIsPost(true);
                                }
                            }
                            // One database write saves whichever flags were set above.
                            if (noticationByLinkto1 != null)
                                OldIxroDex.getApplication().DBSession().update(noticationByLinkto1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a bad response, is shown as an expired poll and
                        // leaves the page on OK.
                        mainActivity.showOKDialog("", "Poll is expired",v->  mainActivity.pop(),false);
                        // Closes the loader on the error path; doFinally closes it as well.
                        onComplete();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                    }
                });

    }



    /**
     * Posts the chosen answer as JSON {email, id, answerId} to /m/poll/ with the token, then
     * reloads the poll, which comes back in result mode if the server recorded the answer.
     */
    private void answer(String id, String answerId) {
        JSONObject object = new JSONObject();
        L.showLog("J-POLL email: " + loginUser.getUseremail() + " id:  " + id + " answerId: " + answerId);
        try {
            object.put("email", loginUser.getUseremail());
            object.put("id", id);
            object.put("answerId", answerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUrl httpUrl = AppConfig.INSTANCE.getUrlBuilder("/m/poll/")
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken()).build();
        Request.Builder builder = new Request.Builder().url(httpUrl).post(RxHttpHelper.newJsonBody(object.toString()));
        showLoading(true);
        RxHttp.getInstance().access(builder, (byte) 1).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    // A body that is not valid JSON leaves an empty object, which still counts as
                    // success.
                    RespHandler handler = new RespHandler(response);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject = new JSONObject(handler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Marks the notification posted on the background thread as soon as any
                    // response arrives, before the reload reads it.
                    Notication mnity = OldIxroDex.getApplication().getNoticationByLinkto(pollid);
                    if (mnity != null) {
                        mnity.setIsPost(true);
                        OldIxroDex.getApplication().DBSession().update(mnity);
                    }
                    return jsonObject;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // jsonObject may be empty here. The reload runs anyway and lets the
                        // server's state decide the view.
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed post only logs; the loader is closed by doFinally and the page
                        // stays in answer mode.
                        L.showLog("e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
