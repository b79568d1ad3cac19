package util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /**
     * Cuts list into consecutive rows of size items, the last row holding what is left: 5 items
     * in rows of 2 give 3 rows.
     *
     * @return the rows, or null when list is null
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        if (list == null) {
            return null;
        }
        List<List<T>> rows = new ArrayList<>();
        // size must be at least 1. An empty list gives an empty result.
        for (int start = 0; start < list.size(); start += size) {
            // Each row is copied, so rows are not views into list and later changes to list do not
            // reach them.
            rows.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return rows;
    }
}
