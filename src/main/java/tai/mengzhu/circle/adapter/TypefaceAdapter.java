/*
 * Lists font asset paths as rows that show each font's name drawn in that font, with the checked
 * row highlighted. convert reads the shared typefaces cache. On a miss it starts a thread that
 * runs loadTypeface, which fills the cache and posts back to the main thread. getTypefaceAt reads
 * the same cache, so it returns null for a font whose load has not finished.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    /**
     * Cache from asset path to loaded Typeface; it is a ConcurrentHashMap because loader threads
     * write it while the main thread reads it.
     */
    private final Map<String, Typeface> typefaces;

    public TypefaceAdapter(List<String> paths) {
        super(R.layout.item_typeface, paths);
        this.typefaces = new ConcurrentHashMap<>();
        checkedPosition = 0;
    }

    // Loads the asset font off the main thread, then applies it on the main thread if the row still shows that font
    private void loadTypeface(String path, TextView tv) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        typefaces.put(path, typeface);
        // Setting the typeface has to happen on the main thread, so the result is posted through a
        // Handler bound to the main looper.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Rows are recycled, so the font is applied only if this TextView still carries
                // the path it was loading for.
                if (path.equals(tv.getTag())) {
                    tv.setTypeface(typefaces.get(path));
                }
            }
        }.sendEmptyMessage(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item);
        // Builds the label from the path, for example "typeface/Kai.ttf" becomes "typeface/Kai",
        // then "Kai"; the index > 0 check keeps a name with no dot, or with only a leading dot,
        // whole.
        int index = item.lastIndexOf(".");
        String name = index > 0 ? item.substring(0, index) : item;
        name = name.replace("typeface/", "");
        textView.setText(name);
        // The tag records which path this view now shows; loadTypeface checks it before applying
        // the loaded font.
        textView.setTag(item);
        if (!typefaces.containsKey(item)) {
            // This one entry is not an asset file, so it maps straight to Typeface.DEFAULT and is
            // applied at once, with no thread.
            if (!item.equals("默认字体")) {
                new Thread(() -> loadTypeface(item, textView)).start();
            } else {
                typefaces.put(item, Typeface.DEFAULT);
                textView.setTypeface(typefaces.get(item));
            }
        } else {
            textView.setTypeface(typefaces.get(item));
        }
        // The selected row gets a solid purple background, and every other row is reset to
        // transparent, since the view may be recycled from the selected row.
        if (checkedPosition == getItemPosition(item)) {
            textView.setBackgroundColor(Color.parseColor("#7834E9"));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Returns null while the font at this position is still loading or has never been shown.
     */
    public Typeface getTypefaceAt(int position) {
        return typefaces.get(getItem(position));
    }
}
