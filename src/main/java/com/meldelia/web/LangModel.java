package com.meldelia.web;

import java.util.Map;

/**
 * Titles of a company in one language (POST reslangdata), read by Gson:
 * {"success":"1","message":"","result":{"left_share":"Share","scr_title_profile":"Profile","tab_sold":"Sold",...}}
 */
public class LangModel {

    private String success;
    private String message;
    private Map<String, String> result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getResult() {
        return result;
    }
}
