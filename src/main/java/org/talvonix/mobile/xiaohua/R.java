package org.talvonix.mobile.xiaohua;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_sel=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int diver=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int index_xiaohua=0x7f020005;
        public static final int list_item_color=0x7f020006;
        public static final int list_item_sel_color=0x7f020007;
        public static final int next=0x7f020008;
        public static final int next_sel=0x7f020009;
        public static final int pre=0x7f02000a;
        public static final int pre_sel=0x7f02000b;
        public static final int selector_back=0x7f02000c;
        public static final int selector_list_bg=0x7f02000d;
        public static final int selector_next=0x7f02000e;
        public static final int selector_pre=0x7f02000f;
    }
    public static final class id {
        public static final int Button01=0x7f050003;
        public static final int LinearLayout01=0x7f050000;
        public static final int LinearLayout02=0x7f050002;
        public static final int LinearLayout03=0x7f050010;
        public static final int LinearLayout04=0x7f050013;
        public static final int LinearLayout05=0x7f050014;
        public static final int LinearLayout06=0x7f050006;
        public static final int ScrollView01=0x7f05000f;
        public static final int TextView01=0x7f050016;
        public static final int TextView02=0x7f050018;
        public static final int TextView03=0x7f05000a;
        public static final int TextView05=0x7f05000c;
        public static final int row_TextView=0x7f050004;
        public static final int selector_list=0x7f05001a;
        public static final int type_back_Button=0x7f050015;
        public static final int type_content_TextView02=0x7f050012;
        public static final int type_forceXiaoHua_Button02=0x7f050017;
        public static final int type_force_page_Button=0x7f050009;
        public static final int type_list_LinearLayout=0x7f050008;
        public static final int type_nextXiaoHua_Button03=0x7f050019;
        public static final int type_next_page_Button=0x7f05000d;
        public static final int type_page_TextView=0x7f05000b;
        public static final int type_textView_FrameLayout01=0x7f05000e;
        public static final int type_title_TextView=0x7f050011;
        public static final int type_totle_FrameLayout=0x7f050005;
        public static final int web_ad=0x7f050001;
        public static final int web_ad1=0x7f050007;
    }
    public static final class layout {
        public static final int ad=0x7f030000;
        public static final int main=0x7f030001;
        public static final int row=0x7f030002;
        public static final int type=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int hide=0x7f040002;
    }
}
