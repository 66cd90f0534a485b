/*
 * Pairs a user uid with a summed integral figure for statistics lists.
 */
package cn.gallatec.reader.base.vo;

import lombok.*;

@Data
@AllArgsConstructor
public class StatisticsIntegralVO {

  private String uid;
  private Long integral;
}
