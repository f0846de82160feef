/*
 * Callback that receives the clicked item of type T.
 */
package com.example.app.listener;

/**
 * item 的点击监听
 */

public interface ItemClickListener<T> {

    void itemClick(T t);

}
