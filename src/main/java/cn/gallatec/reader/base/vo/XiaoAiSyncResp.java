/*
 * A status code with a description, the two fields of a sync response.
 */
package cn.gallatec.reader.base.vo;

import lombok.Data;

@Data
public class XiaoAiSyncResp {

  private Integer status;
  private String desc;
}
