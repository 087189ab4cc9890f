/*
 * Shows one tab of the travel pager as a vertical list, and the tab index stored in the fragment
 * arguments picks what it lists. Index 0 lists map locations, 1 lists dining and hotels and 2
 * lists activities. Each adapter reads the static TravelPage.mData, which TravelPage fills from
 * the server before it builds the pager. A tap on a hotel or activity opens its Google Maps URL in
 * the in-app browser. A tap on a map location copies it into an AgendaItemVo.ItemsEntity and
 * pushes a TravelMapPage through MainActivity.start.
 */
package com.cyrozo.ixrodex.ui.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.agenda.AgendaItemVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.ixrodex.travel.TravelData;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends Fragment {
    /**
     * Bundle key for the tab index: newInstance writes it and onCreate reads it back, so both must
     * use this same key.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Tab index: 0 is maps, 1 is dining and hotels, 2 is activities; any other value leaves the
     * list without an adapter, so it stays empty.
     */
    private int mPage;

    /**
     * Passes the index through the arguments bundle rather than a constructor, because the system
     * rebuilds fragments with the empty constructor and restores only their arguments.
     */
    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, which would pick the maps tab.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview_norefresh, container, false);
        TextView tvLabel = (TextView) view.findViewById(com.ixrodex.hpecampus.R.id.name);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recylerView);
        // Vertical linear layout, so each entry is one full-width row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each case records a page view with Metric before it attaches its adapter, so the event
        // fires each time this view is created.
        switch (mPage) {
            case 0:
                Metric.init().viewPage(Metric.P_MAPS).commit();
                // Needs TravelPage.mData to be loaded first; TravelPage only builds the pager that
                // creates this fragment after a successful load.
                recyclerView.setAdapter(new MapsAdapter().setData(TravelPage.mData));
                break;
            case 1:
                Metric.init().viewPage(Metric.P_DINNING_HOTELS).commit();
                recyclerView.setAdapter(new HotelsAdapter().setData(TravelPage.mData));
                break;
            case 2:
                Metric.init().viewPage(Metric.P_ACTIVITIES).commit();
                recyclerView.setAdapter(new ActivityAdapter().setData(TravelPage.mData));
                break;
        }
        return view;
    }

    /**
     * Lists the hotel entries, showing name, phone, street address and a joined city/state/country
     * line; a tap opens the entry's map URL with the title_travel_2 string as the browser title.
     */
    private class HotelsAdapter extends RecyclerView.Adapter {
        List<TravelData.Entity> mHotels;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_hotels, parent, false);
            return new Vholder(v);
        }

        /**
         * Returns this so it can be chained onto the constructor; notifyDataSetChanged only
         * matters if the adapter is already attached to a list.
         */
        public HotelsAdapter setData(TravelData data) {
            mHotels = data.getHotels();
            notifyDataSetChanged();
            return this;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Vholder vholder = (Vholder) holder;
            vholder.name.setText(mHotels.get(position).getName());
            vholder.phone.setText(mHotels.get(position).getPhone());
            vholder.address.setText(mHotels.get(position).getAddress());
            vholder.detail.setText(getLocation(mHotels.get(position)));
            vholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the activity held by MainActivity.getmActivityRef() as the context, not
                    // this fragment's own activity.
                    OldIxroDex.openBrower(MainActivity.getmActivityRef(),
                            getString(R.string.title_travel_2),
                            mHotels.get(position).getGoogleMapURL(),
                            null);
                }
            });
        }

        /**
         * Joins whichever of city, state/province and country are non-empty, in that order, with
         * ", ": city "Lyon", an empty state and country "France" give "Lyon, France", and three
         * empty parts give "".
         */
        public String getLocation(TravelData.Entity entity) {
            List<String> locations = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getCity())) {
                locations.add(entity.getCity());
            }
            if (!TextUtils.isEmpty(entity.getStateProvince())) {
                locations.add(entity.getStateProvince());
            }
            if (!TextUtils.isEmpty(entity.getCountry())) {
                locations.add(entity.getCountry());
            }
            return TextUtils.join(", ", locations);
        }

        @Override
        public int getItemCount() {
            // Reports zero until setData has supplied a list, so RecyclerView can ask for the
            // count before data arrives.
            return mHotels == null ? 0 : mHotels.size();
        }

        /**
         * Holds the four text views of item_travel_hotels, so binding a row doesn't search the
         * layout again.
         */
        private class Vholder extends RecyclerView.ViewHolder {
            TextView name;
            TextView phone;
            TextView address;
            TextView detail;

            public Vholder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(com.ixrodex.hpecampus.R.id.name);
                phone = itemView.findViewById(R.id.phone);
                address = itemView.findViewById(R.id.address);
                detail = itemView.findViewById(R.id.detail);
            }
        }
    }

    /**
     * Lists activity entries in the hotel row layout but puts the street address and the joined
     * location together in the address view and leaves the detail view unset; a tap opens the
     * browser only when the entry has a map URL.
     */
    private class ActivityAdapter extends RecyclerView.Adapter {
        List<TravelData.Entity> mActivity;
        String title = "";

        public ActivityAdapter setData(TravelData data) {
            // The title is looked up here, while the fragment is attached, and every row's click
            // handler reuses it.
            title = getString(R.string.title_travel_3);
            mActivity = data.getActivity();
            notifyDataSetChanged();
            return this;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_hotels, parent, false);
            return new Vholder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Vholder vholder = (Vholder) holder;
            vholder.name.setText(mActivity.get(position).getName());
            vholder.phone.setText(mActivity.get(position).getPhone());
            // For example, address "1 Main St" with city "Austin" and country "USA" shows "1 Main
            // St" on one line and "Austin, USA" on the next.
            vholder.location.setText(mActivity.get(position).getAddress() + "\n" + getLocation(mActivity.get(position)));
            vholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on entries with no map URL do nothing.
                    if (!TextUtils.isEmpty(mActivity.get(position).getGoogleMapURL())) {
                        OldIxroDex.openBrower(MainActivity.getmActivityRef(),
                                title,
                                mActivity.get(position).getGoogleMapURL(),
                                null);
                    }

                }
            });
        }

        /**
         * Joins the parts the same way as HotelsAdapter.getLocation.
         */
        public String getLocation(TravelData.Entity entity) {
            List<String> locations = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getCity())) {
                locations.add(entity.getCity());
            }
            if (!TextUtils.isEmpty(entity.getStateProvince())) {
                locations.add(entity.getStateProvince());
            }
            if (!TextUtils.isEmpty(entity.getCountry())) {
                locations.add(entity.getCountry());
            }
            return TextUtils.join(", ", locations);
        }

        @Override
        public int getItemCount() {
            return mActivity == null ? 0 : mActivity.size();
        }

        private class Vholder extends RecyclerView.ViewHolder {
            TextView name;
            TextView phone;
            TextView location;

            public Vholder(@NonNull View itemView) {
                super(itemView);
                phone = itemView.findViewById(R.id.phone);
                name = itemView.findViewById(com.ixrodex.hpecampus.R.id.name);
                location = itemView.findViewById(R.id.address);
            }
        }
    }

    /**
     * Lists map locations; unlike the other two adapters, a tap opens a detail page inside the app
     * rather than the browser.
     */
    private class MapsAdapter extends RecyclerView.Adapter {
        List<TravelData.MapsEntity> mMaps;

        public MapsAdapter setData(TravelData data) {
            // If data is null, mMaps stays unset and getItemCount reports an empty list.
            if (data != null) {
                mMaps = data.getMaps();
                notifyDataSetChanged();
            }
            return this;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_map, parent, false);
            return new Vholder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Vholder vholder = (Vholder) holder;
            vholder.title.setText(mMaps.get(position).getName());
            vholder.address.setText(mMaps.get(position).getAddress());
            // The detail line is the joined city, state/province and country.
            String location = getLocation(mMaps.get(position));
            vholder.detail.setText(location);
            vholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // The cast assumes the host is MainActivity, whose start method pushes the
                        // detail page.
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // Copies the map entry's fields into an agenda item because TravelMapPage
                        // displays that type.
                        AgendaItemVo.ItemsEntity entity = new AgendaItemVo.ItemsEntity();
                        entity.phone = mMaps.get(position).getPhone();
                        entity.address = mMaps.get(position).getAddress();
                        entity.city = mMaps.get(position).getCity();
                        entity.stateProvince = mMaps.get(position).getStateProvince();
                        entity.country = mMaps.get(position).getCountry();
                        entity.staticMapImage = mMaps.get(position).getMapImage();
                        entity.googleMapURL = mMaps.get(position).getGoogleMapURL();
                        entity.name = mMaps.get(position).getName();
                        TravelMapPage agendaMapPage = new TravelMapPage();
                        // getArgument wraps the entity under the "data" key, which TravelMapPage
                        // reads back.
                        agendaMapPage.setData(TravelMapPage.getArgument(entity));
                        mainActivity.start(agendaMapPage);
                    }
                }
            });
        }

        public String getLocation(TravelData.MapsEntity entity) {
            List<String> locations = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getCity())) {
                locations.add(entity.getCity());
            }
            if (!TextUtils.isEmpty(entity.getStateProvince())) {
                locations.add(entity.getStateProvince());
            }
            if (!TextUtils.isEmpty(entity.getCountry())) {
                locations.add(entity.getCountry());
            }
            return TextUtils.join(", ", locations);
        }

        @Override
        public int getItemCount() {
            return mMaps == null ? 0 : mMaps.size();
        }

        private class Vholder extends RecyclerView.ViewHolder {
            TextView title;
            TextView address;
            TextView detail;

            public Vholder(@NonNull View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(qiu.niorgai.R.id.title);
                address = itemView.findViewById(R.id.address);
                detail = itemView.findViewById(R.id.address_more);
            }
        }
    }
}
