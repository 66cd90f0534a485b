/*
 * Hands out increasing long ids from one shared instance. Each id is the milliseconds since EPOCH
 * shifted left 22 bits, or the previous id plus one when that shifted value is not larger, so
 * calls within one millisecond still get distinct, rising ids.
 */
package cn.gallatec.reader.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class SnowflakeIdUtil {

  private static final long EPOCH = 1577836800000L;
  private static final SnowflakeIdUtil INSTANCE = new SnowflakeIdUtil();

  private final AtomicLong last = new AtomicLong();

  public static SnowflakeIdUtil getSnowflakeIdUtil() {
    return INSTANCE;
  }

  public long nextId() {
    return last.updateAndGet(previous -> Math.max(previous + 1, (System.currentTimeMillis() - EPOCH) << 22));
  }
}
