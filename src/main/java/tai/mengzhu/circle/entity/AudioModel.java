/*
 * Holds entries that pair a display title with an image address, and builds two fixed catalogues
 * of them in a set order. Tab2Adapter1 draws both title and img, while Tab2Adapter2 draws only
 * img. Every call to getAudio1 or getAudio2 allocates fresh objects, so positions stay the same
 * from call to call and no state is shared between callers.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain mutable holder with public fields and no checks, so any value, null included, is stored
 * as given.
 */
public class AudioModel {
    /**
     * Text that Tab2Adapter1 puts in its title view; Tab2Adapter2 never reads it.
     */
    public String title;
    /**
     * Address that both tab adapters hand to Glide; while it loads, or if it fails, the launcher
     * icon placeholder stays visible.
     */
    public String img;
    /**
     * Neither the constructor nor either catalogue method assigns this, so it stays null unless a
     * caller sets it after construction.
     */
    public String url;

    /**
     * Argument order is title first, then image address; swapping them would show the address as
     * text and try to load the title as an image.
     */
    public AudioModel(String title, String img) {
        this.title = title;
        this.img = img;
    }

    /**
     * Builds nine entries in a new ArrayList; list position follows the order of the add calls
     * below, so index 0 is the first entry.
     */
    public static List<AudioModel> getAudio1() {
        List<AudioModel> list = new ArrayList<>();
        list.add(new AudioModel("欢迎回来", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202304/817257857b048543680482e22f0cb7ec--3256214439.jpg"));
        list.add(new AudioModel("开始-游戏", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202304/454960e875e5cf6cd2bb084ab1e43075--562897606.jpg"));
        list.add(new AudioModel("男声-哈", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202304/7fa0e2064f27420d91dda3fa8c5aa148--2152362556.jpg"));
        list.add(new AudioModel("攻击", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202304/567ef5f860957e43e94669bb0be4b79e--893358977.jpg"));
        list.add(new AudioModel("我们开始", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/9aee62bf47ed779203a7bf160ee8093b--4091470952.jpg"));
        list.add(new AudioModel("男人笑声-哈哈哈", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/91f448c82e24ff2ed1c52ae3d8e8d921--2366371828.jpg"));
        list.add(new AudioModel("不", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/04359f59d5852e3557707556b6004cde--1119396951.jpg"));
        list.add(new AudioModel("呵呵呵", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/52f06121fb98bb18adee0b589e43f647--2797576370.jpg"));
        // This entry reuses the previous entry's image address, so the last two rows of this
        // catalogue show the same picture.
        list.add(new AudioModel("呜哇", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/52f06121fb98bb18adee0b589e43f647--2797576370.jpg"));
        return list;
    }

    /**
     * Builds twenty-two entries the same way as getAudio1, with every image address in this list
     * distinct and none shared with getAudio1.
     */
    public static List<AudioModel> getAudio2() {
        List<AudioModel> list = new ArrayList<>();
        list.add(new AudioModel("嘿嘿嘿", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/a64543cad21a54e19f5d149d2c6df7bb--1869704570.jpg"));
        list.add(new AudioModel("wakuwaku", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202302/dfac4fefe4e447178df3bdf2118ab57f--3352404452.jpg"));
        list.add(new AudioModel("哈哈哈哈", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202301/d2d3ed02a45c2ff0e7147db6f400b972--3022732024.jpg"));
        list.add(new AudioModel("走了", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202301/4106e87e040d924c0d6dac0ea3ca578c--3021299431.jpg"));
        list.add(new AudioModel("女生尖叫", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202301/ea8123dfe799ef7b0c6be715742c6a1c--4119068985.jpg"));
        list.add(new AudioModel("哭泣", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202301/1f1434565596d1663da75b73ca88b079--887735819.jpg"));
        list.add(new AudioModel("男生-预备开始", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/062d9a906930bdacbbfa6895c2430f12--113052078.jpg"));
        list.add(new AudioModel("呀嘿", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/1c055bf2eda306a0f8ef10de8b157e66--2367557465.jpg"));
        list.add(new AudioModel("男生笑-低沉嗓音", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/319374c89f21ac2fb2e71a1bd630acc1--1133786962.jpg"));
        list.add(new AudioModel("女声-哇哦", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/1d5af8189089aadd4f69d54b23998562--4230237766.jpg"));
        list.add(new AudioModel("预备开始", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/677a1aa20e9a6f5c13dc3650b2db8a34--2905792903.jpg"));
        list.add(new AudioModel("卡通女声-耶", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202212/3cdabafbde7c6d65828f86c6d05fbe31--141021174.jpg"));
        list.add(new AudioModel("击必杀", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/8e39571dc1117d81e0769c7f25f8849f--1888453917.jpg"));
        list.add(new AudioModel("预备，开始", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/d20f8019f0d47247a87b177e823966aa--1783794950.jpg"));
        list.add(new AudioModel("日语女声-嗯", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/589ec6340830e04e531c27ce609bdcb3--318144424.jpg"));
        list.add(new AudioModel("太好了", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/9d135a19843dde6e3f5d2856b6264c2a--2585948163.jpg"));
        list.add(new AudioModel("日语女声-数字倒计时", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/3ab1e4e1921834ef91911de2cdbc33e2--1409003004.jpg"));
        list.add(new AudioModel("英语-祝贺-英语", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/82f5e4073b65d5580923a4496d7e75f6--243988417.jpg"));
        list.add(new AudioModel("日语女声-系统启动-游戏ui", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/1856c759b98acd9986b2b57afb90bebd--2070351723.jpg"));
        list.add(new AudioModel("可爱的动画声音-呀 !", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/47cc2c9593dfee8896c5d1deaed35b19--4031003389.jpg"));
        list.add(new AudioModel("卡通女声-呀！", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/02052469b78072f0f63d0bd3b0b6219b--1737097956.jpg"));
        list.add(new AudioModel("害羞女声笑-呵呵呵-角色语音包", "http://cdn-ali-file-digbird.shanhutech.cn/digbird/staticwp/202211/c9354f922b4e7ab3bded752d87e9502f--2469592425.jpg"));
        // Callers get their own list, so sorting, adding or removing rows in it does not change
        // what the next call returns.
        return list;
    }
}
