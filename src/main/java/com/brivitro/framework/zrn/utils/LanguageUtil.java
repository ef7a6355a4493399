package com.brivitro.framework.zrn.utils;

import java.util.Locale;

/**
 * The device language the RN pages are told (e.g. "zh-CN"), from the default locale.
 */
public class LanguageUtil {

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Reads the default locale at each call; a locale with no country gives the language
        // alone, e.g. "en" rather than "en-US".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
