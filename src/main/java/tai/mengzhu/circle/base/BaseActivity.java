/*
 * Base screen. onCreate sets the layout from getLayoutId, binds ButterKnife views and then calls
 * initViews, so views and mContext are ready throughout initViews. It also offers a loading dialog
 * and a tip that closes by itself.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected BaseActivity mActivity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, or the annotated views would not be found.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showLoading(String msg) {
        // Each call replaces the stored dialog, so hideLoading closes only the latest one; pair
        // the calls one to one.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // A short tip over the screen that closes by itself
    protected void showTip(View view, String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The view only supplies a handler; the tip closes 1500 ms later.
        view.postDelayed(tipDialog::dismiss, 1500);
    }
}
