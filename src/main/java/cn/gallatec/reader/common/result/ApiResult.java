/*
 * Uniform response envelope whose code and msg are copied from an ApiCode by the private of
 * factory. ok uses SUCCESS and carries the payload, and error uses the given code with null data.
 */
package cn.gallatec.reader.common.result;

import lombok.Data;

@Data
public class ApiResult<T> {

  private int code;
  private String msg;
  private T data;

  public static <T> ApiResult<T> ok() {
    return ok(null);
  }

  public static <T> ApiResult<T> ok(T data) {
    return of(ApiCode.SUCCESS, data);
  }

  public static <T> ApiResult<T> error(ApiCode apiCode) {
    return of(apiCode, null);
  }

  private static <T> ApiResult<T> of(ApiCode apiCode, T data) {
    ApiResult<T> result = new ApiResult<>();
    result.setCode(apiCode.getCode());
    result.setMsg(apiCode.getMsg());
    result.setData(data);
    return result;
  }
}
