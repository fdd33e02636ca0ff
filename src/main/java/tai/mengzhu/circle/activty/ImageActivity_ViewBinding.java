/*
 * Looks up the three view fields of the given ImageActivity by id inside the source view and
 * assigns them, throwing with the quoted field name if a view is absent or has another type;
 * unbind is empty, so the fields stay set.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.phone.replacement.assistant.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageActivity_ViewBinding implements Unbinder {

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        target.rv1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
