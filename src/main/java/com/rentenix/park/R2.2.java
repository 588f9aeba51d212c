package com.rentenix.park;

/*
 * Style resource identifiers, which are integer constants for theme and
 * widget styles.
 */
public final class R2 {
    /**
     * Every field is a compile-time constant, so the compiler copies its value into each class
     * that reads it. Changing a number here has no effect on a caller until that caller is
     * recompiled. Being constants also lets these fields serve as switch case labels and
     * annotation arguments.
     */
    public static final class style {
        /**
         * The values cover 0x10cc through 0x11f1 without gaps, which is 294 numbers for the 294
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
         * Declarations are sorted by name in plain ASCII order, where an uppercase letter comes
         * before '_'. That is why Base_ThemeOverlay_* is declared above Base_Theme_* even though
         * its values (0x10f4 to 0x10ff) are higher than theirs (0x10d3 to 0x10f3). Do not work out
         * a value from a field's position.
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
         * Base_Theme_* starts at 0x10d3, directly after the last Base_TextAppearance value,
         * 0x10d2. The run continues to 0x10f3, and the ThemeOverlay block then resumes at 0x10f4.
         */
        public static final int Base_Theme_AppCompat=0x10d3;
        public static final int Base_Theme_AppCompat_CompactMenu=0x10d4;
        public static final int Base_Theme_AppCompat_Dialog=0x10d5;
        /**
         * DialogWhenLarge (0x10d9) is declared before Dialog_Alert (0x10d6) because 'W' sorts
         * before '_' in ASCII. The numbers run the other way: Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth take 0x10d6 to 0x10d8, and DialogWhenLarge follows at 0x10d9.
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
         * Base_Translucent is declared between Base_Theme_* and Base_V14_*, but its value 0x116c
         * comes after the last Base_Widget_ value (0x116b) and before CardView (0x116d). Here the
         * name position and the numeric position differ by a whole block.
         */
        public static final int Base_Translucent=0x116c;
        /**
         * The Base_V14 overlays (0x1109 to 0x110b) are numbered after the Base_V14 themes (0x1100
         * to 0x1108), although they are declared before them. The same split between name order
         * and number order applies to Base_V21 (0x1114 after 0x110c to 0x1113) and Base_V7 (0x1122
         * after 0x111e to 0x1121).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x1109;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x110a;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x110b;
        public static final int Base_V14_Theme_MaterialComponents=0x1100;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=0x1101;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=0x1102;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x1103;
        public static final int Base_V14_Theme_MaterialComponents_Light=0x1104;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x1105;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x1106;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x1107;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x1108;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x1114;
        public static final int Base_V21_Theme_AppCompat=0x110c;
        public static final int Base_V21_Theme_AppCompat_Dialog=0x110d;
        public static final int Base_V21_Theme_AppCompat_Light=0x110e;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x110f;
        public static final int Base_V21_Theme_MaterialComponents=0x1110;
        public static final int Base_V21_Theme_MaterialComponents_Dialog=0x1111;
        public static final int Base_V21_Theme_MaterialComponents_Light=0x1112;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x1113;
        public static final int Base_V22_Theme_AppCompat=0x1115;
        public static final int Base_V22_Theme_AppCompat_Light=0x1116;
        public static final int Base_V23_Theme_AppCompat=0x1117;
        public static final int Base_V23_Theme_AppCompat_Light=0x1118;
        public static final int Base_V26_Theme_AppCompat=0x1119;
        public static final int Base_V26_Theme_AppCompat_Light=0x111a;
        public static final int Base_V26_Widget_AppCompat_Toolbar=0x111b;
        public static final int Base_V28_Theme_AppCompat=0x111c;
        public static final int Base_V28_Theme_AppCompat_Light=0x111d;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x1122;
        public static final int Base_V7_Theme_AppCompat=0x111e;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x111f;
        public static final int Base_V7_Theme_AppCompat_Light=0x1120;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x1121;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x1123;
        public static final int Base_V7_Widget_AppCompat_EditText=0x1124;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x1125;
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
         * ButtonBar (0x1137) is declared above the Button_* variants, yet it is numbered after
         * them. Button_Borderless through Button_Small hold 0x1132 to 0x1136.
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
         * From here on, declaration order and value order mostly agree, with CardView starting at
         * 0x116d. The exceptions are the RtlOverlay search, ShapeAppearance and Test groups noted
         * below.
         */
        public static final int CardView=0x116d;
        public static final int CardView_Dark=0x116e;
        public static final int CardView_Light=0x116f;
        public static final int Dislpay_View_Setting=0x1170;
        public static final int EasyPermissions=0x1171;
        public static final int EasyPermissions_Transparent=0x1172;
        public static final int EmptyTheme=0x1173;
        public static final int FullScreenTheme=0x1174;
        public static final int HomePageLinearLayoutItem=0x1175;
        public static final int ListLineBgTheme=0x1176;
        public static final int ListLineBgThemeBlue=0x1177;
        public static final int ListLineBgThemeRed=0x1178;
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
         * SearchView_MagIcon (0x11ae) is declared before the Search_DropDown group (0x11a9 to
         * 0x11ad) because 'V' sorts before '_'. Its value comes after that whole group.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x11ae;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x11a9;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x11aa;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x11ab;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x11ac;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x11ad;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x11af;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x11b0;
        /**
         * ShapeAppearanceOverlay (0x11b7 to 0x11c5) is declared ahead of ShapeAppearance_ (0x11b1
         * to 0x11b6), because 'O' sorts before '_'. The overlay values pick up right after 0x11b6.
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
        public static final int SlideInOut=0x11c6;
        public static final int SplashTheme=0x11c7;
        /**
         * The TestStyle and TestTheme fields (0x11cd to 0x11d2) are declared before Test_ (0x11c8
         * to 0x11cc) by ASCII name order. Their values follow the Test_ block.
         */
        public static final int TestStyleWithLineHeight=0x11cd;
        public static final int TestStyleWithLineHeightAppearance=0x11ce;
        /**
         * The 'T' of ThemeLineHeight (84) sorts before the 'o' of Without (111), so this field
         * precedes TestStyleWithoutLineHeight. The values keep that same order, 0x11cf then
         * 0x11d0.
         */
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
         * TextAppearance_AppCompat_* continues the sequence at 0x11d3, right after
         * TestThemeWithLineHeightDisabled (0x11d2).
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
         * This is the highest value in the class. Until now the numbers have formed one unbroken
         * run, so the next unused value is 0x11f2.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x11f1;
    }
}
