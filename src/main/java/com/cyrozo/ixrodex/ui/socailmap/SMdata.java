package com.cyrozo.ixrodex.ui.socailmap;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import pellara.widget.longevitysoft.android.xml.plist.PListXMLHandler;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLParser;
import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.utils.JsonUtils;

/**
 * The social mapping answers, filled in over the wizard's pages (company, title, place, skills)
 * and sent with the profile (UserApi.updateProfile). One draft is shared by the pages; codes are
 * turned back into names from the lists the pages pick from (socialMapping/ in the assets).
 */
public class SMdata {
    private static SMdata sDraft;

    public String companyName;
    public String companySize_code;
    public String companySize_name;
    public String comoanyIndustry_code;
    public String comoanyIndustry_name;
    public String yourTitle;
    public String yourCountryCode;
    /** The country's states list (socialMapping/countries/NAME.json); empty when it has none. */
    public String countryFileName;
    public String yourStateCode;
    public String yourCity;
    /** The skills joined by "$". */
    public String yourSkills;
    public String yourSchools;
    public boolean isSocialMapping = true;

    /** Starts a new draft. */
    public static SMdata generateSMdata() {
        sDraft = new SMdata();
        return sDraft;
    }

    /** The current draft; a new one when none was started. */
    public static SMdata getSMdata() {
        return sDraft != null ? sDraft : generateSMdata();
    }

    public static String getCompanySizeName(String code, Context context) {
        return nameInPlist(context, "socialMapping/LinkedInCompanySizeCode.plist", code);
    }

    public static String getCompanyIndustryName(String code, Context context) {
        return nameInPlist(context, "socialMapping/LinkedInIndustryCode.plist", code);
    }

    public static String getCountryNameByCode(Context context, String code) {
        return nameInJson(context, "socialMapping/countries.json", code);
    }

    /** The state's name in the current draft's country. */
    public static String getStateNameByCode(Context context, String code) {
        String file = getSMdata().countryFileName;
        if (file == null || file.isEmpty()) return code;
        return nameInJson(context, "socialMapping/countries/" + file + ".json", code);
    }

    /** The "name" of the entry whose "code" is the code, in a JSON list; the code itself when not found. */
    private static String nameInJson(Context context, String asset, String code) {
        String json = JsonUtils.loadJSONFromAsset(context, asset);
        if (json == null || code == null) return code;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (code.equals(obj.optString("code"))) return obj.optString("name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    /** The "name" of the dict whose "code" is the code, in a plist array; the code itself when not found. */
    private static String nameInPlist(Context context, String asset, String code) {
        if (code == null) return null;
        try {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            parser.parse(context.getAssets().open(asset));
            Array array = (Array) handler.getPlist().getRootElement();
            for (int i = 0; i < array.size(); i++) {
                Dict dict = (Dict) array.get(i);
                if (dict.getConfiguration("code") != null && code.equals(dict.getConfiguration("code").getValue())) {
                    return dict.getConfiguration("name") != null ? dict.getConfiguration("name").getValue() : code;
                }
            }
        } catch (IOException | IllegalStateException | ClassCastException e) {
            e.printStackTrace();
        }
        return code;
    }
}
