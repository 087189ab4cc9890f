/*
 * Shows one visitor's details from a Gson JSON object. newInstance stores the object in the
 * fragment arguments, and onCreate parses it back into jsonObject. onViewCreated then reads the
 * "attributes" object to fill the name, location, purpose, host, email and legal text views and
 * the avatar. jsonObject is lateinit, so it has to be set in onCreate before onViewCreated reads
 * it.
 */
package com.ixrodex.envoy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.utils.ext.optObj
import com.ixrodex.utils.ext.optString
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick

class VisitorDetailFragment : BasicFragment() {
    companion object {
        fun newInstance(json: JsonObject) = VisitorDetailFragment().apply {
            // The object is stored as a JSON string under "json", which is the key onCreate reads
            // back.
            arguments = Bundle().apply { putString("json", json.toString()) }
        }
    }

    private lateinit var jsonObject: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "json" key give an empty JsonObject. A string that is not
        // a JSON object makes asJsonObject throw.
        jsonObject = arguments?.getString("json")?.let {
            val jsonElement = JsonParser().parse(it)
            jsonElement.asJsonObject
        } ?: JsonObject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.visitor_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val attributes = jsonObject.optObj("attributes")

        // An empty string replaces null so the split below and both name views always get text.
        val fullName = attributes.optString("full-name") ?: ""
        val flowName = attributes.optString("flow-name")
        val locationInfo = attributes.optObj("location-info")
        view.findViewById<TextView>(R.id.big_name).text = fullName
        view.findViewById<TextView>(R.id.location_name).text = locationInfo.optString("name")
        view.findViewById<TextView>(R.id.location_address).text = locationInfo.optString("address")
        view.findViewById<TextView>(R.id.purpose_of_visit).text =
            attributes.optObj("user-data").optString("Purpose of visit")

        // "Host Name" is read only when "Host" gives null.
        val hostName = attributes.optObj("user-data").optString("Host")
            ?: attributes.optObj("user-data").optString("Host Name")

        view.findViewById<TextView>(R.id.host_name).text = hostName
        view.findViewById<TextView>(R.id.visitor_email).text = attributes.optString("email")
        view.findViewById<TextView>(R.id.visitor_full_name).text = fullName

        // A user-data entry marked as discarded means the legal form was signed
        attributes.optObj("user-data").keySet().forEach { key ->
            if (attributes.optObj("user-data").optString(key) == "::RESPONSE_DISCARDED:") {
                // Every matching key updates this same TextView.
                view.findViewById<TextView>(R.id.visitor_legal).apply {
                    text = "Signed"
                    onClick { toast(key) }
                }
            }
        }

        // The middle parts are dropped, so "Ada Mae Byron" gives "Ada" and "Byron". A single word
        // fills both names, and an empty fullName splits to [""], giving "" for both.
        val nameSegments = fullName.split(" ")
        val firstName = nameSegments.firstOrNull() ?: ""
        val lastName = nameSegments.lastOrNull() ?: ""
        (view.findViewById<AvatarView>(R.id.avatar)).bindAvatar(
            firstName, lastName, "")
    }
}
