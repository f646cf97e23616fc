package com.symbol.ist;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int yellow=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ff=0x7f020000;
        public static final int humidity=0x7f020001;
        public static final int ic_accelerometer=0x7f020002;
        public static final int ic_ambient_light=0x7f020003;
        public static final int ic_compass=0x7f020004;
        public static final int ic_gravity=0x7f020005;
        public static final int ic_gyroscope=0x7f020006;
        public static final int ic_hall_sensor=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int ic_linear_accelerometer=0x7f020009;
        public static final int ic_proximity=0x7f02000a;
        public static final int ic_rotation_vector=0x7f02000b;
        public static final int ic_tilt=0x7f02000c;
        public static final int ist=0x7f02000d;
        public static final int ka=0x7f02000e;
        public static final int me=0x7f02000f;
        public static final int motion=0x7f020010;
        public static final int orientation=0x7f020011;
        public static final int pic1=0x7f020012;
        public static final int sf=0x7f020013;
        public static final int switch_bg=0x7f020014;
        public static final int switch_exp=0x7f020015;
        public static final int switch_on=0x7f020016;
        public static final int tbd=0x7f020017;
        public static final int temperature=0x7f020018;
        public static final int track_bg=0x7f020019;
        public static final int wave0=0x7f02001a;
        public static final int wave1=0x7f02001b;
        public static final int wave2=0x7f02001c;
        public static final int wave3=0x7f02001d;
        public static final int wave4=0x7f02001e;
        public static final int wm=0x7f02001f;
    }
    public static final class id {
        public static final int aboutlabel=0x7f09001f;
        public static final int action_settings=0x7f090030;
        public static final int app_version_lable=0x7f090020;
        public static final int app_version_name=0x7f090021;
        public static final int button1=0x7f09000e;
        public static final int copyrightlabel=0x7f090028;
        public static final int database_version_lable=0x7f090026;
        public static final int database_version_name=0x7f090027;
        public static final int demoVideo=0x7f09002f;
        public static final int demo_collection_button=0x7f090029;
        public static final int demo_external_activity=0x7f09002a;
        public static final int editText1=0x7f090008;
        public static final int editText2=0x7f090009;
        public static final int editText3=0x7f09000a;
        public static final int editText4=0x7f09000b;
        public static final int editText5=0x7f09000c;
        public static final int editText6=0x7f09000d;
        public static final int engine_version_lable=0x7f090024;
        public static final int engine_version_name=0x7f090025;
        public static final int eventListView=0x7f09000f;
        public static final int label=0x7f09002c;
        public static final int logo=0x7f09002b;
        public static final int pager=0x7f090000;
        public static final int pager_title_strip=0x7f090001;
        public static final int radio0=0x7f090012;
        public static final int radio1=0x7f090013;
        public static final int radioGroup1=0x7f090011;
        public static final int seekBar1=0x7f09001e;
        public static final int service_version_lable=0x7f090022;
        public static final int service_version_name=0x7f090023;
        public static final int subtitle=0x7f09002e;
        public static final int switch1=0x7f090010;
        public static final int textView1=0x7f090002;
        public static final int textView2=0x7f090004;
        public static final int textView3=0x7f090003;
        public static final int textView4=0x7f090005;
        public static final int textView5=0x7f090006;
        public static final int textView6=0x7f090007;
        public static final int textView7=0x7f090014;
        public static final int textView8=0x7f090015;
        public static final int time=0x7f09002d;
        public static final int txtMaxRange=0x7f090019;
        public static final int txtMinDelay=0x7f09001a;
        public static final int txtName=0x7f090017;
        public static final int txtPower=0x7f09001b;
        public static final int txtResolution=0x7f090018;
        public static final int txtTypeID=0x7f090016;
        public static final int txtVendor=0x7f09001c;
        public static final int txtVersion=0x7f09001d;
    }
    public static final class layout {
        public static final int activity_collection_demo=0x7f030000;
        public static final int activity_event_details=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_motion_events=0x7f030003;
        public static final int activity_selection=0x7f030004;
        public static final int activity_sensor_info=0x7f030005;
        public static final int activity_slider=0x7f030006;
        public static final int fragment_about=0x7f030007;
        public static final int fragment_collection_object=0x7f030008;
        public static final int fragment_section_dummy=0x7f030009;
        public static final int fragment_section_launchpad=0x7f03000a;
        public static final int list_text=0x7f03000b;
        public static final int practice_list=0x7f03000c;
        public static final int sensor_list=0x7f03000d;
    }
    public static final class menu {
        public static final int event_details=0x7f080000;
        public static final int main_menu=0x7f080001;
        public static final int motion_events=0x7f080002;
        public static final int selection=0x7f080003;
        public static final int sensor_info=0x7f080004;
        public static final int slider=0x7f080005;
    }
    public static final class string {
        public static final int about=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int demo_collection=0x7f060003;
        public static final int demo_external_activity=0x7f060004;
        public static final int dummy_section_text=0x7f060005;
        public static final int event_date=0x7f060006;
        public static final int event_duration=0x7f060007;
        public static final int event_lat=0x7f060008;
        public static final int event_lon=0x7f060009;
        public static final int event_time=0x7f06000a;
        public static final int event_type=0x7f06000b;
        public static final int hello_world=0x7f06000c;
        public static final int motion_events_audio_notification=0x7f06000d;
        public static final int motion_events_export=0x7f06000e;
        public static final int motion_events_log=0x7f06000f;
        public static final int sensor_info_max_range=0x7f060010;
        public static final int sensor_info_min_delay=0x7f060011;
        public static final int sensor_info_name=0x7f060012;
        public static final int sensor_info_power=0x7f060013;
        public static final int sensor_info_resolution=0x7f060014;
        public static final int sensor_info_space=0x7f060015;
        public static final int sensor_info_type_id=0x7f060016;
        public static final int sensor_info_vendor=0x7f060017;
        public static final int sensor_info_version=0x7f060018;
        public static final int title_activity_event_details=0x7f060019;
        public static final int title_activity_motion_events=0x7f06001a;
        public static final int title_activity_selection=0x7f06001b;
        public static final int title_activity_sensor_info=0x7f06001c;
        public static final int title_activity_slider=0x7f06001d;
    }
    public static final class style {
        public static final int ActionBarLight=0x7f070000;
        public static final int AppLightTheme=0x7f070001;
    }
}
