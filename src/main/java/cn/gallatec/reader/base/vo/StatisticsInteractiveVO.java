/*
 * Per-user counts of posts, replies and shares for interaction statistics.
 */
package cn.gallatec.reader.base.vo;

import lombok.*;

@Data
@AllArgsConstructor
public class StatisticsInteractiveVO {

  private String uid;
  private long posts;
  private long reply;
  private long share;
}
