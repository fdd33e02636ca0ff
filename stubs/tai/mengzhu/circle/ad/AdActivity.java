// Stand-in for the app's ad layer: the ad network is not rebuilt, so this serves no ad and the
// banner containers stay empty.
package tai.mengzhu.circle.ad;

import android.view.View;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    protected void loadBannerAd(FrameLayout bannerView, View bannerView2) {
    }

    protected void loadAds(FrameLayout bannerView, FrameLayout bannerView2) {
        loadBannerAd(bannerView, bannerView2);
    }
}
