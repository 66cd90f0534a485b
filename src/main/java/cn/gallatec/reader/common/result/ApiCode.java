/*
 * Response codes paired with messages; the numbers match HTTP status values.
 */
package cn.gallatec.reader.common.result;

import lombok.*;

@Getter
@AllArgsConstructor
public enum ApiCode {
  SUCCESS(200, "成功"),
  PARAMETER_ERROR(400, "参数错误"),
  DATA_NOT_FOUND(404, "数据不存在");

  private final int code;
  private final String msg;
}
