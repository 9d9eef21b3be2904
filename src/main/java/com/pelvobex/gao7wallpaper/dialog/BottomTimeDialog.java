/*
 * Bottom sheet date picker with year, month and day wheels and confirm/cancel buttons. Label lists
 * are built first in initData, then the wheels are found and filled, and listeners are attached
 * last. The chosen date lives in the year, month and day fields, which the wheel listeners keep
 * current by stripping the unit suffix from the selected label. Changing year or month rebuilds
 * the day list from that month's real length and clamps the day. Confirming hands the three
 * numbers to OnChoiseTimeListener before closing.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BottomTimeDialog extends BottomSheetDialog {
    private TextView tvCancel;
    private TextView tvSure;
    private OnChoiseTimeListener onChoiseTimeListener;
    private LoopView lpYear;
    private LoopView lpMonth;
    private LoopView lpDay;

    public BottomTimeDialog(Context context) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_bottom_time);
        initData();
        initView();
        initListener();
        setCanceledOnTouchOutside(true);
    }

    public void setOnChoiseTimeListener(OnChoiseTimeListener onChoiseTimeListener) {
        this.onChoiseTimeListener = onChoiseTimeListener;
    }

    /**
     * Each label is a number followed by a unit suffix; the listeners recover the number by
     * removing every non-digit character.
     */
    private ArrayList<String> yearlist = new ArrayList<>();
    private ArrayList<String> monthlist = new ArrayList<>();
    private ArrayList<String> daylist = new ArrayList<>();

    private void initData() {
        // 设置原始数据
        int end = Calendar.getInstance().get(Calendar.YEAR) - 100;
        int cur = Calendar.getInstance().get(Calendar.YEAR);
        // Default year is 25 years back, which matches index 25 chosen for the year wheel in
        // initView.
        year = cur - 25;
        month = 7;
        int now = cur;
        while (now > end) {
            yearlist.add(now + "年");
            now--;
        }
        for (int i = 1; i < 13; i++) {
            monthlist.add(i + "月");
        }

        // Day list starts with 31 entries; setDataList trims it to the actual month length after
        // the first year or month change.
        for (int i = 1; i < 32; i++) {
            daylist.add(i + "日");
        }
        day = 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.BottomAnimStyle;
        }
    }

    private int year;
    private int month;
    private int day;

    private void initView() {
        lpYear = (LoopView) findViewById(R.id.lp_year);
        lpMonth = (LoopView) findViewById(R.id.lp_month);
        lpDay = (LoopView) findViewById(R.id.lp_day);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        lpYear.setItems(yearlist);
        lpMonth.setItems(monthlist);
        lpDay.setItems(daylist);
        // Position 25 is the year set in initData; month position is month - 1 because the list
        // starts at 1, so month 7 sits at index 6.
        lpYear.setCurrentPosition(25);
        lpMonth.setCurrentPosition(month - 1);
    }

    public void setTime(int year, int month, int day) {
        // Year index is the distance back from the current year, so a year 30 years ago maps to
        // index 30; months and days shift down by one because their lists start at 1.
        lpYear.setCurrentPosition(Calendar.getInstance().get(Calendar.YEAR) - year);
        lpMonth.setCurrentPosition(month - 1);
        lpDay.setCurrentPosition(day - 1);
    }

    private void initListener() {
        lpYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Removes the year suffix so the label parses as an int, then refreshes the days
                // because the year decides February's length.
                Pattern pt = Pattern.compile("[^0-9]");
                Matcher macher = pt.matcher(yearlist.get(index));
                //替换非数字为空
                String year_st = macher.replaceAll("").trim();
                year = Integer.parseInt(year_st);
                setDataList();
            }
        });
        lpMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Pattern pt = Pattern.compile("[^0-9]");
                Matcher macher = pt.matcher(monthlist.get(index));
                //替换非数字为空
                String month_st = macher.replaceAll("").trim();
                month = Integer.parseInt(month_st);
                setDataList();
            }
        });
        lpDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Pattern pt = Pattern.compile("[^0-9]");
                Matcher macher = pt.matcher(daylist.get(index));
                //替换非数字为空
                String day_st = macher.replaceAll("").trim();
                // Day changes leave the day list alone; only year and month changes rebuild it.
                day = Integer.parseInt(day_st);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoiseTimeListener != null) {
                    onChoiseTimeListener.OnChoise(year, month, day);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 根据年 月 获取对应的月份 天数
     **/
    public int getDayNumInMonth(int year, int month) {
        // Setting day 1 keeps the date inside the target month, so getActualMaximum reports that
        // month's length: month 4 gives 30, and month 2 gives 29 in a leap year and 28 otherwise.
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, hence month - 1.
        c.set(Calendar.MONTH, month - 1);
        int dayNumInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return dayNumInMonth;
    }

    private void setDataList() {
        int cur = getDayNumInMonth(year, month);
        // The day list is rebuilt in place with labels 1 to cur and handed to the wheel again.
        daylist.clear();
        for (int i = 1; i <= cur; i++) {
            daylist.add(i + "日");
        }
        lpDay.setItems(daylist);
        // Clamps an out-of-range day to the last valid one, so day 31 after switching to month 4
        // becomes 30, shown at position 29.
        if (day > cur) {
            day = cur;
        }
        lpDay.setCurrentPosition(day - 1);
    }

    /**
     * Receives the year, the month as 1 to 12, and the day of month.
     */
    public interface OnChoiseTimeListener {
        void OnChoise(int year, int month, int day);
    }
}
