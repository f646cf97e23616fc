/*
 * Main screen of the app: a three-tab pager whose pages list service features with on/off
 * switches, list the device's hardware sensors, and show app, service and firmware versions. The
 * feature and about pages find the service by looking up a named system binder through reflection
 * and wrapping it with ISTInterface.Stub. Each adapter or fragment keeps its own proxy once it has
 * one. Switching a feature row sends an enable or disable action code to the service, and tapping
 * a row opens a detail activity chosen by the row's actionID. The static mainActivity reference is
 * set in onCreate and is what the static nested fragments use for resources, system services and
 * intents, so it must be assigned before they load their lists.
 */
package com.symbol.ist;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the ViewPager and keeps it in step with the action-bar tabs both ways: swiping selects the
 * tab, and selecting a tab moves the pager.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener
{

    /**
     * Set in onCreate and read by the static nested fragments and adapters, which have no outer
     * instance of their own; it holds the most recently created activity.
     */
    static MainActivity mainActivity;
    /**
     * Component ids passed to ISTgetVersion; the about page queries both to build the service and
     * firmware version strings.
     */
    static final int IST_SERVICE_ID = 1;
    static final int IST_FIRMWARE_ID = 2;
    /**
     * Feature ids for ISTGetFeatureState; loadList treats a reply of 1 as on and turns it into the
     * row's switch state.
     */
    static final int IST_FEATURE_KEEP_ALIVE = 1;
    static final int IST_FEATURE_WAKEUP = 2;
    static final int IST_FEATURE_FACE_DOWN = 3;
    static final int IST_FEATURE_FF_AUDIO = 4;
    /**
     * Action codes for ISTFeatureCtrl. Each enable code is its disable code plus one, and the
     * feature adapter picks the pair from the row's actionID.
     */
    static final int IST_ACTION_KEEP_ALIVE_DISABLE = 10;
    static final int IST_ACTION_KEEP_ALIVE_ENABLE = 11;
    static final int IST_ACTION_WAKE_UP_ON_MOTION_DISABLE = 20;
    static final int IST_ACTION_WAKE_UP_ON_MOTION_ENABLE = 21;
    static final int IST_ACTION_FACEDOWN_DISABLE = 40;
    static final int IST_ACTION_FACEDOWN_ENABLE = 41;

    /**
     * Row model shared by both list adapters. The same object is bound again when its row is
     * recycled, so fields changed here, such as isActivated, survive scrolling.
     */
    public static class ListViewItem
    {
        public Drawable icon;
        public String title;
        public boolean isActivated;
        public String videoResource;
        /**
         * Selects behaviour in the adapters and click handlers: 101 to 104 for feature rows, and
         * 200 plus the sensor's list index for sensor rows.
         */
        public int actionID;

        public ListViewItem(Drawable icon, String videoResource, int actionID, String title, boolean isActivated)
        {
            this.icon=icon;
            this.title=title;
            this.isActivated=isActivated;
            this.videoResource=videoResource;
            this.actionID=actionID;
        }
    }

    /**
     * Maps pager positions to pages. The order must match the tabs added in onCreate, because tab
     * positions and pager positions are used interchangeably.
     */
    public static class AppSectionsPagerAdapter extends FragmentPagerAdapter{
        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Get a fragment.
            Fragment fragment;

            // Position 0 is the feature list and 1 the sensor list. Since getCount returns 3, only
            // position 2 reaches the default branch, which builds the about page with section
            // number 3.
            switch (i) {
                case 0:
                    fragment = new FeatureListFragment();
                    break;
                case 1:
                    fragment = new SensorListFragment();
                    break;
                default:
                    fragment = new  DummySectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(DummySectionFragment.ARG_SECTION_NUMBER, i + 1);
                    fragment.setArguments(bundle);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs added in onCreate, since onPageSelected passes the
            // page position straight to setSelectedNavigationItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The action bar takes its tab labels from onCreate, not from these titles.
            return "Section " + (position + 1);
        }
    }

    /**
     * Feature rows with a switch. Switching sends an enable or disable command to the service,
     * which this adapter reaches through a proxy it looks up on first use and then keeps.
     */
    public static class ListViewDemoAdapter extends ArrayAdapter<ListViewItem>
    {

        /**
         * Filled lazily inside the switch listener and reused for every later toggle on any row of
         * this adapter.
         */
        private ISTInterface istInterface = null;
        public ListViewDemoAdapter(Context context, List<ListViewItem> items)
        {
            super(context, R.layout.practice_list, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Data item for this position
            final ListViewItem item = getItem(position);

            ViewHolder viewHolder;

            // viewHolder pattern for improved performance
            if (convertView == null)
            {
                viewHolder = new ViewHolder();

                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.practice_list, parent, false);

                viewHolder.ivIcon = convertView.findViewById(R.id.demoVideo);
                viewHolder.tvTitle = convertView.findViewById(R.id.label);
                viewHolder.tvTitle.setSelected(true);

                viewHolder.swActivation = convertView.findViewById(R.id.switch1);

                // Cache the viewHolder object inside the fresh view
                convertView.setTag(viewHolder);
            }
            else
            {
                // A recycled row already carries its holder, so the child views are not looked up
                // again.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Populate the data into the template view using the data object
            viewHolder.ivIcon.setImageDrawable(item.icon);
            viewHolder.tvTitle.setText(item.title);

            // A new listener is attached on every bind and replaces the one left by the row's
            // previous item, so the closure always refers to the item now shown.
            viewHolder.swActivation.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // The item keeps the new state, so binding the row again shows it.
                    item.isActivated = isChecked;
                    // If no binder is registered under the name, the toggle only updates
                    // item.isActivated and no command is sent. The next toggle tries the lookup
                    // again.
                    if(istInterface == null)
                    {
                        IBinder binder = getService("com.symbol.ist.service");
                        if(binder == null)
                        {
                            Log.d("info", "Binder is null");
                            return;
                        }
                        istInterface = ISTInterface.Stub.asInterface(binder);
                    }
                    try {
                        // The actionID picks the feature. Enabling ignores the service's reply,
                        // while disabling logs it; any other id, such as 104, only falls through
                        // to the final log.
                        switch(item.actionID)
                        {
                            case 101:
                                if(isChecked == true)
                                {
                                    // Stores the service's current sensitivity in the
                                    // activity-wide nLevel before the feature is turned on.
                                    nLevel = istInterface.ISTGetSensitivity();
                                    istInterface.ISTFeatureCtrl(IST_ACTION_KEEP_ALIVE_ENABLE);
                                }
                                else
                                {
                                    int nresult1 = istInterface.ISTFeatureCtrl(IST_ACTION_KEEP_ALIVE_DISABLE);
                                    Log.d("info", "###### Integer received ######" + nresult1);
                                }
                                break;
                            case 102:
                                if(isChecked == true)
                                {
                                    istInterface.ISTFeatureCtrl(IST_ACTION_WAKE_UP_ON_MOTION_ENABLE);
                                }
                                else
                                {
                                    int nresult = istInterface.ISTFeatureCtrl(IST_ACTION_WAKE_UP_ON_MOTION_DISABLE);
                                    Log.d("info", "###### Integer received ######" + nresult);
                                }
                                break;
                            case 103:
                                if(isChecked == true)
                                {
                                    istInterface.ISTFeatureCtrl(IST_ACTION_FACEDOWN_ENABLE);
                                }
                                else
                                {
                                    int nresult2 = istInterface.ISTFeatureCtrl(IST_ACTION_FACEDOWN_DISABLE);
                                    Log.d("info", "###### Integer received ######" + nresult2);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    catch(RemoteException e){
                        e.printStackTrace();
                    }
                    Log.d("info", "Switch toggled");
                }
            });

            // Row 104 acts as a plain link: its switch is hidden, forced on and not clickable, so
            // only a tap on the row, handled by the fragment, does anything. setChecked runs after
            // the listener is attached, so any change of checked state here goes through
            // onCheckedChanged like a user toggle; for row 104 that only sets isActivated and
            // logs.
            if(item.actionID == 104)
            {
                viewHolder.swActivation.setVisibility(View.INVISIBLE);
                viewHolder.swActivation.setChecked(true);
                viewHolder.swActivation.setClickable(false);
            }
            else
                viewHolder.swActivation.setChecked(item.isActivated);
            // Drops the image view's drawing cache, if one was built, after the new drawable is
            // set.
            viewHolder.ivIcon.destroyDrawingCache();

            return convertView;
        }

        /**
         * Holds a row's child views so recycled rows skip the lookups; stored as the row view's
         * tag.
         */
        private static class ViewHolder
        {
            ImageView ivIcon;
            TextView tvTitle;
            Switch swActivation;
        }
    }

    /**
     * Read-only sensor rows with icon and title only. They use the same holder recycling as the
     * feature adapter but have no switch.
     */
    public static class SensorViewAdapter extends ArrayAdapter<ListViewItem>
    {
        public SensorViewAdapter(Context context, List<ListViewItem> items)
        {
            super(context, R.layout.sensor_list, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Data item for this position
            final ListViewItem item = getItem(position);

            ViewHolder viewHolder;

            // viewHolder pattern for improved performance
            if (convertView == null)
            {
                viewHolder = new ViewHolder();

                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.sensor_list, parent, false);

                viewHolder.ivIcon = convertView.findViewById(R.id.demoVideo);
                viewHolder.tvTitle = convertView.findViewById(R.id.label);
                viewHolder.tvTitle.setSelected(true);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Populate the data into the template view using the data object
            viewHolder.ivIcon.setImageDrawable(item.icon);
            viewHolder.tvTitle.setText(item.title);
            viewHolder.ivIcon.destroyDrawingCache();

            return convertView;
        }

        private static class ViewHolder
        {
            ImageView ivIcon;
            TextView tvTitle;
        }
    }

    /**
     * Actions tab: builds its rows from live feature state in the service and sends row taps to
     * configuration or log screens by actionID.
     */
    public static class FeatureListFragment extends ListFragment
    {
        /**
         * The same list object the adapter was built on, so items added in loadList appear without
         * notifying the adapter, as long as they are added before setListAdapter.
         */
        private List<ListViewItem> mItems;
        private int nsensitivity = 0;
        private int nselection = 0;
        private ISTInterface istInterface = null;

        /**
         * Needs mainActivity set and mItems created. It returns with an empty list if the service
         * binder is missing. If the state query fails remotely, the exception is printed and no
         * row is added, because the first add comes after that call.
         */
        void loadList()
        {
            Resources resources=mainActivity.getResources();

            if(istInterface == null)
            {
                IBinder binder = getService("com.symbol.ist.service");
                if(binder == null)
                 {
                    Log.d("info", "Binder is null");
                    return;
                }
                istInterface = ISTInterface.Stub.asInterface(binder);
            }
            try
            {
                // extractThumbnail scales and center-crops the decoded image to 75 by 75 pixels
                // before it is wrapped as a drawable.
                Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ka), 75, 75);
                Drawable drawable = new BitmapDrawable(getResources(), ThumbImage);
                // Only a reply of exactly 1 counts as on; any other value leaves the row's switch
                // off.
                boolean blState = 1 == istInterface.ISTGetFeatureState(IST_FEATURE_KEEP_ALIVE);
                mItems.add(new ListViewItem(drawable, "Clicked tag", 101, "Keep active in motion", blState));

                ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.me), 75, 75);
                drawable = new BitmapDrawable(getResources(), ThumbImage);
                // Row 104 starts off in the model; the adapter forces its hidden switch on, and
                // the click handler opens the motion events screen.
                mItems.add(new ListViewItem(drawable, "Clicked tag", 104, "Motion event log", false));
            }

            catch(RemoteException e){
                e.printStackTrace();
            }
        }
        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);
            // Order matters: the list first, then an adapter over it, kept in the static
            // listAdapter, then loadList fills it, and only then is the adapter attached, so the
            // first draw shows every row.
            mItems = new ArrayList<ListViewItem>();
            listAdapter = new ListViewDemoAdapter(getActivity(), mItems);
            loadList();
            setListAdapter(listAdapter);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState)
        {
            super.onViewCreated(view, savedInstanceState);
            getListView().setDivider(null);
        }

        // Click event
        @Override
        public void onListItemClick(ListView l, View v, int position, long id)
        {
            // The tapped row's model, taken from the same list the adapter shows.
            ListViewItem item = mItems.get(position);

            // 101 opens the slider screen with the Sensitivity extra, 103 the selection screen
            // with the Selection extra, and 104 the motion events screen. 102 and any other id do
            // nothing on tap.
            switch(item.actionID)
            {
                case 101:
                    Intent configIntent = new Intent(mainActivity, SliderActivity.class);
                    configIntent.putExtra("Sensitivity", nsensitivity);
                    startActivity(configIntent);
                    break;
                case 102:
                    break;
                case 103:
                    configIntent = new Intent(mainActivity, SelectionActivity.class);
                    configIntent.putExtra("Selection", nselection);
                    startActivity(configIntent);
                    break;
                case 104:
                    configIntent = new Intent(mainActivity, MotionEventsActivity.class);
                    startActivity(configIntent);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sensors tab: one row per sensor that SensorManager reports, in the order reported, each
     * tapping through to a detail screen.
     */
    public static class SensorListFragment extends ListFragment
    {
        private SensorManager mSensorManager;
        private List<ListViewItem> mItems;
        /**
         * Offset added to a sensor's list index to make its actionID; onListItemClick subtracts it
         * again.
         */
        private int SensorIDBase = 200;
        void loadList()
        {
            Resources resources=mainActivity.getResources();
            mSensorManager = (SensorManager)mainActivity.getSystemService(Context.SENSOR_SERVICE);
            // TYPE_ALL returns every sensor, including several of one type, and each gets its own
            // row.
            List<Sensor> mList = mSensorManager.getSensorList(Sensor.TYPE_ALL);
            for(int i =0; i<mList.size(); i++)
            {
                 Log.d("info","Sensorlist ["+i+"] :"+mList.get(i).getName()+"  {Type no-"+mList.get(i).getType()+"}");
                // Known types get a fixed title and icon, and several of them reuse the
                // accelerometer image. Any other type falls to the default branch, which shows the
                // sensor's reported name with the tbd icon. Example: if the sensor at i = 3 is a
                // gyroscope, its row reads Gyroscope with actionID 203.
                switch (mList.get(i).getType())
                {
                    case Sensor.TYPE_ACCELEROMETER:
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        Drawable drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Accelerometer", true));
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_compass), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Compass", true));
                        break;
                    case Sensor.TYPE_ORIENTATION:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_tilt), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Tilt", true));
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_gyroscope), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Gyroscope", true));
                        break;
                    case Sensor.TYPE_LIGHT:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_ambient_light), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Ambient Light", true));
                        break;
                    case Sensor.TYPE_PROXIMITY:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_proximity), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Proximity", true));
                        break;
                    case Sensor.TYPE_GRAVITY:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_gravity), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Gravity", true));
                        break;
                    case Sensor.TYPE_LINEAR_ACCELERATION:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_linear_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Linear acceleration", true));
                        break;
                    case Sensor.TYPE_ROTATION_VECTOR:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_rotation_vector), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Rotation vector", true));
                        break;
                    case Sensor.TYPE_RELATIVE_HUMIDITY:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Humidity", true));
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Temperature", true));
                        break;
                    case Sensor.TYPE_GAME_ROTATION_VECTOR:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_rotation_vector), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Game Rotation vector", true));
                        break;
                    case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_gyroscope), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Gyroscope uncalibrated", true));
                        break;
                    case Sensor.TYPE_SIGNIFICANT_MOTION:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Significant motion", true));
                        break;
                    case Sensor.TYPE_STEP_DETECTOR:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Step detector", true));
                        break;
                    case Sensor.TYPE_STEP_COUNTER:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Step counter", true));
                        break;
                    case 24: // flip sensor type
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.ic_accelerometer), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage);
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, "Flip", true));
                        break;
                    default:
                        ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(resources, R.drawable.tbd), 50, 50);
                        drawable = new BitmapDrawable(getResources(), ThumbImage); //for other sensors added here
                        mItems.add(new ListViewItem(drawable, "Clicked tag", SensorIDBase+i, mList.get(i).getName(), true));
                        break;
                }
            }

        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);
            mItems = new ArrayList<ListViewItem>();
            // The adapter goes into the static SensorAdapter field before loadList fills mItems
            // and is attached only afterwards, in the same order as the feature tab.
            SensorAdapter = new SensorViewAdapter(getActivity(), mItems);
            loadList();
            setListAdapter(SensorAdapter);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState)
        {
            super.onViewCreated(view, savedInstanceState);
            getListView().setDivider(null);
        }

        // Click event
        @Override
        public void onListItemClick(ListView l, View v, int position, long id)
        {
            ListViewItem item = mItems.get(position);

            Intent sensorInfoIntent = new Intent(mainActivity, SensorInfoActivity.class);
            // Turns actionID back into the sensor's position in the TYPE_ALL list, not its type:
            // actionID 203 minus 200 sends Index 3.
            sensorInfoIntent.putExtra("Index", item.actionID - SensorIDBase);
            startActivity(sensorInfoIntent);

        }
    }
    /**
     * About tab: shows fixed texts and the app's version name, and also the service and firmware
     * versions when the service can be reached.
     */
    public static class DummySectionFragment extends Fragment
    {
        public static final String ARG_SECTION_NUMBER = "section_number";
        private ISTInterface istInterface = null;
        /**
         * Set once a nonzero firmware version is read. As a field, it keeps that value for the
         * life of this fragment instance.
         */
        private boolean blShowFwVersion = false;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_about, container, false);
            String appVersionName = "";
            try {
                // If the package lookup fails, the exception is printed and the application line
                // shows an empty version.
                appVersionName = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            TextView label = rootView.findViewById(R.id.aboutlabel);
            label.setText("Interactive Sensor Technology (IST)");
            label = rootView.findViewById(R.id.copyrightlabel);
            label.setText("\u00a92016 Example Devices Inc.\nAll rights reserved.");
            label = rootView.findViewById(R.id.app_version_lable);
            label.setText("Version Info:");
            String serviceVersion = "", fwVersion = "";
            label = rootView.findViewById(R.id.service_version_lable);
            label.setText("Application : " + appVersionName);

            if(istInterface == null)
            {
                IBinder binder = getService("com.symbol.ist.service");
                if(binder == null)
                {
                    Log.d("info", "Binder is null");
                    // Without a binder the view is returned early, so the service and firmware
                    // labels keep the text from the layout.
                    return rootView;
                }
                istInterface = ISTInterface.Stub.asInterface(binder);
            }
            try
            {
                // Decodes a packed version: bits 16 to 23 are major, 8 to 15 minor and 0 to 7
                // build, and higher bits are dropped. Example: 0x010203 gives major 1, minor 2,
                // build 3, formatted as 1.02 build 3.
                int nVersion = istInterface.ISTgetVersion(IST_SERVICE_ID);
                int nMajor, nMinor, nBuild;
                nMajor = (nVersion >> 16)&0xFF;
                nMinor = (nVersion >> 8)&0xFF;
                nBuild = nVersion & 0xFF;
                serviceVersion = String.format("%1d.%02d build %d", nMajor, nMinor, nBuild);

                nVersion = istInterface.ISTgetVersion(IST_FIRMWARE_ID);
                nMajor = (nVersion >> 16)&0xFF;
                nMinor = (nVersion >> 8)&0xFF;
                nBuild = nVersion & 0xFF;
                fwVersion = String.format("%1d.%02d build %d", nMajor, nMinor, nBuild);
                // Only the firmware reply is tested for zero. A zero firmware version leaves the
                // firmware line unset, while the service line is set whenever the binder exists.
                if(nVersion != 0)
                    blShowFwVersion = true;
            }
            catch(RemoteException e){
                // On a remote failure, any version string not yet filled stays empty, so its line
                // shows no number.
                e.printStackTrace();
            }

            label = rootView.findViewById(R.id.engine_version_lable);
            label.setText("Service         : " + serviceVersion);
            if(blShowFwVersion)
            {
                label = rootView.findViewById(R.id.database_version_lable);
                label.setText("Firmware     : " + fwVersion);
            }
            return rootView;
        }
    }

    /**
     * Built in onCreate; onTabSelected moves the pager to the chosen tab's position.
     */
    AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    ViewPager mViewPager;
    /**
     * Static so the static fragments can store the adapters they build; each new fragment instance
     * replaces the earlier value.
     */
    static SensorViewAdapter SensorAdapter;
    static ListViewDemoAdapter listAdapter;
    /**
     * Activity-wide copy of the sensitivity read from the service the last time keep-alive was
     * switched on.
     */
    static int nLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the pager creates fragments, because their loadList and onCreateView
        // read mainActivity.
        mainActivity = this;
        // Create the adapter that will return a fragment for each of the three
        // sections of the activity.
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());

        // Set up the action bar.
        final ActionBar actionBar = getActionBar();

        actionBar.setHomeButtonEnabled(false);
        // Tab navigation mode makes the action bar show the tabs added at the end of this method.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Set up the ViewPager, attaching the adapter and a listener that keeps
        // the selected action bar tab in sync with the user's swipes.
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        // Swiping selects the matching tab, whose onTabSelected then asks the pager for the page
        // it already shows.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
            }
        });
        // Tabs are added in pager order, so tab position i is pager page i.
        actionBar.addTab(actionBar.newTab().setText("Actions").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Sensors").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("About").setTabListener(this));
    }
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) { }

    /**
     * Moves the pager to the selected tab's page; together with the page listener this keeps the
     * two in step.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Switch to the corresponding page in the ViewPager.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) { }

    /**
     * Looks up a binder by name through the platform's hidden ServiceManager class, using
     * reflection because that class is not public API. Any failure, from a missing class to an
     * exception thrown by the lookup, is printed and null is returned. Each caller then logs that
     * the binder is null and stops its service work.
     */
    static IBinder getService(String serviceName) {
        IBinder service = null;
        try {
            Class c = Class.forName("android.os.ServiceManager");
            Method mGetService = c.getMethod("getService", String.class);
            // getService is static, so Method.invoke takes no receiver.
            service = (IBinder) mGetService.invoke(null, serviceName);

        } catch (Exception ce) {
            ce.printStackTrace();
        }

        return service;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Every selected item shows its numeric id in a toast before it is handled.
        Toast.makeText(getBaseContext(), "id "+ id, Toast.LENGTH_LONG).show();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
