package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.phone.replacement.assistant.R;

import tai.mengzhu.circle.base.BaseActivity;

// The image editor: the picture that the gallery opened
public class EditImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    protected void initViews() {
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.mipmap.ic_empty)
                .into((ImageView) findViewById(R.id.iv_image));
    }

    public static final class Companion {
        public static void start(Context context, String url) {
            Intent intent = new Intent(context, EditImageActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
