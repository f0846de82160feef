/*
 * Vertical wheel that draws a list of strings around selectedIndex, each one smaller and fainter
 * the farther it is from the center. Dragging changes scrollOffset. Passing half an item spacing
 * moves the selection by one item: in loop mode the list rotates and the index stays put,
 * otherwise selectedIndex changes. On release, a Timer task posts to handler every 10 ms. Each
 * message steps the offset 10 px toward zero until it is within 10, then reports the centered
 * string to onSelectListener. onMeasure sets the text sizes from the view height.
 */
package com.bz.commonlib.utils.timePickerDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import lib.shared.core.math.MathUtil;
import com.valmetec.massage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    /**
     * 平滑滚动的实现
     */
    public Timer timer;
    /**
     * The running settle task, if any. It is cancelled on touch down and replaced on each release,
     * so at most one is scheduled.
     */
    public ScrollTask scrollTask;

    /**
     * text之间间距和minTextSize之比
     */
    private final float MARGIN_ALPHA = 2.8f;

    /**
     * 是否是循环滚动
     */
    public boolean isLoop = true;

    /**
     * 自动回滚到中间的速度
     */
    private final float SPEED = 10;
    public Context context;

    /**
     * 选中的文字大小
     */
    public float maxTextSize = 80;

    /**
     * 没选中的文字大小
     */
    public float minTextSize = 40;

    /**
     * 透明度
     */
    public float maxAlpha = 255;
    /**
     * The alpha at the edge of the curve; maxAlpha applies at the exact center.
     */
    public float minAlpha = 120;

    /**
     * 当前选中的下标
     */
    public int selectedIndex;

    /**
     * 滚动的Y值高度
     */
    public float scrollOffset = 0.0f;

    public Paint selectedPaint, unselectedPaint;
    public float lastTouchY;

    /**
     * 控件高宽
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * 控件是否已测量
     */
    public boolean measured = false;
    public boolean canScroll = true;
    /**
     * In loop mode the list is rotated in place, so index positions move rather than
     * selectedIndex.
     */
    public List<String> dataList;
    /**
     * Only the colors come from resources; setData later replaces the empty list.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;


        //获取控件的时候，开启一个计时器，用来处理滑动事件
        timer = new Timer();

        dataList = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(this.context, R.color.color_yellow));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(this.context, R.color.color_3));

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets a new timer.
        if (timer == null) timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer's thread ends with the view's window instead of outliving the screen.
        timer.cancel();
        timer = null;
    }

    /**
     * 向前滚动一条，第二条移动到第一条,下标全部往前移一位
     */
    public final void rotateForward() {
        // Moves the head to the tail, so with a fixed index the next item slides to the center:
        // [a,b,c,d,e] at index 2 shows c, then [b,c,d,e,a] shows d. Needs a non-empty list.
        if (isLoop) {
            String firstData = dataList.get(0);
            dataList.remove(0);
            dataList.add(firstData);
        }
    }

    /**
     * 向后滚动一条，最后一条移动到第一条,下标全部往后移一位
     */
    public final void rotateBackward() {
        // Mirror of rotateForward: the tail moves to the head, so the previous item comes to the
        // center.
        if (isLoop) {
            String lastData = dataList.get(dataList.size() - 1);
            dataList.remove(dataList.size() - 1);
            dataList.add(0, lastData);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While scrolling is off, touches are not handled and the wheel stays still.
        if (!canScroll) {
            return false;
        } else
            return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            float drawSize, alpha;
            // The curve falls to zero at a quarter of the height, so items beyond that distance
            // draw at minTextSize and minAlpha.
            float maxRadius = viewHeight / 4.0f;
            float curveRatio = computeCurve(maxRadius, scrollOffset);
            drawSize = MathUtil.interpolate(maxTextSize, minTextSize, curveRatio, minTextSize);
            selectedPaint.setTextSize(drawSize);
            alpha = MathUtil.interpolate(maxAlpha, minAlpha, curveRatio, minAlpha);
            selectedPaint.setAlpha((int) alpha);

            float x, y;
            x = (float) (viewWidth / 2.0);
            y = (float) (viewHeight / 2.0 + scrollOffset);
            Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
            // Centers the text vertically on y. With top -30 and bottom 8, the baseline is y + 11.
            float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
            if (dataList.size() > 0) {
                canvas.drawText(dataList.get(selectedIndex), x, baseline, selectedPaint);
            }

            //绘制上边
            for (int i = 1; (selectedIndex - i) >= 0; i++) {
                drawItem(canvas, i, -1);
            }
            //绘制下边
            for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
                drawItem(canvas, i, 1);
            }
        }

    }

    /**
     * i表示的是滚动的个数，也就是几个为单位，type表示上方还是下方 -1,1
     */
    public final void drawItem(Canvas canvas, int i, int type) {

        // Distance from the center: one spacing per step, plus the offset signed by side. At
        // height 700, spacing is about 127.3; with i=1 above and an offset of 20, d is 107.3 and
        // the curve gives about 0.62.
        float d = MARGIN_ALPHA * minTextSize * i + type * scrollOffset;
        float maxRadius = viewHeight / 4.0f;
        float curveRatio = computeCurve(maxRadius, d);

        float drawSize = MathUtil.interpolate(maxTextSize, minTextSize, curveRatio, minTextSize);
        unselectedPaint.setTextSize(drawSize);

        float alpha = MathUtil.interpolate(maxAlpha, minAlpha, curveRatio, minAlpha);
        unselectedPaint.setAlpha((int) alpha);

        float x, y;
        x = (float) (viewWidth / 2.0);
        y = (float) (viewHeight / 2.0 + type * d);
        Paint.FontMetricsInt fmi = unselectedPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        // type -1 picks the items before the selection, and 1 the items after it.
        canvas.drawText(dataList.get(selectedIndex + type * i), x, baseline,
                unselectedPaint);

    }

    /**
     * 初始化的时候执行，focus变化或者屏幕旋转的时候会执行onMeasure，导致再次执行该方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Height 700 gives 100 for the selected text and about 45.5 for the others; both values
        // also scale the item spacing.
        maxTextSize = viewHeight / 7.0f;
        minTextSize = maxTextSize / 2.2f;

        measured = true;

        invalidate();
    }

    /**
     * 触摸事件的处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the settle animation so the finger takes over from the current offset.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive offset means the finger has dragged the content downward.
                scrollOffset += event.getY() - lastTouchY;
                // With a spacing of 127.3, an offset of 70 passes 63.6: the previous item is
                // selected and the offset becomes -57.3, so the text stays under the finger.
                if (scrollOffset > (MARGIN_ALPHA * minTextSize / 2)) {
                    // At the first item in non-loop mode, the offset keeps growing but the
                    // selection does not change.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop)
                        selectedIndex--;
                    rotateBackward();
                    scrollOffset -= (MARGIN_ALPHA * minTextSize);

                } else if (scrollOffset < (-MARGIN_ALPHA * minTextSize / 2)) {
                    // Checked in both modes, whereas the top limit applies only when looping is
                    // off.
                    if (selectedIndex == (dataList.size() - 1)) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop)
                        selectedIndex++;
                    rotateForward();
                    scrollOffset += (MARGIN_ALPHA * minTextSize);

                }
                lastTouchY = event.getY();
                invalidate();

                break;
            case MotionEvent.ACTION_UP:
                // A zero offset needs no settling, so no task is scheduled.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                } else {
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    scrollTask = new ScrollTask(handler);
                    // Runs every 10 ms on the timer thread; the task only posts messages.
                    timer.schedule(scrollTask, 0, (int) SPEED);
                }
                break;
        }
        return true;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An offset of 57 steps to 47, 37, 27, 17 and 7, then snaps to zero. The listener
            // fires only while scrollTask exists, so once per settle.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (onSelectListener != null)
                        onSelectListener.onSelected(dataList.get(selectedIndex));
                }
            } else {
                // Sign of the offset times SPEED: a step of 10 px toward zero.
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * SPEED;
            }
            invalidate();
        }

    };
    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            //定时提交
            handler.sendMessage(handler.obtainMessage());
        }

    }

    //根据距离中心的偏移计算缩放比例
    public final float computeCurve(float maxRadius, float d) {
        // A parabola: 1 at the center, 0.75 at half the radius, and clamped to 0 at the radius and
        // beyond.
        float x = (float) (1 - Math.pow((d / maxRadius), 2));
        return x < 0 ? 0 : x;
    }

    /**
     * 设置数据
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        // The caller's list is used directly and the selection starts at a quarter of its size, so
        // 24 items start at index 6.
        this.selectedIndex = dataList.size() / 4;

        invalidate();
    }

    /**
     * 选中某个text
     */
    public void setSelected(int selected) {
        // In loop mode the list rotates until the chosen item sits at size/2. Selecting 4 in
        // [a,b,c,d,e] gives distance -2, so two forward rotations make [c,d,e,a,b] with e at index
        // 2.
        selectedIndex = selected;
        if (isLoop) {
            int distance = dataList.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }

        invalidate();

    }

    /**
     * 选中符合字符串的第一条数据
     *
     * @param item 选中的字符串
     */
    public void setSelected(String item) {
        // Picks the first equal entry; with no match the selection stays as it was.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }

    }


    public interface OnSelectListener {
        void onSelected(String text);
    }


    /**
     * Called only when a drag settles, not from setData or setSelected.
     */
    public OnSelectListener onSelectListener;


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }


    /**
     * Changes only later rotation; the current order of the list is kept.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }


}
