/*
 * Contract presenters need from a screen: lifecycle-bound disposal and error display.
 */
package app.base;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void onError(String message);
}
