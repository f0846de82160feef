/*
 * Tracks open activities in a static stack whose top is treated as the current one, and offers
 * lookup, removal and bulk finishing. getCurrentActivity and isTopActivity drop one finishing top
 * entry and read the next; exceptions such as an empty stack are printed and become null or false.
 * keepOnly is the only method in this class that pushes onto the stack.
 */
package com.example.app.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

// Activity 任务栈
public class ActivityStack {


    public static ActivityStack instance;
    public static Stack<Activity> activities;

    public boolean isActive;

    /**
     * The static stack is created by the first constructor call, so it stays null until
     * getInstance or a constructor has run.
     */
    public ActivityStack() {
        // 初始化 静态栈
        if (activities == null) {
            activities = new Stack<>();
        }
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    // 获取 当前Activity
    public Activity getCurrentActivity() {
        Activity activity = null;
        try {
            // lastElement throws on an empty stack; the catch below then returns null.
            activity = activities.lastElement();
            // Only one finishing entry is removed; if the next one is also finishing it is still
            // returned.
            if (activity.isFinishing()){
                removeActivity(activity);
                activity = activities.lastElement();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    // 移除 Activity
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public void finishAllExcept(Class<?> cls) {
        if (activities == null) {
            return;
        }

        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity value = iterator.next();
            // Null or already finishing entries are left in the stack and not finished again.
            if (value == null || value.isFinishing()) {
                continue;
            }

            if (value.getClass().equals(cls)) {
                continue;
            }

            // Removing through the iterator keeps the loop going; removing from the stack directly
            // would make the next iterator call throw ConcurrentModificationException.
            value.finish();
            iterator.remove();
        }
    }

    /**
     * 判断Activity 是不是在栈顶
     */
    public boolean isTopActivity(Activity activity) {
        try {
            Activity currentActivity = activities.lastElement();
            if (currentActivity.isFinishing()) {
                removeActivity(currentActivity);
                currentActivity = activities.lastElement();
            }

            // Compares classes, so any instance of the same activity class counts as being on top.
            return currentActivity.getClass().equals(activity.getClass());

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保持Activity唯一，即除指定的Activity外全部销毁
     */
    public void keepOnly(Activity activity) {
        // Every entry other than the given one is finished; the given one ends up as the single
        // entry, even if it was absent or listed several times.
        while (!activities.isEmpty()) {
            Activity pop = activities.pop();
            if (pop != activity) {
                pop.finish();
            }
        }
        activities.push(activity);
    }


}
