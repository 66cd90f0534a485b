/*
 * Verdict posted back by the audio check: work id, status (0 enables the work) and a description.
 */
package cn.gallatec.reader.base.vo;

import lombok.Data;

@Data
public class XiaoAiSyncReq {

  private Long id;
  private Integer status;
  private String desc;
}
