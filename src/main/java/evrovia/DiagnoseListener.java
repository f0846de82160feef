/*
 * Callbacks for each step's success or failure, then all collected results.
 */
package evrovia;

import java.util.List;

public interface DiagnoseListener {
    void onSuccess(DiagnoseResult result);

    void onFail(DiagnoseResult result);

    void onFinish(List<DiagnoseResult> results);
}
