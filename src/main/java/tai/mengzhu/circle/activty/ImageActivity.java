/*
 * Shows a two-column grid of image URLs chosen by an integer "type" extra, with a back button in
 * the top bar and a banner ad, and opens EditImageActivity for the tapped item. start builds the
 * Intent carrying that extra. initViews, called by the AdActivity base, reads the extra back,
 * fills the adapter and wires the click handler.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.phone.replacement.assistant.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ImageAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ImageModel;

public class ImageActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Starts empty and is replaced only for type 3, so any other type shows an empty grid.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing is converted from dp to pixels for the current screen, 15 and 20 dp here, for
        // the 2-column layout set above.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 20)));

        // A missing extra gives 0, which matches no case, so only the empty list and no title are
        // applied.
        int type = getIntent().getIntExtra("type", 0);
        // Created without data so it can be attached before the switch; the list is supplied
        // afterwards through setList.
        adapter = new ImageAdapter(null);
        rv1.setAdapter(adapter);
        switch (type) {
            case 3:
                topBar.setTitle("线描绘画");
                imageUrls = ImageModel.getDatas();
                break;
            case 4:
                topBar.setTitle("临摹绘画");
                break;
            case 5:
                topBar.setTitle("水彩画");
                break;
        }
        adapter.setList(imageUrls);
        adapter.setOnItemClickListener(this::onItemClick);
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field through this, because the lambda parameter of the same name shadows
        // it.
        EditImageActivity.start(mContext, this.adapter.getItem(position));
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The key must match the "type" read in initViews.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
