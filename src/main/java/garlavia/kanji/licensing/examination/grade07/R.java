package garlavia.kanji.licensing.examination.grade07;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int border=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int navigation_next_item=0x7f020003;
        public static final int navigation_previous_item=0x7f020004;
        public static final int rounded_corner=0x7f020005;
        public static final int rounded_corner2=0x7f020006;
        public static final int rounded_corner3=0x7f020007;
    }
    public static final class id {
        public static final int adView=0x7f06000c;
        public static final int buttonCancel=0x7f060014;
        public static final int buttonList=0x7f060009;
        public static final int buttonNext=0x7f06000b;
        public static final int buttonPrevious=0x7f060006;
        public static final int checkBoxRadical=0x7f060004;
        public static final int checkBoxStroke=0x7f060001;
        public static final int dialogLayout=0x7f06000f;
        public static final int gridView=0x7f060011;
        public static final int listView=0x7f060010;
        public static final int text1=0x7f060015;
        public static final int textView1=0x7f06000d;
        public static final int textView2=0x7f06000e;
        public static final int textViewKanji=0x7f060000;
        public static final int textViewRadical=0x7f060003;
        public static final int textViewRead=0x7f060005;
        public static final int textViewStrokeCount=0x7f060002;
        public static final int toggleButtonGrid=0x7f060013;
        public static final int toggleButtonKanji=0x7f060008;
        public static final int toggleButtonList=0x7f060012;
        public static final int toggleButtonRead=0x7f060007;
        public static final int toggleButtonWrite=0x7f06000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dialog_list_item=0x7f030001;
        public static final int dialog_main=0x7f030002;
        public static final int gridview=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int dummyTextViewKanji=0x7f040001;
        public static final int dummyTextViewRead=0x7f040002;
        public static final int strokeCount=0x7f040003;
        public static final int radical=0x7f040004;
        public static final int read=0x7f040005;
        public static final int kanji=0x7f040006;
        public static final int list=0x7f040007;
        public static final int write=0x7f040008;
        public static final int choice_kanji=0x7f040009;
        public static final int no_more_previos_character=0x7f04000a;
        public static final int no_more_next_character=0x7f04000b;
        public static final int dialog_kanji_and_read=0x7f04000c;
        public static final int dialog_kanji=0x7f04000d;
        public static final int dialog_cancel=0x7f04000e;
        public static final int option_menu_font=0x7f04000f;
        public static final int option_sub_menu_ipa_font=0x7f040010;
        public static final int option_sub_menu_terminal_font=0x7f040011;
        public static final int toast_font_read_error=0x7f040012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
