/*
 * Handles a row tap in a ListDialog: it passes the string at the tapped position in the dialog's
 * original list to the callback, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final ListDialog owner;

    public ListItemClickListener(ListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the owner's items directly, which matches because the adapter maps
        // were built one per item in order.
        ListDialog.getCallback(owner).onItemSelected((String) ListDialog.getItems(owner).get(position));
        ListDialog.getDialog(owner).dismiss();
    }
}
