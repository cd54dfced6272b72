package com.king.common.fast.base;

/**
 * The shared toolbar of a screen: back navigation, title, text style and background.
 */
public interface ICommonToolbar {

    /**
     * LIGHT: white title and back icon, for a dark or picture background. DARK: dark ones.
     */
    enum Style {
        LIGHT, DARK
    }

    void setNeedNavigate();

    void setMyTitle(String title);

    void setNavigateStyle(Style style);

    void setNavigateBackgroundColor(int color);
}
