/*
 * Date picker dialog whose state lives in selected: each wheel change goes through choose, which
 * updates selected, and refresh then clamps it between startTime and endTime and rebuilds every
 * wheel's range and value. Wheel i edits field FIELDS[i] through the view IDS[i]. Times are read
 * by parse, which falls back to the current minute. The confirm button reports yyyy-MM-dd HH:mm
 * even when the hour and minute wheels are hidden.
 */
package com.dalnonor.coolgung.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.dalnonor.coolgung.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择对话框：年、月、日（可选时、分）滚轮，只能选开始与结束时间之间的时刻；
 * 点确定后把选中的时间按 yyyy-MM-dd HH:mm 交给 ResultHandler
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Kept in step with IDS: index i pairs a Calendar field with the wheel that edits it, from
     * year down to minute, and refresh depends on this order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] IDS = {R.id.yearPicker, R.id.monthPicker, R.id.dayPicker,
            R.id.hourPicker, R.id.minutePicker};

    private Context context;
    private ResultHandler handler;
    private Calendar startTime, endTime;
    /**
     * Replaced by show, so only the time passed to the latest show counts.
     */
    private Calendar selected = Calendar.getInstance();
    private NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private boolean specificTime = true;
    private boolean loop = true;

    /**
     * @param startDate 最早可选，格式 yyyy-MM-dd HH:mm
     * @param endDate   最晚可选，格式 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // Bounds that are null or cannot be parsed fall back to the time of construction.
        startTime = parse(startDate);
        endTime = parse(endDate);
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /**
     * 弹出对话框，先选中 time（yyyy-MM-dd 或 yyyy-MM-dd HH:mm；超出范围时取最近的边界）
     */
    public void show(String time) {
        selected = parse(time);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_date_picker);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            pickers[i] = dialog.findViewById(IDS[i]);
            // Year, month and day always show; hour and minute are hidden after
            // showSpecificTime(false), but they still hold values and appear in the result.
            pickers[i].setVisibility(i < 3 || specificTime ? View.VISIBLE : View.GONE);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    choose(field, newVal);
                }
            });
        }
        refresh();
        dialog.findViewById(R.id.pickerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.pickerSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 一个滚轮变了：月份从 1 起显示；换年或换月时日子不超过新月份的天数
     */
    private void choose(int field, int value) {
        // The day is set to 1 before another field changes so that a long month does not roll
        // over: from 2018-01-31, picking month 2 sets day 1, then February, then day min(31, 28) =
        // 28.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, 1);
        }
        // The wheel shows months 1 to 12 while Calendar uses 0 to 11.
        selected.set(field, field == Calendar.MONTH ? value - 1 : value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * 把选中的时间限制在范围内，再按它重设每个滚轮的范围：上一级都等于边界时，这一级才受边界限制
     */
    private void refresh() {
        // Clamping happens before the ranges are built, so a selection outside the bounds jumps to
        // the nearest one.
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        } else if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        // With start 2018-03-05 00:00 and selected 2018-03-20, the year and month wheels begin at
        // 2018 and 3 because the fields above them match the start, and the day wheel begins at 5;
        // since 20 is not 5, the hour wheel falls back to its full range from 0.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            int shift = f == Calendar.MONTH ? 1 : 0;
            int min = atStart ? startTime.get(f) : selected.getActualMinimum(f);
            int max = atEnd ? endTime.get(f) : selected.getActualMaximum(f);
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(max + shift);
            pickers[i].setMinValue(min + shift);
            // Month values carry the +1 shift on both bounds and on the current value.
            pickers[i].setValue(selected.get(f) + shift);
            pickers[i].setWrapSelectorWheel(loop);
            atStart = atStart && selected.get(f) == startTime.get(f);
            atEnd = atEnd && selected.get(f) == endTime.get(f);
        }
    }

    private static Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        // The pattern with time is tried first because parse reads only as much text as a pattern
        // needs, so yyyy-MM-dd would accept "2018-03-05 14:20" and drop the time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
                break;
            } catch (ParseException | NullPointerException e) {
                // 试下一种格式；都不行时保持当前时间
            }
        }
        // Seconds and milliseconds are zeroed so that before and after compare at minute
        // resolution, matching what the wheels can show.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
