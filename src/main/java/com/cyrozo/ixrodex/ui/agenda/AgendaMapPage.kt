/*
 * Shows one agenda item's venue page: name, formatted start time, map name, phone, location text
 * and a static map image, with taps that dial the phone, open a map or enlarge the image. Data
 * arrives only through the "data" argument, which the newInstance factories set from an
 * AgendaDetailVo. onAttach copies that argument into agendaItemVo before onCreateView binds the
 * views. onClick then routes taps by view id to the map button or the phone text.
 */
package com.cyrozo.ixrodex.ui.agenda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import pellara.widget.ui.CBaseFragment
import pellara.widget.utils.CAppTime
import com.ixrodex.AppConfig
import com.ixrodex.agenda.AgendaDetailVo
import com.ixrodex.agenda.AgendaVo
import com.ixrodex.agenda.detail.set
import com.tool.WebActivity
import com.v6.ui.DataBinder
import com.v6.utils.DataConvert
import com.v6.utils.extFun.isRoomId
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.ui.main.MainActivity
import valronor.getMapImpl

class AgendaMapPage : CBaseFragment(), View.OnClickListener {
    /**
     * Filled in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var agendaItemVo: AgendaDetailVo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the fragment has no arguments bundle or the "data" entry is missing, so create
        // it through newInstance.
        val data = arguments!!.getParcelable("data") as AgendaDetailVo?
        agendaItemVo = data!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.run {
            val v = inflate(R.layout.page_agendamap, null)
            val t1 = v.findViewById<TextView>(R.id.t1)
            val t2 = v.findViewById<TextView>(R.id.t2)
            val t3 = v.findViewById<TextView>(R.id.title)
            val t4 = v.findViewById<TextView>(R.id.company)
            val t5 = v.findViewById<TextView>(R.id.t5)
            val img = v.findViewById<ImageView>(R.id.img_map)
            t1.text = agendaItemVo.name
            if (agendaItemVo.mapName.isNullOrEmpty()) {
                t3.visibility = View.GONE
            } else {
                t3.text = agendaItemVo.mapName
            }
            // phone is read without a null check; the AgendaVo factory turns a null phone into "",
            // which hides the phone text and its label together.
            if (agendaItemVo.phone.isEmpty()) {
                t4.visibility = View.GONE
                val lbPhone = v.findViewById<View>(R.id.lb_phone)
                lbPhone.visibility = View.GONE
            } else {
                t4.visibility = View.VISIBLE
                val lbPhone = v.findViewById<View>(R.id.lb_phone)
                lbPhone.visibility = View.VISIBLE
                t4.text = agendaItemVo.phone
            }

            val address = DataConvert.getLocation(agendaItemVo)
            t5.text = address
            val mapBtn = v.findViewById<View>(R.id.btn_map)
            mapBtn.setOnClickListener(this@AgendaMapPage)
            // Same view as mapBtn, looked up again as an ImageView so its icon can be changed.
            val mapicon = v.findViewById<ImageView>(R.id.btn_map)
            if (TextUtils.isEmpty(agendaItemVo.googleMapURL)) {
                mapBtn.visibility = View.GONE
            } else {
                mapicon.setImageResource(R.mipmap.icon_google_maps)
            }
            // Runs after the URL check and overrides it. With an empty googleMapURL but a room id
            // that passes isRoomId, the button hidden above is shown again with the wayfinding
            // icon. Otherwise the icon is the maps one.
            if (agendaItemVo.roomId.isRoomId()) {
                mapicon.visibility = View.VISIBLE
                mapicon.setImageResource(R.mipmap.v6_home_wayfind)
            } else {
                mapicon.setImageResource(R.mipmap.icon_google_maps)
            }
            t4.setOnClickListener(this@AgendaMapPage)
            // One try covers both the time and the image, so a failure while formatting the time
            // also leaves the map image and its click handler unset.
            try {
                val timeip_s = agendaItemVo.startDateTime

                // Output is the full month name, a two-digit day, the year, "@", then 12-hour time
                // with AM/PM, all in the app's configured time zone.
                val outform = CxTimes.covertCustom(
                    timeip_s,
                    "MMMM dd, yyyy @ h:mm a",
                    timeZone = CAppTime.Config.TimeZone
                )
                t2.text = outform
                val path = AppConfig.getImageUrl(agendaItemVo.staticMapImage)
                img.setImageURI(Uri.parse(path))
                DataBinder.setImageUrl(img, path)
                img.setOnClickListener {
                    // Tapping the static map opens the same image URL in the photo viewer.
                    OldIxroDex.getApplication().goToPhotoView(activity, path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return v
        }
    }


    override fun onShow(activity: Activity?) {
        // Resets the shared main activity title each time this page is shown.
        MainActivity.getmActivityRef().setPageTitle("Map")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(agenda: AgendaDetailVo): AgendaMapPage {
            val agendaMapPage = AgendaMapPage()
            val args = Bundle()
            args.set("data", agenda)
            agendaMapPage.arguments = args
            return agendaMapPage
        }

        /**
         * Builds a detail object from a list item: nullable strings default to "" and
         * showSpeakerNotes defaults to false. name, both date-times and isMyAgenda are passed
         * through unchanged.
         */
        fun newInstance(agenda: AgendaVo): AgendaMapPage {
            val agendaMapPage = AgendaMapPage()
            val args = Bundle()
            args.set(
                "data", AgendaDetailVo(
                    mapName = agenda.mapName ?: "",
                    name = agenda.name,
                    roomId = agenda.roomId ?: "",
                    city = agenda.city ?: "",
                    stateProvince = agenda.stateProvince ?: "",
                    location = agenda.location ?: "",
                    showSpeakerNotes = agenda.showSpeakerNotes ?: false,
                    zipCode = agenda.zipCode ?: "",
                    phone = agenda.phone ?: "",
                    startTime = agenda.startTime ?: "",
                    address = agenda.address ?: "",
                    date = agenda.date ?: "",
                    staticMapImage = agenda.staticMapImage ?: "",
                    room = agenda.room ?: "",
                    country = agenda.country ?: "",
                    endDateTime = agenda.endDateTime,
                    startDateTime = agenda.startDateTime,
                    endTime = agenda.endTime ?: "",
                    isMyAgenda = agenda.isMyAgenda,
                    googleMapURL = agenda.googleMapURL ?: ""
                )
            )
            agendaMapPage.arguments = args
            return agendaMapPage
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_map -> {
                // Checks only that roomId is non-empty, not isRoomId. When the indoor map call
                // returns false, the web page at googleMapURL opens instead.
                if (agendaItemVo.roomId.isNotEmpty()) {
                    if (!getMapImpl().toIndoorMapRoomWithId(context!!, agendaItemVo.roomId)) {
                        WebActivity.go(context, agendaItemVo.googleMapURL, "MAP")
                    }

                } else {
                    WebActivity.go(context, agendaItemVo.googleMapURL, "MAP")
                }
            }
            R.id.company -> {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. Errors such as having no dialer app are caught and only printed.
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + agendaItemVo.phone)
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
