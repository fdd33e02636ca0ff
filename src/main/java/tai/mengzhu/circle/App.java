/*
 * Keeps the running Application in a static field once onCreate has run, so code without a Context
 * can reach it and the Download folder path.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static App getContext() {
        return context;
    }

    // The phone's public Download folder
    public String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
