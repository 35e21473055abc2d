/*
 * Mirrors the field settings response so Gson can fill it by reflection; field names must match
 * the JSON keys, and only getters are offered.
 */
package com.meldelia.model;

import java.util.List;

/**
 * Field settings of a form (GetFieldValidationApi), read by Gson:
 * {"success":"1","message":"","mandatoryFieldSettings":[{"field":"First Name","code":"first_name","value":1,"isVisible":1}]}
 * value 1 = mandatory, isVisible 1 = shown.
 */
public class FieldSettingsModel {

    private String success;
    private String message;
    /**
     * Stays null if the response has no mandatoryFieldSettings key.
     */
    private List<MandatoryFieldSetting> mandatoryFieldSettings;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MandatoryFieldSetting> getMandatoryFieldSettings() {
        return mandatoryFieldSettings;
    }

    public static class MandatoryFieldSetting {

        private String field;
        private String code;
        /**
         * Boxed Integers, so a key missing from the JSON leaves null rather than 0; check for null
         * before unboxing or compare with equals.
         */
        private Integer value;
        private Integer isVisible;

        public String getField() {
            return field;
        }

        public String getCode() {
            return code;
        }

        public Integer getValue() {
            return value;
        }

        public Integer getIsVisible() {
            return isVisible;
        }
    }
}
