/*
 * Lists a course's lessons in a BottomDialog, which appears as soon as the object is built. The
 * constructor stores the context, items and callback, then createDialog shows the dialog, finds
 * its list and fills it through a SimpleAdapter fed one map per lesson. Taps are handled by
 * listener objects that receive this instance, and the static getters return a given instance's
 * items, callback and dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.CouserCataLogsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程目录：列出课时的名称和时长，点一个课时交给回调后关闭，点右上角的叉直接关闭
 */
public class CatalogDialog {

    public interface CatalogCallback {
        void onItemSelected(int position, CouserCataLogsItem item);
    }

    public Context context;
    public List<CouserCataLogsItem> items;
    public CatalogCallback callback;
    public BottomDialog dialog;

    public CatalogDialog(Context context, List<CouserCataLogsItem> items, CatalogCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;

        // Must run after the fields are set, because createDialog reads items and casts context.
        createDialog();
    }

    public static List getItems(CatalogDialog owner) {
        return owner.items;
    }

    public static CatalogCallback getCallback(CatalogDialog owner) {
        return owner.callback;
    }

    public static BottomDialog getDialog(CatalogDialog owner) {
        return owner.dialog;
    }

    /**
     * Builds one map per lesson under the keys "name" and "videoSize"; an empty list yields an
     * empty catalog, and a null list throws NullPointerException.
     */
    private List<Map<String, String>> buildItemMaps() {
        List<Map<String, String>> list = new ArrayList<>();
        for (CouserCataLogsItem item : items) {
            Map<String, String> map = new HashMap<>();
            map.put("name", item.name);
            map.put("videoSize", item.videoSize);
            list.add(map);
        }
        return list;
    }

    private void createDialog() {
        // The context must be an Activity, or this cast throws ClassCastException.
        dialog = new BottomDialog((Activity) context, R.layout.dialog_catalog, R.style.BottomDialogStyle);
        dialog.show();
        ListView listView = dialog.findViewById(R.id.catalog_list);
        // Keys and view ids pair by index: "name" fills the title view and "videoSize" fills the
        // duration view, so both arrays must stay in the same order.
        SimpleAdapter adapter = new SimpleAdapter(context, buildItemMaps(), R.layout.item_course_catalog,
                new String[]{"name", "videoSize"}, new int[]{R.id.course_catalog_title, R.id.course_catalog_duration});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CatalogItemClickListener(this));
        dialog.findViewById(R.id.catalog_close).setOnClickListener(new DismissClickListener(this));
    }
}
