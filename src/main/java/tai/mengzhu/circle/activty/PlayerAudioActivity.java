/*
 * Plays one bundled MP3 asset, named by the "title" intent extra, with a cover image, a play/pause
 * button and a seek bar, and can copy that asset into the app's download folder. initViews builds
 * the top bar and listeners, then startPlayer opens raw/<title>.mp3 and prepares it
 * asynchronously; the prepared callback sets the seek range and starts playback. A two-thread
 * scheduler sends an empty message every 50 ms to a main-looper handler, which copies the player
 * position into the seek bar and elapsed label. The seeking flag is shared by the seek bar
 * listener and that handler.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.phone.replacement.assistant.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.util.MediaUtils;
import com.quexin.pickmedialib.util.permission.PermissionUtils;

import permissions.core.util.PermissionChecker;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.data.AssetCopier;
import tai.mengzhu.circle.ad.AdActivity;

public final class PlayerAudioActivity extends AdActivity {
    /**
     * Created lazily in findCachedViewById; maps layout ids to views so repeated lookups skip
     * findViewById.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Receives the scheduler's ticks on the main thread, because the seek bar and labels may only
     * be changed there.
     */
    private Handler handler;
    private MediaPlayer mediaPlayer;
    private ScheduledThreadPoolExecutor executor;
    /**
     * True while the user's finger is on the seek bar; the handler skips updates then so the bar
     * doesn't jump back under the drag.
     */
    private boolean seeking;
    /**
     * Both the asset path and the download file name are built from this, e.g. title "abc" gives
     * raw/abc.mp3 and <download path>/abc.mp3.
     */
    private String title;
    private String imageUrl;

    public PlayerAudioActivity() {
        this.title = "";
        this.imageUrl = "";
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks can arrive before startPlayer creates a player or after onDestroy nulls
                // it, so a null player is ignored.
                if (PlayerAudioActivity.this.mediaPlayer == null || PlayerAudioActivity.this.seeking) {
                    return;
                }
                int currentPosition = PlayerAudioActivity.this.mediaPlayer.getCurrentPosition();
                SeekBar idiomSeekBar = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                // Progress is in milliseconds, matching the seek bar max that onPrepared set from
                // the duration.
                idiomSeekBar.setProgress(currentPosition);
                TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time1);
                textView.setText(MediaUtils.INSTANCE.formatTime(currentPosition));
            }
        };
    }

    private final void downloadAudio() {
        // If a file already exists at the target path, it counts as downloaded and nothing is
        // copied.
        String path = App.getContext().getDownloadPath() + "/" + this.title + ".mp3";
        if (new File(path).exists()) {
            showTip(findCachedViewById(R.id.topBar), "语音已下载！");
            return;
        }
        // copyAsset reports failure with false, which is shown as a tip on the top bar instead of
        // the toast.
        if (!AssetCopier.copyAsset(this.mContext, "raw/" + this.title + ".mp3", path)) {
            showTip(findCachedViewById(R.id.topBar), "下载失败！");
            return;
        }
        // Only after a successful copy is the file scanned and its full path shown in a short
        // toast.
        MediaUtils.scanFile(this.mContext, path);
        Toast.makeText(this, "下载到地址:" + path, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both listeners read mediaPlayer at event time, so they act on whichever player startPlayer
     * last created.
     */
    private final void setupListeners() {
        ((SeekBar) findCachedViewById(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                PlayerAudioActivity.this.seeking = true;
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag lets the next tick resume updates; the player seeks to the
                // dropped position in ms, and the elapsed label is set right away instead of
                // waiting for a tick.
                PlayerAudioActivity.this.seeking = false;
                MediaPlayer mediaPlayer = PlayerAudioActivity.this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time1);
                textView.setText(MediaUtils.INSTANCE.formatTime(seekBar.getProgress()));
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.ib_play)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MediaPlayer mediaPlayer = PlayerAudioActivity.this.mediaPlayer;
                // A null or paused player takes the start branch: the icon switches to pause, and
                // start is called only when a player exists.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_pause);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    return;
                }
                ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_play);
                // A playing player is paused and the icon goes back to play.
                mediaPlayer.pause();
            }
        });
    }

    private final void startPlayer() {
        // The cover comes from the "img" extra; with a null or empty URL Glide is skipped and the
        // layout's own image stays.
        this.imageUrl = getIntent().getStringExtra("img");
        if (!TextUtils.isEmpty(this.imageUrl)) {
            Glide.with(this.mActivity).load(this.imageUrl).placeholder(R.mipmap.ic_launcher)
                    .into((QMUIRadiusImageView2) findCachedViewById(R.id.iv_cover));
        }
        // Any earlier player is stopped and dropped before a new one is built.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer = null;
        }
        // Two-thread scheduler for the progress ticks; onDestroy shuts it down.
        this.executor = new ScheduledThreadPoolExecutor(2);
        this.mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor openFd = this.mContext.getAssets().openFd("raw/" + this.title + ".mp3");
            // The asset descriptor gives the MP3's offset and length inside the package, so the
            // player reads just that slice.
            this.mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
            // prepareAsync returns at once; onPrepared below finishes the setup and starts
            // playback.
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override // android.media.MediaPlayer.OnPreparedListener
                public final void onPrepared(MediaPlayer mp) {
                    // Hides the loading shown in initViews; a duration of, say, 83000 ms becomes
                    // the seek bar max and, through formatTime, the total-time label.
                    PlayerAudioActivity.this.hideLoading();
                    int duration = mp.getDuration();
                    SeekBar idiomSeekBar = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                    idiomSeekBar.setMax(duration);
                    TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time2);
                    textView.setText(MediaUtils.INSTANCE.formatTime(duration));
                    ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_pause);
                    mp.start();
                }
            });
            // At the end of the track only the icon returns to play; the progress ticks keep
            // running.
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override // android.media.MediaPlayer.OnCompletionListener
                public final void onCompletion(MediaPlayer mp) {
                    ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_play);
                }
            });
            // Refresh the progress display every 50 ms
            this.executor.scheduleAtFixedRate(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // Runs on a scheduler thread, so it only posts a message; the first tick comes
                    // at once because the initial delay is 0.
                    PlayerAudioActivity.this.handler.sendEmptyMessage(0);
                }
            }, 0L, 50L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A failure to open or prepare the asset, e.g. no raw/<title>.mp3, hides the loading
            // and shows the play icon, and no ticks are scheduled.
            hideLoading();
            ((QMUIAlphaImageButton) findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_play);
        }
    }

    @Override // tai.mengzhu.circle.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    @Override // tai.mengzhu.circle.base.BaseActivity
    protected void initViews() {
        // String.valueOf turns a missing extra into the text "null", so title is never null.
        this.title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle(this.title);
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Either permission is enough to copy at once; otherwise a dialog offers to
                // request write-storage permission.
                if (PermissionChecker.isGranted(PlayerAudioActivity.this.mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionChecker.isGranted(PlayerAudioActivity.this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PlayerAudioActivity.this.downloadAudio();
                    return;
                }
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(PlayerAudioActivity.this.mActivity);
                builder.setTitle("提示：");
                builder.setMessage("未授予储存权限，无法下载音频文件到手机").addAction("取消", DialogCancelListener.INSTANCE).addAction("去授权", new QMUIDialogAction.ActionListener() {
                    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
                    public final void onClick(QMUIDialog dialog, int index) {
                        // Only write-storage is requested; a grant runs downloadAudio, and the
                        // dialog is dismissed as soon as the request has been started.
                        PermissionUtils.requestPermissions(PlayerAudioActivity.this.mActivity, "存储存储权限用于保存下载音频", new PermissionUtils.PermissionCallback() {
                            @Override // com.quexin.pickmedialib.util.permission.PermissionUtils.PermissionCallback
                            public void onDenied() {
                                // Denial falls back to the callback interface's default handling.
                                PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                            }

                            @Override // com.quexin.pickmedialib.util.permission.PermissionUtils.PermissionCallback
                            public void onGranted() {
                                PlayerAudioActivity.this.downloadAudio();
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        loadAds((FrameLayout) findCachedViewById(R.id.bannerView), (FrameLayout) findCachedViewById(R.id.bannerView2));
        // Stays visible until onPrepared or the catch in startPlayer hides it.
        showLoading("加载中");
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlayerAudioActivity.this.finish();
            }
        });
        // Listeners are set before the player exists, which is why each checks mediaPlayer for
        // null.
        setupListeners();
        startPlayer();
    }

    /**
     * A null result from findViewById is cached as well, so a missing id is looked up only once.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped first so no new ticks are posted; the player is then stopped,
        // released and nulled, which makes any tick already queued return early in handleMessage.
        super.onDestroy();
        if (this.executor != null) {
            this.executor.shutdownNow();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
    }
}
