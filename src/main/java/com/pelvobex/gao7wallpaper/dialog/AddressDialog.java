/*
 * The Builder creates the dialog, loads the whole address tree once, builds every view in code and
 * opens on the province list. Picking a row calls onPick, which records mProvince or mCity and
 * then either moves on through showLevel or calls finish. showLevel refills the single list
 * adapter and relabels the tabs from mLevel, mProvince and mCity; the list, tab and cancel
 * listeners all share this state. setIgnoreArea and setListener take effect because their values
 * are read only when a pick or cancel happens.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks a province, then a city, then (unless setIgnoreArea) an area, from the
 * assets file address.json: an array of {"name", "city": [{"name", "area": [names]}]}. The tabs
 * above the list show the picks so far and go back to their level when tapped. The last pick
 * closes the dialog and reports all three names ("" for an area not asked or not listed); closing
 * it any other way reports onCancel.
 */
public final class AddressDialog extends BaseDialog {

    /**
     * Asset path read by loadProvinces; it is also the message logged when reading or parsing
     * fails.
     */
    private static final String ADDRESS_FILE = "address.json";

    private AddressDialog(Context context) {
        super(context);
        setWindowGravity(Gravity.BOTTOM);
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder {

        /**
         * Levels double as indexes into tvTabs, so tab i stands for level i, and the three levels
         * match the three tabs.
         */
        private static final int LEVEL_PROVINCE = 0;
        private static final int LEVEL_CITY = 1;
        private static final int LEVEL_AREA = 2;

        private final Context mContext;
        private final AddressDialog mDialog;
        /**
         * Row positions in the list equal indexes here and in each Province's and City's lists,
         * because showLevel adds names in list order.
         */
        private final List<Province> mProvinces;
        private final TextView tvTitle;
        private final TextView[] tvTabs = new TextView[3];
        private final ArrayAdapter<String> mAdapter;

        private OnListener mListener;
        private boolean mIgnoreArea;
        private int mLevel = LEVEL_PROVINCE;
        /**
         * These are the picks so far. After going back, mCity keeps an old city, but a new pick
         * replaces it before anything reads it again.
         */
        private Province mProvince;
        private City mCity;

        public Builder(Context context) {
            mContext = context;
            mDialog = new AddressDialog(context);
            // Loaded before the views, so the showLevel call at the end of the constructor has
            // data.
            mProvinces = loadProvinces(context);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout head = new LinearLayout(context);
            head.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle = new TextView(context);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            // The 50dp left padding equals the close button's width, so the title is centred
            // across the whole header and not only the space left of the button.
            tvTitle.setPadding(dp(50), 0, 0, 0);
            head.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(50), 1));
            TextView tvClose = new TextView(context);
            tvClose.setText("×");
            tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvClose.setTextColor(Color.parseColor("#999999"));
            tvClose.setGravity(Gravity.CENTER);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() goes through the cancel listener below, which reports onCancel.
                    mDialog.cancel();
                }
            });
            head.addView(tvClose, new LinearLayout.LayoutParams(dp(50), dp(50)));
            root.addView(head);

            LinearLayout tabs = new LinearLayout(context);
            tabs.setPadding(dp(10), 0, dp(10), 0);
            for (int i = 0; i < tvTabs.length; i++) {
                final int level = i;
                TextView tab = new TextView(context);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(dp(8), 0, dp(8), 0);
                tab.setSingleLine(true);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only earlier levels can be reached. At the area level, the province tab
                        // goes back to the province list; tapping the current tab does nothing.
                        if (level < mLevel) {
                            showLevel(level);
                        }
                    }
                });
                tvTabs[i] = tab;
                tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            }
            root.addView(tabs);

            ListView listView = new ListView(context);
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onPick(position);
                }
            });
            // The list is half the screen height in pixels, fixed however many rows there are; a
            // 2400-pixel screen gives a 1200-pixel list.
            int listHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

            mDialog.setContentView(root);
            // Every cancel of the dialog reports onCancel, including the one from the close
            // button; a listener set after construction is still used because mListener is read
            // here.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mListener != null) {
                        mListener.onCancel(mDialog);
                    }
                }
            });
            // Fills the list and tabs before show, so the dialog opens on the province list.
            showLevel(LEVEL_PROVINCE);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        /**
         * Stops at the city: the area list is never shown and the area is reported as "".
         */
        public Builder setIgnoreArea() {
            // Read in onPick when a city is chosen, so it takes effect even if called after show,
            // as long as that pick has not happened yet.
            mIgnoreArea = true;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public void show() {
            mDialog.show();
        }

        private void onPick(int position) {
            if (mLevel == LEVEL_PROVINCE) {
                mProvince = mProvinces.get(position);
                // A province with no cities gives an empty list; only the province tab then leads
                // anywhere.
                showLevel(LEVEL_CITY);
            } else if (mLevel == LEVEL_CITY) {
                mCity = mProvince.cities.get(position);
                // A city whose area list is empty ends the pick with "" even when areas are asked
                // for.
                if (mIgnoreArea || mCity.areas.isEmpty()) {
                    finish("");
                } else {
                    showLevel(LEVEL_AREA);
                }
            } else {
                finish(mCity.areas.get(position));
            }
        }

        private void finish(String area) {
            // dismiss, not cancel, so onCancel is not reported as well.
            mDialog.dismiss();
            if (mListener != null) {
                // mProvince and mCity are both set here, since finish runs only from the city or
                // area level.
                mListener.onSelected(mDialog, mProvince.name, mCity.name, area);
            }
        }

        private void showLevel(int level) {
            mLevel = level;
            List<String> names = new ArrayList<>();
            if (level == LEVEL_PROVINCE) {
                for (Province province : mProvinces) {
                    names.add(province.name);
                }
            } else if (level == LEVEL_CITY) {
                for (City city : mProvince.cities) {
                    names.add(city.name);
                }
            } else {
                names.addAll(mCity.areas);
            }
            // ArrayAdapter notifies the ListView on each change by default, so the rows update
            // without an explicit notifyDataSetChanged.
            mAdapter.clear();
            mAdapter.addAll(names);

            // Tabs before the current level show the picks; the current one asks for a pick.
            for (int i = 0; i < tvTabs.length; i++) {
                TextView tab = tvTabs[i];
                // Example at the city level: tab 0 shows the province, tab 1 shows the prompt in
                // blue, and tab 2 is hidden.
                if (i > level) {
                    tab.setVisibility(View.GONE);
                    continue;
                }
                tab.setVisibility(View.VISIBLE);
                if (i == level) {
                    tab.setText("请选择");
                    tab.setTextColor(Color.parseColor("#239EFE"));
                } else {
                    // Only tabs 0 and 1 get here, and tab 1 only at the area level, when mCity is
                    // set.
                    tab.setText(i == LEVEL_PROVINCE ? mProvince.name : mCity.name);
                    tab.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        private int dp(float value) {
            // The cast rounds down: at density 2.75, dp(50) is 137.5 and becomes 137 pixels.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
        }
    }

    private static final class Province {
        private final String name;
        private final List<City> cities = new ArrayList<>();

        private Province(String name) {
            this.name = name;
        }
    }

    private static final class City {
        private final String name;
        private final List<String> areas = new ArrayList<>();

        private City(String name) {
            this.name = name;
        }
    }

    /**
     * An unreadable file gives an empty list, and the dialog then offers nothing to pick.
     */
    private static List<Province> loadProvinces(Context context) {
        List<Province> provinces = new ArrayList<>();
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = context.getAssets().open(ADDRESS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                // getString throws when "name" is missing, which stops parsing. Provinces already
                // added stay, so the list can be partial.
                Province province = new Province(provinceObject.getString("name"));
                // optJSONArray gives null for a missing "city"; the loop condition checks for that
                // and leaves the province with no cities.
                JSONArray cityArray = provinceObject.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    City city = new City(cityObject.getString("name"));
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        city.areas.add(areaArray.getString(k));
                    }
                    province.cities.add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            // Failure is only logged; the caller gets an empty or partial list.
            Logger.e(e, "address.json");
        }
        return provinces;
    }
}
