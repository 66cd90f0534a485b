/*
 * Turns a property-to-direction map into a Spring Sort, with one Order per entry in the map's
 * iteration order; an empty map gives an unsorted Sort.
 */
package cn.gallatec.reader.common.helper;

import cn.gallatec.reader.common.enums.BaseOrderEnum;

import java.util.Map;

import org.springframework.data.domain.Sort;

public class SortHelper {

  public static Sort sortMap2Sort(Map<String, BaseOrderEnum> sortMap) {
    return Sort.by(sortMap.entrySet().stream()
        .map(e -> new Sort.Order(Sort.Direction.valueOf(e.getValue().name()), e.getKey())).toList());
  }
}
