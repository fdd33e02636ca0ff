/*
 * Shows the paint colors from ColorPalette as swatches for drawing, and marks the one at the
 * inherited checkedPosition with a visible indicator.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.phone.replacement.assistant.R;

import tai.mengzhu.circle.data.ColorPalette;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ColorPalette.getPaintColors());
        // Index 0 is selected from the start, so the first paint color is marked.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_item, item);
        // The indicator shows only on the row whose position matches checkedPosition.
        helper.setVisible(R.id.qiv2_item, getItemPosition(item) == checkedPosition);
    }
}
