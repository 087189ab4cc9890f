/*
 * Configuration response whose fields all start with defaults, so a ConfigRes built by the no-arg
 * constructor already carries labels, links and support settings. Nested holders group terms, page
 * titles, menu labels and support settings. The meeting-label getters fall back to the current
 * meeting's type when no label is configured.
 */
package com.v6.data.response;

import android.text.TextUtils;

import com.v6.utils.CXGlobalTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigRes {

    public Terms terms = new Terms();
    public PageTitle pageTitle = new PageTitle();
    public ContentLabel contentLabel = new ContentLabel();
    public SlideOutMenu slideOutMenu = new SlideOutMenu();
    public String sparkLink = "";//点开 spark 界面的链接
    public int beaconSignal = -60;
    public ConfigRes.Support support = new Support();
    public String ssoLink = "";
    public List<String> ssoSubffix = new ArrayList<>(); //免密登录后缀
    public List<String> pollColor = new ArrayList<>();
    public String videoUploadUrl = "";
    public String videoStatusUrl = "";
    public String recruiterDomain = "";
    public String studentDomain = "";
    public String releaseNotesLink = "";
    public String privacyStatement = "";
    public boolean surveyLinkExternal = false;
    public String displayBookingRoomLimit = "";
    /**
     * Kept as a raw JsonElement, so its shape is left to whoever reads it.
     */
    public com.google.gson.JsonElement onlineMeeting;
    public String contactTracingLimit = "";
    public String advanceBookingLimit = "";

    public static class  Support{
        public String mailto = "support@vendor.example";
        public String url = "";
        public String type =  "mailto";
        public String subject = "Vendor Support";

        /**
         * Matches only the exact lowercase string mailto; type must not be null.
         */
        public boolean isSendToMail(){
            return type.equals("mailto") ;
        }
    }

    public static class SlideOutMenu{
        public String meetingOverview= "";
        public String meetingSelector= "";

        /**
         * An empty or null configured label falls back to the current meeting's type plus "
         * Overview", e.g. type Summit gives Summit Overview; with no type it is just Overview.
         */
        public String getMeetingOverview() {
            if(TextUtils.isEmpty(meetingOverview)){
                if(!TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType())){
                   return  CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Overview";
                }else{
                   return "Overview";
                }
            }
            return meetingOverview;
        }

        /**
         * Same fallback as getMeetingOverview, with the suffix " Selector", and plain Selector
         * when the meeting has no type.
         */
        public String getMeetingSelector() {
            if(TextUtils.isEmpty(meetingSelector)){
                if(!TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType())){
                     return  CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Selector";
                }else{
                    return "Selector";
                }
            }
            return meetingSelector;
        }
    }

    public static class  ContentLabel{
        public String discussionLeader = "Discussion Leader";
    }

    public static class  PageTitle{
        public String meetingOverview= "";

        /**
         * Follows the same fallback rule as SlideOutMenu.getMeetingOverview, so both produce the
         * same text for an empty label.
         */
        public String getMeetingOverview() {
            if(TextUtils.isEmpty(meetingOverview)){
                if(!TextUtils.isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getType())){
                    return  CXGlobalTools.INSTANCE.getCurrentMeeting().getType() + " Overview";
                }else{
                    return "Overview";
                }
            }
            return meetingOverview;
        }
    }


    public static class Terms {
        public String description = "";
        public String link = "";
        public String title = "Terms of Use";
        public String supportLink = "support@vendor.example";
        public String appTermsOfUseLink = "";//会议app 条款链接
        public String appTermsOfUseLinkVer = "0";
        public String appPrivacyPolicyLink = "";
        public String appLoginAgreementContent = "";
        /**
         * Unlike the other strings, these two default to null, so readers must check before using
         * them.
         */
        public String appTermsOfUseName = null;
        public String appPrivacyPolicy = null;

        /**
         * Starts as the shared immutable empty list, so adding to it without replacing it throws
         * UnsupportedOperationException.
         */
        public List<?> items = Collections.emptyList();

        public Version version = new Version();
        public Copyright copyright = new Copyright();


        public static class Copyright {
            public String text = "©2022 The Vendor";
            public String link = "http://www.vendor.example";
        }

        public static class Version {
            public String text = "v 5.5.1";
            public String link;
        }
    }

    /**
     * Replaces only terms; every other field keeps its default.
     */
    public ConfigRes(Terms terms) {
        this.terms = terms;
    }

    public ConfigRes() {
    }
}
