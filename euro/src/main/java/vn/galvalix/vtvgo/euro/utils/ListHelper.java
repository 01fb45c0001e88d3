/*
 * Two list helpers for gallery results. prependAll builds a new list with the given items ahead of
 * the existing ones. removeInvalid strips entries in place.
 */
package vn.galvalix.vtvgo.euro.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.galvalix.vtvgo.euro.model.gallery.services.Result;

public class ListHelper<T> {
    @SuppressWarnings("unchecked")
    public List<T> prependAll(List<T> list, T... items) {
        // The source list is copied to an array and left unchanged; prependAll([a, b], x) returns
        // a new list [x, a, b].
        Object[] copy = list.toArray(new Object[list.size()]);
        List<T> result = new ArrayList<>();
        // An empty varargs array reaches items[0] in the else branch and throws
        // ArrayIndexOutOfBoundsException.
        if (items.length > 1) {
            for (T i : items) {
                result.add(i);
            }
        }
        else {
            result.add(items[0]);
        }
        for (int i = 0; i < copy.length; i++) {
            result.add((T) copy[i]);
        }

        return result;
    }

    /**
     * Removes through the iterator, so the given list must support remove; it is changed in place
     * and returned.
     */
    public List<T> removeInvalid(List<T> list) {
        Iterator<T> i = list.iterator();
        while (i.hasNext()) {
            T s = i.next();
            if (s == null) {
                i.remove();
            }
            else if (s instanceof Result) {
                Result r = (Result) s;
                // A gallery Result is dropped when it has no vod object.
                if (r.getVod() == null) {
                    i.remove();
                }
            }
            else if (s instanceof vn.galvalix.vtvgo.euro.model.mygallery.services.Result) {
                vn.galvalix.vtvgo.euro.model.mygallery.services.Result r = (vn.galvalix.vtvgo.euro.model.mygallery.services.Result) s;
                // A my-gallery Result is dropped when its vod id is 0.
                if (r.getVodId() == 0L) {
                    i.remove();
                }
            }
        }

        return list;
    }
}
