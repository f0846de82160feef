package support.launch.core.helper;

import android.app.Activity;
import android.content.Intent;

public class ActivityStarter {
    public static void start(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
