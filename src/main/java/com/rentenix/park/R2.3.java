package com.rentenix.park;

/**
 * Generated resource identifiers.
 */
public final class R2 {

    /**
     * The nested class holds the style identifiers as static final int constants. The compiler
     * copies such constants into every class that reads them, so a changed value only reaches a
     * caller once that caller is recompiled. Other code will keep using the old number until then.
     */
    public static final class style {
        /**
         * The values run from 4594 here to 4883 on the last entry, with no gaps and no repeats.
         * There are 290 constants for 290 numbers. A new or renumbered entry must stay unique, or
         * two styles would resolve to the same identifier.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=4594;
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
        public static final int Theme_App=4646;
        public static final int Theme_AppCompat=4647;
        public static final int Theme_AppCompat_CompactMenu=4648;
        public static final int Theme_AppCompat_DayNight=4649;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=4650;
        public static final int Theme_AppCompat_DayNight_Dialog=4651;
        /**
         * The numbering does not follow declaration order. DialogWhenLarge gets 4654, while
         * Dialog_Alert and Dialog_MinWidth, declared after it, get 4652 and 4653. Code must not
         * assume that neighbouring constants differ by one or that a name's position predicts its
         * value.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=4654;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=4652;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=4653;
        public static final int Theme_AppCompat_DayNight_NoActionBar=4655;
        /**
         * The same ordering holds for every Dialog family. Dialog is 4656, Alert and MinWidth are
         * 4657 and 4658, and DialogWhenLarge comes after them at 4659 even though it is declared
         * first.
         */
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
         * This DialogWhenLarge value, 4692, comes after all eight DayNight Dialog variants, 4684
         * through 4691, including the FixedSize and Bridge pairs declared below it.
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
        /**
         * Here too DialogWhenLarge, at 4703, follows the Dialog variants 4695 through 4702 that
         * are declared after it.
         */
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
        /**
         * DialogWhenLarge, at 4718, again follows the Light Dialog variants 4710 through 4717.
         */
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
        public static final int ThemeOverlayColorAccentRed=4771;
        /**
         * This name and the one before it carry no Theme or ThemeOverlay prefix. They still sit in
         * the same numbered run, between 4770 and 4773, so they follow the same ordering as the
         * prefixed entries.
         */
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
         * ButtonBar and ButtonBar_AlertDialog take 4790 and 4791, after every Button_ entry, 4785
         * through 4789, even though they are declared before those entries. Adding a Button_ style
         * would therefore shift values that appear above it in the file.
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
         * The last value, 4883, closes the run that began at 4594. Any constant appended after it
         * must not reuse a number from that range.
         */
        public static final int Widget_MaterialComponents_Button_TextButton=4883;
    }
}
