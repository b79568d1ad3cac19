/*
 * Shows a bottom dialog listing plain strings and reports the tapped one. The constructor stores
 * the list and callback and calls createDialog, which shows the dialog, wraps each string in a
 * one-entry map under the key "title" and binds those maps to a SimpleAdapter row layout.
 * ListItemClickListener reads the original list by position through the static getter, so the
 * adapter rows and the list must keep the same order and length.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quarato.loveassistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDialog {

    public interface ListCallback {
        /**
         * @param text 选中的文字
         */
        void onItemSelected(String text);

    }

    public Context context;
    public ListCallback callback;
    public List<String> items;
    public BottomDialog dialog;

    public ListDialog(Context context, List<String> items, ListCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;

        createDialog();
    }

    public static List getItems(ListDialog owner) {
        return owner.items;
    }

    public static ListCallback getCallback(ListDialog owner) {
        return owner.callback;
    }

    public static BottomDialog getDialog(ListDialog owner) {
        return owner.dialog;
    }

    /**
     * Each string becomes one map such as {title="Red"}, in list order; the key must match the
     * adapter's from-array. An empty list yields an empty list of maps.
     */
    private List<Map<String, String>> buildItemMaps() {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map map = new HashMap<String, String>();
            map.put("title", items.get(i));
            list.add(map);
        }
        return list;
    }

    private void createDialog() {
        dialog = new BottomDialog((Activity) context, R.layout.dialog_list, R.style.BottomDialogStyle);
        dialog.show();
        ListView listView = (ListView) dialog.findViewById(R.id.listview_list);
        // Binds the "title" value of each row map to the text view inside the row layout.
        SimpleAdapter adapter = new SimpleAdapter(
                context,
                buildItemMaps(),
                R.layout.item_dialog_list,
                new String[]{
                        "title",
                },
                new int[]{
                        R.id.textview_dialog_list_item
                }
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

}
