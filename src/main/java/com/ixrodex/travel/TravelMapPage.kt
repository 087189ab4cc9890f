/*
 * Shows one agenda entry's location as a page. The entry travels in the fragment arguments under
 * the key "data", which getArgument uses and agendaItemVo reads back. onCreateView fills in the
 * name, phone, address and a joined city/state/country line, and hides parts whose fields are
 * empty. Taps on the map button and on the phone go through onClick, which opens the map URL in a
 * browser or the number in the dialer.
 */
package com.ixrodex.travel

import com.melvetix.common.ext.gone
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.agenda.AgendaVo
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.melvetix.common.ext.openBrowser
import java.util.HashMap

class TravelMapPage : BasicFragment(), View.OnClickListener {
    companion object {
        /**
         * Uses the same "data" key that the agendaItemVo getter reads, so the map only works once
         * its entry ends up in the fragment's arguments under that key.
         */
        fun getArgument(agenda: AgendaVo): Map<String, AgendaVo> {
            val hashMap = HashMap<String, AgendaVo>();
            hashMap["data"] = agenda;
            return hashMap;
        }
    }

    // Kept in the arguments, so the page the system makes again through its no-arg constructor
    // still has its place.
    var agendaItemVo: AgendaVo
        get() = requireArguments().getParcelable("data")!!
        set(value) { arguments = (arguments ?: Bundle()).apply { putParcelable("data", value) } }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.page_travel_map, null);
        val phoneView: TextView = rootView.findViewById(R.id.phone);
        val nameView: TextView = rootView.findViewById(R.id.name);
        val addressView: TextView = rootView.findViewById(R.id.address);
        val detailView: TextView = rootView.findViewById(R.id.detail);
        val mapImageView = rootView.findViewById<ImageView>(R.id.img_map);

        // TextUtils.isEmpty counts null as empty, so a missing map URL hides the button. The
        // button still gets its click listener further down.
        if (TextUtils.isEmpty(agendaItemVo.googleMapURL)) {
            val mapButton = rootView.findViewById<View>(R.id.btn_map);
            mapButton.visibility = View.GONE;
        } else {
            rootView.visibility = View.VISIBLE;
        }
        // Any exception while filling the views is printed and then ignored. The root view is
        // returned anyway, with whatever was filled before the failure.
        try {
            nameView.text = agendaItemVo.name;
            // The phone number and its label lb_phone are hidden or shown together.
            if (TextUtils.isEmpty(agendaItemVo.phone)) {
                phoneView.visibility = View.GONE;
                rootView.findViewById<View>(R.id.lb_phone).visibility = View.GONE;
            } else {
                phoneView.visibility = View.VISIBLE;
                rootView.findViewById<View>(R.id.lb_phone).visibility = View.VISIBLE;
                phoneView.text = agendaItemVo.phone;
            }
            addressView.text = agendaItemVo.address;
            detailView.text = getLocation(agendaItemVo);

            rootView.findViewById<View>(R.id.btn_map).setOnClickListener(this);
            phoneView.setOnClickListener(this);
            // The image URL is built even when staticMapImage is empty. gone is then passed true,
            // and the tap handler opens that same path.
            val path = AppConfig.getImageUrl(agendaItemVo.staticMapImage);
            mapImageView.bindImage(path);
            mapImageView.gone(agendaItemVo.staticMapImage.isNullOrEmpty());
            mapImageView.setOnClickListener {
                goToPhotoView(activity, path);
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return rootView;
    }

    fun goToPhotoView(activity: Activity?, link: String?) {
    }

    /**
     * Adds city, stateProvince and country in that order, skipping null or empty ones, and joins
     * them with ", ". For example, "Lyon" with no state and "France" gives "Lyon, France", and all
     * three empty gives an empty string.
     */
    fun getLocation(data: AgendaVo): String {
        val strings: ArrayList<String?> = ArrayList();
        if (!TextUtils.isEmpty(data.city)) {
            strings.add(data.city);
        }
        if (!TextUtils.isEmpty(data.stateProvince)) {
            strings.add(data.stateProvince);
        }
        if (!TextUtils.isEmpty(data.country)) {
            strings.add(data.country);
        }
        return TextUtils.join(", ", strings);
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_map -> {
                // A null googleMapURL is passed on as "". The context!! means the page must be
                // attached when tapped.
                context!!.openBrowser(agendaItemVo.googleMapURL ?: "");
            }
            R.id.phone -> {
                try {
                    // ACTION_DIAL fills in the number in the dialer without placing the call. If
                    // starting it fails, for example because no app handles the intent, the error
                    // is printed and ignored.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agendaItemVo.phone)));
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
    }
}
