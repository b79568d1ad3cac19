/*
 * Handles a row tap in a CatalogDialog list: it looks up the item at the tapped position, reports
 * it to the dialog's callback when one is set, then always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.quarato.loveassistant.model.CouserCataLogsItem;

public class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    public final CatalogDialog owner;

    public CatalogItemClickListener(CatalogDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the owner's item list to hold CouserCataLogsItem objects at each
        // adapter position.
        CouserCataLogsItem item = (CouserCataLogsItem) CatalogDialog.getItems(owner).get(position);
        if (CatalogDialog.getCallback(owner) != null) {
            CatalogDialog.getCallback(owner).onItemSelected(position, item);
        }
        CatalogDialog.getDialog(owner).dismiss();
    }
}
