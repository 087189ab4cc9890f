/*
 * Hosts the travel section as a pager of three PageFragment tabs (maps, dining and hotels,
 * activities), switched by a radio group because pager swiping is off. Each time the page is
 * shown, onShow sets the title and loadServerData fetches the travel data for the current meeting.
 * The response is parsed into the static mData on a worker thread and, on success, the pager
 * adapter is built on the main thread. The tab fragments read mData when they build their lists.
 * mPosistion carries the chosen tab across these steps, so a tab picked before the data arrives is
 * applied once the adapter exists.
 */
package com.cyrozo.ixrodex.ui.travel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pellara.widget.net.RxHttp;
import pellara.widget.ui.CBaseFragment;

import com.ixrodex.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.v6.utils.UiUtils;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.ScrollControlViewPager;
import com.ixrodex.travel.TravelData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class TravelPage extends CBaseFragment {

    private ScrollControlViewPager viewPager;
    private TabLayout tabLayout;
    private MainActivity mainActivity;
    private RadioGroup toggle;
    /**
     * Selected tab index: setCurrentItem and onPageSelected write it, and setUpTab and the load's
     * completion apply it again.
     */
    private int mPosistion = 0;
    /**
     * Link target: "dining-hotels" opens tab 1, "maps" opens tab 0, and any other value keeps
     * mPosistion.
     */
    private String currentPage = "maps";

    public void setPageLinkTo(String link) {
        // A null link is ignored, so the default "maps" stays; only onCreateView reads
        // currentPage, so this must be called before the view is created to take effect.
        if (link == null) return;
        currentPage = link;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built here because getString needs an attached context; the order matches PageFragment's
        // indexes and the icon array, with three entries in each.
        tabTitles = new String[]{"Maps", getString(R.string.title_travel_2),
                getString(R.string.title_travel_3)};
        mainActivity = (MainActivity) activity;
        mCurrentTitle = mainActivity.getString(R.string.travel);
    }

    String[] tabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the travel page view once per fragment creation, tagged with the ids from
        // MainActivity.
        Metric.init().viewPage("p_travel_logistics", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    /**
     * Keeps the pager and the radio group in step; RadioGroup.check doesn't fire the buttons'
     * click listeners, so this doesn't call itself again, and an index outside 0..2 checks no
     * button.
     */
    public void setCurrentItem(int position) {
        mPosistion = position;
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                toggle.check(com.ixrodex.hpecampus.R.id.tab_map);
                break;
            case 1:
                toggle.check(com.ixrodex.hpecampus.R.id.tab_hotel);
                break;
            case 2:
                toggle.check(com.ixrodex.hpecampus.R.id.tab_activity);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_travels, null);

        viewPager = (ScrollControlViewPager) view.findViewById(R.id.viewPager);
        // Swiping is disabled, so tabs change through the radio buttons or the TabLayout.
        viewPager.setCanScroll(false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        toggle = (RadioGroup) view.findViewById(R.id.toggle);
        RadioButton toggle0 = (RadioButton) view.findViewById(com.ixrodex.hpecampus.R.id.tab_map);
        RadioButton toggle1 = (RadioButton) view.findViewById(com.ixrodex.hpecampus.R.id.tab_hotel);
        RadioButton toggle2 = (RadioButton) view.findViewById(com.ixrodex.hpecampus.R.id.tab_activity);
        toggle0.setText(UiUtils.INSTANCE.shouldCapitalTitle(toggle0.getText()));
        toggle1.setText(UiUtils.INSTANCE.shouldCapitalTitle(toggle1.getText()));
        toggle2.setText(UiUtils.INSTANCE.shouldCapitalTitle(toggle2.getText()));
        toggle0.setOnClickListener(v -> {
            setCurrentItem(0);
        });
        toggle1.setOnClickListener(v -> {
            setCurrentItem(1);
        });
        toggle2.setOnClickListener(v -> {
            setCurrentItem(2);
        });
        // Runs before any adapter is set; the choice is kept in mPosistion and setUpTab applies
        // it.
        if (currentPage.equals("dining-hotels")) {
            setCurrentItem(1);
        } else if (currentPage.equals("maps")) {
            setCurrentItem(0);
        }
        if(AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()){
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Static so PageFragment instances can read it without a reference to this page; each
     * successful load replaces it.
     */
    public static TravelData mData;

    private void loadServerData() {
        showLoading(true);

        User user = MainActivity.getCurrentUser();
        // The request carries the user's token and the meeting id as query parameters.
        HttpUrl.Builder tHttpBuilder = AppConfig.INSTANCE.getUrlBuilder("/m/travels/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", MainActivity.getMeetingId());

        Request.Builder tRequestBuilder = new Request.Builder().url(tHttpBuilder.build());

        Disposable mDisposable = RxHttp.getInstance().access(tRequestBuilder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(tResp -> {
                    RespHandler _resp = new RespHandler(tResp);
                    if (_resp.IsSuccess()) {
                        mData = new Gson().fromJson(_resp.getBody(), TravelData.class);
                    }
                    return _resp.IsSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    closeLoading();
                })
                .doOnComplete(() -> {
                    // Applies the remembered tab again once the stream completes.
                    setCurrentItem(mPosistion);
                    closeLoading();
                })
                .subscribe((_Bool) -> {
                            // Only a successful response builds the tabs; an unsuccessful one
                            // leaves the pager as it was and shows no message.
                            if (_Bool) {
                                setUpTab();
                            }
                        }, (error) -> {
                            // Request and parsing errors arrive here and show the network-error
                            // toast.
                            closeLoading();
                            Toast.makeText(getContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                );
        // Registered with the base fragment's disposables so the subscription is tracked with the
        // page.
        addDisposable(mDisposable);
    }

    private void setUpTab() {
        // Builds a new adapter on each successful load, using the child fragment manager because
        // the pages live inside this fragment.
        SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getChildFragmentManager(), mainActivity);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosistion and the toolbar title in step with the page the pager shows.
                mPosistion = position;
                mCurrentTitle = tabTitles[position];
                mainActivity.setPageTitle(mCurrentTitle);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // Iterate over all tabs and set the custom view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom view shows the icon and title for that index.
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // Applies the tab chosen before the adapter existed.
        viewPager.setCurrentItem(mPosistion);
    }

    private String mCurrentTitle;

    @Override
    public void onShow(Activity activity) {
        // Shows the last tab title, which starts as the travel string, and reloads the data each
        // time the page is shown.
        mainActivity.setPageTitle(mCurrentTitle);
        loadServerData();

    }


    /**
     * Creates each page through PageFragment.newInstance, which passes only the index; the list
     * data comes from TravelPage.mData.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must not exceed the lengths of tabTitles and tabIconResIds, since both are indexed by
         * position.
         */
        final int PAGE_COUNT = 3;

        private int[] tabIconResIds = new int[]{
                R.mipmap.tab_maps,
                R.mipmap.tab_dining,
                R.mipmap.tab_activities
        };
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tab_item_noti, null);
            TextView tv = (TextView) v.findViewById(qiu.niorgai.R.id.title);
            tv.setText(tabTitles[position]);
            ImageView img = (ImageView) v.findViewById(qiu.niorgai.R.id.icon);
            img.setImageResource(tabIconResIds[position]);
            return v;
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

}
