/*
 * Grade levels ONE to SIX, which the services look up by exact constant name.
 */
package cn.gallatec.reader.common.enums;

public enum GradeEnum {
  ONE, TWO, THREE, FOUR, FIVE, SIX
}
