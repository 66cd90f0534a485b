/*
 * Daily tasks, each with a display title and the flower reward it earns.
 */
package cn.gallatec.reader.base.enums;

import lombok.*;

@Getter
@AllArgsConstructor
public enum TaskEnum {
  LOGIN("每日登录", 1),
  LISTEN("收听作品", 2),
  SHARE("分享作品", 3);

  private final String title;
  private final int flower;
}
