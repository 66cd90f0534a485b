/*
 * Reply exposed under a view type; it adds no fields of its own.
 */
package cn.gallatec.reader.base.vo;

import cn.gallatec.reader.base.entity.Reply;

import lombok.Data;

@Data
public class ReplyVO extends Reply {
}
