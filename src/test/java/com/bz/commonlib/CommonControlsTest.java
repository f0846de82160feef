/*
 * Hosts each shared control in a real AppCompatActivity under Robolectric, draws it onto a
 * recording canvas and drives it with synthetic touches to check positions, colours, text sizes
 * and selection. setUp builds and resumes the activity with the app theme, and host makes a view
 * its content and forces a 700×700 layout, so the centre is always at 350. draw renders into
 * Drawn, which notes each text and rounded rect; touch and drag send events at x = 350 and, where
 * needed, wait on the main looper for the control to settle. The tests cover the date wheel, a
 * time dialog fragment, the signing month view and BaseFragment's first-visible callback.
 */
package com.bz.commonlib;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bz.commonlib.base.BaseFragment;
import com.bz.commonlib.model.sign.SignMoney;
import com.bz.commonlib.utils.timePickerDialog.DatePickerView;
import com.bz.commonlib.utils.timePickerDialog.TimePickerDialogFragment;
import com.bz.commonlib.widget.calendar.SignMonthView;
import com.valmetec.massage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common controls hosted in an activity, drawn onto a bitmap canvas, touched and picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonControlsTest {
    ActivityController<AppCompatActivity> controller;
    AppCompatActivity activity;

    /** A bitmap canvas that also notes each text (with its colour and place) and each rounded rect. */
    static class Drawn extends Canvas {
        final List<Object[]> texts = new ArrayList<>();
        final List<Object[]> rects = new ArrayList<>();
        /**
         * A real 700×700 bitmap, so the super calls have a target to draw into.
         */
        Drawn() { super(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)); }
        @Override public void drawText(String text, float x, float y, Paint paint) {
            // Each entry is {text, x, y, colour, text size}; OR-ing with 0xFF000000 forces the
            // colour opaque, so it compares equal to an opaque resource colour whatever alpha the
            // paint used.
            texts.add(new Object[]{text, x, y, paint.getColor() | 0xFF000000, paint.getTextSize()});
            super.drawText(text, x, y, paint);
        }
        @Override public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // The rect is copied because the caller may reuse and change the same RectF after
            // drawing.
            rects.add(new Object[]{new RectF(rect), paint.getColor()});
            super.drawRoundRect(rect, rx, ry, paint);
        }
        Object[] text(String s) {
            // Returns the first text drawn with this exact string, or null if none was drawn.
            for (Object[] t : texts) if (t[0].equals(s)) return t;
            return null;
        }
    }

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup so the activity is created with an AppCompat theme, which
        // AppCompatActivity requires.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private <V extends View> V host(V view) {
        // Idling runs any posts made while attaching; the explicit measure and layout then fix the
        // size at exactly 700×700 so drawn coordinates are predictable.
        activity.setContentView(view, new ViewGroup.LayoutParams(700, 700));
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 700);
        return view;
    }

    private static Drawn draw(View view) {
        Drawn canvas = new Drawn();
        view.draw(canvas);
        return canvas;
    }

    private static void touch(View view, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 350, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags from the centre by dy, lets go and waits for the wheel to settle; returns what it reported. */
    private static String drag(DatePickerView wheel, float dy) throws InterruptedException {
        final String[] picked = {null};
        wheel.setOnSelectListener(text -> picked[0] = text);
        touch(wheel, MotionEvent.ACTION_DOWN, 350);
        // n = ceil(|dy| / 50), so each move is at most 50 px: dy = -100 gives moves to 300 and
        // 250, and dy = 200 gives 400, 450, 500 and 550.
        for (int k = 1, n = (int) Math.ceil(Math.abs(dy) / 50); k <= n; k++) { // a step per move at most
            touch(wheel, MotionEvent.ACTION_MOVE, 350 + dy * k / n);
        }
        touch(wheel, MotionEvent.ACTION_UP, 350 + dy);
        // Polls for about 3 seconds (300 × 10 ms) while idling the main looper so the settling
        // animation can finish and report; returns null if it never does.
        for (int i = 0; i < 300 && picked[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picked[0];
    }

    @Test
    public void wheelDrawsTheChoiceAndPicksByDragging() throws Exception {
        DatePickerView wheel = host(new DatePickerView(activity, null));
        List<String> hours = new ArrayList<>();
        // Twelve items "00" to "11".
        for (int h = 0; h < 12; h++) hours.add(String.format("%02d", h));
        wheel.setData(hours);

        Drawn canvas = draw(wheel);
        Object[] centre = canvas.text("03"); // a quarter in
        // The centre item is drawn horizontally centred at x = 350, in the highlight colour.
        assertEquals(350f, (float) centre[1], 0.5f);
        assertEquals(ContextCompat.getColor(activity, R.color.color_yellow), centre[3]);
        assertEquals(100f, (float) centre[4], 0.5f); // the height over 7
        Object[] next = canvas.text("04");
        assertEquals(ContextCompat.getColor(activity, R.color.color_3), next[3]);
        // The neighbour below is smaller than the centre item and drawn lower down.
        assertTrue((float) next[4] < 100f && (float) next[2] > (float) centre[2]);

        assertEquals("04", drag(wheel, -100)); // one step up brings the next item to the centre
        // From "04", a 200 px drag down moves back two items to "02"; together with the line
        // above, this shows one item step is 100 px, the 700 px height over 7.
        assertEquals("02", drag(wheel, 200)); // two steps down
        // After settling, no partial scroll is left over, and the twelve items are all still in
        // the list.
        assertEquals(0f, wheel.scrollOffset, 0f);
        assertEquals(12, wheel.dataList.size());

        wheel.setSelected("08");
        assertEquals("08", wheel.dataList.get(wheel.selectedIndex));
        // Selecting by text puts that item at the centre position on the next draw.
        assertEquals(350f, (float) draw(wheel).text("08")[1], 0.5f);

        wheel.setIsLoop(false);
        wheel.setSelected(0);
        // With looping off and the first item selected, a 100 px drag down has nothing above to
        // bring in, so the wheel reports item 0 again.
        assertEquals(wheel.dataList.get(0), drag(wheel, 100)); // the first item holds at the top
        assertEquals(0, wheel.selectedIndex);
        wheel.setCanScroll(false);
        // With scrolling disabled the wheel does not consume the down event.
        assertFalse(wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 350, 0)));
    }

    /**
     * Public and static so the fragment manager can recreate it; hour and minute stay -1 until
     * onTimeSet is called.
     */
    public static class PickTime extends TimePickerDialogFragment {
        int hour = -1, minute = -1;
        @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            this.hour = hourOfDay;
            this.minute = minute;
        }
    }

    @Test
    public void timeDialogOpensAtNowAndHandsOnThePick() {
        Calendar now = Calendar.getInstance();
        PickTime fragment = new PickTime();
        fragment.show(activity.getSupportFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) fragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The platform dialog's TimePicker is looked up by the framework's internal id.
        TimePicker picker = dialog.findViewById(com.android.internal.R.id.timePicker);
        int opened = picker.getHour() * 60 + picker.getMinute();
        int before = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Minutes since midnight, compared modulo 1440 so a minute rollover, even past midnight,
        // still passes: before 23:59 (1439) and opened 00:00 (0) give (0 − 1439 + 1440) % 1440 =
        // 1.
        assertTrue((opened - before + 1440) % 1440 <= 1);
        assertEquals(DateFormat.is24HourFormat(activity), picker.is24HourView());

        dialog.updateTime(9, 30);
        // Pressing the positive button must hand 9:30 to onTimeSet.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, fragment.hour);
        assertEquals(30, fragment.minute);
    }

    @Test
    public void monthShowsAmountsUpToTodayAndMarksSchemeDays() {
        List<SignMoney> prices = new ArrayList<>();
        // Day d is priced at d × 10, so day 1 shows ¥10, day 15 ¥150 and day 31 ¥310.
        for (int d = 1; d <= 31; d++) {
            SignMoney m = new SignMoney();
            m.money = String.valueOf(d * 10);
            prices.add(m);
        }
        // setMoney is static and shared by every SignMonthView; it is set before the view is made
        // and reset at the end of the test.
        SignMonthView.setMoney(prices);
        SignMonthView month = host(new SignMonthView(activity));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int main = ContextCompat.getColor(activity, R.color.color_main);

        // Last year's March lies wholly in the past, so every day from 1 to 31 shows its amount.
        month.setup(year - 1, 3); // a past March: every day has its amount
        Drawn canvas = draw(month);
        Object[] first = canvas.text("1"), amount = canvas.text("¥10");
        assertEquals(main, first[3]);
        assertEquals((float) first[1], (float) amount[1], 0f);
        // Each amount shares its day number's x and sits 30 px below it.
        assertEquals((float) first[2] + 30, (float) amount[2], 0f);
        assertNotNull(canvas.text("¥310"));
        // Without scheme days no rounded capsule is drawn.
        assertTrue(canvas.rects.isEmpty());

        // Next year's March lies wholly in the future, so only the marked day 15 may show an
        // amount.
        month.setup(year + 1, 3); // a future March: only scheme days show an amount
        com.haibin.calendarview.Calendar marked = new com.haibin.calendarview.Calendar();
        marked.setYear(year + 1);
        marked.setMonth(3);
        marked.setDay(15);
        marked.setScheme("signed");
        Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
        schemes.put(marked.toString(), marked);
        month.setSchemeDate(schemes);
        canvas = draw(month);
        assertEquals(1, canvas.rects.size());
        assertEquals(main, canvas.rects.get(0)[1]);
        assertEquals(((RectF) canvas.rects.get(0)[0]).centerX(), (float) canvas.text("15")[1], 1f);
        // The marked day has one capsule in the main colour, centred on its number, and the number
        // is drawn in a different colour so it stands out against it.
        assertFalse(main == (int) canvas.text("15")[3]);
        assertNotNull(canvas.text("¥150"));
        // Day 1 is unmarked and in the future, so ¥10 is not drawn.
        assertEquals(null, canvas.text("¥10"));

        // a tap selects the marked day; its capsule is still drawn
        RectF capsule = (RectF) canvas.rects.get(0)[0];
        // Down and up 10 ms apart at the capsule's centre make a short tap on day 15.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, capsule.centerX(), capsule.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, capsule.centerX(), capsule.centerY(), 0);
        month.dispatchTouchEvent(down);
        month.dispatchTouchEvent(up);
        assertEquals(marked, month.getSelectedCalendar());
        assertEquals(1, draw(month).rects.size());
        // Reset so no other test sees these prices.
        SignMonthView.setMoney(null);
    }

    public static class Page extends BaseFragment {
        final List<Boolean> firstVisibleWithViews = new ArrayList<>();
        @Override public int setLayout() { return R.layout.layout_no_data; }
        @Override public void initView() {}
        @Override public void initData() {}
        @Override public void onError(String message) {}
        /**
         * Records whether the fragment's view already existed when the callback ran.
         */
        @Override public void onFirstUserVisible() { firstVisibleWithViews.add(view != null); }
    }

    @Test
    public void aFragmentIsFirstVisibleOnceItsViewsExistInOrOutOfAPager() {
        Page paged = new Page(), plain = new Page();
        paged.setUserVisibleHint(true); // a pager marks its first page before adding it
        // The hint alone, before the fragment is attached, must not fire the callback.
        assertTrue(paged.firstVisibleWithViews.isEmpty());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, paged).add(android.R.id.content, plain).commitNow();
        // Once added, each fragment, paged or not, gets exactly one call, made after its view
        // exists.
        assertEquals(Collections.singletonList(true), paged.firstVisibleWithViews);
        assertEquals(Collections.singletonList(true), plain.firstVisibleWithViews);
    }
}
