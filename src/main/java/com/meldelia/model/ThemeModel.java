package com.meldelia.model;

/**
 * Theme values of the company (AppConstant.themeModel).
 */
public class ThemeModel {
}
