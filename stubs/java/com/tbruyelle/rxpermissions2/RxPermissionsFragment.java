// Stands in for RxPermissions 0.x (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the headless fragment that asks the system.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    interface Answer {
        void onAnswer(String[] permissions, int[] grantResults, boolean[] shouldShowRationale);
    }

    private final SparseArray<Answer> pending = new SparseArray<>();
    private int nextCode = 42;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Answer answer) {
        // Each request takes its own code, 42 up to 255 and then back to 42; RxPermissions uses
        // the single code 42 for every request.
        int code = nextCode;
        nextCode = nextCode >= 0xff ? 42 : nextCode + 1;
        pending.put(code, answer);
        requestPermissions(permissions, code);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Answer answer = pending.get(requestCode);
        if (answer == null) return;
        pending.remove(requestCode);
        boolean[] rationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            rationale[i] = isAdded() && shouldShowRequestPermissionRationale(permissions[i]);
        }
        answer.onAnswer(permissions, grantResults, rationale);
    }
}
