/*
 * Shows one agenda item's venue details in a fragment: name, formatted start time, map name,
 * phone, address, a static map image and a map button. The newInstance factories store an
 * AgendaDetailVo in the arguments under "data", and onAttach reads it back into agendaItemVo.
 * onCreateView then fills every view from that field, and onClick uses it to open googleMapURL in
 * BrowserActivity or to prefill the dialer. The fragment therefore needs its "data" argument set
 * before it is attached.
 */
package com.ixrodex.agenda

import com.melvetix.common.ext.gone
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
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.agenda.detail.set
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.legacy.kt.isRoomId
import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes
import com.ixrodex.legacy.utls.DataConvert
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage

class AgendaMapPage : BasicFragment(), View.OnClickListener {

    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var agendaItemVo: AgendaDetailVo

    companion object {
        fun newInstance(agenda: AgendaDetailVo) = AgendaMapPage().apply {
            arguments = Bundle().also { args -> args["data"] = agenda }
        }

        /**
         * Converts an AgendaVo by replacing null strings with "" and a null showSpeakerNotes with
         * false; name, isMyAgenda, startDateTime and endDateTime pass through unchanged.
         */
        fun newInstance(agenda: AgendaVo) = AgendaMapPage().apply {
            arguments = Bundle().also { args ->
                args["data"] = AgendaDetailVo(
                    date = agenda.date ?: "",
                    zipCode = agenda.zipCode ?: "",
                    country = agenda.country ?: "",
                    googleMapURL = agenda.googleMapURL ?: "",
                    city = agenda.city ?: "",
                    isMyAgenda = agenda.isMyAgenda,
                    roomId = agenda.roomId ?: "",
                    startTime = agenda.startTime ?: "",
                    mapName = agenda.mapName ?: "",
                    address = agenda.address ?: "",
                    stateProvince = agenda.stateProvince ?: "",
                    endDateTime = agenda.endDateTime,
                    room = agenda.room ?: "",
                    startDateTime = agenda.startDateTime,
                    phone = agenda.phone ?: "",
                    name = agenda.name,
                    staticMapImage = agenda.staticMapImage ?: "",
                    showSpeakerNotes = agenda.showSpeakerNotes ?: false,
                    location = agenda.location ?: "",
                    endTime = agenda.endTime ?: ""
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both !! throw if the fragment has no arguments or no "data" entry, so any creation path
        // must supply them.
        agendaItemVo = arguments!!.getParcelable<AgendaDetailVo>("data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        val view = inflater.inflate(R.layout.page_agendamap, null)
        val t1 = view.findViewById<TextView>(R.id.t1)
        val t2 = view.findViewById<TextView>(R.id.t2)
        val title = view.findViewById<TextView>(R.id.title)
        val company = view.findViewById<TextView>(R.id.company)
        val t5 = view.findViewById<TextView>(R.id.t5)
        val imgMap = view.findViewById<ImageView>(R.id.img_map)
        t1.text = agendaItemVo.name

        if (agendaItemVo.mapName.isNullOrEmpty()) {
            title.visibility = View.GONE
        } else {
            title.text = agendaItemVo.mapName
        }


        // An empty phone hides both the number and its label, so neither shows on its own.
        if (agendaItemVo.phone.isEmpty()) {
            company.visibility = View.GONE
            view.findViewById<View>(R.id.lb_phone).visibility = View.GONE
        } else {
            company.visibility = View.VISIBLE
            view.findViewById<View>(R.id.lb_phone).visibility = View.VISIBLE
            company.text = agendaItemVo.phone
        }
        val location = DataConvert.getLocation(agendaItemVo)
        t5.text = location

        val btn_map = view.findViewById<View>(R.id.btn_map)
        btn_map.setOnClickListener(this)
        // This is the same view as btn_map, cast to ImageView, so the cast throws if that id is
        // bound to another view type in the layout.
        val imgBtnMap = view.findViewById<View>(R.id.btn_map) as ImageView

        if (TextUtils.isEmpty(agendaItemVo.googleMapURL)) {
            btn_map.visibility = View.GONE
        } else
            imgBtnMap.setImageResource(R.drawable.icon_google_maps)

        // This runs after the URL check and can undo it: with an empty googleMapURL and a roomId
        // passing isRoomId, the button is made visible again with the wayfind icon. Otherwise the
        // Google Maps icon is set even when the button is hidden.
        if (agendaItemVo.roomId.isRoomId()) {
            imgBtnMap.visibility = View.VISIBLE
            imgBtnMap.setImageResource(R.drawable.v6_home_wayfind)
        } else {
            imgBtnMap.setImageResource(R.drawable.icon_google_maps)
        }

        company.setOnClickListener(this)

        // Any exception here, such as a null CAppTime.Config.TimeZone hitting !!, also skips the
        // static map setup. The affected views keep their inflated state.
        try {
            val format = "MMMM dd, yyyy @ h:mm a"
            val timezone = CAppTime.Config.TimeZone
            val dateTimeStr = agendaItemVo.startDateTime
            // The pattern gives the full month name, a two-digit day and the year, then a 12-hour
            // time with an AM/PM marker, in the configured time zone.
            t2.text = CxTimes.covertCustom(timeGMT = dateTimeStr, outputFormat = format, timeZone = timezone!!)
            val mapUrl = AppConfig.getImageUrl(agendaItemVo.staticMapImage)
            imgMap.setImageURI(Uri.parse(mapUrl))
            imgMap.bindImage(mapUrl)
            imgMap.gone(agendaItemVo.staticMapImage.isNullOrEmpty())
            imgMap.setOnClickListener {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_map -> {
                // Both branches open googleMapURL with the title "MAP", so roomId does not change
                // the result.
                if (agendaItemVo.roomId.isNotEmpty()) {
                    BrowserActivity.start(basicActivity, agendaItemVo.googleMapURL, "MAP")
                } else {
                    BrowserActivity.start(basicActivity, agendaItemVo.googleMapURL, "MAP")
                }
            }
            R.id.company -> {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. If no activity handles it, the exception is printed and the tap does
                    // nothing.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${agendaItemVo.phone}")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
