/*
 * Fragment hosting the special-event list. onCreateView builds a vertical RecyclerView with
 * dividers inside a SwipeRefreshLayout and attaches an empty SpEventAdapter. Both onViewCreated
 * and each pull-to-refresh then call fetchAction, which loads events from AgendaApi and hands them
 * to the adapter. The static eventId is shared with SpEventAdapter, which writes it when an event
 * opens the agenda.
 */
package com.cyrozo.ixrodex.ui.main.specialEvent;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.http.Apis.AgendaApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.DividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpeEventPage extends CBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so one value is shared by every instance and outlives any single fragment; it stays
     * empty until an event of type 2 is tapped.
     */
    public static String eventId = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SpEventAdapter spEventAdapter;
    /**
     * Set in onAttach by casting the host activity, so this fragment only works when attached to
     * MainActivity; onShow depends on it being set.
     */
    private MainActivity mActivity;

    AgendaApi mApi = new AgendaApi();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MainActivity) activity;
    }

    public static String getEventId() {
        return eventId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // resolved against a container.
        View rootView = inflater.inflate(R.layout.recycleview, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.SwipeRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recylerView);

        // RecyclerView单行垂直显示，设置方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        swipeRefreshLayout.setOnRefreshListener(this);

        spEventAdapter = new SpEventAdapter();
        recyclerView.setAdapter(spEventAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fetchAction();
    }

    /**
     * The spinner is turned on before subscribing and off in onNext, onError and onComplete, so it
     * stops whether the request succeeds or fails. No scheduler is chosen here, so the thread the
     * callbacks run on is whatever getSpecialEvents sets up.
     */
    private void fetchAction() {
        swipeRefreshLayout.setRefreshing(true);
        mApi.getSpecialEvents().subscribe(new Observer<List<SpeEventVo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SpeEventVo> result) {
                // Each result replaces the adapter's list outright rather than appending to it.
                spEventAdapter.setList(result);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShow(@NonNull Activity activity) {
        // Sets the activity title every time the page is shown, not only on the first display.
        mActivity.setPageTitle("Calendar");
    }

    @Override
    public void onRefresh() {
        fetchAction();
    }

}
