package app.base;

/**
 * bindAutoDispose supplies what each presenter request passes to to().
 */
public interface BaseView {
    <T> f.f_2<T> bindAutoDispose();

    void onError(String message);
}
