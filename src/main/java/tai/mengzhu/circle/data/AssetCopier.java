package tai.mengzhu.circle.data;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {
    // Copies an asset to a file, making its folder when needed; false, with no file left, when it fails
    public static boolean copyAsset(Context context, String asset, String destination) {
        File file = new File(destination);
        file.getParentFile().mkdirs();
        // Resources close before the catch block runs, so the delete below works on a closed file;
        // an existing file is overwritten.
        try (InputStream is = context.getAssets().open(asset);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed, so an IOException never leaves half a copy.
            file.delete();
            return false;
        }
        return true;
    }
}
