/*
 * Single-method callback that receives one value of type T.
 */
package evrovia;

public interface ResultCallback<T> {
    void onResult(T t);
}
