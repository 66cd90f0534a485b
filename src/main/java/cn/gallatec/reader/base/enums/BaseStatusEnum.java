/*
 * Row status stored as a string; ActivityService toggles between NORMAL and DISABLE.
 */
package cn.gallatec.reader.base.enums;

public enum BaseStatusEnum {
  NORMAL, DISABLE
}
