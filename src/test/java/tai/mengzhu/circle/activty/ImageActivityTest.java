/*
 * Robolectric tests of the gallery and the editor. The gallery for kind 3 lists ImageModel's
 * pictures and opens the editor with the tapped one's URL. The editor's four lists change the
 * caption colour and font, the stroke colour and the icon. The item helper runs pending
 * main-looper work first, so rows exist and show the latest check. Fonts get filled in while the
 * test thread sleeps, so the test polls before using one.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import tai.mengzhu.circle.adapter.TypefaceAdapter;
import tai.mengzhu.circle.data.ColorPalette;
import tai.mengzhu.circle.entity.ImageModel;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    private static View item(RecyclerView list, int position) {
        // Lets the list lay out and redraw; findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void galleryListsLineDrawingsAndOpensTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("type", 3);
        // setup() takes the activity through create, start and resume, so initViews has bound the
        // lists.
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertEquals("线描绘画", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitleView().getText().toString());
        RecyclerView rv1 = activity.findViewById(R.id.rv1);
        assertEquals(ImageModel.getDatas().size(), rv1.getAdapter().getItemCount());

        // Row 1 is tapped so the URL check tells it apart from the first picture.
        item(rv1, 1).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(ImageModel.getDatas().get(1), editor.getStringExtra("url"));
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, which the stroke check reads back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorListsChangeCaptionStrokeAndIcon() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("url", ImageModel.getDatas().get(0));
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        EditText caption = activity.findViewById(R.id.et_text);

        RecyclerView colors = activity.findViewById(R.id.rv_color);
        item(colors, 3).performClick();
        assertEquals((int) ColorPalette.getTextColors().get(3), caption.getCurrentTextColor());
        // qiv2_item1 is a colour row's check mark; only the tapped row shows it.
        assertEquals(View.VISIBLE, item(colors, 3).findViewById(R.id.qiv2_item1).getVisibility());
        assertEquals(View.INVISIBLE, item(colors, 0).findViewById(R.id.qiv2_item1).getVisibility());

        RecyclerView typefaces = activity.findViewById(R.id.rv_typeface);
        TypefaceAdapter typefaceAdapter = (TypefaceAdapter) typefaces.getAdapter();
        // Position 0 is the default entry, so the first bundled font sits at 1.
        assertEquals("typeface/DejaVuSans.ttf", typefaceAdapter.getItem(1));
        // Waits up to 5 s, 50 rounds of 100 ms, for the adapter to load the font.
        for (int i = 0; i < 50 && typefaceAdapter.getTypefaceAt(1) == null; i++) {
            Thread.sleep(100);
        }
        item(typefaces, 1).performClick();
        assertNotNull(caption.getTypeface());
        assertEquals(typefaceAdapter.getTypefaceAt(1), caption.getTypeface());
        // Proves a real font was applied, not the default face.
        assertNotSame(Typeface.DEFAULT, caption.getTypeface());

        // a row rebound before its font has loaded keeps the font of the item it shows now
        TypefaceAdapter fresh = new TypefaceAdapter(Arrays.asList("默认字体", "typeface/DejaVuSans.ttf"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(fresh);
        // The row is created and bound by hand, without layout, so the test controls the order of
        // the binds.
        BaseViewHolder row = fresh.createViewHolder(list, 0);
        fresh.bindViewHolder(row, 1);
        fresh.bindViewHolder(row, 0);
        for (int i = 0; i < 50 && fresh.getTypefaceAt(1) == null; i++) {
            Thread.sleep(100);
        }
        // The extra wait and the idle let any result posted by the earlier bind reach the row
        // before the check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Typeface.DEFAULT, ((TextView) row.itemView).getTypeface());

        RecyclerView paints = activity.findViewById(R.id.rv_paint);
        item(paints, 3).performClick();
        assertEquals(View.VISIBLE, item(paints, 3).findViewById(R.id.qiv2_item).getVisibility());
        ImageView drawing = activity.findViewById(R.id.iv_draw);
        long now = SystemClock.uptimeMillis();
        // Down at (20,30), then a move to (120,30), draws a horizontal line, so pixel (70,30) sits
        // on it in the colour of paint item 3.
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 30, 0));
        assertEquals((int) ColorPalette.getPaintColors().get(3),
                ((BitmapDrawable) drawing.getDrawable()).getBitmap().getPixel(70, 30));

        item(activity.findViewById(R.id.rv_icon), 0).performClick();
        ImageView icon = activity.findViewById(R.id.iv_icon);
        // getCreatedFromResId tells which resource the shadow drawable came from.
        assertEquals(R.mipmap.kb, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
