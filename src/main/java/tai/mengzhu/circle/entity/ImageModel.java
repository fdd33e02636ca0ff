/*
 * Builds asset URLs for the bundled pictures 1.png to 3.png, in a new list on each call.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

public class ImageModel {
    // The line drawings shipped under assets/image
    public static List<String> getDatas() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add("file:///android_asset/image/" + i + ".png");
        }
        return list;
    }
}
