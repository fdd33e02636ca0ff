/*
 * A stateless, shared QMUI dialog action that only dismisses the dialog it was clicked in; the
 * audio player uses it as the cancel button of its storage-permission prompt.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DialogCancelListener implements QMUIDialogAction.ActionListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
