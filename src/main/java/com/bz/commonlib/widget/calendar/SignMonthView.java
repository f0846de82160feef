/*
 * Draws each day cell of a month calendar: a rounded filled shape behind days that have a scheme,
 * the day number, and a yuan amount from the shared prices list beneath it. The constructor sets
 * up the paints and records today's year, month and day, and onPreviewHook derives the shape
 * radius from the cell size before cells are drawn. Scheme days of the current month show an
 * amount whatever their date, while other current-month days show one only if they are not after
 * today.
 */
package com.bz.commonlib.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.valmetec.massage.R;
import com.bz.commonlib.model.sign.SignMoney;
import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignMonthView extends MonthView {
    public Paint selectedPaint = new Paint();
    public Paint holidayPaint = new Paint();
    public Paint borderPaint = new Paint();
    public int radius;
    public int currentYear;
    public int currentMonth;
    public int currentDay;

    /**
     * Static, so one list is shared by every SignMonthView. Calling setMoney changes the amounts
     * in all of them, and passing null hides the amounts.
     */
    public static List<SignMoney> prices;

    public SignMonthView(Context context) {
        super(context);


        //选中状态的画笔
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(context.getResources().getColor(R.color.color_main));

        //红色的画笔
        holidayPaint.setAntiAlias(true);
        holidayPaint.setStyle(Paint.Style.FILL);
        holidayPaint.setColor(context.getResources().getColor(R.color.color_red));


        //边框的颜色
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp2px(context, 2.2f));
        borderPaint.setColor(0x90CFCFCF);


        //设置工作日text的颜色
        mCurMonthTextPaint.setColor(context.getResources().getColor(R.color.color_main));


        // Each pattern ends in a space, which Double.parseDouble trims, so a month formatted as
        // "07 " parses to 7.0 and intValue gives 7. These values are fixed when the view is built,
        // so a view kept past midnight still compares against the day it was created.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy " );
        Double currentY =  Double.parseDouble(formatter.format(curDate));

        formatter = new SimpleDateFormat("MM " );
        Double currentM =  Double.parseDouble(formatter.format(curDate));
        currentYear = currentY.intValue();
        currentMonth = currentM.intValue();

        formatter = new SimpleDateFormat("dd " );
        Double currentD =  Double.parseDouble(formatter.format(curDate));
        currentDay = currentD.intValue();
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs before the multiply, so a 90 by 120 cell gives 90 / 11 = 8, then 8
        // * 4 = 32, not 32.7.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    public static void setMoney(List<SignMoney> money){
        prices = money;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //有标记的日期返回true

        if(hasScheme) {
            // The library's MonthView uses this return value to decide whether onDrawScheme also
            // runs for the selected day, so only scheme days get the filled shape.
            return true;
        }

        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //画一个胶囊


        //计算该item的坐标
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The square is inset 15 px on each side of the radius, so radius 32 gives a 34 px wide
        // square centred in the cell; the 50 dp corner radii round it fully.
        RectF rect = new RectF(cx - radius + 15, cy - radius + 15, cx + radius - 15, cy + radius - 15);
        canvas.drawRoundRect(rect, dp2px(getContext(), 50), dp2px(getContext(), 50), selectedPaint);
    }

    /**
     * dip转为PX
     */
    public static int dp2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, so 2.2 dp at density 3 gives 6.6
        // + 0.5 = 7.1, cast to 7.
        return (int) (dipValue * density + 0.5f);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        //计算text在x轴的中心点
        int cx = x + mItemWidth / 2;

        //计算text的y中心点
        float baselineY = mTextBaseLine + y;
        int cy = y + mItemHeight / 2;

        if (hasScheme) {
            // Scheme days of the current month use the scheme text paint; days from adjacent
            // months use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY,
                    calendar.isCurrentDay() ? mSchemeTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            if(calendar.isCurrentMonth()){
                if(prices != null){
                    // prices is read at index getDay() - 1, so the list needs at least
                    // getDay() entries. For example, getDay() = 31 needs 31 entries. A shorter
                    // list draws no amount.
                    if (prices.size() >= calendar.getDay()) {
                        // The colour is set before every draw because mCurMonthLunarTextPaint is
                        // shared with the base view; the amount sits 30 px below the day number.
                        mCurMonthLunarTextPaint.setColor(0xff0070FB);
                        canvas.drawText("¥" + prices.get(calendar.getDay() - 1).money, cx, baselineY + 30, mCurMonthLunarTextPaint);
                    }
                }
            }

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurMonthTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            // 今天及之前的日期显示金额

            if(!hasScheme){
                // A day is at or before today if its year is earlier, or the year matches and the
                // month is earlier, or both match and the day is not later. With today on day 15,
                // a day-16 cell of the same month gets no amount.
                if(calendar.isCurrentMonth()){
                    if(calendar.getYear() < currentYear){
                        drawPrice(canvas,calendar,cx,baselineY);
                    }else if(calendar.getYear() == currentYear){
                        if(calendar.getMonth() < currentMonth){
                            drawPrice(canvas,calendar,cx,baselineY);
                        }else if(calendar.getMonth() == currentMonth){
                            if(calendar.getDay() <= currentDay){
                                drawPrice(canvas,calendar,cx,baselineY);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same null and size checks as the scheme branch, so day d needs at least d
     * entries in prices.
     */
    public void drawPrice(Canvas canvas, Calendar calendar,int cx, float baselineY){
        if(prices != null){
            if (prices.size() >= calendar.getDay()) {
                mCurMonthLunarTextPaint.setColor(0xff0070FB);
                canvas.drawText("¥" + prices.get(calendar.getDay() - 1).money, cx, baselineY + 30, mCurMonthLunarTextPaint);
            }
        }
    }

}
