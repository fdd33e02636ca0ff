/*
 * Shows the text color choices from ColorPalette as solid swatches, and marks the one at the
 * inherited checkedPosition with a visible indicator.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;

import tai.mengzhu.circle.data.ColorPalette;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color, ColorPalette.getTextColors());
        // The first color starts selected, so its mark shows before any tap.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item2, item);
        // The mark is shown only when this item's position equals the selected position, and
        // hidden otherwise.
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == checkedPosition);
    }
}
