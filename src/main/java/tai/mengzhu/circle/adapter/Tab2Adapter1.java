/*
 * Shows AudioModel entries as rows that each show the entry's picture in two image views along
 * with its title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;

import tai.mengzhu.circle.entity.AudioModel;

public class Tab2Adapter1 extends BaseQuickAdapter<AudioModel, BaseViewHolder> {

    public Tab2Adapter1() {
        // No data is passed here, so the adapter starts empty and its list has to be supplied
        // afterwards.
        super(R.layout.tab2_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioModel item) {
        // The same img address goes into both image views, each with the launcher icon as
        // placeholder while Glide loads it.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img1));
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img2));
        holder.setText(R.id.title, item.title);
    }
}
