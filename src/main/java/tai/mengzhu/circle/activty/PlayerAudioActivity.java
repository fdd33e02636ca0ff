package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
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
import tai.mengzhu.circle.base.BaseActivity;

public final class PlayerAudioActivity extends AdActivity {
    private HashMap<Integer, View> viewCache;
    private Handler handler;
    private MediaPlayer mediaPlayer;
    private ScheduledThreadPoolExecutor executor;
    private boolean seeking;
    private String title;
    private String imageUrl;

    public PlayerAudioActivity() {
        this.title = "";
        this.imageUrl = "";
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (PlayerAudioActivity.this.mediaPlayer == null || PlayerAudioActivity.this.seeking) {
                    return;
                }
                MediaPlayer mediaPlayer = PlayerAudioActivity.this.mediaPlayer;
                int currentPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
                SeekBar idiomSeekBar = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                idiomSeekBar.setProgress(currentPosition);
                TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time1);
                textView.setText(MediaUtils.INSTANCE.formatTime(currentPosition));
            }
        };
    }

    private final void downloadAudio() {
        App app = App.getContext();
        String str = app.getDownloadPath() + "/" + this.title + ".mp3";
        if (new File(str).exists()) {
            showTip(findCachedViewById(R.id.topBar), "语音已下载！");
            return;
        }
        if (!AssetCopier.copyAsset(this.mContext, "raw/" + this.title + ".mp3", str)) {
            showTip(findCachedViewById(R.id.topBar), "下载失败！");
            return;
        }
        MediaUtils.scanFile(this.mContext, str);
        Toast makeText = Toast.makeText(this, "下载到地址:" + str, Toast.LENGTH_SHORT);
        makeText.show();
    }

    private final void setupListeners() {
        ((SeekBar) findCachedViewById(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                PlayerAudioActivity.this.seeking = true;
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayerAudioActivity.this.seeking = false;
                MediaPlayer mediaPlayer = PlayerAudioActivity.this.mediaPlayer;
                if (mediaPlayer != null) {
                    SeekBar idiomSeekBar = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                    mediaPlayer.seekTo(idiomSeekBar.getProgress());
                }
                TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time1);
                MediaUtils mediaUtils = MediaUtils.INSTANCE;
                SeekBar idiomSeekBar2 = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                textView.setText(mediaUtils.formatTime(idiomSeekBar2.getProgress()));
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.ib_play)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MediaPlayer mediaPlayer = PlayerAudioActivity.this.mediaPlayer;
                if (mediaPlayer == null || mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_pause);
                    MediaPlayer mediaPlayer2 = PlayerAudioActivity.this.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                        return;
                    }
                    return;
                }
                ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_play);
                MediaPlayer mediaPlayer3 = PlayerAudioActivity.this.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.pause();
                }
            }
        });
    }

    private final void startPlayer() {
        this.imageUrl = getIntent().getStringExtra("img");
        String str = this.imageUrl;
        if (!(str == null || str.length() == 0)) {
            Glide.with(this.mActivity).load(this.imageUrl).placeholder(R.mipmap.ic_launcher)
                    .into((QMUIRadiusImageView2) findCachedViewById(R.id.iv_cover));
        }
        if (this.mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            this.mediaPlayer = null;
        }
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
        this.executor = scheduledThreadPoolExecutor;
        this.mediaPlayer = new MediaPlayer();
        try {
            Context context = this.mContext;
            AssetFileDescriptor openFd = context.getAssets().openFd("raw/" + this.title + ".mp3");
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            }
            openFd.close();
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.prepareAsync();
            }
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override // android.media.MediaPlayer.OnPreparedListener
                    public final void onPrepared(MediaPlayer mediaPlayer5) {
                        PlayerAudioActivity.this.hideLoading();
                        int duration = mediaPlayer5.getDuration();
                        SeekBar idiomSeekBar = (SeekBar) PlayerAudioActivity.this.findCachedViewById(R.id.sb_idiom);
                        idiomSeekBar.setMax(duration);
                        TextView textView = (TextView) PlayerAudioActivity.this.findCachedViewById(R.id.tv_time2);
                        textView.setText(MediaUtils.INSTANCE.formatTime(duration));
                        ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_pause);
                        mediaPlayer5.start();
                    }
                });
            }
            MediaPlayer mediaPlayer5 = this.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override // android.media.MediaPlayer.OnCompletionListener
                    public final void onCompletion(MediaPlayer mediaPlayer6) {
                        ((QMUIAlphaImageButton) PlayerAudioActivity.this.findCachedViewById(R.id.ib_play)).setImageResource(R.mipmap.ic_music_play);
                    }
                });
            }
            // Refresh the progress display every 50 ms
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    PlayerAudioActivity.this.handler.sendEmptyMessage(0);
                }
            }, 0L, 50L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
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
        this.title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle(this.title);
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PermissionChecker.isGranted(PlayerAudioActivity.this.mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionChecker.isGranted(PlayerAudioActivity.this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PlayerAudioActivity.this.downloadAudio();
                    return;
                }
                QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(PlayerAudioActivity.this.mActivity);
                builder.setTitle("提示：");
                ((QMUIDialog.MessageDialogBuilder) builder).setMessage("未授予储存权限，无法下载音频文件到手机").addAction("取消", DialogCancelListener.INSTANCE).addAction("去授权", new QMUIDialogAction.ActionListener() {
                    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
                    public final void onClick(QMUIDialog qMUIDialog, int i) {
                        BaseActivity baseActivity = PlayerAudioActivity.this.mActivity;
                        PermissionUtils.requestPermissions(baseActivity, "存储存储权限用于保存下载音频", new PermissionUtils.PermissionCallback() {
                            @Override // com.quexin.pickmedialib.util.permission.PermissionUtils.PermissionCallback
                            public void onDenied() {
                                PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                            }

                            @Override // com.quexin.pickmedialib.util.permission.PermissionUtils.PermissionCallback
                            public void onGranted() {
                                PlayerAudioActivity.this.downloadAudio();
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                        qMUIDialog.dismiss();
                    }
                }).show();
            }
        });
        loadAds((FrameLayout) findCachedViewById(R.id.bannerView), (FrameLayout) findCachedViewById(R.id.bannerView2));
        showLoading("加载中");
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlayerAudioActivity.this.finish();
            }
        });
        setupListeners();
        startPlayer();
    }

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
        super.onDestroy();
        if (this.executor != null) {
            this.executor.shutdownNow();
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
    }
}
