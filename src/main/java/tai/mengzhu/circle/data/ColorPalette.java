/*
 * Holds color and icon lists that are built on first use and shared by the whole app. Each getter
 * fills its static list the first time it finds it empty and returns that same list instance on
 * every call. So a caller that adds or removes entries changes what later callers get, and a list
 * that a caller empties is refilled on the next get.
 */
package tai.mengzhu.circle.data;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.phone.replacement.assistant.R;

import java.util.ArrayList;

public class ColorPalette {
    private static final ArrayList<Integer> textColors = new ArrayList<>();

    private static final ArrayList<Integer> paintColors = new ArrayList<>();
    private static final ArrayList<Integer> imageIcons = new ArrayList<>();

    @NonNull
    public static ArrayList<Integer> getTextColors() {
        // Fills 24 entries in groups of 10, 5, 5 and 4; the order added is the index order callers
        // see.
        if (textColors.isEmpty()) {
            textColors.add(Color.BLACK);
            textColors.add(Color.WHITE);
            textColors.add(Color.parseColor("#333333"));
            textColors.add(Color.parseColor("#666666"));
            textColors.add(Color.parseColor("#999999"));
            textColors.add(Color.parseColor("#DDAEA4"));
            textColors.add(Color.parseColor("#C67670"));
            textColors.add(Color.parseColor("#B5607D"));
            textColors.add(Color.parseColor("#B83B5D"));
            textColors.add(Color.parseColor("#D6447D"));

            textColors.add(Color.parseColor("#D64431"));
            textColors.add(Color.parseColor("#B7574C"));
            textColors.add(Color.parseColor("#7F3728"));
            textColors.add(Color.parseColor("#B66233"));
            textColors.add(Color.parseColor("#D59D65"));

            textColors.add(Color.parseColor("#F6E668"));
            textColors.add(Color.parseColor("#F4E4B4"));
            textColors.add(Color.parseColor("#74BD4E"));
            textColors.add(Color.parseColor("#7EC681"));
            textColors.add(Color.parseColor("#4B6B77"));

            textColors.add(Color.parseColor("#6CB0F1"));
            textColors.add(Color.parseColor("#2E51EC"));
            textColors.add(Color.parseColor("#0000EA"));
            textColors.add(Color.parseColor("#4E13EA"));
        }
        return textColors;
    }

    @NonNull
    public static ArrayList<Integer> getPaintColors() {
        // Fills 9 entries, with white, a gray and black first, so index 0 is white.
        if (paintColors.isEmpty()) {

            paintColors.add(Color.WHITE);
            paintColors.add(Color.parseColor("#B2B2B2"));
            paintColors.add(Color.BLACK);

            paintColors.add(Color.parseColor("#FE1D1D"));
            paintColors.add(Color.parseColor("#671414"));

            paintColors.add(Color.parseColor("#FFA216"));

            paintColors.add(Color.parseColor("#12AAFF"));

            paintColors.add(Color.parseColor("#4908FF"));
            paintColors.add(Color.parseColor("#F619FB"));

        }
        return paintColors;
    }

    @NonNull
    public static ArrayList<Integer> getImageIcons() {
        if (imageIcons.isEmpty())
            populateImageIcons();
        return imageIcons;
    }

    /**
     * Only called when the list is empty, so clear has nothing to discard here, and the list ends
     * with the single id added below.
     */
    private static void populateImageIcons() {
        // Add all ImageIcons to the list
        imageIcons.clear();
        // Stores a mipmap resource id, not a color.
        imageIcons.add(R.mipmap.kb);
    }

}
