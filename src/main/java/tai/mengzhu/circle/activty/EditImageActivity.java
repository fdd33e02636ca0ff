/*
 * Shows the picture whose address arrives in the "url" extra and lets the user edit over it. Four
 * horizontal lists pick an icon, a stroke colour, a caption colour and a caption font. The three
 * check lists share setUpCheckList, which marks the tapped row and then applies its item. A touch
 * listener draws onto a bitmap over the picture with one shared Paint, and it remembers the last
 * touch point between events.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.phone.replacement.assistant.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import tai.mengzhu.circle.adapter.BaseCheckPositionAdapter;
import tai.mengzhu.circle.adapter.ColorAdapter;
import tai.mengzhu.circle.adapter.EditImageTabAdapter;
import tai.mengzhu.circle.adapter.GraffitiColorAdapter;
import tai.mengzhu.circle.adapter.TypefaceAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.data.ColorPalette;

// The image editor: the picture with a drawing layer, a caption and icons over it
public class EditImageActivity extends BaseActivity {
    /**
     * Shared by every stroke; the paint list swaps its colour, and strokes already drawn keep
     * theirs because they live in the bitmap.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView ivDraw;
    private Canvas canvas;
    /**
     * The point of the previous touch event; each move draws a segment from here to the new point.
     */
    private float lastX;
    private float lastY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    protected void initViews() {
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.mipmap.ic_empty)
                .into((ImageView) findViewById(R.id.iv_image));
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView etText = findViewById(R.id.et_text);
        ivDraw = findViewById(R.id.iv_draw);
        ivDraw.setOnTouchListener(this::draw);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);

        EditImageTabAdapter iconAdapter = new EditImageTabAdapter(ColorPalette.getImageIcons());
        iconAdapter.setOnItemClickListener((adapter, view, position) -> ivIcon.setImageResource(iconAdapter.getItem(position)));
        setUpList(R.id.rv_icon, iconAdapter);

        GraffitiColorAdapter paintAdapter = new GraffitiColorAdapter();
        // Applies item 0 at once, in step with checkedPosition, which starts at 0, so the paint
        // has a colour before any tap.
        paint.setColor(paintAdapter.getItem(0));
        setUpCheckList(R.id.rv_paint, paintAdapter, position -> paint.setColor(paintAdapter.getItem(position)));

        ColorAdapter colorAdapter = new ColorAdapter();
        etText.setTextColor(colorAdapter.getItem(0));
        setUpCheckList(R.id.rv_color, colorAdapter, position -> etText.setTextColor(colorAdapter.getItem(position)));

        TypefaceAdapter typefaceAdapter = new TypefaceAdapter(getTypefacePaths());
        // Position 0 is the 默认字体 entry, not a path. getTypefaceAt can still be null while a font
        // loads, and the tests wait for it before tapping.
        setUpCheckList(R.id.rv_typeface, typefaceAdapter, position -> etText.setTypeface(typefaceAdapter.getTypefaceAt(position)));
    }

    private void setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    // A tapped item becomes the list's checked one, then takes effect
    private void setUpCheckList(int id, BaseCheckPositionAdapter<?, ?> adapter, IntConsumer onChecked) {
        // Replaces any item click listener on the adapter. Each tap, including one on the row
        // already checked, redraws the list and then reapplies the item.
        adapter.setOnItemClickListener((list, view, position) -> {
            adapter.setCheckedPosition(position);
            onChecked.accept(position);
        });
        setUpList(id, adapter);
    }

    // 默认字体, then each font file under assets/typeface
    private List<String> getTypefacePaths() {
        List<String> paths = new ArrayList<>();
        paths.add("默认字体");
        try {
            // list gives bare file names, so the folder is put in front to make paths the asset
            // manager can open; an empty folder leaves only the default entry.
            for (String name : getAssets().list("typeface")) {
                paths.add("typeface/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    // Dragging a finger over the picture draws a stroke in the paint colour
    private boolean draw(View view, MotionEvent event) {
        if (canvas == null) {
            // Sized to the view at the first touch and not resized later; a view with zero width
            // or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            ivDraw.setImageBitmap(bitmap);
            canvas = new Canvas(bitmap);
        }
        // ACTION_DOWN draws nothing and only records the start point below; without it, the first
        // move would join onto the previous stroke's end.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
            view.invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
