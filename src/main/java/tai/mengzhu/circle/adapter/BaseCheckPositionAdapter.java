package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

// A list that keeps one item checked
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first item shows checked until a tap; no range check is made.
     */
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    // Checks the item at position and redraws the list
    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Every row is rebound, so the mark leaves the old item as well as reaching the new one.
        notifyDataSetChanged();
    }
}
