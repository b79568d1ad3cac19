/*
 * Click listener that dismisses the owning CatalogDialog's underlying dialog without calling any
 * callback.
 */
package app.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final CatalogDialog owner;

    public DismissClickListener(CatalogDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CatalogDialog.getDialog(owner).dismiss();
    }
}
