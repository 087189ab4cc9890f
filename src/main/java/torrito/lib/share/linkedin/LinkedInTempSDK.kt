/*
 * Builds a LinkedInInfoVO2 from a LinkedIn profile JSON object. Gson first fills the fields whose
 * names match, and then the id, names and picture are read from the nested structures.
 */
package torrito.lib.share.linkedin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2

private fun optData(jsonObject: JsonObject): LinkedInInfoVO2 {
    val linkedInInfoVO2 = Gson().fromJson(jsonObject, LinkedInInfoVO2::class.java)
    try {
        val uid = jsonObject.get("id").asString
        // Takes the first entry of the localized map, whatever locale it is for.
        val firstname = jsonObject.getAsJsonObject("firstName").getAsJsonObject("localized").entrySet().first().value.asString
        val lastname = jsonObject.getAsJsonObject("lastName").getAsJsonObject("localized").entrySet().first().value.asString
        val piclist = jsonObject.getAsJsonObject("profilePicture")
                .getAsJsonObject("displayImage~").getAsJsonArray("elements")
        // Uses the last element of the picture list and the first identifier inside it.
        val identifiers = piclist.get(piclist.size() - 1).asJsonObject.getAsJsonArray("identifiers")
        val upicUri = identifiers.get(0).asJsonObject.get("identifier").asString

        // All five reads finish before any of these assignments, so one missing path leaves all
        // five fields as Gson set them.
        linkedInInfoVO2.uid = uid
        linkedInInfoVO2.uname = firstname + " " + lastname
        linkedInInfoVO2.firstname = firstname
        linkedInInfoVO2.lastname = lastname
        linkedInInfoVO2.upicUri = upicUri
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return linkedInInfoVO2
}
