/*
 * Shows one location in detail: its name, an optional phone number, the street address, a joined
 * city/state/country line and a static map image. The entity arrives through onNewArgument as the
 * "data" entry of a map built by getArgument. It is also copied into the fragment arguments, which
 * onCreate reads back, so onCreateView has it when the system recreates the page. The map button
 * opens the Google Maps URL in a browser, the phone number opens the dialer and the image opens
 * the photo viewer.
 */
package com.cyrozo.ixrodex.ui.travel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;

import com.ixrodex.AppConfig;
import com.v6.ui.DataBinder;
import com.v6.utils.extFun.ContextKt;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.agenda.AgendaItemVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelMapPage extends CBaseFragment implements View.OnClickListener {
    public View view;

    private MainActivity mainActivity;
    private AgendaItemVo.ItemsEntity agendaItemVo;

    /**
     * The "data" key must match what onNewArgument and onCreate read.
     */
    public static Map getArgument(AgendaItemVo.ItemsEntity agendaItemVo) {
        Map data = new HashMap();
        data.put("data", agendaItemVo);
        return data;
    }

    @Override
    public void onNewArgument(Map data) {
        super.onNewArgument(data);
        if (data != null) {
            agendaItemVo = (AgendaItemVo.ItemsEntity) data.get("data");
            // Kept in the arguments too, so the page the system makes again (which has no map)
            // gets it back in onCreate.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            // putSerializable needs ItemsEntity to be Serializable; an existing arguments bundle
            // is reused so other entries in it survive.
            args.putSerializable("data", agendaItemVo);
            setArguments(args);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments stay null if nothing was ever passed, in which case agendaItemVo keeps
            // whatever onNewArgument set.
            agendaItemVo = (AgendaItemVo.ItemsEntity) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.page_travel_map, null);
        // Logs a maps page view each time the view is built.
        Metric.init().viewPage(Metric.P_MAPS).commit();

        // With no entity the layout is returned without any of its fields filled in.
        if (agendaItemVo != null) {

            TextView phone = view.findViewById(R.id.phone);
            TextView name = view.findViewById(com.ixrodex.hpecampus.R.id.name);
            TextView address = view.findViewById(R.id.address);
            TextView address_more = view.findViewById(R.id.detail);
            ImageView image = view.findViewById(R.id.img_map);
            // With no map URL the button that would open it is hidden.
            if (TextUtils.isEmpty(agendaItemVo.googleMapURL)) {
                view.findViewById(R.id.btn_map).setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            try {
                L.v("agendaItemVo.name:" + agendaItemVo.name);
                name.setText(agendaItemVo.name);

                // The number and its label are hidden together when the phone is empty, and with
                // them the view that starts a dial.
                if (TextUtils.isEmpty(agendaItemVo.phone)) {
                    phone.setVisibility(View.GONE);
                    view.findViewById(R.id.lb_phone).setVisibility(View.GONE);
                } else {
                    phone.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lb_phone).setVisibility(View.VISIBLE);
                    phone.setText(agendaItemVo.phone);
                }

                address.setText(agendaItemVo.address);
                address_more.setText(getLocation(agendaItemVo));
                view.findViewById(R.id.btn_map).setOnClickListener(this);
                phone.setOnClickListener(this);
                // The image path is resolved through AppConfig, and the same path goes to the
                // photo viewer on tap.
                String path = AppConfig.INSTANCE.getImageUrl(agendaItemVo.staticMapImage);
                DataBinder.setImageUrl(image,path);
                image.setOnClickListener(v->{
                    OldIxroDex.getApplication().goToPhotoView(getActivity(),path);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Joins the non-empty parts among city, state/province and country with ", "; only a city
     * "Paris" gives "Paris".
     */
    public String getLocation(AgendaItemVo.ItemsEntity entity) {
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
    public void onShow(Activity activity) {
        mainActivity = (MainActivity) activity;
        // Sets the fixed title "Maps" each time the page is shown.
        mainActivity.setPageTitle("Maps");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_map:
                ContextKt.openBrowser(getContext(), agendaItemVo.googleMapURL);
                break;
            case R.id.phone:
                try {
                    // ACTION_DIAL only puts the number in the dialer, so the user still confirms
                    // the call and no call permission is needed.
                    Uri uri = Uri.parse("tel:" + agendaItemVo.phone);
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
