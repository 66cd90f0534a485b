/*
 * A recommendation entry that carries the reading work it points to.
 */
package cn.gallatec.reader.base.vo;

import cn.gallatec.reader.base.entity.*;

import lombok.Data;

@Data
public class RecommendReadVO extends RecommendRead {

  private UserRead userRead;
}
