/*
 * One task row: its key, title, flower reward and whether it is finished.
 */
package cn.gallatec.reader.base.vo;

import lombok.*;

@Data
@AllArgsConstructor
public class TaskVO {

  private String task;
  private String title;
  private Integer flower;
  private Boolean finished;
}
