/*
 * Gives fixed int numbers to names, grouped into four nested holders: attribute entries, styles,
 * strings and view ids. There are no methods and no mutable state; other code reads a field by
 * name and gets back its number. In this class, strings take 3566 to 3808, styles 0x1087 (4231) to
 * 4979, attribute entries 0x18cc (6348) to 0x19e4 (6628) and view ids 0x19e5 (6629) to 0x19fa
 * (6650). The four ranges climb in that order and do not overlap. The rule the class keeps is that
 * a number belongs to one name only, which a maintainer must check against all four ranges before
 * adding or changing a value.
 */
package com.rentenix.park;

/**
 * Generated resource identifiers.
 *
 * Holds only int constants in four nested holders. Each field is a static final int set from a
 * literal, so it is a compile-time constant. Java copies such values into every class that reads
 * them, so a changed value reaches a caller only after that caller is recompiled. Because they are
 * constant expressions, they can also appear in switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Holds 279 fields whose values span 0x18cc to 0x19e4, that is 6348 to 6628, or 281 numbers;
     * the two numbers no field takes are 0x18e7 and 0x18e8. Fields are listed by name, but the
     * numbers are handed out group by group, where a group is the part of the name before the
     * first underscore. Within a group the listed order and the numeric order often differ, so the
     * next free value cannot be read off from the field written just above. The two ends of the
     * range are the safe reference.
     */
    public static final class styleable {

        /**
         * The SmartRefreshLayout group runs from this 0x18cc to 0x18e6, one step per listed field.
         * That gives 27 fields for 0x18e6 - 0x18cc + 1 = 27 numbers. 0x18cc is 6348, the lowest
         * attribute entry in the class and well above the top style value, 4979.
         */
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x18cc;

        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x18cd;

        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x18ce;

        public static final int SmartRefreshLayout_srlEnableLoadMore = 0x18cf;

        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x18d0;

        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x18d1;

        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x18d2;

        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x18d3;

        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x18d4;

        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x18d5;

        public static final int SmartRefreshLayout_srlEnableRefresh = 0x18d6;

        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x18d7;

        /**
         * 0x18d8 is 6360 in decimal. It is the thirteenth SmartRefreshLayout entry, since 0x18d8 -
         * 0x18cc = 12 steps from the first one.
         */
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x18d8;

        public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x18d9;

        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x18da;

        public static final int SmartRefreshLayout_srlFooterHeight = 0x18db;

        public static final int SmartRefreshLayout_srlFooterInsetStart = 0x18dc;

        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x18dd;

        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x18de;

        public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x18df;

        /**
         * The footer settings above end at 0x18df and the header settings start here at 0x18e0.
         * Each header field sits 5 above its footer counterpart: FooterHeight 0x18db against
         * HeaderHeight 0x18e0, and FooterTriggerRate 0x18df against HeaderTriggerRate 0x18e4.
         */
        public static final int SmartRefreshLayout_srlHeaderHeight = 0x18e0;

        public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x18e1;

        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x18e2;

        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x18e3;

        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x18e4;

        public static final int SmartRefreshLayout_srlPrimaryColor = 0x18e5;

        /**
         * 0x18e6 closes the SmartRefreshLayout run. The Snackbar names continue at 0x18e9, so
         * 0x18e7 and 0x18e8 belong to no field anywhere in this class. The style, string and id
         * ranges lie wholly below or above them.
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 0x18e6;

        /**
         * The eight SnackbarLayout fields hold 0x18ec to 0x18f3, yet they are listed before the
         * Snackbar_ fields, whose values 0x18e9 to 0x18eb are lower. The listing puts
         * "SnackbarLayout" before "Snackbar_", while the numbers give the shorter group name
         * Snackbar its values first.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 0x18ed;

        public static final int SnackbarLayout_animationMode = 0x18ee;

        /**
         * android_maxWidth is listed third in its group but holds the group's lowest value,
         * 0x18ec, one below actionTextColorAlpha at 0x18ed. Across this holder, every group that
         * mixes android_ fields with other fields gives the android_ fields its first numbers.
         */
        public static final int SnackbarLayout_android_maxWidth = 0x18ec;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x18ef;

        public static final int SnackbarLayout_backgroundTint = 0x18f0;

        public static final int SnackbarLayout_backgroundTintMode = 0x18f1;

        public static final int SnackbarLayout_elevation = 0x18f2;

        /**
         * 0x18f3 is the top SnackbarLayout value. Spinner starts at 0x18f4, which leaves no free
         * number between the two groups.
         */
        public static final int SnackbarLayout_maxActionInlineWidth = 0x18f3;

        /**
         * Snackbar_ takes 0x18e9, 0x18ea and 0x18eb, the three numbers right after the two unused
         * ones. Its values therefore sit below those of the SnackbarLayout fields listed above it.
         */
        public static final int Snackbar_snackbarButtonStyle = 0x18e9;

        public static final int Snackbar_snackbarStyle = 0x18ea;

        public static final int Snackbar_snackbarTextViewStyle = 0x18eb;

        /**
         * Spinner covers 0x18f4 to 0x18f8. Its four android_ fields take 0x18f4 to 0x18f7 in an
         * order unlike their listing: entries 0x18f4, popupBackground 0x18f5, prompt 0x18f6 and
         * dropDownWidth 0x18f7. popupTheme, the one field without the android_ part, comes last at
         * 0x18f8.
         */
        public static final int Spinner_android_dropDownWidth = 0x18f7;

        public static final int Spinner_android_entries = 0x18f4;

        public static final int Spinner_android_popupBackground = 0x18f5;

        public static final int Spinner_android_prompt = 0x18f6;

        /**
         * Spinner_popupTheme at 0x18f8 and Toolbar_popupTheme at 0x1994 end with the same word but
         * are separate constants 156 apart: 0x1994 - 0x18f8 = 0x9c = 156. A caller that means one
         * and names the other reads a different number without any compile error.
         */
        public static final int Spinner_popupTheme = 0x18f8;

        /**
         * StateListDrawableItem_android_drawable is listed first among the State names but has
         * 0x1901. That is above all six StateListDrawable fields (0x18fb to 0x1900) and one below
         * StateSet_defaultState at 0x1902, so this group follows StateListDrawable in the
         * numbering.
         */
        public static final int StateListDrawableItem_android_drawable = 0x1901;

        /**
         * The six StateListDrawable fields cover 0x18fb to 0x1900. By value their order is dither
         * 0x18fb, visible 0x18fc, variablePadding 0x18fd, constantSize 0x18fe, enterFadeDuration
         * 0x18ff and exitFadeDuration 0x1900. Sorting them by name gives another sequence, so none
         * of these values can be inferred from where the field appears.
         */
        public static final int StateListDrawable_android_constantSize = 0x18fe;

        public static final int StateListDrawable_android_dither = 0x18fb;

        public static final int StateListDrawable_android_enterFadeDuration = 0x18ff;

        public static final int StateListDrawable_android_exitFadeDuration = 0x1900;

        public static final int StateListDrawable_android_variablePadding = 0x18fd;

        public static final int StateListDrawable_android_visible = 0x18fc;

        /**
         * StateSet_defaultState at 0x1902 and the three StateView fields at 0x1903 to 0x1905
         * continue in listed order. SwitchCompat then picks up at 0x1906.
         */
        public static final int StateSet_defaultState = 0x1902;

        /**
         * StateView takes three consecutive numbers, emptyResource 0x1903, loadingResource 0x1904
         * and retryResource 0x1905, matching the order in which they are written.
         */
        public static final int StateView_emptyResource = 0x1903;

        public static final int StateView_loadingResource = 0x1904;

        public static final int StateView_retryResource = 0x1905;

        /**
         * State_ is listed after StateView but has the lowest numbers of all the State names,
         * 0x18f9 and 0x18fa. They follow directly after Spinner_popupTheme at 0x18f8, and the
         * android_id field again takes the group's first value.
         */
        public static final int State_android_id = 0x18f9;

        public static final int State_constraints = 0x18fa;

        /**
         * SwitchCompat covers 0x1906 to 0x1913, 14 fields. textOff at 0x1907 is written above
         * textOn at 0x1906. From thumb at 0x1908 to trackTintMode at 0x1913 the values rise by one
         * per listed field.
         */
        public static final int SwitchCompat_android_textOff = 0x1907;

        public static final int SwitchCompat_android_textOn = 0x1906;

        public static final int SwitchCompat_android_thumb = 0x1908;

        public static final int SwitchCompat_showText = 0x1909;

        public static final int SwitchCompat_splitTrack = 0x190a;

        public static final int SwitchCompat_switchMinWidth = 0x190b;

        public static final int SwitchCompat_switchPadding = 0x190c;

        public static final int SwitchCompat_switchTextAppearance = 0x190d;

        public static final int SwitchCompat_thumbTextPadding = 0x190e;

        public static final int SwitchCompat_thumbTint = 0x190f;

        public static final int SwitchCompat_thumbTintMode = 0x1910;

        public static final int SwitchCompat_track = 0x1911;

        public static final int SwitchCompat_trackTint = 0x1912;

        public static final int SwitchCompat_trackTintMode = 0x1913;

        /**
         * SwitchMaterial has a single entry at 0x1914. It sits between the last SwitchCompat
         * value, 0x1913, and the TabItem run that starts at 0x1915.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 0x1914;

        /**
         * The three TabItem fields take 0x1915, 0x1916 and 0x1917 in listed order. All of them
         * carry the android_ part, so there is no mix to reorder here.
         */
        public static final int TabItem_android_icon = 0x1915;

        public static final int TabItem_android_layout = 0x1916;

        public static final int TabItem_android_text = 0x1917;

        /**
         * TabLayout runs 0x1918 to 0x1930 in listed order, 25 fields for 0x1930 - 0x1918 + 1 = 25
         * numbers. For example, tabMaxWidth, the thirteenth field, is 0x1918 + 12 = 0x1924.
         */
        public static final int TabLayout_tabBackground = 0x1918;

        public static final int TabLayout_tabContentStart = 0x1919;

        public static final int TabLayout_tabGravity = 0x191a;

        public static final int TabLayout_tabIconTint = 0x191b;

        public static final int TabLayout_tabIconTintMode = 0x191c;

        public static final int TabLayout_tabIndicator = 0x191d;

        public static final int TabLayout_tabIndicatorAnimationDuration = 0x191e;

        public static final int TabLayout_tabIndicatorColor = 0x191f;

        public static final int TabLayout_tabIndicatorFullWidth = 0x1920;

        public static final int TabLayout_tabIndicatorGravity = 0x1921;

        public static final int TabLayout_tabIndicatorHeight = 0x1922;

        public static final int TabLayout_tabInlineLabel = 0x1923;

        public static final int TabLayout_tabMaxWidth = 0x1924;

        public static final int TabLayout_tabMinWidth = 0x1925;

        public static final int TabLayout_tabMode = 0x1926;

        public static final int TabLayout_tabPadding = 0x1927;

        public static final int TabLayout_tabPaddingBottom = 0x1928;

        public static final int TabLayout_tabPaddingEnd = 0x1929;

        public static final int TabLayout_tabPaddingStart = 0x192a;

        public static final int TabLayout_tabPaddingTop = 0x192b;

        public static final int TabLayout_tabRippleColor = 0x192c;

        public static final int TabLayout_tabSelectedTextColor = 0x192d;

        public static final int TabLayout_tabTextAppearance = 0x192e;

        public static final int TabLayout_tabTextColor = 0x192f;

        /**
         * tabUnboundedRipple, 0x1930 or 6448, ends TabLayout. TextAppearance begins at 0x1931 with
         * no gap.
         */
        public static final int TabLayout_tabUnboundedRipple = 0x1930;

        /**
         * TextAppearance covers 0x1931 to 0x1940, 16 fields. The twelve android_ fields take
         * 0x1931 to 0x193c and the four others take 0x193d to 0x1940. Among the android_ fields
         * this one, written first, is 0x193b, while textSize, written near the end, holds the
         * lowest value, 0x1931.
         */
        public static final int TextAppearance_android_fontFamily = 0x193b;

        public static final int TextAppearance_android_shadowColor = 0x1937;

        public static final int TextAppearance_android_shadowDx = 0x1938;

        public static final int TextAppearance_android_shadowDy = 0x1939;

        public static final int TextAppearance_android_shadowRadius = 0x193a;

        /**
         * The three android_ text colour fields are numbered textColor 0x1934, textColorHint
         * 0x1935 and textColorLink 0x1936. They sit between textStyle at 0x1933 and the shadow
         * fields at 0x1937 to 0x193a, even though shadowColor is written above them.
         */
        public static final int TextAppearance_android_textColor = 0x1934;

        public static final int TextAppearance_android_textColorHint = 0x1935;

        public static final int TextAppearance_android_textColorLink = 0x1936;

        /**
         * android_textFontWeight at 0x193c is the highest android_ value in the group, although it
         * is not written last among them.
         */
        public static final int TextAppearance_android_textFontWeight = 0x193c;

        public static final int TextAppearance_android_textSize = 0x1931;

        public static final int TextAppearance_android_textStyle = 0x1933;

        public static final int TextAppearance_android_typeface = 0x1932;

        /**
         * TextAppearance_fontFamily at 0x193d is a different constant from
         * TextAppearance_android_fontFamily at 0x193b. The names differ only by the android_ part
         * and their numbers differ by 2, so swapping them compiles but reads the other entry.
         */
        public static final int TextAppearance_fontFamily = 0x193d;

        public static final int TextAppearance_fontVariationSettings = 0x193e;

        public static final int TextAppearance_textAllCaps = 0x193f;

        public static final int TextAppearance_textLocale = 0x1940;

        /**
         * TextInputEditText has one entry, 0x1941, between the TextAppearance run that ends at
         * 0x1940 and TextInputLayout, which starts at 0x1942.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x1941;

        /**
         * TextInputLayout covers 0x1942 to 0x197f, 62 fields. Its three android_ fields take
         * 0x1942 to 0x1944, and hint at 0x1944 is written above textColorHint at 0x1943. From
         * boxBackgroundColor at 0x1945 to suffixTextColor at 0x197f the values rise by one per
         * field, 59 fields for 0x197f - 0x1945 + 1 = 59.
         */
        public static final int TextInputLayout_android_enabled = 0x1942;

        public static final int TextInputLayout_android_hint = 0x1944;

        public static final int TextInputLayout_android_textColorHint = 0x1943;

        public static final int TextInputLayout_boxBackgroundColor = 0x1945;

        public static final int TextInputLayout_boxBackgroundMode = 0x1946;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x1947;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x1948;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x1949;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x194a;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x194b;

        /**
         * The box settings fill 0x1945 to 0x194f, eleven values in written order. boxStrokeColor
         * at 0x194c is 0x194c - 0x1945 = 7 steps after boxBackgroundColor.
         */
        public static final int TextInputLayout_boxStrokeColor = 0x194c;

        public static final int TextInputLayout_boxStrokeErrorColor = 0x194d;

        public static final int TextInputLayout_boxStrokeWidth = 0x194e;

        public static final int TextInputLayout_boxStrokeWidthFocused = 0x194f;

        public static final int TextInputLayout_counterEnabled = 0x1950;

        public static final int TextInputLayout_counterMaxLength = 0x1951;

        public static final int TextInputLayout_counterOverflowTextAppearance = 0x1952;

        public static final int TextInputLayout_counterOverflowTextColor = 0x1953;

        public static final int TextInputLayout_counterTextAppearance = 0x1954;

        public static final int TextInputLayout_counterTextColor = 0x1955;

        public static final int TextInputLayout_endIconCheckable = 0x1956;

        public static final int TextInputLayout_endIconContentDescription = 0x1957;

        public static final int TextInputLayout_endIconDrawable = 0x1958;

        public static final int TextInputLayout_endIconMode = 0x1959;

        public static final int TextInputLayout_endIconTint = 0x195a;

        public static final int TextInputLayout_endIconTintMode = 0x195b;

        /**
         * errorContentDescription, 0x195c or 6492, is the 24th of the 59 non-android
         * TextInputLayout fields: 0x195c - 0x1945 + 1 = 24. Checking a value this way against the
         * run's first number confirms it before it is reused elsewhere.
         */
        public static final int TextInputLayout_errorContentDescription = 0x195c;

        public static final int TextInputLayout_errorEnabled = 0x195d;

        public static final int TextInputLayout_errorIconDrawable = 0x195e;

        public static final int TextInputLayout_errorIconTint = 0x195f;

        public static final int TextInputLayout_errorIconTintMode = 0x1960;

        public static final int TextInputLayout_errorTextAppearance = 0x1961;

        public static final int TextInputLayout_errorTextColor = 0x1962;

        public static final int TextInputLayout_helperText = 0x1963;

        public static final int TextInputLayout_helperTextEnabled = 0x1964;

        public static final int TextInputLayout_helperTextTextAppearance = 0x1965;

        public static final int TextInputLayout_helperTextTextColor = 0x1966;

        public static final int TextInputLayout_hintAnimationEnabled = 0x1967;

        public static final int TextInputLayout_hintEnabled = 0x1968;

        public static final int TextInputLayout_hintTextAppearance = 0x1969;

        public static final int TextInputLayout_hintTextColor = 0x196a;

        /**
         * The five passwordToggle fields take 0x196b to 0x196f, consecutive and in written order.
         * placeholderText follows at 0x1970.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 0x196b;

        public static final int TextInputLayout_passwordToggleDrawable = 0x196c;

        public static final int TextInputLayout_passwordToggleEnabled = 0x196d;

        public static final int TextInputLayout_passwordToggleTint = 0x196e;

        public static final int TextInputLayout_passwordToggleTintMode = 0x196f;

        public static final int TextInputLayout_placeholderText = 0x1970;

        public static final int TextInputLayout_placeholderTextAppearance = 0x1971;

        public static final int TextInputLayout_placeholderTextColor = 0x1972;

        public static final int TextInputLayout_prefixText = 0x1973;

        public static final int TextInputLayout_prefixTextAppearance = 0x1974;

        public static final int TextInputLayout_prefixTextColor = 0x1975;

        public static final int TextInputLayout_shapeAppearance = 0x1976;

        public static final int TextInputLayout_shapeAppearanceOverlay = 0x1977;

        public static final int TextInputLayout_startIconCheckable = 0x1978;

        public static final int TextInputLayout_startIconContentDescription = 0x1979;

        public static final int TextInputLayout_startIconDrawable = 0x197a;

        public static final int TextInputLayout_startIconTint = 0x197b;

        public static final int TextInputLayout_startIconTintMode = 0x197c;

        public static final int TextInputLayout_suffixText = 0x197d;

        public static final int TextInputLayout_suffixTextAppearance = 0x197e;

        /**
         * suffixTextColor at 0x197f, or 6527, is the top TextInputLayout value. ThemeEnforcement
         * continues at 0x1980.
         */
        public static final int TextInputLayout_suffixTextColor = 0x197f;

        /**
         * ThemeEnforcement holds 0x1980 to 0x1982, with the android_ field at the group's first
         * value as elsewhere in this holder.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x1980;

        public static final int ThemeEnforcement_enforceMaterialTheme = 0x1981;

        public static final int ThemeEnforcement_enforceTextAppearance = 0x1982;

        /**
         * Toolbar runs 0x1983 to 0x19a0 in written order, 30 fields for 0x19a0 - 0x1983 + 1 = 30
         * numbers. The two android_ fields come first here both in the listing and in the
         * numbering.
         */
        public static final int Toolbar_android_gravity = 0x1983;

        public static final int Toolbar_android_minHeight = 0x1984;

        public static final int Toolbar_buttonGravity = 0x1985;

        public static final int Toolbar_collapseContentDescription = 0x1986;

        public static final int Toolbar_collapseIcon = 0x1987;

        public static final int Toolbar_contentInsetEnd = 0x1988;

        public static final int Toolbar_contentInsetEndWithActions = 0x1989;

        public static final int Toolbar_contentInsetLeft = 0x198a;

        public static final int Toolbar_contentInsetRight = 0x198b;

        public static final int Toolbar_contentInsetStart = 0x198c;

        /**
         * contentInsetStartWithNavigation at 0x198d follows contentInsetStart at 0x198c. The six
         * contentInset fields fill 0x1988 to 0x198d without a gap.
         */
        public static final int Toolbar_contentInsetStartWithNavigation = 0x198d;

        public static final int Toolbar_logo = 0x198e;

        public static final int Toolbar_logoDescription = 0x198f;

        public static final int Toolbar_maxButtonHeight = 0x1990;

        public static final int Toolbar_menu = 0x1991;

        public static final int Toolbar_navigationContentDescription = 0x1992;

        public static final int Toolbar_navigationIcon = 0x1993;

        public static final int Toolbar_popupTheme = 0x1994;

        public static final int Toolbar_subtitle = 0x1995;

        public static final int Toolbar_subtitleTextAppearance = 0x1996;

        public static final int Toolbar_subtitleTextColor = 0x1997;

        public static final int Toolbar_title = 0x1998;

        public static final int Toolbar_titleMargin = 0x1999;

        public static final int Toolbar_titleMarginBottom = 0x199a;

        public static final int Toolbar_titleMarginEnd = 0x199b;

        public static final int Toolbar_titleMarginStart = 0x199c;

        public static final int Toolbar_titleMarginTop = 0x199d;

        /**
         * Toolbar_titleMargins at 0x199e is its own entry, apart from Toolbar_titleMargin at
         * 0x1999 and the four side margins at 0x199a to 0x199d. A caller choosing between the
         * singular and plural names gets numbers 5 apart.
         */
        public static final int Toolbar_titleMargins = 0x199e;

        public static final int Toolbar_titleTextAppearance = 0x199f;

        public static final int Toolbar_titleTextColor = 0x19a0;

        /**
         * Tooltip covers 0x19a1 to 0x19a7, but the six android_ fields are numbered in an order
         * unlike their listing. textAppearance is 0x19a1, padding 0x19a2, layout_margin 0x19a3,
         * minWidth 0x19a4, minHeight 0x19a5 and text 0x19a6, with backgroundTint last at 0x19a7.
         */
        public static final int Tooltip_android_layout_margin = 0x19a3;

        /**
         * Tooltip_android_minHeight at 0x19a5 is written above minWidth at 0x19a4, so the pair
         * runs opposite to the listing.
         */
        public static final int Tooltip_android_minHeight = 0x19a5;

        public static final int Tooltip_android_minWidth = 0x19a4;

        public static final int Tooltip_android_padding = 0x19a2;

        public static final int Tooltip_android_text = 0x19a6;

        public static final int Tooltip_android_textAppearance = 0x19a1;

        public static final int Tooltip_backgroundTint = 0x19a7;

        /**
         * Transform takes 0x19a8 to 0x19b2, 11 android_ fields. elevation is written first but has
         * the highest value, 0x19b2. By value the order is transformPivotX 0x19a8, transformPivotY
         * 0x19a9, translationX 0x19aa, translationY 0x19ab, scaleX 0x19ac, scaleY 0x19ad, rotation
         * 0x19ae, rotationX 0x19af, rotationY 0x19b0, translationZ 0x19b1 and elevation 0x19b2.
         */
        public static final int Transform_android_elevation = 0x19b2;

        public static final int Transform_android_rotation = 0x19ae;

        public static final int Transform_android_rotationX = 0x19af;

        public static final int Transform_android_rotationY = 0x19b0;

        public static final int Transform_android_scaleX = 0x19ac;

        public static final int Transform_android_scaleY = 0x19ad;

        public static final int Transform_android_transformPivotX = 0x19a8;

        public static final int Transform_android_transformPivotY = 0x19a9;

        public static final int Transform_android_translationX = 0x19aa;

        public static final int Transform_android_translationY = 0x19ab;

        /**
         * translationZ at 0x19b1 is set apart from translationX and translationY at 0x19aa and
         * 0x19ab, with the scale and rotation values in between. The three translation fields do
         * not form a block of numbers.
         */
        public static final int Transform_android_translationZ = 0x19b1;

        /**
         * Transition runs 0x19b3 to 0x19bd, eleven fields in written order. Transition_android_id
         * at 0x19b3 and State_android_id at 0x18f9 are different constants despite the shared
         * ending.
         */
        public static final int Transition_android_id = 0x19b3;

        public static final int Transition_autoTransition = 0x19b4;

        public static final int Transition_constraintSetEnd = 0x19b5;

        public static final int Transition_constraintSetStart = 0x19b6;

        public static final int Transition_duration = 0x19b7;

        public static final int Transition_layoutDuringTransition = 0x19b8;

        public static final int Transition_motionInterpolator = 0x19b9;

        public static final int Transition_pathMotionArc = 0x19ba;

        public static final int Transition_staggered = 0x19bb;

        public static final int Transition_transitionDisable = 0x19bc;

        public static final int Transition_transitionFlags = 0x19bd;

        /**
         * TwoLevelHeader holds 0x19be to 0x19c3, six fields in written order. The names are used
         * as they stand; a caller must match the spelling exactly or the code does not compile.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x19be;

        public static final int TwoLevelHeader_srlEnableTwoLevel = 0x19bf;

        public static final int TwoLevelHeader_srlFloorDuration = 0x19c0;

        public static final int TwoLevelHeader_srlFloorRage = 0x19c1;

        public static final int TwoLevelHeader_srlMaxRage = 0x19c2;

        public static final int TwoLevelHeader_srlRefreshRage = 0x19c3;

        /**
         * Variant covers 0x19c4 to 0x19c8, five fields in written order. The View group continues
         * at 0x19c9.
         */
        public static final int Variant_constraints = 0x19c4;

        public static final int Variant_region_heightLessThan = 0x19c5;

        public static final int Variant_region_heightMoreThan = 0x19c6;

        public static final int Variant_region_widthLessThan = 0x19c7;

        public static final int Variant_region_widthMoreThan = 0x19c8;

        /**
         * ViewBackgroundHelper takes 0x19ce to 0x19d0. It is written before View_, whose values
         * 0x19c9 to 0x19cd are lower, so once again the shorter group name is numbered first.
         */
        public static final int ViewBackgroundHelper_android_background = 0x19ce;

        public static final int ViewBackgroundHelper_backgroundTint = 0x19cf;

        public static final int ViewBackgroundHelper_backgroundTintMode = 0x19d0;

        /**
         * ViewPager2 has a single entry at 0x19d1, between ViewBackgroundHelper's last value,
         * 0x19d0, and ViewStubCompat's first, 0x19d2.
         */
        public static final int ViewPager2_android_orientation = 0x19d1;

        /**
         * ViewStubCompat numbers its three android_ fields id 0x19d2, layout 0x19d3 and inflatedId
         * 0x19d4. inflatedId is written second but holds the highest value.
         */
        public static final int ViewStubCompat_android_id = 0x19d2;

        public static final int ViewStubCompat_android_inflatedId = 0x19d4;

        public static final int ViewStubCompat_android_layout = 0x19d3;

        /**
         * View_ is written last among the View names but holds 0x19c9 to 0x19cd, the lowest of
         * them. By value the order is android_theme 0x19c9, android_focusable 0x19ca, paddingEnd
         * 0x19cb, paddingStart 0x19cc and theme 0x19cd.
         */
        public static final int View_android_focusable = 0x19ca;

        public static final int View_android_theme = 0x19c9;

        public static final int View_paddingEnd = 0x19cb;

        public static final int View_paddingStart = 0x19cc;

        /**
         * View_theme at 0x19cd and View_android_theme at 0x19c9 are separate entries 4 apart. Only
         * the android_ part tells them apart, and either compiles in a caller.
         */
        public static final int View_theme = 0x19cd;

        /**
         * XNumberProgressBar fills 0x19d5 to 0x19de, ten fields in written order. For example,
         * xnpb_text_size is 0x19d5 + 6 = 0x19db.
         */
        public static final int XNumberProgressBar_xnpb_current = 0x19d5;

        public static final int XNumberProgressBar_xnpb_max = 0x19d6;

        public static final int XNumberProgressBar_xnpb_reached_bar_height = 0x19d7;

        public static final int XNumberProgressBar_xnpb_reached_color = 0x19d8;

        public static final int XNumberProgressBar_xnpb_text_color = 0x19d9;

        public static final int XNumberProgressBar_xnpb_text_offset = 0x19da;

        public static final int XNumberProgressBar_xnpb_text_size = 0x19db;

        public static final int XNumberProgressBar_xnpb_text_visibility = 0x19dc;

        public static final int XNumberProgressBar_xnpb_unreached_bar_height = 0x19dd;

        public static final int XNumberProgressBar_xnpb_unreached_color = 0x19de;

        /**
         * The six item_ fields, 0x19df to 0x19e4, come last in both the listing and the numbering.
         */
        public static final int item_hideRightImage = 0x19df;

        public static final int item_leftImage = 0x19e0;

        public static final int item_leftText = 0x19e1;

        public static final int item_rightImage = 0x19e2;

        public static final int item_rightText = 0x19e3;

        /**
         * 0x19e4, or 6628, is the top attribute value. The view id holder starts one above it at
         * 0x19e5, so any new attribute entry placed above 0x19e4 would collide with btn_buy.
         */
        public static final int item_rightTextHint = 0x19e4;
    }

    /**
     * Style resource identifiers, which are integer constants for theme and
     * widget styles.
     *
     * Style values run without gaps from 0x1087 to 4979 (0x1373), which is 749 fields with no
     * repeats; up to 0x11f1 they are written in hex, from 4594 on in decimal. No value is shared
     * with a styleable field in this file, since those start at 0x18cc, and they
     * sit well above the string range, which ends at 3808, so the two groups never share a value.
     * A value added to either group must stay unique across both if any caller compares ids from
     * different groups.
     *
     * Every field is a compile-time constant, so the compiler copies its value into each class
     * that reads it. Changing a number here has no effect on a caller until that caller is
     * recompiled. Being constants also lets these fields serve as switch case labels and
     * annotation arguments.
     *
     * The nested class holds the style identifiers as static final int constants. The compiler
     * copies such constants into every class that reads them, so a changed value only reaches a
     * caller once that caller is recompiled. Other code will keep using the old number until then.
     */
    public static final class style {

        /**
         * AVLoadingIndicatorView at 0x1087, or 4231, is the lowest style value. From here to
         * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 0x10cb the values rise by
         * one per written field, except for one swapped pair. That section has 69 fields for
         * 0x10cb - 0x1087 + 1 = 69 numbers.
         */
        public static final int AVLoadingIndicatorView = 0x1087;

        public static final int AVLoadingIndicatorView_Large = 0x1088;

        /**
         * The three AVLoadingIndicatorView styles take 0x1087, 0x1088 and 0x1089 in written order,
         * the plain name first.
         */
        public static final int AVLoadingIndicatorView_Small = 0x1089;

        public static final int AlertDialog_AppCompat = 0x108a;

        public static final int AlertDialog_AppCompat_Light = 0x108b;

        /**
         * AndroidThemeColorAccentYellow at 0x108c, or 4236, is one of the names with no platform
         * prefix mixed into the run. It still takes the next number in sequence.
         */
        public static final int AndroidThemeColorAccentYellow = 0x108c;

        public static final int Animation_AppCompat_Dialog = 0x108d;

        public static final int Animation_AppCompat_DropDownUp = 0x108e;

        public static final int Animation_AppCompat_Tooltip = 0x108f;

        public static final int Animation_Design_BottomSheetDialog = 0x1090;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x1091;

        /**
         * AppBaseTheme is 0x1092 and AppTheme is 0x1093, adjacent values that refer to separate
         * styles. Swapping them compiles and silently picks the other style.
         */
        public static final int AppBaseTheme = 0x1092;

        public static final int AppTheme = 0x1093;

        public static final int Base_AlertDialog_AppCompat = 0x1094;

        public static final int Base_AlertDialog_AppCompat_Light = 0x1095;

        public static final int Base_Animation_AppCompat_Dialog = 0x1096;

        public static final int Base_Animation_AppCompat_DropDownUp = 0x1097;

        public static final int Base_Animation_AppCompat_Tooltip = 0x1098;

        /**
         * Base_CardView at 0x1099 is a different constant from CardView at 0x116d further down;
         * the two values are 0xd4, or 212, apart.
         */
        public static final int Base_CardView = 0x1099;

        /**
         * Base_DialogWindowTitleBackground_AppCompat is written before
         * Base_DialogWindowTitle_AppCompat but has the higher value, 0x109b against 0x109a. It is
         * the one pair in the opening hex section whose numbers run against the listing.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x109b;

        public static final int Base_DialogWindowTitle_AppCompat = 0x109a;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x109c;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x109d;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x109e;

        /**
         * The Base_TextAppearance_AppCompat styles begin here at 0x109f and continue without a
         * gap. The Widget variants end at 0x10cb.
         */
        public static final int Base_TextAppearance_AppCompat = 0x109f;

        public static final int Base_TextAppearance_AppCompat_Body1 = 0x10a0;

        public static final int Base_TextAppearance_AppCompat_Body2 = 0x10a1;

        public static final int Base_TextAppearance_AppCompat_Button = 0x10a2;

        public static final int Base_TextAppearance_AppCompat_Caption = 0x10a3;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x10a4;

        public static final int Base_TextAppearance_AppCompat_Display2 = 0x10a5;

        public static final int Base_TextAppearance_AppCompat_Display3 = 0x10a6;

        public static final int Base_TextAppearance_AppCompat_Display4 = 0x10a7;

        public static final int Base_TextAppearance_AppCompat_Headline = 0x10a8;

        public static final int Base_TextAppearance_AppCompat_Inverse = 0x10a9;

        public static final int Base_TextAppearance_AppCompat_Large = 0x10aa;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x10ab;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x10ac;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x10ad;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x10ae;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x10af;

        public static final int Base_TextAppearance_AppCompat_Menu = 0x10b0;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x10b1;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x10b2;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x10b3;

        public static final int Base_TextAppearance_AppCompat_Small = 0x10b4;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x10b5;

        public static final int Base_TextAppearance_AppCompat_Subhead = 0x10b6;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x10b7;

        public static final int Base_TextAppearance_AppCompat_Title = 0x10b8;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x10b9;

        /**
         * Base_TextAppearance_AppCompat_Tooltip at 0x10ba is 0x10ba - 0x1087 = 51 steps above the
         * first style, which puts it 52nd in the opening run.
         */
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x10ba;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x10bb;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x10bc;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x10bd;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x10be;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x10bf;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x10c0;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x10c1;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x10c2;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x10c3;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x10c4;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x10c5;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x10c6;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x10c7;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x10c8;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x10c9;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x10ca;

        /**
         * 0x10cb ends the section written with blank lines between fields. The next value, 0x10cc,
         * opens the compact block, so the counting carries straight over the change in layout.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x10cb;

        /**
         * From here the values cover 0x10cc through 0x11f1 without gaps: 294 numbers for the 294
         * fields, so each value appears exactly once. A value used twice would let two style names
         * resolve to the same style. A new entry therefore needs a number not already taken.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge=0x10cc;
        public static final int Base_TextAppearance_MaterialComponents_Button=0x10cd;
        public static final int Base_TextAppearance_MaterialComponents_Headline6=0x10ce;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x10cf;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x10d0;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x10d1;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x10d2;
        /**
         * Base_ThemeOverlay_AppCompat is written before the Base_Theme_ fields, yet its value,
         * 0x10f4, comes after all of theirs (0x10d3 to 0x10f3). The twelve Base_ThemeOverlay_
         * fields take 0x10f4 to 0x10ff in written order.
         */
        public static final int Base_ThemeOverlay_AppCompat=0x10f4;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x10f5;
        public static final int Base_ThemeOverlay_AppCompat_Dark=0x10f6;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x10f7;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=0x10f8;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x10f9;
        public static final int Base_ThemeOverlay_AppCompat_Light=0x10fa;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x10fb;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x10fc;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x10fd;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x10fe;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x10ff;
        /**
         * The Base_Theme_ fields start at 0x10d3, right after
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 0x10d2. There are 33 fields for
         * 0x10f3 - 0x10d3 + 1 = 33 numbers.
         */
        public static final int Base_Theme_AppCompat=0x10d3;
        public static final int Base_Theme_AppCompat_CompactMenu=0x10d4;
        public static final int Base_Theme_AppCompat_Dialog=0x10d5;
        /**
         * DialogWhenLarge at 0x10d9 is written before Dialog_Alert (0x10d6), Dialog_FixedSize
         * (0x10d7) and Dialog_MinWidth (0x10d8) but numbered after them. The same happens for the
         * Light, MaterialComponents and Light MaterialComponents DialogWhenLarge styles, at
         * 0x10e0, 0x10e9 and 0x10f3.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge=0x10d9;
        public static final int Base_Theme_AppCompat_Dialog_Alert=0x10d6;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x10d7;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x10d8;
        public static final int Base_Theme_AppCompat_Light=0x10da;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x10db;
        public static final int Base_Theme_AppCompat_Light_Dialog=0x10dc;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x10e0;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x10dd;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x10de;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x10df;
        public static final int Base_Theme_MaterialComponents=0x10e1;
        public static final int Base_Theme_MaterialComponents_Bridge=0x10e2;
        public static final int Base_Theme_MaterialComponents_CompactMenu=0x10e3;
        public static final int Base_Theme_MaterialComponents_Dialog=0x10e4;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x10e9;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x10e5;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x10e6;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x10e7;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x10e8;
        public static final int Base_Theme_MaterialComponents_Light=0x10ea;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=0x10eb;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x10ec;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x10ed;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=0x10ee;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x10f3;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x10ef;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x10f0;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x10f1;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x10f2;
        /**
         * Base_Translucent is written among the Base_T names but holds 0x116c. That is one above
         * Base_Widget_MaterialComponents_TextView (0x116b), the last Base_Widget_ value, and one
         * below CardView (0x116d).
         */
        public static final int Base_Translucent=0x116c;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x1109;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x110a;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x110b;
        /**
         * The V14 Theme styles take 0x1100 to 0x1108, starting right after
         * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog at 0x10ff. The three V14
         * ThemeOverlay styles written above them take the higher 0x1109 to 0x110b.
         */
        public static final int Base_V14_Theme_MaterialComponents=0x1100;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=0x1101;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=0x1102;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x1103;
        public static final int Base_V14_Theme_MaterialComponents_Light=0x1104;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x1105;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x1106;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x1107;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x1108;
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is written first among the V21 names but numbered
         * 0x1114, after the eight V21 Theme styles at 0x110c to 0x1113.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x1114;
        public static final int Base_V21_Theme_AppCompat=0x110c;
        public static final int Base_V21_Theme_AppCompat_Dialog=0x110d;
        public static final int Base_V21_Theme_AppCompat_Light=0x110e;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x110f;
        public static final int Base_V21_Theme_MaterialComponents=0x1110;
        public static final int Base_V21_Theme_MaterialComponents_Dialog=0x1111;
        public static final int Base_V21_Theme_MaterialComponents_Light=0x1112;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x1113;
        /**
         * The V22, V23, V26 and V28 styles fill 0x1115 to 0x111d in written order, two per version
         * except V26, which has three ending with its Toolbar widget at 0x111b.
         */
        public static final int Base_V22_Theme_AppCompat=0x1115;
        public static final int Base_V22_Theme_AppCompat_Light=0x1116;
        public static final int Base_V23_Theme_AppCompat=0x1117;
        public static final int Base_V23_Theme_AppCompat_Light=0x1118;
        public static final int Base_V26_Theme_AppCompat=0x1119;
        public static final int Base_V26_Theme_AppCompat_Light=0x111a;
        public static final int Base_V26_Widget_AppCompat_Toolbar=0x111b;
        public static final int Base_V28_Theme_AppCompat=0x111c;
        public static final int Base_V28_Theme_AppCompat_Light=0x111d;
        /**
         * For V7 the ThemeOverlay style is 0x1122. It comes after the four V7 Theme styles at
         * 0x111e to 0x1121 and before the three V7 widgets at 0x1123 to 0x1125.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x1122;
        public static final int Base_V7_Theme_AppCompat=0x111e;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x111f;
        public static final int Base_V7_Theme_AppCompat_Light=0x1120;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x1121;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x1123;
        public static final int Base_V7_Widget_AppCompat_EditText=0x1124;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x1125;
        /**
         * Base_Widget_AppCompat styles run from 0x1126 to
         * Base_Widget_AppCompat_Toolbar_Button_Navigation at 0x115f. Inside that run, only the
         * ButtonBar pair's values break from the written order.
         */
        public static final int Base_Widget_AppCompat_ActionBar=0x1126;
        public static final int Base_Widget_AppCompat_ActionBar_Solid=0x1127;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x1128;
        public static final int Base_Widget_AppCompat_ActionBar_TabText=0x1129;
        public static final int Base_Widget_AppCompat_ActionBar_TabView=0x112a;
        public static final int Base_Widget_AppCompat_ActionButton=0x112b;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x112c;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x112d;
        public static final int Base_Widget_AppCompat_ActionMode=0x112e;
        public static final int Base_Widget_AppCompat_ActivityChooserView=0x112f;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x1130;
        public static final int Base_Widget_AppCompat_Button=0x1131;
        /**
         * Base_Widget_AppCompat_ButtonBar at 0x1137 and its AlertDialog variant at 0x1138 are
         * written before the Button_ variants but numbered after them (0x1132 to 0x1136). The
         * pattern is the same one seen for DialogWhenLarge.
         */
        public static final int Base_Widget_AppCompat_ButtonBar=0x1137;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x1138;
        public static final int Base_Widget_AppCompat_Button_Borderless=0x1132;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x1133;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x1134;
        public static final int Base_Widget_AppCompat_Button_Colored=0x1135;
        public static final int Base_Widget_AppCompat_Button_Small=0x1136;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x1139;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x113a;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x113b;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x113c;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x113d;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x113e;
        public static final int Base_Widget_AppCompat_EditText=0x113f;
        public static final int Base_Widget_AppCompat_ImageButton=0x1140;
        public static final int Base_Widget_AppCompat_Light_ActionBar=0x1141;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x1142;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x1143;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x1144;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1145;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x1146;
        public static final int Base_Widget_AppCompat_Light_PopupMenu=0x1147;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x1148;
        public static final int Base_Widget_AppCompat_ListMenuView=0x1149;
        public static final int Base_Widget_AppCompat_ListPopupWindow=0x114a;
        public static final int Base_Widget_AppCompat_ListView=0x114b;
        public static final int Base_Widget_AppCompat_ListView_DropDown=0x114c;
        public static final int Base_Widget_AppCompat_ListView_Menu=0x114d;
        public static final int Base_Widget_AppCompat_PopupMenu=0x114e;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x114f;
        public static final int Base_Widget_AppCompat_PopupWindow=0x1150;
        public static final int Base_Widget_AppCompat_ProgressBar=0x1151;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x1152;
        public static final int Base_Widget_AppCompat_RatingBar=0x1153;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x1154;
        public static final int Base_Widget_AppCompat_RatingBar_Small=0x1155;
        public static final int Base_Widget_AppCompat_SearchView=0x1156;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x1157;
        public static final int Base_Widget_AppCompat_SeekBar=0x1158;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x1159;
        public static final int Base_Widget_AppCompat_Spinner=0x115a;
        public static final int Base_Widget_AppCompat_Spinner_Underlined=0x115b;
        public static final int Base_Widget_AppCompat_TextView=0x115c;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x115d;
        public static final int Base_Widget_AppCompat_Toolbar=0x115e;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x115f;
        /**
         * Base_Widget_Design_TabLayout at 0x1160 precedes the eleven
         * Base_Widget_MaterialComponents styles, which fill 0x1161 to 0x116b in written order.
         */
        public static final int Base_Widget_Design_TabLayout=0x1160;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x1161;
        public static final int Base_Widget_MaterialComponents_CheckedTextView=0x1162;
        public static final int Base_Widget_MaterialComponents_Chip=0x1163;
        public static final int Base_Widget_MaterialComponents_PopupMenu=0x1164;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x1165;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x1166;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x1167;
        public static final int Base_Widget_MaterialComponents_Slider=0x1168;
        public static final int Base_Widget_MaterialComponents_TextInputEditText=0x1169;
        public static final int Base_Widget_MaterialComponents_TextInputLayout=0x116a;
        public static final int Base_Widget_MaterialComponents_TextView=0x116b;
        /**
         * CardView, CardView_Dark and CardView_Light take 0x116d to 0x116f. They follow
         * Base_Translucent at 0x116c rather than the Base_Widget_ values that end at 0x116b.
         */
        public static final int CardView=0x116d;
        public static final int CardView_Dark=0x116e;
        public static final int CardView_Light=0x116f;
        /**
         * From Dislpay_View_Setting at 0x1170 to ListLineBgThemeRed at 0x1178 the nine styles take
         * consecutive numbers in written order. The names must be used exactly as spelled.
         */
        public static final int Dislpay_View_Setting=0x1170;
        public static final int EasyPermissions=0x1171;
        public static final int EasyPermissions_Transparent=0x1172;
        public static final int EmptyTheme=0x1173;
        public static final int FullScreenTheme=0x1174;
        public static final int HomePageLinearLayoutItem=0x1175;
        public static final int ListLineBgTheme=0x1176;
        public static final int ListLineBgThemeBlue=0x1177;
        public static final int ListLineBgThemeRed=0x1178;
        /**
         * The ten MaterialAlertDialog_MaterialComponents styles take 0x1179 to 0x1182 in written
         * order, each CenterStacked variant one above its plain form.
         */
        public static final int MaterialAlertDialog_MaterialComponents=0x1179;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x117a;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x117b;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x117c;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x117d;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x117e;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x117f;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x1180;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x1181;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x1182;
        /**
         * MyDialogStyle at 0x1183 is followed by the PageMainBg styles at 0x1184 to 0x1186 and the
         * eight PageTopTitle styles at 0x1187 to 0x118e, all in written order.
         */
        public static final int MyDialogStyle=0x1183;
        public static final int PageMainBgTheme=0x1184;
        public static final int PageMainBgThemeBlue=0x1185;
        public static final int PageMainBgThemeRed=0x1186;
        public static final int PageTopTitleImageViewTheme=0x1187;
        public static final int PageTopTitleImageViewThemeBlack=0x1188;
        public static final int PageTopTitleLayoutTheme=0x1189;
        public static final int PageTopTitleLayoutThemeBlack=0x118a;
        public static final int PageTopTitleLayoutThemeBlue=0x118b;
        public static final int PageTopTitleLayoutThemeRed=0x118c;
        public static final int PageTopTitleSegmentTheme=0x118d;
        public static final int PageTopTitleSegmentThemeBlue=0x118e;
        /**
         * The fourteen Platform_ styles fill 0x118f to 0x119c in written order. The RAppTheme
         * group then starts at 0x119d.
         */
        public static final int Platform_AppCompat=0x118f;
        public static final int Platform_AppCompat_Light=0x1190;
        public static final int Platform_MaterialComponents=0x1191;
        public static final int Platform_MaterialComponents_Dialog=0x1192;
        public static final int Platform_MaterialComponents_Light=0x1193;
        public static final int Platform_MaterialComponents_Light_Dialog=0x1194;
        public static final int Platform_ThemeOverlay_AppCompat=0x1195;
        public static final int Platform_ThemeOverlay_AppCompat_Dark=0x1196;
        public static final int Platform_ThemeOverlay_AppCompat_Light=0x1197;
        public static final int Platform_V21_AppCompat=0x1198;
        public static final int Platform_V21_AppCompat_Light=0x1199;
        public static final int Platform_V25_AppCompat=0x119a;
        public static final int Platform_V25_AppCompat_Light=0x119b;
        public static final int Platform_Widget_AppCompat_Spinner=0x119c;
        /**
         * RAppTheme 0x119d, RFullScreenTheme 0x119e and RTranslateBarTheme 0x119f are separate
         * constants from AppTheme 0x1093, FullScreenTheme 0x1174 and TranslateBarTheme 4772. Only
         * the leading R tells each pair apart.
         */
        public static final int RAppTheme=0x119d;
        public static final int RFullScreenTheme=0x119e;
        public static final int RTranslateBarTheme=0x119f;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x11a0;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x11a1;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x11a2;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x11a3;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x11a4;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x11a5;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x11a6;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x11a7;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x11a8;
        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is written before the Search_DropDown
         * styles but holds 0x11ae, the highest RtlOverlay value. The five Search_DropDown styles
         * take 0x11a9 to 0x11ad.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x11ae;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x11a9;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x11aa;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x11ab;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x11ac;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x11ad;
        /**
         * The two RtlUnderlay styles take 0x11af and 0x11b0 and close the Rtl names, just before
         * the ShapeAppearance values begin at 0x11b1.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x11af;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x11b0;
        /**
         * ShapeAppearanceOverlay styles are written before the ShapeAppearance_ ones but numbered
         * after them. The fifteen overlays fill 0x11b7 to 0x11c5, while the six ShapeAppearance_
         * styles take 0x11b1 to 0x11b6.
         */
        public static final int ShapeAppearanceOverlay=0x11b7;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x11b8;
        public static final int ShapeAppearanceOverlay_BottomRightCut=0x11b9;
        public static final int ShapeAppearanceOverlay_Cut=0x11ba;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x11bb;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x11bc;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x11bd;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x11be;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x11bf;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x11c0;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x11c1;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x11c2;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x11c3;
        public static final int ShapeAppearanceOverlay_TopLeftCut=0x11c4;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x11c5;
        public static final int ShapeAppearance_MaterialComponents=0x11b1;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x11b2;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x11b3;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x11b4;
        public static final int ShapeAppearance_MaterialComponents_Test=0x11b5;
        public static final int ShapeAppearance_MaterialComponents_Tooltip=0x11b6;
        /**
         * SlideInOut at 0x11c6 and SplashTheme at 0x11c7 sit between the last
         * ShapeAppearanceOverlay value, 0x11c5, and the Test_ styles starting at 0x11c8.
         */
        public static final int SlideInOut=0x11c6;
        public static final int SplashTheme=0x11c7;
        /**
         * The six TestStyle and TestTheme styles are written before the Test_ styles but hold
         * 0x11cd to 0x11d2. The five Test_ styles take the lower 0x11c8 to 0x11cc.
         */
        public static final int TestStyleWithLineHeight=0x11cd;
        public static final int TestStyleWithLineHeightAppearance=0x11ce;
        public static final int TestStyleWithThemeLineHeightAttribute=0x11cf;
        public static final int TestStyleWithoutLineHeight=0x11d0;
        public static final int TestThemeWithLineHeight=0x11d1;
        public static final int TestThemeWithLineHeightDisabled=0x11d2;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x11c8;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x11c9;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x11ca;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x11cb;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x11cc;
        /**
         * TextAppearance_AppCompat at 0x11d3 starts the run that carries on past the switch to
         * decimal. Counting on from 0x11d3 by one per field reaches 0x11f1 and then 4594, which is
         * 0x11f2.
         */
        public static final int TextAppearance_AppCompat=0x11d3;
        public static final int TextAppearance_AppCompat_Body1=0x11d4;
        public static final int TextAppearance_AppCompat_Body2=0x11d5;
        public static final int TextAppearance_AppCompat_Button=0x11d6;
        public static final int TextAppearance_AppCompat_Caption=0x11d7;
        public static final int TextAppearance_AppCompat_Display1=0x11d8;
        public static final int TextAppearance_AppCompat_Display2=0x11d9;
        public static final int TextAppearance_AppCompat_Display3=0x11da;
        public static final int TextAppearance_AppCompat_Display4=0x11db;
        public static final int TextAppearance_AppCompat_Headline=0x11dc;
        public static final int TextAppearance_AppCompat_Inverse=0x11dd;
        public static final int TextAppearance_AppCompat_Large=0x11de;
        public static final int TextAppearance_AppCompat_Large_Inverse=0x11df;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x11e0;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x11e1;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x11e2;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x11e3;
        public static final int TextAppearance_AppCompat_Medium=0x11e4;
        public static final int TextAppearance_AppCompat_Medium_Inverse=0x11e5;
        public static final int TextAppearance_AppCompat_Menu=0x11e6;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x11e7;
        public static final int TextAppearance_AppCompat_SearchResult_Title=0x11e8;
        public static final int TextAppearance_AppCompat_Small=0x11e9;
        public static final int TextAppearance_AppCompat_Small_Inverse=0x11ea;
        public static final int TextAppearance_AppCompat_Subhead=0x11eb;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=0x11ec;
        public static final int TextAppearance_AppCompat_Title=0x11ed;
        public static final int TextAppearance_AppCompat_Title_Inverse=0x11ee;
        public static final int TextAppearance_AppCompat_Tooltip=0x11ef;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x11f0;
        /**
         * This is the highest hex value in the class. Until now the numbers have formed one
         * unbroken run from 0x1087, and the next value, 0x11f2, is 4594 on the first decimal entry
         * below.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x11f1;
        /**
         * The values run from 4594 here to 4883 at the end of the run, with no gaps and no repeats.
         * There are 290 constants for 290 numbers. A new or renumbered entry must stay unique, or
         * two styles would resolve to the same identifier.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4594;
        /**
         * 4595 is 0x11f3. From here the decimal values keep the same one-per-field step that the
         * hex values had.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=4595;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=4596;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=4597;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=4598;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=4599;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=4600;
        public static final int TextAppearance_AppCompat_Widget_Button=4601;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=4602;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=4603;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=4604;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=4605;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=4606;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=4607;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=4608;
        public static final int TextAppearance_AppCompat_Widget_Switch=4609;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=4610;
        /**
         * The five Compat_Notification text styles take 4611 to 4615, and the eleven Design text
         * styles follow at 4616 to 4626.
         */
        public static final int TextAppearance_Compat_Notification=4611;
        public static final int TextAppearance_Compat_Notification_Info=4612;
        public static final int TextAppearance_Compat_Notification_Line2=4613;
        public static final int TextAppearance_Compat_Notification_Time=4614;
        public static final int TextAppearance_Compat_Notification_Title=4615;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=4616;
        public static final int TextAppearance_Design_Counter=4617;
        public static final int TextAppearance_Design_Counter_Overflow=4618;
        public static final int TextAppearance_Design_Error=4619;
        public static final int TextAppearance_Design_HelperText=4620;
        public static final int TextAppearance_Design_Hint=4621;
        public static final int TextAppearance_Design_Placeholder=4622;
        public static final int TextAppearance_Design_Prefix=4623;
        public static final int TextAppearance_Design_Snackbar_Message=4624;
        public static final int TextAppearance_Design_Suffix=4625;
        public static final int TextAppearance_Design_Tab=4626;
        /**
         * The sixteen TextAppearance_MaterialComponents styles run 4627 to 4642 in written order.
         * For example, Headline6 is 4627 + 11 = 4638.
         */
        public static final int TextAppearance_MaterialComponents_Badge=4627;
        public static final int TextAppearance_MaterialComponents_Body1=4628;
        public static final int TextAppearance_MaterialComponents_Body2=4629;
        public static final int TextAppearance_MaterialComponents_Button=4630;
        public static final int TextAppearance_MaterialComponents_Caption=4631;
        public static final int TextAppearance_MaterialComponents_Chip=4632;
        public static final int TextAppearance_MaterialComponents_Headline1=4633;
        public static final int TextAppearance_MaterialComponents_Headline2=4634;
        public static final int TextAppearance_MaterialComponents_Headline3=4635;
        public static final int TextAppearance_MaterialComponents_Headline4=4636;
        public static final int TextAppearance_MaterialComponents_Headline5=4637;
        public static final int TextAppearance_MaterialComponents_Headline6=4638;
        public static final int TextAppearance_MaterialComponents_Overline=4639;
        public static final int TextAppearance_MaterialComponents_Subtitle1=4640;
        public static final int TextAppearance_MaterialComponents_Subtitle2=4641;
        public static final int TextAppearance_MaterialComponents_Tooltip=4642;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4643;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4644;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=4645;
        /**
         * Theme_App at 4646, or 0x1226, comes before every Theme_AppCompat style. Theme_AppCompat
         * itself is one above at 4647.
         */
        public static final int Theme_App=4646;
        public static final int Theme_AppCompat=4647;
        public static final int Theme_AppCompat_CompactMenu=4648;
        public static final int Theme_AppCompat_DayNight=4649;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=4650;
        public static final int Theme_AppCompat_DayNight_Dialog=4651;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is 4654, numbered after Dialog_Alert 4652 and
         * Dialog_MinWidth 4653 although it is written before them. The same holds for the
         * DialogWhenLarge styles at 4659, 4666, 4692, 4703 and 4718.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=4654;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=4652;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=4653;
        public static final int Theme_AppCompat_DayNight_NoActionBar=4655;
        public static final int Theme_AppCompat_Dialog=4656;
        public static final int Theme_AppCompat_DialogWhenLarge=4659;
        public static final int Theme_AppCompat_Dialog_Alert=4657;
        public static final int Theme_AppCompat_Dialog_MinWidth=4658;
        public static final int Theme_AppCompat_Empty=4660;
        public static final int Theme_AppCompat_Light=4661;
        public static final int Theme_AppCompat_Light_DarkActionBar=4662;
        public static final int Theme_AppCompat_Light_Dialog=4663;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=4666;
        public static final int Theme_AppCompat_Light_Dialog_Alert=4664;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=4665;
        public static final int Theme_AppCompat_Light_NoActionBar=4667;
        public static final int Theme_AppCompat_NoActionBar=4668;
        public static final int Theme_Design=4669;
        public static final int Theme_Design_BottomSheetDialog=4670;
        public static final int Theme_Design_Light=4671;
        public static final int Theme_Design_Light_BottomSheetDialog=4672;
        public static final int Theme_Design_Light_NoActionBar=4673;
        public static final int Theme_Design_NoActionBar=4674;
        public static final int Theme_MaterialComponents=4675;
        public static final int Theme_MaterialComponents_BottomSheetDialog=4676;
        public static final int Theme_MaterialComponents_Bridge=4677;
        public static final int Theme_MaterialComponents_CompactMenu=4678;
        public static final int Theme_MaterialComponents_DayNight=4679;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=4680;
        public static final int Theme_MaterialComponents_DayNight_Bridge=4681;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=4682;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=4683;
        public static final int Theme_MaterialComponents_DayNight_Dialog=4684;
        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge is 4692, one above
         * Dialog_MinWidth_Bridge at 4691. The eight DayNight Dialog variants below it take 4684 to
         * 4691.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=4692;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=4685;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=4686;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=4687;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=4688;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=4689;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=4690;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=4691;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=4693;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=4694;
        public static final int Theme_MaterialComponents_Dialog=4695;
        public static final int Theme_MaterialComponents_DialogWhenLarge=4703;
        public static final int Theme_MaterialComponents_Dialog_Alert=4696;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=4697;
        public static final int Theme_MaterialComponents_Dialog_Bridge=4698;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=4699;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=4700;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=4701;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=4702;
        public static final int Theme_MaterialComponents_Light=4704;
        public static final int Theme_MaterialComponents_Light_BarSize=4705;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=4706;
        public static final int Theme_MaterialComponents_Light_Bridge=4707;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=4708;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=4709;
        public static final int Theme_MaterialComponents_Light_Dialog=4710;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=4718;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=4711;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=4712;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=4713;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=4714;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=4715;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=4716;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=4717;
        public static final int Theme_MaterialComponents_Light_LargeTouch=4719;
        public static final int Theme_MaterialComponents_Light_NoActionBar=4720;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=4721;
        public static final int Theme_MaterialComponents_NoActionBar=4722;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=4723;
        /**
         * ThemeOverlay_AppCompat at 4724 is written after the Theme_ styles, matching its value.
         * This differs from the hex section, where Base_ThemeOverlay_ was written before
         * Base_Theme_ but numbered after it.
         */
        public static final int ThemeOverlay_AppCompat=4724;
        public static final int ThemeOverlay_AppCompat_ActionBar=4725;
        public static final int ThemeOverlay_AppCompat_Dark=4726;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=4727;
        public static final int ThemeOverlay_AppCompat_DayNight=4728;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=4729;
        public static final int ThemeOverlay_AppCompat_Dialog=4730;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=4731;
        public static final int ThemeOverlay_AppCompat_Light=4732;
        public static final int ThemeOverlay_Design_TextInputEditText=4733;
        public static final int ThemeOverlay_MaterialComponents=4734;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=4735;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=4736;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=4737;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=4738;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=4739;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=4740;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=4741;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=4742;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=4743;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=4744;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=4745;
        public static final int ThemeOverlay_MaterialComponents_Dark=4746;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=4747;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=4748;
        public static final int ThemeOverlay_MaterialComponents_Dialog=4749;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=4750;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=4751;
        public static final int ThemeOverlay_MaterialComponents_Light=4752;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=4753;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=4754;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=4755;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=4756;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=4757;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=4758;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=4759;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=4760;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=4761;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=4762;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=4763;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=4764;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=4765;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=4766;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=4767;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4768;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=4769;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=4770;
        /**
         * ThemeOverlayColorAccentRed at 4771 comes right after the last
         * ThemeOverlay_MaterialComponents style, 4770. TranslateBarTheme at 4772 then sits before
         * the Widget_ styles start at 4773.
         */
        public static final int ThemeOverlayColorAccentRed=4771;
        public static final int TranslateBarTheme=4772;
        public static final int Widget_AppCompat_ActionBar=4773;
        public static final int Widget_AppCompat_ActionBar_Solid=4774;
        public static final int Widget_AppCompat_ActionBar_TabBar=4775;
        public static final int Widget_AppCompat_ActionBar_TabText=4776;
        public static final int Widget_AppCompat_ActionBar_TabView=4777;
        public static final int Widget_AppCompat_ActionButton=4778;
        public static final int Widget_AppCompat_ActionButton_CloseMode=4779;
        public static final int Widget_AppCompat_ActionButton_Overflow=4780;
        public static final int Widget_AppCompat_ActionMode=4781;
        public static final int Widget_AppCompat_ActivityChooserView=4782;
        public static final int Widget_AppCompat_AutoCompleteTextView=4783;
        public static final int Widget_AppCompat_Button=4784;
        /**
         * Widget_AppCompat_ButtonBar at 4790 and its AlertDialog variant at 4791 are written
         * before the Button_ variants but numbered after them (4785 to 4789), as with the Base_
         * pair at 0x1137 and 0x1138.
         */
        public static final int Widget_AppCompat_ButtonBar=4790;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=4791;
        public static final int Widget_AppCompat_Button_Borderless=4785;
        public static final int Widget_AppCompat_Button_Borderless_Colored=4786;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=4787;
        public static final int Widget_AppCompat_Button_Colored=4788;
        public static final int Widget_AppCompat_Button_Small=4789;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=4792;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=4793;
        public static final int Widget_AppCompat_CompoundButton_Switch=4794;
        public static final int Widget_AppCompat_DrawerArrowToggle=4795;
        public static final int Widget_AppCompat_DropDownItem_Spinner=4796;
        public static final int Widget_AppCompat_EditText=4797;
        public static final int Widget_AppCompat_ImageButton=4798;
        public static final int Widget_AppCompat_Light_ActionBar=4799;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=4800;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=4801;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=4802;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=4803;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=4804;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=4805;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=4806;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=4807;
        public static final int Widget_AppCompat_Light_ActionButton=4808;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=4809;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=4810;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=4811;
        public static final int Widget_AppCompat_Light_ActivityChooserView=4812;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=4813;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=4814;
        public static final int Widget_AppCompat_Light_ListPopupWindow=4815;
        public static final int Widget_AppCompat_Light_ListView_DropDown=4816;
        public static final int Widget_AppCompat_Light_PopupMenu=4817;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=4818;
        public static final int Widget_AppCompat_Light_SearchView=4819;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=4820;
        public static final int Widget_AppCompat_ListMenuView=4821;
        public static final int Widget_AppCompat_ListPopupWindow=4822;
        public static final int Widget_AppCompat_ListView=4823;
        public static final int Widget_AppCompat_ListView_DropDown=4824;
        public static final int Widget_AppCompat_ListView_Menu=4825;
        public static final int Widget_AppCompat_PopupMenu=4826;
        public static final int Widget_AppCompat_PopupMenu_Overflow=4827;
        public static final int Widget_AppCompat_PopupWindow=4828;
        public static final int Widget_AppCompat_ProgressBar=4829;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=4830;
        public static final int Widget_AppCompat_RatingBar=4831;
        public static final int Widget_AppCompat_RatingBar_Indicator=4832;
        public static final int Widget_AppCompat_RatingBar_Small=4833;
        public static final int Widget_AppCompat_SearchView=4834;
        public static final int Widget_AppCompat_SearchView_ActionBar=4835;
        public static final int Widget_AppCompat_SeekBar=4836;
        public static final int Widget_AppCompat_SeekBar_Discrete=4837;
        public static final int Widget_AppCompat_Spinner=4838;
        public static final int Widget_AppCompat_Spinner_DropDown=4839;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=4840;
        public static final int Widget_AppCompat_Spinner_Underlined=4841;
        public static final int Widget_AppCompat_TextView=4842;
        public static final int Widget_AppCompat_TextView_SpinnerItem=4843;
        public static final int Widget_AppCompat_Toolbar=4844;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=4845;
        /**
         * The two Widget_Compat styles take 4846 and 4847. The eleven Widget_Design styles follow
         * at 4848 to 4858.
         */
        public static final int Widget_Compat_NotificationActionContainer=4846;
        public static final int Widget_Compat_NotificationActionText=4847;
        public static final int Widget_Design_AppBarLayout=4848;
        public static final int Widget_Design_BottomNavigationView=4849;
        public static final int Widget_Design_BottomSheet_Modal=4850;
        public static final int Widget_Design_CollapsingToolbar=4851;
        public static final int Widget_Design_FloatingActionButton=4852;
        public static final int Widget_Design_NavigationView=4853;
        public static final int Widget_Design_ScrimInsetsFrameLayout=4854;
        public static final int Widget_Design_Snackbar=4855;
        public static final int Widget_Design_TabLayout=4856;
        public static final int Widget_Design_TextInputEditText=4857;
        public static final int Widget_Design_TextInputLayout=4858;
        /**
         * The Widget_MaterialComponents styles start here at 4859 and continue to
         * Widget_MaterialComponents_Tooltip at 4954. Each numeric step matches one written field,
         * apart from the MaterialCalendar DayTextView case further down.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary=4859;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=4860;
        public static final int Widget_MaterialComponents_ActionBar_Solid=4861;
        public static final int Widget_MaterialComponents_ActionBar_Surface=4862;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=4863;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=4864;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=4865;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=4866;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=4867;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=4868;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=4869;
        public static final int Widget_MaterialComponents_Badge=4870;
        public static final int Widget_MaterialComponents_BottomAppBar=4871;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=4872;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=4873;
        public static final int Widget_MaterialComponents_BottomNavigationView=4874;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=4875;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=4876;
        public static final int Widget_MaterialComponents_BottomSheet=4877;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=4878;
        public static final int Widget_MaterialComponents_Button=4879;
        public static final int Widget_MaterialComponents_Button_Icon=4880;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=4881;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=4882;
        /**
         * This value, 4883, closes the run that began at 4594. Any constant appended after it
         * must not reuse a number from that range.
         */
        public static final int Widget_MaterialComponents_Button_TextButton=4883;
        /**
         * This style has 4884, one above the 4883 just before it. From here to 4907 each line adds
         * exactly one.
         */
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4884;
        /**
         * Each Widget_MaterialComponents_Button_TextButton variant is one above the last.
         * Dialog_Flush is 4885, Dialog_Icon 4886, Icon 4887 and Snackbar 4888.
         */
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 4885;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4886;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4887;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 4888;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4889;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4890;
        public static final int Widget_MaterialComponents_CardView = 4891;
        public static final int Widget_MaterialComponents_CheckedTextView = 4892;
        public static final int Widget_MaterialComponents_Chip_Action = 4893;
        public static final int Widget_MaterialComponents_Chip_Choice = 4894;
        public static final int Widget_MaterialComponents_Chip_Entry = 4895;
        public static final int Widget_MaterialComponents_Chip_Filter = 4896;
        /**
         * Widget_MaterialComponents_ChipGroup at 4897 is written after Chip_Filter at 4896 and
         * numbered after it as well. The listing and the numbers agree here.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 4897;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4898;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4899;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 4900;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4901;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4902;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4903;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4904;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4905;
        public static final int Widget_MaterialComponents_MaterialCalendar = 4906;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4907;
        /**
         * MaterialCalendar_DayTextView is written before the Day_ variants but holds 4911.
         * Day_Invalid, Day_Selected and Day_Today take 4908 to 4910, right after
         * MaterialCalendar_Day at 4907.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4911;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4908;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4909;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4910;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4912;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4913;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4914;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4915;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4916;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4917;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4918;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4919;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4920;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4921;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4922;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4923;
        public static final int Widget_MaterialComponents_NavigationView = 4924;
        public static final int Widget_MaterialComponents_PopupMenu = 4925;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4926;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4927;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4928;
        public static final int Widget_MaterialComponents_ShapeableImageView = 4929;
        public static final int Widget_MaterialComponents_Slider = 4930;
        public static final int Widget_MaterialComponents_Snackbar = 4931;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4932;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 4933;
        public static final int Widget_MaterialComponents_TabLayout = 4934;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4935;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4936;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4937;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4938;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4939;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4940;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4941;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4942;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4943;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4944;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4945;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4946;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4947;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4948;
        public static final int Widget_MaterialComponents_TextView = 4949;
        public static final int Widget_MaterialComponents_Toolbar = 4950;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4951;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4952;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4953;
        public static final int Widget_MaterialComponents_Tooltip = 4954;
        public static final int Widget_Support_CoordinatorLayout = 4955;
        /**
         * The four XUpdate styles take 4956 to 4959. They come after
         * Widget_Support_CoordinatorLayout at 4955 and before the lowercase names.
         */
        public static final int XUpdate_Dialog = 4956;
        public static final int XUpdate_DialogTheme = 4957;
        public static final int XUpdate_Fragment_Dialog = 4958;
        public static final int XUpdate_ProgressBar_Red = 4959;
        /**
         * The twenty lowercase style names run from btn_blue at 4960 to
         * umsLoadingDialogTransparentBGStyle at 4979 in written order: 4979 - 4960 + 1 = 20.
         */
        public static final int btn_blue = 4960;
        public static final int btn_circle = 4961;
        public static final int cb_plate_color = 4962;
        public static final int chinaums_scrollbar_style = 4963;
        public static final int common_actionSheetAnimation = 4964;
        public static final int common_animationPop = 4965;
        public static final int common_checbox = 4966;
        public static final int common_tab = 4967;
        public static final int dialog_common = 4968;
        public static final int dialog_selector = 4969;
        public static final int formBackground = 4970;
        public static final int formTextView = 4971;
        public static final int formWidget = 4972;
        public static final int lineBetweenWidget = 4973;
        public static final int line_grey = 4974;
        public static final int line_white = 4975;
        public static final int myTransparent = 4976;
        public static final int tv_plate_rect = 4977;
        public static final int umsDialogStyle = 4978;
        /**
         * 4979, or 0x1373, is the top style value. The attribute range starts at 0x18cc, 1369
         * numbers higher, so adding styles above 4979 stays clear of it only while they remain
         * below 0x18cc.
         */
        public static final int umsLoadingDialogTransparentBGStyle = 4979;
    }

    /**
     * Holds 243 fields numbered 3566 to 3808, which is 0xdee to 0xee0. Each field is one above the
     * field written before it, so here the listing and the numbers match exactly. They are the
     * lowest values in the class; the style range starts 423 above 3808, at 4231.
     */
    public static final class string {
        /**
         * Set_free_password_threshold_success takes the first string value, 3566, because its
         * capital S sorts before the lowercase names that follow.
         */
        public static final int Set_free_password_threshold_success = 3566;
        /**
         * The abc_ strings fill 3567 to 3593, 27 fields in written order. action_settings follows
         * at 3594.
         */
        public static final int abc_action_bar_home_description = 3567;
        public static final int abc_action_bar_up_description = 3568;
        public static final int abc_action_menu_overflow_description = 3569;
        public static final int abc_action_mode_done = 3570;
        public static final int abc_activity_chooser_view_see_all = 3571;
        public static final int abc_activitychooserview_choose_application = 3572;
        public static final int abc_capital_off = 3573;
        public static final int abc_capital_on = 3574;
        public static final int abc_menu_alt_shortcut_label = 3575;
        public static final int abc_menu_ctrl_shortcut_label = 3576;
        public static final int abc_menu_delete_shortcut_label = 3577;
        public static final int abc_menu_enter_shortcut_label = 3578;
        public static final int abc_menu_function_shortcut_label = 3579;
        public static final int abc_menu_meta_shortcut_label = 3580;
        public static final int abc_menu_shift_shortcut_label = 3581;
        public static final int abc_menu_space_shortcut_label = 3582;
        public static final int abc_menu_sym_shortcut_label = 3583;
        public static final int abc_prepend_shortcut_label = 3584;
        public static final int abc_search_hint = 3585;
        public static final int abc_searchview_description_clear = 3586;
        public static final int abc_searchview_description_query = 3587;
        public static final int abc_searchview_description_search = 3588;
        public static final int abc_searchview_description_submit = 3589;
        public static final int abc_searchview_description_voice = 3590;
        public static final int abc_shareactionprovider_share_with = 3591;
        public static final int abc_shareactionprovider_share_with_application = 3592;
        public static final int abc_toolbar_collapse_description = 3593;
        public static final int action_settings = 3594;
        /**
         * The agc_ strings run 3595 to 3635, 41 fields for 3635 - 3595 + 1 = 41 numbers. A caller
         * must use each long name exactly as written; a misspelling fails to compile rather than
         * reading another number.
         */
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 3595;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 3596;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 3597;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 3598;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 3599;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 3600;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 3601;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 3602;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 3603;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 3604;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 3605;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 3606;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 3607;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 3608;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 3609;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 3610;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 3611;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 3612;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 3613;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 3614;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 3615;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 3616;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 3617;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 3618;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 3619;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 3620;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 3621;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 3622;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 3623;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 3624;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 3625;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 3626;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 3627;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 3628;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 3629;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 3630;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 3631;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 3632;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 3633;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 3634;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 3635;
        /**
         * app_name is 3636, the first value after the agc_ run. It takes the next number in the
         * one-per-field sequence.
         */
        public static final int app_name = 3636;
        public static final int appbar_scrolling_view_behavior = 3637;
        public static final int back_main = 3638;
        public static final int bank_of_card = 3639;
        public static final int banner_adapter_null_error = 3640;
        public static final int banner_adapter_use_error = 3641;
        public static final int black_plate = 3642;
        public static final int blue_plate = 3643;
        public static final int bottom_sheet_behavior = 3644;
        public static final int brokerage = 3645;
        /**
         * The four brvah_ strings take 3646 to 3649 in written order: load_complete, load_end,
         * load_failed, then loading.
         */
        public static final int brvah_load_complete = 3646;
        public static final int brvah_load_end = 3647;
        public static final int brvah_load_failed = 3648;
        public static final int brvah_loading = 3649;
        public static final int call_ums_support = 3650;
        public static final int cancel = 3651;
        public static final int cancel_coupon = 3652;
        public static final int card_title = 3653;
        public static final int character_counter_content_description = 3654;
        public static final int character_counter_overflowed_content_description = 3655;
        public static final int character_counter_pattern = 3656;
        public static final int check_response_error = 3657;
        public static final int chip_text = 3658;
        public static final int clear_text_end_icon_content_description = 3659;
        public static final int code_count_down_remind_end = 3660;
        public static final int code_count_down_remind_start = 3661;
        public static final int code_count_down_update_toast_more = 3662;
        public static final int comunication_error = 3663;
        public static final int condition_all = 3664;
        public static final int confirm = 3665;
        public static final int confirm_cancel_input_password = 3666;
        public static final int confirm_keep_input_password = 3667;
        public static final int confirm_pay = 3668;
        public static final int confirm_to_pay = 3669;
        public static final int connect_error = 3670;
        public static final int connect_internet = 3671;
        public static final int connect_internet_special = 3672;
        public static final int connect_timeout = 3673;
        public static final int coupon_amount_txt = 3674;
        public static final int coupon_tab_title_enable = 3675;
        public static final int coupon_tab_title_expired = 3676;
        public static final int coupon_tab_title_used = 3677;
        public static final int default_pay_type = 3678;
        public static final int device_default_name = 3679;
        public static final int device_item_default_time = 3680;
        public static final int device_other = 3681;
        public static final int device_running = 3682;
        public static final int download_seed_first = 3683;
        public static final int empty_response = 3684;
        public static final int enter_scancode_web_page_title = 3685;
        /**
         * The thirteen err_ strings run 3686 to 3698. err_ok at 3690 is a string constant like the
         * others and carries no special numeric meaning in this class.
         */
        public static final int err_auth_dented = 3686;
        public static final int err_ban = 3687;
        public static final int err_client_uninstall = 3688;
        public static final int err_comm = 3689;
        public static final int err_ok = 3690;
        public static final int err_order_duplicate = 3691;
        public static final int err_order_process = 3692;
        public static final int err_param = 3693;
        public static final int err_pay_fail = 3694;
        public static final int err_sent_fail = 3695;
        public static final int err_unknow = 3696;
        public static final int err_unsupport = 3697;
        public static final int err_user_cancel = 3698;
        public static final int error_icon_content_description = 3699;
        public static final int exit = 3700;
        public static final int exposed_dropdown_menu_content_description = 3701;
        public static final int fab_transformation_scrim_behavior = 3702;
        public static final int fab_transformation_sheet_behavior = 3703;
        public static final int findNewVersion = 3704;
        public static final int findNewVersion_must = 3705;
        public static final int forget_pwd = 3706;
        public static final int format_count_down = 3707;
        public static final int format_full_screen_paycode = 3708;
        public static final int format_num_coupon = 3709;
        public static final int format_password_less_amt = 3710;
        public static final int give_up_pay = 3711;
        public static final int give_up_pay_title = 3712;
        public static final int giveup = 3713;
        public static final int go_now = 3714;
        public static final int green_plate = 3715;
        public static final int help_pay = 3716;
        public static final int hide_bottom_view_on_scroll_behavior = 3717;
        /**
         * The hms_ strings fill 3718 to 3743, 26 fields in written order. home_page_bind_card
         * continues at 3744.
         */
        public static final int hms_abort = 3718;
        public static final int hms_abort_message = 3719;
        public static final int hms_bindfaildlg_message = 3720;
        public static final int hms_bindfaildlg_title = 3721;
        public static final int hms_cancel = 3722;
        public static final int hms_check_failure = 3723;
        public static final int hms_checking = 3724;
        public static final int hms_confirm = 3725;
        public static final int hms_download_failure = 3726;
        public static final int hms_download_no_space = 3727;
        public static final int hms_download_retry = 3728;
        public static final int hms_downloading_loading = 3729;
        public static final int hms_install = 3730;
        public static final int hms_install_message = 3731;
        public static final int hms_is_spoof = 3732;
        public static final int hms_push_channel = 3733;
        public static final int hms_push_google = 3734;
        public static final int hms_push_vmall = 3735;
        public static final int hms_retry = 3736;
        public static final int hms_spoof_hints = 3737;
        public static final int hms_update = 3738;
        public static final int hms_update_continue = 3739;
        public static final int hms_update_message = 3740;
        public static final int hms_update_message_new = 3741;
        public static final int hms_update_nettype = 3742;
        public static final int hms_update_title = 3743;
        public static final int home_page_bind_card = 3744;
        public static final int home_page_detail = 3745;
        public static final int home_page_devices = 3746;
        public static final int home_tab_pay = 3747;
        public static final int home_tab_vehicle = 3748;
        public static final int icon_content_description = 3749;
        public static final int indicator_color_error = 3750;
        public static final int indicator_null_error = 3751;
        public static final int innerconfig_error = 3752;
        public static final int input_number_az = 3753;
        public static final int input_password = 3754;
        public static final int input_username = 3755;
        public static final int install_tile = 3756;
        public static final int item_view_role_description = 3757;
        /**
         * The four jg_channel_name_ strings take 3758 to 3761. Their written order (default, high,
         * low, min) is alphabetical and fixes their numbers.
         */
        public static final int jg_channel_name_p_default = 3758;
        public static final int jg_channel_name_p_high = 3759;
        public static final int jg_channel_name_p_low = 3760;
        public static final int jg_channel_name_p_min = 3761;
        public static final int label_version = 3762;
        public static final int loading = 3763;
        public static final int loadingError = 3764;
        public static final int location_GPS_disable_confirmBt = 3765;
        public static final int location_GPS_disable_prompt = 3766;
        public static final int location_GPS_disable_title = 3767;
        public static final int location_get_fail_prompt = 3768;
        public static final int location_get_fail_prompt_select = 3769;
        public static final int location_get_fail_title = 3770;
        public static final int login_btn = 3771;
        public static final int login_forget_password = 3772;
        public static final int login_password_hint = 3773;
        public static final int login_register = 3774;
        public static final int login_username_hint = 3775;
        public static final int material_slider_range_end = 3776;
        public static final int material_slider_range_start = 3777;
        public static final int merchantId_empty_prompt = 3778;
        public static final int merchantUserId_empty_prompt = 3779;
        public static final int mobile_empty_prompt = 3780;
        public static final int mobile_error_prompt = 3781;
        public static final int modify_phone_number = 3782;
        public static final int modify_phone_number_success = 3783;
        /**
         * The mtrl_ strings run from 3784 to the end of the holder at 3808, 25 fields for 3808 -
         * 3784 + 1 = 25.
         */
        public static final int mtrl_badge_numberless_content_description = 3784;
        public static final int mtrl_chip_close_icon_content_description = 3785;
        public static final int mtrl_exceed_max_badge_number_content_description = 3786;
        public static final int mtrl_exceed_max_badge_number_suffix = 3787;
        public static final int mtrl_picker_a11y_next_month = 3788;
        public static final int mtrl_picker_a11y_prev_month = 3789;
        public static final int mtrl_picker_announce_current_selection = 3790;
        public static final int mtrl_picker_cancel = 3791;
        public static final int mtrl_picker_confirm = 3792;
        public static final int mtrl_picker_date_header_selected = 3793;
        public static final int mtrl_picker_date_header_title = 3794;
        public static final int mtrl_picker_date_header_unselected = 3795;
        public static final int mtrl_picker_day_of_week_column_header = 3796;
        public static final int mtrl_picker_invalid_format = 3797;
        public static final int mtrl_picker_invalid_format_example = 3798;
        public static final int mtrl_picker_invalid_format_use = 3799;
        public static final int mtrl_picker_invalid_range = 3800;
        public static final int mtrl_picker_navigate_to_year_description = 3801;
        public static final int mtrl_picker_out_of_range = 3802;
        public static final int mtrl_picker_range_header_only_end_selected = 3803;
        public static final int mtrl_picker_range_header_only_start_selected = 3804;
        public static final int mtrl_picker_range_header_selected = 3805;
        public static final int mtrl_picker_range_header_title = 3806;
        public static final int mtrl_picker_range_header_unselected = 3807;
        /**
         * mtrl_picker_save at 3808 is the top string value. Any string added above it must stay
         * below 4231, where the style range begins.
         */
        public static final int mtrl_picker_save = 3808;
    }

    /**
     * View ids read by the ButterKnife annotations (@BindView, @OnClick) of five screens. Values
     * run without gaps from 0x19e5 to 0x19fa, one step per field in declared ASCII order: 0x19fa -
     * 0x19e5 + 1 = 22 fields. They start right after the highest styleable value, 0x19e4, so no
     * other group in this file shares one.
     */
    public static final class id {

        /**
         * btn_buy, btn_confirm and btn_register take the first three view ids, 0x19e5 to 0x19e7.
         */
        public static final int btn_buy = 0x19e5;

        public static final int btn_confirm = 0x19e6;

        public static final int btn_register = 0x19e7;

        /**
         * card_view at 0x19e8 is a different constant from the style CardView at 0x116d and from
         * the attribute names. The holders keep their numbers apart, so the holder named in a
         * reference decides which number it reads.
         */
        public static final int card_view = 0x19e8;

        public static final int countButton = 0x19e9;

        /**
         * et_password at 0x19ea, et_server at 0x19eb and the two et_verfify fields at 0x19ec and
         * 0x19ed are consecutive. The names are used exactly as spelled.
         */
        public static final int et_password = 0x19ea;

        public static final int et_server = 0x19eb;

        public static final int et_verfifyImage = 0x19ec;

        public static final int et_verfifySms = 0x19ed;

        public static final int iv_captcure = 0x19ee;

        public static final int iv_icon = 0x19ef;

        public static final int ll_custom_server = 0x19f0;

        /**
         * The four rb_ ids take 0x19f1 to 0x19f4 in written order, and rg_server follows at
         * 0x19f5.
         */
        public static final int rb_custom = 0x19f1;

        public static final int rb_dev = 0x19f2;

        public static final int rb_production = 0x19f3;

        public static final int rb_test = 0x19f4;

        public static final int rg_server = 0x19f5;

        /**
         * tabLayout at 0x19f6 is a view id and has nothing in common with the attribute entries
         * named TabLayout_, which sit at 0x1918 to 0x1930.
         */
        public static final int tabLayout = 0x19f6;

        public static final int tv_flag = 0x19f7;

        public static final int tv_register = 0x19f8;

        public static final int tv_totalMoney = 0x19f9;

        /**
         * viewPager at 0x19fa, or 6650, is the highest value in the class. A field added after it
         * can take 0x19fb without meeting any other holder's range.
         */
        public static final int viewPager = 0x19fa;
    }
}
