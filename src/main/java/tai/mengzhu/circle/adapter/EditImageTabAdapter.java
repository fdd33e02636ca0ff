/*
 * Shows a row of tab icons, one per drawable resource id in the list it is given.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;

import java.util.List;

public class EditImageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EditImageTabAdapter(List<Integer> data) {
        super(R.layout.item_edit_image_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is used directly as a drawable resource id, so the list must hold only valid
        // ids.
        helper.setImageResource(R.id.iv_item, item);
    }
}
