package com.mitalix.chattinganalysis.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MapUtil {
    /**
     * Returns a new LinkedHashMap that iterates from highest value first and leaves the input map
     * unchanged. Values must be non-null. Because a stable ascending sort is reversed, equal
     * values come out in reverse of their original order.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValueDesc(Map<K, V> map) {
        // Here I am copying the elements of the map to LinkedList
        // in order to be able to sort them.
        List<Entry<K, V>> list = new LinkedList<>(map.entrySet());

        // Sorting the list based on values
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object entry1, Object entry2) {
                return compareEntries(((Entry<K, V>) entry1), ((Entry<K, V>) entry2));
            }

            public int compareEntries(Entry<K, V> entry1, Entry<K, V> entry2) {
                // values are compared here
                // we are sorting in ascending way
                return entry1.getValue().compareTo(entry2.getValue());
            }
        });

        Collections.reverse(list);

        // put the data back into a LinkedHashMap
        Map<K, V> result = new LinkedHashMap<>();
        for (Iterator<Entry<K, V>> it = list.iterator(); it.hasNext(); ) {
            Entry<K, V> entry = it.next();
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }
}
