/*
 * Sort directions; SortHelper maps each constant to Sort.Direction by its name.
 */
package cn.gallatec.reader.common.enums;

public enum BaseOrderEnum {
  ASC, DESC
}
