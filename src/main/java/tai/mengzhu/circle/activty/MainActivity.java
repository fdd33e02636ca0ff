/*
 * The home screen. Its three buttons open ImageActivity with kinds 3, 4 and 5. Two clip lists
 * filled from AudioModel, one column and a three-column grid, open PlayerAudioActivity with the
 * tapped clip's title and image. Once the views are set up, the banner slots are handed to the ad
 * layer.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phone.replacement.assistant.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2Adapter1;
import tai.mengzhu.circle.adapter.Tab2Adapter2;
import tai.mengzhu.circle.entity.AudioModel;

// The home screen: the three drawing kinds and the two lists of sound clips
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The number becomes the "type" extra; the gallery test shows that 3 opens the gallery
        // titled 线描绘画.
        findViewById(R.id.tv_line).setOnClickListener(v -> ImageActivity.start(mContext, 3));
        findViewById(R.id.tv_copy).setOnClickListener(v -> ImageActivity.start(mContext, 4));
        findViewById(R.id.tv_watercolor).setOnClickListener(v -> ImageActivity.start(mContext, 5));

        Tab2Adapter1 adapter1 = new Tab2Adapter1();
        adapter1.setList(AudioModel.getAudio1());
        // getItem reads the adapter's list at tap time, so taps follow any later setList.
        adapter1.setOnItemClickListener((adapter, view, position) -> play(adapter1.getItem(position)));
        RecyclerView rv1 = findViewById(R.id.rv1);
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        rv1.setAdapter(adapter1);

        Tab2Adapter2 adapter2 = new Tab2Adapter2();
        adapter2.setList(AudioModel.getAudio2());
        adapter2.setOnItemClickListener((adapter, view, position) -> play(adapter2.getItem(position)));
        RecyclerView rv2 = findViewById(R.id.rv2);
        rv2.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv2.setAdapter(adapter2);

        loadBannerAd(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    /**
     * Only title and img are sent; the player tests show that a title with no recording leaves the
     * player paused.
     */
    private void play(AudioModel model) {
        Intent intent = new Intent(mContext, PlayerAudioActivity.class);
        intent.putExtra("title", model.title);
        intent.putExtra("img", model.img);
        startActivity(intent);
    }
}
